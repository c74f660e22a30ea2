package com.zenvonex.news.data.entity

/**
 * @ Describe  : 资讯通知列表
 */

data class NewsNoticeListBean(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Records>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
