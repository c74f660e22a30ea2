/*
 * Serializable attachment entry in which every field has a default, with type 1 and url an empty
 * mutable list.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class TaskDetailAttachmentListBean(
    val groupId: Int = 0,
    val type: Int = 1,
    val remark: String? = "",
    val size: String? = "",
    val name: String? = "",
    val mins: String? = "", val url: MutableList<String>? = mutableListOf(),
) : Serializable
