/*
 * Carries one order's details as a data class: the text fields are nullable and default to an
 * empty string, while the ids, state and flag fields are required Ints.
 */
package com.zenvonex.news.data.entity

import java.io.Serializable

/**
 * Serializable, so writing an instance succeeds only if every element in serviceCatalogVOS and
 * orderRecords is serializable too; the defaults apply only to omitted arguments, so an explicit
 * null stays null.
 */
data class HandleOrderDetailBean(
        val id: Int,
        val orderNo: String? = "",
        val topic: String? = "",
        val content: String? = "",
        val type: String? = "",
        val typeId:Int,
        val serviceCatalogVOS: MutableList<ServiceCatalogVOSBean>,
        val priority: String? = "",
        val priorityId: Int,
        val pictureFile: String? = "",
        val videoFile: String? = "",
        val state: Int,
        val department: String? = "",
        val createUser: String? = "",
        val createUserId: Int,
        val createUserPhone: String? = "",
        val createDate: String? = "",
        val updateUser: String? = "",
        val updateDate: String? = "",
        val canReminder: Int,
        val isFirstHandler: Int,
        val isLeader: Int,
        val orderRecords: MutableList<OrderRecordBean>,
        val files: String? = "") : Serializable
