/*
 * Pairs a required, non-null title string with a content string.
 */
package com.zenvonex.news.data.entity

data class HandlesOrderInfoBean(
        val title: String,
        val content: String
)
