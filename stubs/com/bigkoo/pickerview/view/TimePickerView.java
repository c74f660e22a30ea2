// Stand-in for Android-PickerView (com.contrarywind, not served): year/month/day/hour/minute/second wheels (those the type
// shows) and returnData(), which hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import com.zenvonex.staff.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final TimePickerBuilder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final List<Integer> minutes = new ArrayList<>();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.decorView, builder.outSideColor, builder.cancelable);
        this.builder = builder;
        ViewGroup container = inflateContent(builder.layoutRes, builder.customListener, R.id.timepicker);
        startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        if (builder.minuteList != null && !builder.minuteList.isEmpty()) {
            minutes.addAll(builder.minuteList);
        } else {
            for (int i = 0; i < 60; i++) {
                minutes.add(i);
            }
        }
        // Month and day wheels always run 1 to 12 and 1 to 31 here, and returnData only clamps the
        // result; the library narrows them to the date range and to each month's length.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {-1, -1}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(container, WHEEL_IDS[i]);
            wheels[i].setTextSize(builder.contentTextSize);
            wheels[i].setTextColor(builder.textColorCenter);
            List<String> items = new ArrayList<>();
            if (i == 4) {
                for (int m : minutes) {
                    items.add(String.valueOf(m));
                }
            } else {
                for (int v = ranges[i][0]; v <= ranges[i][1]; v++) {
                    items.add(String.valueOf(v));
                }
            }
            wheels[i].setItems(items);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        int minute = date.get(Calendar.MINUTE);
        int index = 0;
        for (int i = 0; i < minutes.size(); i++) {
            if (minutes.get(i) <= minute) {
                index = i;
            }
        }
        wheels[4].setCurrentItem(index);
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    public void returnData() {
        if (builder.timeSelectListener == null) {
            return;
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        // Example: with April picked and the day wheel on 31, this gives April 30, where the
        // library's day wheel would offer only 1 to 30.
        int day = Math.min(wheels[2].getCurrentItem() + 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        picked.set(Calendar.DAY_OF_MONTH, day);
        picked.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        picked.set(Calendar.MINUTE, minutes.get(wheels[4].getCurrentItem()));
        picked.set(Calendar.SECOND, wheels[5].getCurrentItem());
        if (builder.startDate != null && picked.before(builder.startDate)) {
            picked.setTime(builder.startDate.getTime());
        }
        if (builder.endDate != null && picked.after(builder.endDate)) {
            picked.setTime(builder.endDate.getTime());
        }
        Date date = picked.getTime();
        builder.timeSelectListener.onTimeSelect(date, clickView);
    }
}
