package com.zenvonex.libcommon.entity;

/**
 * The unread notices of one type (/employee/notice/unReadCountByType).
 */
public class UnReadCountByTypeBean {
    private int unReadTotal;

    public int getUnReadTotal() {
        return unReadTotal;
    }

    public void setUnReadTotal(int unReadTotal) {
        this.unReadTotal = unReadTotal;
    }
}
