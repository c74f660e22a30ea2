/*
 * Holds a record's name, time and status as nullable text.
 */
package com.zenvonex.workbench.data.entity

data class TaskDetailRecordBean(val recordName: String? = "",
        val recordTime: String? = "",
        val recordStatus: String? = "")
