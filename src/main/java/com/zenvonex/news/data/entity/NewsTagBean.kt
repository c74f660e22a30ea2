package com.zenvonex.news.data.entity

/**
 * @ Describe  :资讯标签分类 指定为tag
 */

data class NewsTagBean(
    val id: Int,
    val tagName: String? = "",
    val parentId: Int,
    val attribute: Any,
    val isOpen: Any,
    val pageNo: Any,
    val pageSize: Any
)
