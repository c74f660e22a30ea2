package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * @desc: 任务文件
 */
data class TaskFileVOList(
    val taskNo: String? = "",
    val taskCreateDate: String? = "",
    val fileCreateDate: String? = "",
    val fileList: List<TaskDetailAttachmentListBean> = emptyList()
) : Serializable
