package com.zenvonex.libcommon.entity;

import java.util.ArrayList;

/** A month ("yyyy-MM") of task completion: for each day of the month, the tasks of that day with their states. */
public class HistoricalCompletionBean {
    private String month;
    private ArrayList<ArrayList<CalendarStateBean>> listData = new ArrayList<>();

    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public ArrayList<ArrayList<CalendarStateBean>> getListData() { return listData; }
    public void setListData(ArrayList<ArrayList<CalendarStateBean>> listData) { this.listData = listData; }
}
