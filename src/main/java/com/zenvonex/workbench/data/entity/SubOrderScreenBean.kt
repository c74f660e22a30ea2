/*
 * One screening option, whose mutable isCheck flag records whether it is selected.
 */
package com.zenvonex.workbench.data.entity

data class SubOrderScreenBean(
    val id: Int? = null,
    val propertyName: String? = "",
    var isCheck: Boolean = false
)
