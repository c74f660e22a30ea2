package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * 待办任务集合
 */
data class SubTaskListBean(
    val beginTime: String? = "",
    val content: String? = "",
    val endTime: String? = "",
    val handlerList: List<HandlerListBean> = emptyList(),
    val state: Int = 0,
    val taskNo: String? = "",
    val remark: String? = "",
    val overdueTime:Int,
    val haveFile:Int
):Serializable
