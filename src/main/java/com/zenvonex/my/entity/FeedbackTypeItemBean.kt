/*
 * Holds one feedback type with a mutable checked flag; id and isCheck must be given.
 */
package com.zenvonex.my.entity

data class FeedbackTypeItemBean(
        var typeName:String?="",
        var id: Int,
        var isCheck: Boolean
)
