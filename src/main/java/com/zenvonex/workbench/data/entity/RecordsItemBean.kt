/*
 * One group member entry: groupId, userId and id are required, and text fields default to empty.
 */
package com.zenvonex.workbench.data.entity

data class RecordsItemBean(var groupId: Int,
                           var userId: Int,
                           var isLeader: String? = "",
                           var userName: String? = "",
                           var id: Int,
                           var name: String? = "")
