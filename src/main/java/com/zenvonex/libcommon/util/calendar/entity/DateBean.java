/*
 * Holds the state of one day cell as plain mutable fields, each with a getter and setter and no
 * logic, so every rule about the values lives with the code that fills the bean. A cell that is
 * never filled keeps Java defaults: 0 for the numbers, null for the strings and false for the
 * flags.
 */
package com.zenvonex.libcommon.util.calendar.entity;

import java.util.Calendar;

/** One day cell of a month (blank cells have no date). */
public class DateBean {
    /**
     * No range is enforced here: month, day and dayOfWeek accept any int, and nothing keeps them
     * in step with saverCalendar, so whoever sets them must keep the two agreeing.
     */
    private int groupIndex, childIndex, year, month, day, dayOfWeek;
    private String shownDay, nongliDay, specialDayTag;
    private boolean govHoliday, govHolidayWork, canSelect, check;
    private Calendar saverCalendar;

    public int getGroupIndex() { return groupIndex; }
    public void setGroupIndex(int groupIndex) { this.groupIndex = groupIndex; }
    public int getChildIndex() { return childIndex; }
    public void setChildIndex(int childIndex) { this.childIndex = childIndex; }
    public String getShownDay() { return shownDay; }
    public void setShownDay(String shownDay) { this.shownDay = shownDay; }
    public String getNongliDay() { return nongliDay; }
    public void setNongliDay(String nongliDay) { this.nongliDay = nongliDay; }
    public String getSpecialDayTag() { return specialDayTag; }
    public void setSpecialDayTag(String specialDayTag) { this.specialDayTag = specialDayTag; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getDayOfWeek() { return dayOfWeek; }
    public void setDayOfWeek(int dayOfWeek) { this.dayOfWeek = dayOfWeek; }
    public boolean isGovHoliday() { return govHoliday; }
    public void setGovHoliday(boolean govHoliday) { this.govHoliday = govHoliday; }
    public boolean isGovHolidayWork() { return govHolidayWork; }
    public void setGovHolidayWork(boolean govHolidayWork) { this.govHolidayWork = govHolidayWork; }
    public boolean isCanSelect() { return canSelect; }
    public void setCanSelect(boolean canSelect) { this.canSelect = canSelect; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public Calendar getSaverCalendar() { return saverCalendar; }
    /**
     * Stores the Calendar reference itself, so later changes to that Calendar object show through
     * getSaverCalendar.
     */
    public void setSaverCalendar(Calendar saverCalendar) { this.saverCalendar = saverCalendar; }
}
