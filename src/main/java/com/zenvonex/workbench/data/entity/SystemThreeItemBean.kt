/*
 * Has the same row fields as the list beans, without parcel or adapter support.
 */
package com.zenvonex.workbench.data.entity

data class SystemThreeItemBean(
    var name: String? = "",
    var id: Int,
    var type: Int,
    var parentId: Int,
    var isSelect: Boolean = false
)
