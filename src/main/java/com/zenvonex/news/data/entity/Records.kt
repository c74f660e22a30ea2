package com.zenvonex.news.data.entity

//系统消息列表
data class Records (
    var id: Int = 0,
    var title: String? = "",
    var detail: String? = "",
    val viewNumbers: Any? = "",
    val endTime: String? = "",
    val state: Any? = "",
    val type: Any? = "",
    val stick: String? = "",
    val stickStart: String? = "",
    val stickEnd: String? = "",
    val releaseUser: Any? = "",
    val receiveObject: Any? = "",
    val departments: Any? = "",
    val professions: Any? = "",
    val users: Any? = "",
    var releaseDate: String? = "",
    val filesName: Any? = "",
    val filesUrl: Any? = "",
    var readId:Int = 0,     //声明一个readId 判断是否有已读
    var newsUnReadCount: Int = 0,
    val linkUrl: String? = ""
)
