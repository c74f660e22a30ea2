/*
 * Holds one work order's full detail as an immutable value: text fields, numeric ids and flags,
 * and nested lists of service catalog entries and order records. As a data class it gets value
 * equality, copy and toString, and Serializable lets the whole object graph pass through Java
 * serialization.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * Since every parameter has a default, the JVM class also gets a no-argument constructor. Missing
 * values become 0, an empty list or an empty string, but orderEvaluate falls back to "0". Strings
 * stay nullable, so an explicit null is kept as null.
 */
data class WorkOrderDetailBean(val id: Int = 0,
                               val orderNo: String? = "",
                               val topic: String? = "",
                               val content: String? = "",
                               val type: String? = "",
                               val typeId: Int = 0,
                               val serviceCatalogVOS: List<ServiceCatalogVOSBean> = emptyList(),
                               val priority: String? = "",
                               val priorityId: Int = 0,
                               val pictureFile: String? = "",
                               val videoFile: String? = "",
                               val state: Int = 0,
                               val department: String? = "",
                               val createUser: String? = "",
                               val createUserId: Int = 0,
                               val createUserPhone: String? = "",
                               val createDate: String? = "",
                               val updateUser: String? = "",
                               val updateDate: String? = "",
                               val orderRecords: List<OrderRecordBean> = emptyList(),
                               val canReminder: Int = 0,
                               val isFirstHandler: Int = 0,
                               val isLeader: Int = 0,
                               val files: String? = "",
                               val email: String? = "",
                               val belongCompany: String? = "",
                               val canEditor: Int = 0,
                               val canBackOutPassOn: Int = 0,
                               val lastRecordTime: String? = "",
                               val company: String? = "",
                               val orderEvaluate: String? = "0") : Serializable
