/*
 * Describes one list entry; imgUrl holds an Int rather than a URL string.
 */
package com.zenvonex.my.entity

data class MeListItemBean(
    val imgUrl:Int,
    val title:String?="",
    val content:String?="",
    val isShow:Boolean,
    val type:String?=""
)
