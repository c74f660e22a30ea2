package com.zenvonex.news.data.entity

/**
 * @ Describe  : 资讯评论列表
 */

data class NewsCommentListBean(
    val topicId: Int,
    val topicType: Int,
    val commentDetail: String? = "",
    val fromUserId: Int,
    val fromUserName: String? = "",
    val fromUserHeadIcon: String? = "",
    val toUserId: Int,
    val toUserName: String? = "",
    val toUserHeadIcon: String? = "",
    val createDate: String? = ""
)
