package com.zenvonex.news.data.entity

/**
 * 描    述：处理描述
 */
data class HandleOrderDescBean(
        val orderType: String? = "",//处理动作
        val time: String? = "",//处理时间
        val createName: String? = "",//处理人
        val transferPerson: String? = "",//转派给
        val handlerName:String? = "",//处理人
        val content: String? = "",//处理描述
        val pictureFile: String? = "",
        val videoFile: String? = "",
        val files: String? = "",
        val orderPriorityChange: List<String>,
        val orderTypeChange: List<String>,
        val serviceCatalogChange: List<String>
)
