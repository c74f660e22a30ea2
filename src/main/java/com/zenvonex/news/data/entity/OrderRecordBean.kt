/*
 * Holds one serializable record of an order's handling entry: who created it, the handler group
 * and handler, details, state, three change lists and attached file references.
 */
package com.zenvonex.news.data.entity

import java.io.Serializable

/**
 * Ids, state and the three lists have no defaults, so callers must pass them; Java serialization
 * also needs each list's runtime type to be serializable.
 */
data class OrderRecordBean(
    var createDate: String = "",
    var createUser: String?="",
    var createUserName: String?="",
    var detail: String?="",
    var handlerGroupId: Int,
    var handlerGroupName: String?="",
    var handlerId: Int,
    var handlerName: String?="",
    var handlerPhone: String?="",
    var id: Int,
    var orderNo: String?="",
    var orderPriorityChange: List<String>,
    var orderTypeChange: List<String>,
    var pictureFile: String?="",
    var serviceCatalogChange: List<String>,
    var state: Int,
    var updateDate: String?="",
    var updateUser: String?="",
    var videoFile: String?="",
    var files:String?=""
) : Serializable {}
