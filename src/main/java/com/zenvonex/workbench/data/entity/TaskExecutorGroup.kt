package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * @desc: 执行人小组
 */
data class TaskExecutorGroup(
    val countServicePersonal: Int,
    val groupId: Int,
    val groupName: String,
    val servicePersonalInfoVOList: List<TaskExecutor>,
    var isSelected: Boolean = false,
    var index: Int,
    var selectedCount: Int
) : Serializable
