/*
 * Wraps a list of feedback type items, which may be null instead of empty.
 */
package com.zenvonex.my.entity

class FeedbackTypeBean (
    val datas:List<FeedbackTypeItemBean>?
)
