/*
 * Pairs a title with a list of executors; both types are Serializable.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class TaskDetailPersonBean(val personTitle: String? = "",
        val personList: List<TaskExecutor> = listOf()): Serializable
