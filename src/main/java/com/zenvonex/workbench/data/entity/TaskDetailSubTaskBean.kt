/*
 * Holds one subtask's details as nullable text plus its executors; unlike the person bean, it is
 * not Serializable.
 */
package com.zenvonex.workbench.data.entity

data class TaskDetailSubTaskBean(val subTaskNum: String?="",
        val subTaskDays: String?="",
        val subTaskStatus: String?="",
        val subTaskContent: String?="",
        val subTaskDate: String?="",
        val subTaskPersonList: List<TaskExecutor> = listOf())
