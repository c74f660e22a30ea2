// Stand-in for Othershe CalendarView (not served): told {year, month} of the month now shown.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
