/*
 * Lets one sectioned list hold both title header rows and visitor rows.
 */
package com.zenvonex.workbench.data.entity

import com.chad.library.adapter.base.entity.SectionEntity

class RecentVisitorsSection : SectionEntity<RecentVisitorsBean.VisitorVoListBean> {
    /**
     * Header row carrying only its title.
     */
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(recentVisitorListBean: RecentVisitorsBean.VisitorVoListBean) : super(recentVisitorListBean)
}
