/*
 * A scrollable month calendar. It builds a grid of day cells for each month in a date range on a
 * background AsyncTask, then shows the months in a vertical RecyclerView with a 7-column day grid
 * inside each month. Callers start a load with setCalendarDataAndListener or calendarShowNone,
 * which set dateItems and run LoadCalendarTask. That task calls buildMonths off the UI thread, and
 * its onPostExecute swaps in the results, creates the MonthAdapter, scrolls to the selected or
 * current day and marks cells. Both inner adapters read the outer selectedDateMap, the today
 * fields and roleType. Tapping a day moves the single selection and, depending on roleType and how
 * many tasks that day has, opens a task screen through ARouter.
 */
package com.zenvonex.libcommon.util.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DaySelectListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvonex.libcommon.entity.CalendarStateBean;
import com.zenvonex.libcommon.entity.HistoricalCompletionBean;
import com.zenvonex.libcommon.util.calendar.entity.CalendarMonthBean;
import com.zenvonex.libcommon.util.calendar.entity.DateBean;
import com.zenvonex.libcommon.util.calendar.entity.DateItem;
import com.zenvonex.libcommon.util.DateTimeUtil;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import lunar.HolidayUtil;
import lunar.LunarDate;
import app.base.ColorRes;
import app.base.Id;
import app.base.LayoutRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The day grids only appear once a load has finished. Until then monthAdapter is null, so methods
 * that touch it, such as setRefreshData, need a completed load first.
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private RecyclerView calendarRecycler;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    private MonthAdapter monthAdapter;
    private LinearLayout weekLayout;
    private List<CalendarMonthBean> months = new ArrayList<>();
    /**
     * After buildMonths runs, index 0 is always 0, because it is the month count from the begin
     * date to itself. Index 1 is the number of months from the first dateItems entry to the last
     * one, so the calendar shows index 1 plus 1 months.
     */
    private int[] startToEndMonth = new int[]{0, 3};
    /**
     * Only the first and last entries are read, as yyyy-MM-dd strings that give the range start
     * and end. An empty list makes buildMonths throw inside the task, and the load is dropped.
     */
    private ArrayList<DateItem> dateItems = new ArrayList<>();
    private int checkedState = 0;

    private  String checkedDate="";
    private String selectedDates;
    /**
     * The key is year-month-day with no zero padding, for example 2 and 5 rather than 02 and 05.
     * Every put happens right after a clear, so the map holds at most one entry: the single
     * highlighted day.
     */
    private HashMap<String, Boolean> selectedDateMap =  new HashMap<>();
    private DaySelectListener dayListener;
    /**
     * While true, locateToday replaces the selection with today. It is set to false after a tap
     * opens a task screen, so the next reload keeps the tapped day selected and scrolls back to
     * it. The back-to-today button sets it to true again.
     */
    private  boolean isFirst = true;
    /**
     * Filled in by locateToday and read by DayAdapter.bindDay to label the cell for today. They
     * stay 0 until the first load finishes.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    private TextView backToTodayView;
    /**
     * A value of 2 changes both the status labels in bindStatus and which screen a tapped day
     * opens.
     */
    private int roleType = 1;
    /**
     * The raw status input, one entry per month counted from January of the begin date's year.
     * buildMonths reads from it by calendar month, not by display position.
     */
    private List<HistoricalCompletionBean> historicalList = new ArrayList<>();
    /**
     * Status per displayed month, in the same order as months, with each day list padded to match
     * the grid cells.
     */
    private List<HistoricalCompletionBean> monthStatusList = new ArrayList<>();
    /**
     * Written only by buildMonths on the background thread, then read by onPostExecute on the UI
     * thread. This keeps the live fields from changing while a build is running.
     */
    private List<CalendarMonthBean> builtMonths;
    private List<HistoricalCompletionBean> builtStatusList;
    /**
     * Sunday comes first, which matches weekIndex in buildMonths, where Sunday maps to column 0.
     */
    private static String[] weekTitles = {"日","一","二","三","四","五","六"};

    /**
     * Each constructor only inflates the layout. Months and adapters appear after data is supplied
     * and a load finishes.
     */
    public CalendarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Today's fields are refreshed on every call. Only when today's month is among the loaded
     * months does it reset or keep the selection and scroll to the month holding the selected day.
     * Before the first load months is empty, so the loop does nothing.
     */
    private void locateToday() {
        DateTimeUtil dateTimeUtil = DateTimeUtil.INSTANCE;
        todayYear = dateTimeUtil.getYear();
        todayMonth = dateTimeUtil.getMonth();
        todayDay = dateTimeUtil.getDay();

        Log.e("CalendarView", "当前日期==" + todayYear + "-" + todayMonth + "-" + todayDay);

        for (int i = 0; i < months.size(); i++) {
            CalendarMonthBean calendarMonthBean = months.get(i);
            int year = calendarMonthBean.getYear();
            int month = calendarMonthBean.getMonth();
            if (todayYear == year && todayMonth == month) {
                // The full notify makes every visible month redraw its cells against the new
                // one-entry selection.
                if (isFirst) {
                    selectedDateMap.clear();
                    selectedDateMap.put(todayYear + "-" + todayMonth + "-" + todayDay, true);
                    monthAdapter.notifyDataSetChanged();
                }
                // The map holds at most one key, so this scrolls once, to the month of the
                // selected day. That may differ from today's month when isFirst is false.
                for (Map.Entry<String, Boolean> entry : selectedDateMap.entrySet()) {
                    String key = entry.getKey();
                    String[] split = key.split("-");
                    // The scroll target counts months from the first entry of months. This only
                    // runs when today's month is among the loaded months.
                    int position = dateToPosition(Integer.parseInt(split[0]), Integer.parseInt(split[1]), months.get(0).getYear(), months.get(0).getMonth());
                    calendarRecycler.scrollToPosition(position);
                }
            }
        }
    }

    /**
     * Counts months from the base month to the selected month. For example, a selected month 2 in
     * the year after a base month 11 gives 12 + (2 − 11) = 3. A selected month earlier than the
     * base gives a negative result.
     */
    public static int dateToPosition(int selectYear, int selectMonth, int baseYear, int baseMonth) {
        int caledar = (selectYear - baseYear) * 12 + (selectMonth - baseMonth);
        return caledar;
    }

    /**
     * Inflating with attachToRoot true puts the layout inside this view. The layout must provide
     * every id looked up here, and tvDate's layout params must be RelativeLayout.LayoutParams,
     * because the scroll listener casts them to that type.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutRes.view_new_calendar, this, true);
        weekLayout = view.findViewById(Id.week_layout);
        calendarRecycler = view.findViewById(Id.recycler_calendar);
        titleView = view.findViewById(Id.tvDate);

        backToTodayView = view.findViewById(Id.tvBackToday);
        backToTodayView.setOnClickListener((View.OnClickListener) this);

    }

    /**
     * Runs after each successful load. It creates a fresh layout manager and adapter around the
     * lists just swapped in, so no adapter from an earlier load is still bound to the view.
     */
    private void initAdapters() {
        layoutManager = new LinearLayoutManager(context);
        calendarRecycler.setLayoutManager(layoutManager);
        monthAdapter = new MonthAdapter(months, monthStatusList, dayListener);

        calendarRecycler.setAdapter(monthAdapter);
        if (months != null && months.size() > 0) {
            String text = months.get(0).getShownTitle();
            titleView.setText(text);
        }
        // Runs after setAdapter so that scrollToPosition and the notify inside locateToday act on
        // the new adapter.
        locateToday();

        calendarRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header always shows the title of the topmost visible month. This indexes
                // months directly, so it relies on the adapter positions matching that list.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                titleView.setText(months.get(firstVisiblePosition).getShownTitle());
                View view = layoutManager.findViewByPosition(firstVisiblePosition);
                Log.i("view===>>", firstVisiblePosition + ":::" + view.getBottom() + ":::" + view.getTop());

                int dp2px = UIUtil.dip2px(context, 30.0);
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) titleView.getLayoutParams();

                // Once the top month's bottom edge comes within 30dp of the top, the header is
                // pushed up by the difference, so it slides away as the next month reaches it. For
                // example, at density 1 with a bottom of 20px, the top margin becomes 20 − 30 =
                // −10px.
                if (view.getBottom() <= dp2px) {
                    layoutParams.setMargins(0, view.getBottom() - dp2px, 0, 0);
                    titleView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    titleView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Clearing first keeps headers from piling up when initAdapters runs again on a later
        // load.
        weekLayout.removeAllViews();
        for (String weekTitle : weekTitles) {
            TextView weekText = new TextView(context);
            // Zero width with weight 1 gives seven equal columns, which line up with the 7-span
            // GridLayoutManager used for the day cells.
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                    // LinearLayout.LayoutParams.WRAP_CONTENT 代表设置的是控件的高度
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            weekText.setLayoutParams(textLayoutParams);
            weekText.setGravity(Gravity.CENTER);
            weekText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekText.setText(weekTitle);
            weekText.setTextColor(getResources().getColor(ColorRes.common_text_83817F));
            weekLayout.addView(weekText);
        }
    }

    /**
     * Sets a two-month range, today to the same day next month, and reloads with whatever
     * historicalList holds at that moment.
     */
    public void calendarShowNone() {
        dateItems = new ArrayList<>();
        DateItem dateItem1 = new DateItem();
        Calendar instance1 = Calendar.getInstance();
        String s = ConverToString(instance1.getTime());
        dateItem1.setDate(s);
        dateItems.add(dateItem1);

        DateItem dateItem2 = new DateItem();
        // Calendar is lenient by default, so setting the month past December rolls over to January
        // of the next year.
        instance1.set(Calendar.MONTH, instance1.get(Calendar.MONTH)+1);
        String end = ConverToString(instance1.getTime());
        dateItem2.setDate(end);
        dateItems.add(dateItem2);
        // Months without an entry in historicalList show no tasks.
        new LoadCalendarTask().execute();

    }

    @SuppressLint("StaticFieldLeak")
    class LoadCalendarTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            // Runs on UI Thread
        }

        @Override
        protected Boolean doInBackground(Void... args) {
            // buildMonths runs off the UI thread. Any exception, such as one from an unparsable
            // date, becomes false.
            try {
                buildMonths();
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean bResult) {
            if (!bResult) {
                return;
            }
            // The fields are replaced before initAdapters runs, because the new MonthAdapter keeps
            // references to these exact list objects.
            months = builtMonths;
            monthStatusList = builtStatusList;
            initAdapters();
            refreshStatus();
        }
    }

    /**
     * Runs after initAdapters, because markSelectable and updateForStatus both need the new
     * monthAdapter.
     */
    private void refreshStatus() {
        Calendar beginDate = parseDate(dateItems.get(0).getDate());
        Calendar endDate = parseDate(dateItems.get(dateItems.size() - 1).getDate());
        markSelectable(beginDate, endDate);
        monthAdapter.updateForStatus(dateItems);
    }

    /**
     * Builds each month's day cells and padded status lists into local lists, then publishes them
     * through builtMonths and builtStatusList. It does not touch the lists the adapters hold.
     */
    private void buildMonths() {
        List<CalendarMonthBean> months = new ArrayList<>();
        List<HistoricalCompletionBean> monthStatusList = new ArrayList<>();
        Calendar beginDate = parseDate(dateItems.get(0).getDate());
        startToEndMonth[0] = monthsBetween(beginDate, beginDate);
        startToEndMonth[1] = monthsBetween(beginDate,
                parseDate(dateItems.get(dateItems.size() - 1).getDate()));
        Log.e("CalendarView", "isFirst = " + isFirst);
        Log.e("CalendarView", "==startToEndMonth[0]==" + startToEndMonth[0] + "====" + dateItems.get(0).getDate());
        Log.e("CalendarView", "==startToEndMonth[1]==" + startToEndMonth[1] + "====" + dateItems.get(dateItems.size() - 1).getDate());
        // The index is the month offset from the begin date, starting at 0, so group index and
        // display position are equal.
        for (int index = startToEndMonth[0]; index <= startToEndMonth[1]; index++) {
            CalendarMonthBean month = new CalendarMonthBean();
            Calendar first = (Calendar) beginDate.clone();
            first.set(Calendar.YEAR, beginDate.get(Calendar.YEAR));
            first.add(Calendar.MONTH, index);
            // Setting the day to 1 after adding months makes each grid start at the first of the
            // target month, whatever day the begin date falls on.
            first.set(Calendar.DAY_OF_MONTH, 1);

            month.setYear(first.get(Calendar.YEAR));
            month.setMonth(first.get(Calendar.MONTH) + 1);
            month.setShownTitle(month.getYear() + "年" + month.getMonth() + "月");

            // DAY_OF_WEEK is 1 for Sunday, so weekIndex counts the empty leading cells before day
            // 1. A month starting on a Wednesday gets 3.
            int weekIndex = first.get(Calendar.DAY_OF_WEEK) - 1;
            // roll changes only the day field, so rolling back from day 1 wraps to the last day of
            // the same month. The day read next is therefore the month's length.
            first.roll(Calendar.DATE, -1);
            int dateLength = first.get(Calendar.DAY_OF_MONTH);
            List<DateBean> dateBeans = new ArrayList<>();
            int totalDay = weekIndex + dateLength;
            // Picks the smallest whole number of weeks that covers the leading blanks plus the
            // days. A 28-day month starting on a Sunday fills exactly 28 cells. With weekIndex 6
            // and 31 days, the total is 37, which is more than 35, so the grid has 42 cells.
            int count = (totalDay > 5 * 7) ? 42 :
                    ((totalDay == 28) ? 28 : 35);

            for (int cIndex = 0; cIndex < count; cIndex++) {
                DateBean dateBean = new DateBean();
                dateBean.setGroupIndex(index - startToEndMonth[0]);
                dateBean.setChildIndex(cIndex);
                Calendar calendar = (Calendar) first.clone();
                // Leading and trailing cells are blanks with no day number and no saver calendar.
                // The calendar computed for them is not stored in the bean.
                if (cIndex < weekIndex) {
                    calendar.add(Calendar.DATE, cIndex - weekIndex);
                    dateBean.setShownDay("");
                    dateBean.setNongliDay("");
                    dateBeans.add(dateBean);
                } else if (cIndex >= totalDay) {
                    calendar.add(Calendar.MONTH, 1);
                    calendar.set(Calendar.DAY_OF_MONTH, cIndex - totalDay + 1);
                    dateBean.setShownDay("");
                    dateBean.setNongliDay("");
                    dateBeans.add(dateBean);
                } else {
                    // Cell cIndex holds day cIndex − weekIndex + 1. With weekIndex 3, cell 3 is
                    // day 1.
                    calendar.set(Calendar.DAY_OF_MONTH, cIndex - weekIndex + 1);
                    dateBean.setShownDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                    dateBean.setNongliDay(new LunarDate(calendar).toStringSimpleDay());
                    dateBean.setSpecialDayTag(HolidayUtil.getInstance().getHolidayName(calendar));
                    dateBean.setYear(calendar.get(Calendar.YEAR));
                    dateBean.setMonth(calendar.get(Calendar.MONTH) + 1);
                    dateBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                    dateBean.setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
                    dateBean.setGovHoliday(HolidayUtil.getInstance().isGovHoliday(calendar));
                    dateBean.setGovHolidayWork(HolidayUtil.getInstance().isGovHolidayWork(calendar));
                    // This flag is not final: markSelectable, run after every load, sets every
                    // cell to selectable.
                    if (calendar.before(beginDate)) {
                        dateBean.setCanSelect(true);
                    } else if (calendar.equals(beginDate)) {
                        dateBean.setCanSelect(false);
                    } else {
                        dateBean.setCanSelect(false);
                    }
                    dateBean.setSaverCalendar(calendar);
                    dateBeans.add(dateBean);
                }
            }
            month.setDateBeans(dateBeans);
            months.add(month);

            HistoricalCompletionBean historicalCompletionBean = new HistoricalCompletionBean();
            int monthFirst = beginDate.get(Calendar.MONTH);
            // Status data is looked up by the zero-based calendar month of the begin date plus the
            // month offset, so historicalList holds one entry per month, counted from January of
            // the begin year. For a begin date in March and index 1, this reads entry 3. A month
            // past the end of the list, as with calendarShowNone's empty list, has no tasks.
            HistoricalCompletionBean completionBean = monthFirst + index < historicalList.size() ? historicalList.get(monthFirst + index) : new HistoricalCompletionBean();
            // Builds new outer and inner lists that hold the same task objects. Because of this,
            // the padding inserts below do not change the lists inside historicalList.
            ArrayList<ArrayList<CalendarStateBean>> arrayList = new ArrayList<>();
            for (int i = 0; i < completionBean.getListData().size(); i++) {
                ArrayList<CalendarStateBean> arrayList1 = new ArrayList<>();
                ArrayList<CalendarStateBean> tasks = completionBean.getListData().get(i);
                for (int k = 0; k < tasks.size(); k++) {
                    CalendarStateBean calendarStateBean = new CalendarStateBean();
                    CalendarStateBean calendarStateBean1 = tasks.get(k);
                    calendarStateBean.setState(calendarStateBean1.getState());
                    calendarStateBean.setTaskNo(calendarStateBean1.getTaskNo());
                    arrayList1.add(tasks.get(k));
                }
                arrayList.add(arrayList1);
            }

            // Pads the day lists with empty lists so that position i in the status list matches
            // cell i in dateBeans. getListData() holds one entry per day from day 1; the days it
            // lacks (all of them for a month past the end of historicalList) get empty lists too,
            // as do the trailing cells, so the status list ends up with one entry per cell.
            for (int i = 0; i < count; i++) {
                // For example, weekIndex 3, a 30-day month and 30 day lists give totalDay 33 and
                // count 35. Three empty lists go in at the front, which shifts day 1 to index 3,
                // then two more go at 33 and 34, for 35 in all.
                if (i < weekIndex) {
                    arrayList.add(i, new ArrayList<CalendarStateBean>());
                } else if (i >= totalDay || i >= arrayList.size()) {
                    arrayList.add(i, new ArrayList<CalendarStateBean>());
                }
            }

            historicalCompletionBean.setMonth(completionBean.getMonth());
            historicalCompletionBean.setListData(arrayList);
            monthStatusList.add(historicalCompletionBean);
        }
        builtMonths = months;
        builtStatusList = monthStatusList;
    }

    /**
     * Marks every built cell as selectable. When selectedDates is set, it also checks each cell
     * whose yyyy-MM-dd text appears anywhere within that string, since contains does a substring
     * match. It then redraws all months.
     */
    private void markSelectable(Calendar sorter, Calendar endOfLoan) {
        // HOUR_OF_DAY 24 is normalised by the lenient Calendar to midnight at the start of the
        // next day.
        endOfLoan.set(Calendar.HOUR_OF_DAY, 24);
        for (int index = 0; index < months.size(); index++) {
            CalendarMonthBean month = months.get(index);
            for (DateBean dateBean : month.getDateBeans()) {
                dateBean.setCanSelect(true);
                if (selectedDates != null) {
                    String date = ConverToString(dateBean.getSaverCalendar().getTime());
                    // The date text comes from ConverToString, so selectedDates must use the same
                    // zero-padded yyyy-MM-dd form to match.
                    if(selectedDates.contains(date))
                    dateBean.setCheck(true);
                }
            }
        }
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Stores every input, then starts a background load. The months appear only when the task
     * finishes, and a second call before then starts a second task.
     */
    public void setCalendarDataAndListener(int roletype, String selectedDates, ArrayList<DateItem> dateItems, String checkedDate, List<HistoricalCompletionBean> listData, DaySelectListener listener, int checkedState) {
        this.roleType = roletype;
        this.selectedDates = selectedDates;
        this.dateItems = dateItems;
        this.dayListener = listener;
        this.checkedState = checkedState;
        this.historicalList = listData;
        this.checkedDate=checkedDate;
        new LoadCalendarTask().execute();
    }

    /**
     * Returns midnight local time of the given yyyy-MM-dd date, or null if the text does not
     * parse. A fresh formatter each call means the background build and the UI thread never share
     * one SimpleDateFormat, which is not thread-safe.
     */
    private Calendar parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only years and months count, and days are ignored. For example, a begin month of November in
     * one year and an end month of February in the next gives 12 + 1 − 10 = 3.
     */
    private int monthsBetween(Calendar beginDate, Calendar endDate) {
        return (endDate.get(Calendar.YEAR) - beginDate.get(Calendar.YEAR)) * 12 +
                endDate.get(Calendar.MONTH) - beginDate.get(Calendar.MONTH);
    }
    /**
     * Zero-padded yyyy-MM-dd, the same pattern parseDate reads.
     */
    public static String ConverToString(Date date) //将Date类型转化为字符串
    {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dataFormat.format(date);
    }

    @Override
    public void onClick(View v) {
        // Setting isFirst first makes locateToday replace the current selection with today,
        // instead of scrolling back to the last selected day.
        if (v.getId() == Id.tvBackToday) {
            isFirst = true;
            locateToday();
        }
    }

    /**
     * Needs a finished load, because monthAdapter is created in initAdapters.
     */
    public void setRefreshData() {
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * One item per month. Each item hands its month's cells and padded status lists to its own
     * DayAdapter.
     */
    public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CalendarMonthBean> months = new ArrayList<>();
        private ArrayList<DateItem> dateItems = new ArrayList<>();
        private DaySelectListener listener;
        private List<HistoricalCompletionBean> historicalList = new ArrayList<>();

        public MonthAdapter(List<CalendarMonthBean> months, List<HistoricalCompletionBean> listData, DaySelectListener listener) {
            // Holds the list objects CalendarView had when this adapter was made; each load builds
            // new lists and a new adapter. Position n in months must have its status at position n
            // in historicalList.
            this.months = months;
            this.historicalList = listData;
            this.listener = listener;
        }

        /**
         * Each holder owns one DayAdapter that starts with empty lists. On every bind, showResult
         * replaces them with the bound month's lists.
         */
        class MonthViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            RecyclerView dayRecycler;
            List<DateBean> dateBeans = new ArrayList<>();
            private ArrayList<ArrayList<CalendarStateBean>> stateLists = new ArrayList<>();
            DayAdapter dayAdapter;

            public MonthViewHolder(View monthView) {
                super(monthView);
                titleView = monthView.findViewById(Id.month_title);
                dayRecycler = monthView.findViewById(Id.month_recycler);
                // Seven spans, one per weekday column under the headers built in initAdapters.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
                dayRecycler.setLayoutManager(layoutManager);
                dayAdapter = new DayAdapter(dateBeans, stateLists, listener);
                dayRecycler.setAdapter(dayAdapter);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // There is a single view type, so every item is a MonthViewHolder, which the cast in
            // bindMonth relies on.
            return 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View monthView = LayoutInflater.from(context).inflate(LayoutRes.calendar_group_item, parent, false);
            MonthViewHolder monthViewHolder = new MonthViewHolder(monthView);
            return monthViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CalendarMonthBean monthBean = months.get(position);
            // Reads the status list by the same position, so historicalList must have at least as
            // many entries as months.
            HistoricalCompletionBean listData = historicalList.get(position);
            bindMonth(holder, position, monthBean, listData);
        }

        private void bindMonth(RecyclerView.ViewHolder holder, int position, CalendarMonthBean monthBean, HistoricalCompletionBean historicalCompletionBean) {
            MonthViewHolder monthHolder = (MonthViewHolder) holder;
            monthHolder.titleView.setText(monthBean.getShownTitle());
            // dateItems is empty until updateForStatus runs after each load.
            monthHolder.dayAdapter.showResult(monthBean.getDateBeans(), historicalCompletionBean.getListData(), dateItems);
        }

        @Override
        public int getItemCount() {
            return months != null ? months.size() : 0;
        }

        /**
         * Called from refreshStatus. The full notify rebinds every month with the new dateItems.
         */
        public void updateForStatus(ArrayList<DateItem> dateItems) {
            this.dateItems = dateItems;
            notifyDataSetChanged();
        }
    }

    /**
     * Shows one month's cells. Cell i takes its status from stateLists at index i, which is why
     * buildMonths pads the status lists to the grid size.
     */
    public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<DateBean> dateBeans = new ArrayList<>();
        private ArrayList<DateItem> dateItems = new ArrayList<>();
        private DaySelectListener listener;
        private ArrayList<ArrayList<CalendarStateBean>> stateLists;

        public DayAdapter(List<DateBean> dateBeans, ArrayList<ArrayList<CalendarStateBean>> stateLists, DaySelectListener listener) {
            this.dateBeans = dateBeans;
            this.stateLists = stateLists;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(LayoutRes.calendar_child_item, parent, false);
            DayViewHolder dayViewHolder = new DayViewHolder(view);
            return dayViewHolder;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both lists are read at the same position, so a status list shorter than dateBeans
            // would throw here.
            DateBean dateBean = dateBeans.get(position);
            ArrayList<CalendarStateBean> stateList = stateLists.get(position);
            bindDay(holder, position, dateBean, stateList);
        }

        @SuppressLint("SetTextI18n")
        private void bindDay(RecyclerView.ViewHolder holder, int position, DateBean dateBean, ArrayList<CalendarStateBean> stateList) {
            DayViewHolder dayHolder = (DayViewHolder) holder;

            // Today's cell shows a fixed label in place of its day number.
            if (dateBean.getYear() == todayYear && dateBean.getMonth() == todayMonth &&
                    dateBean.getDay() == todayDay) {
                dayHolder.textDay.setText("今天");
            } else {
                dayHolder.textDay.setText(dateBean.getShownDay());
            }

            // Because the map holds at most one key, this sets the cell's check flag to whether it
            // is the selected day. When the map is empty, the flag keeps its earlier value, such
            // as one set by markSelectable.
            for (Map.Entry<String, Boolean> entry : selectedDateMap.entrySet()) {
                String key = entry.getKey();
                boolean isCheck = key.equals(dateBean.getYear() + "-" + dateBean.getMonth() + "-" + dateBean.getDay());
                dateBeans.get(position).setCheck(isCheck);
            }
            // Steps run in a fixed order: status, then text colour by selectability, then the
            // checked styling, which overrides both colours to white.
            bindStatus(stateList, dayHolder);
            dayHolder.textHint.setVisibility(INVISIBLE);
            if (!dateBean.isCanSelect()) {
                dayHolder.textDay.setTextColor(Color.parseColor("#bbbbbb"));
            } else {
                dayHolder.textDay.setTextColor(Color.parseColor("#111111"));
            }

            if (dateBean.isCheck()) {
                dayHolder.itemView.setBackgroundColor(context.getResources().getColor(ColorRes.common_color_FF7D00));
                dayHolder.textDay.setTextColor(context.getResources().getColor(ColorRes.common_white));
                dayHolder.textDay.getPaint().setFakeBoldText(true);
                dayHolder.textStatus.setTextColor(context.getResources().getColor(ColorRes.common_white));
                dayHolder.textStatus.getPaint().setFakeBoldText(true);
            } else {
                dayHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            dayHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this month's flags are cleared directly. Other months lose their
                    // highlight when monthAdapter's notify rebinds them against the new one-entry
                    // map.
                    for (int i = 0; i < dateBeans.size(); i++) {
                        dateBeans.get(i).setCheck(false);
                    }
                    selectedDateMap.clear();
                    String key = dateBean.getYear() + "-" + dateBean.getMonth() + "-" + dateBean.getDay();
                    selectedDateMap.put(key, true);
                    // 刷新当前日历
                    notifyDataSetChanged();
                    // 刷新整个 RecyclerView
                    monthAdapter.notifyDataSetChanged();
                    String taskCreateDate = "";
                    // The highlight moves even to a cell that cannot be selected. Only the
                    // listener callback and navigation are skipped.
                    if (!dateBean.isCanSelect()) {
                        return;
                    }
                    // With no listener, a tap only moves the highlight.
                    if (listener != null) {
                        listener.onDaySelect(dateBean);
                        Log.e("CalendarView", "日历::: " + dateBean.getYear() + "-" + dateBean.getMonth() + "-" + dateBean.getDay());
                        String mo;
                        // Zero-pads month and day so the date sent to task screens is yyyy-MM-dd.
                        // For example, month 3 and day 7 become 03 and 07.
                        if (dateBean.getMonth() < 10) {
                            mo = "0" + dateBean.getMonth();
                        } else {
                            mo = "" + dateBean.getMonth();
                        }
                        String day;
                        if (dateBean.getDay() < 10) {
                            day = "0" + dateBean.getDay();
                        } else {
                            day = "" + dateBean.getDay();
                        }
                        // With roleType 2, a day with tasks opens the first task's handler detail.
                        // A day with no tasks opens nothing.
                        if (roleType == 2) {
                            taskCreateDate = dateBean.getYear() + "-" + mo + "-" + day;
                            Log.e("CalendarView", "taskCreateDate22:: " + taskCreateDate);
                            if (stateList != null && stateList.size() > 0) {
                                ARouter.getInstance().build("/task/TaskHandlerDetailActivity")
                                        .withString("taskNo", stateList.get(0).getTaskNo())
                                        .withInt("roleType", roleType)
                                        .withInt("isGoneTaskDetailBottom", 1)
                                        .withString("taskCreateDate", dateBean.getYear() + "-" + mo + "-" + day)
                                        .navigation();
                                isFirst = false;
                            }

                            // Returns whether or not a task was opened, so the other routes below
                            // never run for roleType 2.
                            return;
                        }
                        // For other roles, one task opens its submitter detail, several tasks open
                        // a list of all their task numbers, and a day with none opens nothing.
                        if (stateList.size() == 1) {
                            ARouter.getInstance().build("/task/TaskSubmitterDetailActivity ")
                                    .withString("taskNo", stateList.get(0).getTaskNo())
                                    .withInt("roleType", roleType)
                                    .withInt("isGoneTaskDetailBottom", 1)
                                    .withString("taskCreateDate", dateBean.getYear() + "-" + mo + "-" + day)
                                    .navigation();
                            isFirst = false;
                        } else {
                            if (stateList != null && stateList.size() > 0) {
                                ArrayList<String> taskNos = new ArrayList<>();
                                for (int i = 0; i < stateList.size(); i++) {
                                    taskNos.add(stateList.get(i).getTaskNo());
                                }
                                ARouter.getInstance().build("/task/MultiTaskListActivity")
                                        .withStringArrayList("multiTaskNo", taskNos)
                                        .withString("taskCreateDate", dateBean.getYear() + "-" + mo + "-" + day)
                                        .navigation();
                                isFirst = false;
                            }

                        }

                    }


                }
            });
        }

        /**
         * Replaces the lists given to the constructor with the bound month's lists. Later edits to
         * those lists show on the next bind.
         */
        @SuppressLint("NotifyDataSetChanged")
        public void showResult(List<DateBean> dateBeans, ArrayList<ArrayList<CalendarStateBean>> stateLists, ArrayList<DateItem> dateItems) {
            this.dateBeans = dateBeans;
            this.dateItems = dateItems;
            this.stateLists = stateLists;
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        private void bindStatus(ArrayList<CalendarStateBean> stateList, DayViewHolder dayHolder) {
            // More than one task shows the multi-task label, and exactly one task shows a label
            // for its state. For roleType 2, both are then overwritten by a label based on the
            // first task's state alone: unfinished for 1, 2 and 4, completed for 3 and 5.
            if (stateList != null && stateList.size() > 0) {
                dayHolder.textStatus.setVisibility(VISIBLE);
                // 如果有多个任务，显示"多任务"标签
                if (stateList.size() > 1) {
                    dayHolder.textStatus.setText("多任务");
                    // 使用蓝色显示多任务
                    dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_007CFF));

                }
                // 如果只有一个状态，显示具体状态
                if (stateList.size() == 1) {
                    // Values 3 and 5 give the same label and colour.
                    int state = stateList.get(0).getState();
                    switch (state) {
                        case 1: // 待开始
                            dayHolder.textStatus.setText("待开始");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_00BB71));
                            break;
                        case 2: // 进行中
                            dayHolder.textStatus.setText("进行中");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_ff8833));
                            break;
                        case 3: // 已完成
                            dayHolder.textStatus.setText("已完成");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_C4C2C0));
                            break;
                        case 4: // 逾期
                            dayHolder.textStatus.setText("逾期");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_FF291C));
                            break;
                        case 5: // 已完成
                            dayHolder.textStatus.setText("已完成");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_C4C2C0));
                            break;
                    }
                }
                // This runs after the size checks above, so for roleType 2 it also overwrites the
                // multi-task label.
                if (roleType == 2) {
                    int state = stateList.get(0).getState();
                    switch (state) {
                        case 1: //待开始
                        case 2: //进行中
                            dayHolder.textStatus.setText("未完成");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_FF291C));
                            break;
                        case 5:
                        case 3://已完成
                            dayHolder.textStatus.setText("已完成");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_C4C2C0));
                            break;
                        case 4: //逾期
                            dayHolder.textStatus.setText("未完成");
                            dayHolder.textStatus.setTextColor(getResources().getColor(ColorRes.common_color_FF291C));
                            break;
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the cell height the same whether or not it has
                // tasks.
                dayHolder.textStatus.setVisibility(INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Count comes from the cell list, so every month shows 28, 35 or 42 cells, as fixed in
            // buildMonths.
            return dateBeans != null ? dateBeans.size() : 0;
        }

        /**
         * Holds views from calendar_child_item. The day text gets the today label or the day
         * number, and the status text gets the task label.
         */
        class DayViewHolder extends RecyclerView.ViewHolder {
            TextView textDay;
            TextView textStatus;
            TextView textHint;
            LinearLayout dayLayout;

            public DayViewHolder(View itemView) {
                super(itemView);
                textDay = itemView.findViewById(Id.day);
                textStatus = itemView.findViewById(Id.subday);
                textHint = itemView.findViewById(Id.gov_holiday_hint);
                dayLayout = itemView.findViewById(Id.llCalChild);
            }
        }
    }
}
