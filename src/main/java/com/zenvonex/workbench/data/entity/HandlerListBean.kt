package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * 处理人列表
 */
data class HandlerListBean(
    // 头像
    val headIcon: String? = "",
    // 任务单号
    val taskNo: String? = "",
    // 用户id
    val userId: String? = "",
    // 用户名
    val userName: String? = "",
    // 任务状态
    val state: Int = 0,
    // 用户组
    val groupId: Int = 0,
    // 处理完成时间
    val finishTime: String? = "",
    // 是否有效
    val effective:Int = 0
):Serializable
