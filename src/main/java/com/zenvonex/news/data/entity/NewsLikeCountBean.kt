package com.zenvonex.news.data.entity

/**
 * @ Describe  : 资讯点赞数
 */

data class NewsLikeCountBean(
    val count: Int,
    val state: String? = ""
)
