/*
 * Commission record with attribute pairs; only isShow is mutable, and it has no default.
 */
package com.zenvonex.workbench.data.entity

data class CommissionListSubBean(
    val attributes: MutableList<CommissionListDetailsBean>,
    val month: String? = "",
    val area: String? = "",
    val state: String? = "",
    var isShow: Boolean
)
