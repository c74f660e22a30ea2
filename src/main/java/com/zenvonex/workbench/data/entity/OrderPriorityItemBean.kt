/*
 * Holds one priority option as a mutable data class.
 */
package com.zenvonex.workbench.data.entity

/**
 * id and priorityId are required, and every String property defaults to empty but accepts null.
 */
data class OrderPriorityItemBean(var createDate: String? = "",
                                 var createUser: String? = "",
                                 var id: Int,
                                 var priorityId: Int,
                                 var name: String? = "",
                                 var state: String? = "")
