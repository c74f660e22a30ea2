package com.zenvonex.news.data.entity

//systemNewsList实体类
data class SystemNewsListBean(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
