package com.zenvonex.workbench.data.entity

/**
 * @desc: 任务文件
 */
data class TaskFileVOList(
    val taskNo: String? = "",
    val taskCreateDate: String? = "",
    val fileCreateDate: String? = "",
    val fileList: List<TaskDetailAttachmentListBean> = emptyList()
)
