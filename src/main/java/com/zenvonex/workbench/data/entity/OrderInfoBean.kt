package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * 工单信息
 */
data class OrderInfoBean(
   // 标题
    val title:String? = "",
    // 内容
    val content:String? = ""
):Serializable
