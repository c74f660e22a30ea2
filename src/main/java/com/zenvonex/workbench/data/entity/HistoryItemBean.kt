/*
 * Pairs a group with a user; only the two names have defaults.
 */
package com.zenvonex.workbench.data.entity

data class HistoryItemBean(var groupId:Int,var groupName:String?="",var userId:Int,var userName:String?="")
