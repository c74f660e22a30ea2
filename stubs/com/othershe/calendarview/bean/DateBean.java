// Stand-in for Othershe CalendarView (not served): a day of the calendar.
package com.othershe.calendarview.bean;

public class DateBean {
    private int[] solar;

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }
}
