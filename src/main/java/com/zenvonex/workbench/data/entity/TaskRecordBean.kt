/*
 * Pairs counts of tasks per state (not started, in progress, finished, overdue) with a mutable
 * list of task rows.
 */
package com.zenvonex.workbench.data.entity

data class TaskRecordBean(
    val unStartCount: Int = 0,//未开始
    val doingCount: Int = 0,//进行中
    val finishCount: Int = 0,//已完成
    val overdueCount: Int = 0,//已逾期
    val taskListVOs: MutableList<TaskListBean>
)
