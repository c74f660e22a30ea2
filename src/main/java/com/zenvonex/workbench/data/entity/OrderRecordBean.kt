/*
 * Holds one order record as an immutable data class that is Serializable, so a whole record can go
 * through Java serialization; most strings default to empty and the numbers to zero.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class OrderRecordBean(
    val createDate: String? = "",
    val createUser: String? = "",
    val createUserName: String? = "",
    val detail: String? = "",
    val handlerGroupId: Int = 0,
    val handlerGroupName: String? = "",
    val handlerId: Int = 0,
    val handlerName: String? = "",
    val handlerPhone: String? = "",
    val id: Int = 0,
    val orderNo: String? = "",
    val orderPriorityChange: List<String>,
    val orderTypeChange: List<String>,
    val pictureFile: String? = "",
    val serviceCatalogChange: List<String>,
    val state: Int = 0,
    val updateDate: String? = "",
    val updateUser: String? = "",
    val videoFile: String? = "",
    val files: String? = "",
    val orderType: Int = 0,//工单类型
    val transferPerson:String? =""
) : Serializable
