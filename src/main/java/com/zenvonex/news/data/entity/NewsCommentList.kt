/*
 * Wraps a mutable list of comment records with an Int total.
 */
package com.zenvonex.news.data.entity

data class NewsCommentList(
         val records: MutableList<com.zenvonex.news.data.entity.NewsCommentListBean>,
         val total: Int)
