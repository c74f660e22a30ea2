/*
 * Wraps one page of TaskRecordBean results together with its paging counters.
 */
package com.zenvonex.workbench.data.entity

data class TaskBean(
    val current: Int,
    val pages: Int,
    val records: List<TaskRecordBean>,
    val size: Int,
    val total: Int
)
