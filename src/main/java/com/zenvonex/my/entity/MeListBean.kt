/*
 * Groups a header image URL and name with a current page value and its item list.
 */
package com.zenvonex.my.entity

data class MeListBean(
    val imgUrl:String?="",
    val name:String?="",
    val curPage:Int,
    val datas: List<MeListItemBean>
    )
