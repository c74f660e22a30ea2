/*
 * One page of commission records, with the page count and overall total.
 */
package com.zenvonex.workbench.data.entity

data class CommissionListBean (

    val records: MutableList<CommissionListSubBean>,
    val pages: Int,
    val total: Int
)
