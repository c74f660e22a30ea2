/*
 * Mutable holder for an order type; only name is nullable, and it defaults to an empty string.
 */
package com.zenvonex.workbench.data.entity

data class TransferOrderTypeBean(
    var createDate: String,
    var createUser: String,
    var id: Int,
    var priorityId: Int,
    var name: String? = "",
    var state: String
)
