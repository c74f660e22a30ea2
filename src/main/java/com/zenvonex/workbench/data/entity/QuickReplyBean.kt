/*
 * Mutable quick reply entry; isSelect starts false and can be changed in place.
 */
package com.zenvonex.workbench.data.entity

data class QuickReplyBean(
    var id: Int,
    var state: Int,
    var type: Int,
    var detail: String? = "",
    var title: String? = "",
    var isSelect: Boolean = false
)
