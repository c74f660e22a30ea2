/*
 * Holds a last date with a list of visitors, each having a name, icon, time and date.
 */
package com.zenvonex.workbench.data.entity

class RecentVisitorsBean {
    var lastDate: String = ""
    /**
     * Starts as an empty mutable list, so entries can be added without a null check.
     */
    var visitorVOList: MutableList<VisitorVoListBean> = mutableListOf<VisitorVoListBean>()


    class VisitorVoListBean {
        var userName: String = ""
        var headIcon: String = ""
        var lastTime: String = ""
        var lastDate: String = ""
    }
}
