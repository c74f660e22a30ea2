/*
 * Carries one attached file's name, URL, type and size as a serializable value.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class WorkOrderFileDetailsBean(
        val id: Int,
        val fileName: String? = "",
        val fileUrl: String? = "",
        val fileType: String? = "",
        val fileSize: String? = "") : Serializable
