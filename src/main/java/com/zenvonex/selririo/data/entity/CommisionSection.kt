/*
 * Wraps commission sales beans as section list entries. One constructor builds a header row from a
 * title string, and the other builds an item row.
 */
package com.zenvonex.selririo.data.entity

import com.chad.library.adapter.base.entity.SectionEntity

class CommisionSection : SectionEntity<CommissionListBean.CommissionListSubBean.CommissionListSalesBean> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {}
    constructor(commisionBean: CommissionListBean.CommissionListSubBean.CommissionListSalesBean) : super(commisionBean) {}
}
