/*
 * Holds one order entry as an immutable data class. Every String property is nullable and defaults
 * to an empty string, while every Int property has no default and must be passed in.
 */
package com.zenvonex.workbench.data.entity

/**
 * Leaving out any Int parameter fails at compile time. An explicit null for a String overrides the
 * empty default, so readers still need null checks. The generated equals, hashCode and copy use
 * all listed properties, including the dates and file fields held as plain strings.
 */
data class OrderListBean(val belongCompany: String? = "",
                         val catalogName: String? = "",
                         val canReminder: Int,  // 可提醒状态
                         val catalogId: Int,
                         val company: String? = "",
                         val content: String? = "",
                         val createDate: String? = "",
                         val createUser: String? = "",
                         val createUserDepartment: String? = "",
                         val createUserId: String? = "",
                         val endDate: String? = "",
                         val files: String? = "",
                         val handler: String? = "",
                         val handlerId: Int,
                         val handlerTime: Int,
                         val id: Int,
                         val lastRecordTime: String? = "",
                         val orderNo: String? = "",
                         val pictureFile: String? = "",
                         val priority: String? = "",
                         val priorityId: Int,
                         val state: Int,
                         val topic: String? = "",
                         val type: String? = "",
                         val videoFile: String? = "",
                         val transferDate:String? = "",
                         val transferUser:String? = "",
                         val isShowEvaluate:Int, // 标识工单是否显示评价
                         val orderEvaluate:String? =""
                         )
