/*
 * Data class bundling two lists with paging-style counts, so equals, hashCode and copy cover every
 * field.
 */
package com.zenvonex.workbench.data.entity

data class WorkOrderBean(
    val orderListVOS: List<OrderListBean>,
    val orderConditionCountVOS: List<OrderConditionCountBean>,
    val total: Int,
    val size: Int,
    val current: Int,
    val orders: Any,
    val searchCount: Boolean,
    val pages: Int
)
