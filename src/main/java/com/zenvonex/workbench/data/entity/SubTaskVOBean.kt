/*
 * An immutable sub-task summary whose handlers are plain strings.
 */
package com.zenvonex.workbench.data.entity

/**
 * The nullable fields still default to empty values, not null.
 */
data class SubTaskVOBean(
        val taskNo: String? = "",
        val content: String? = "",
        val state: Int = 0,
        val handlerList: ArrayList<String>? = ArrayList(),
        val beginTime: String? = "",
        val endTime: String? = ""
)
