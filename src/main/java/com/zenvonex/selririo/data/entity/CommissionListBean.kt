/*
 * Models a paged commission response in which records are grouped by year. Each year holds sales
 * entries, and their attributes are name/content detail pairs.
 */
package com.zenvonex.selririo.data.entity

class CommissionListBean {
    class CommissionListSubBean {
        class CommissionListSalesBean {
            var state: String? = ""
            var area: String? = ""
            var month: String? = "" // 月份
            var isShow = false
            /**
             * Reading attributes before it is assigned throws
             * UninitializedPropertyAccessException.
             */
            lateinit var attributes: List<CommissionListDetailsBean>
        }

        class CommissionListDetailsBean(val name: String? = "", val content: String? = "")

        lateinit var year: String
        lateinit var salesOrderListVOS: List<CommissionListSalesBean>
    }

    var total = 0
        private set
    var pages = 0
        private set
    lateinit var records: List<CommissionListSubBean>
}
