// Stand-in for Othershe CalendarView (not served): shows one month as a grid of days (weeks from Sunday) between a start and
// an end month; days outside the enabled range can't be chosen; a tap chooses a single day.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

/**
 * Unlike the library's view, which pages through months by swiping, this stub draws only the shown
 * month and changes it only through lastMonth, nextMonth and toSpecifyDate.
 */
public class CalendarView extends LinearLayout {
    private int[] startDate = {1900, 1};
    private int[] endDate = {2049, 12};
    private int[] disableStart;
    private int[] disableEnd;
    private int[] shown = CalendarUtil.getCurrentDate();
    private int[] selected;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = CalendarUtil.strToArray(startDate);
        this.endDate = CalendarUtil.strToArray(endDate);
        return this;
    }

    /** The days that can be chosen, "yyyy.M.d" to "yyyy.M.d"; the others are shown disabled. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        this.disableStart = CalendarUtil.strToArray(startDate);
        this.disableEnd = CalendarUtil.strToArray(endDate);
        return this;
    }

    public CalendarView setInitDate(String initDate) {
        int[] date = CalendarUtil.strToArray(initDate);
        shown = new int[]{date[0], date[1]};
        return this;
    }

    public CalendarView setSingleDate(String singleDate) {
        selected = CalendarUtil.strToArray(singleDate);
        return this;
    }

    public void init() {
        render();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void lastMonth() {
        int year = shown[1] == 1 ? shown[0] - 1 : shown[0];
        int month = shown[1] == 1 ? 12 : shown[1] - 1;
        showMonth(year, month);
    }

    public void nextMonth() {
        int year = shown[1] == 12 ? shown[0] + 1 : shown[0];
        int month = shown[1] == 12 ? 1 : shown[1] + 1;
        showMonth(year, month);
    }

    public void toSpecifyDate(int year, int month, int day) {
        selected = new int[]{year, month, day};
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        int key = year * 12 + month;
        if (key < startDate[0] * 12 + startDate[1] || key > endDate[0] * 12 + endDate[1]) {
            return;
        }
        shown = new int[]{year, month};
        render();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month});
        }
    }

    private static long dayKey(int[] date) {
        return date[0] * 10000L + date[1] * 100L + date[2];
    }

    private void render() {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(shown[0], shown[1] - 1, 1);
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < firstColumn + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            int day = cell - firstColumn + 1;
            if (day >= 1 && day <= days) {
                final int[] date = {shown[0], shown[1], day};
                dayView.setText(String.valueOf(day));
                boolean enabled = (disableStart == null || dayKey(date) >= dayKey(disableStart))
                        && (disableEnd == null || dayKey(date) <= dayKey(disableEnd));
                dayView.setEnabled(enabled);
                dayView.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                if (selected != null && selected.length == 3 && dayKey(selected) == dayKey(date)) {
                    dayView.setSelected(true);
                    dayView.setBackgroundColor(0xFFFF8833);
                    dayView.setTextColor(Color.WHITE);
                }
                if (enabled) {
                    dayView.setOnClickListener(v -> {
                        selected = date;
                        render();
                        if (singleChooseListener != null) {
                            DateBean bean = new DateBean();
                            bean.setSolar(date[0], date[1], date[2]);
                            singleChooseListener.onSingleChoose(v, bean);
                        }
                    });
                }
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
