/*
 * Immutable tag record whose tagName is nullable and defaults to empty.
 */
package com.zenvonex.cloudfile.data.entity

data class FileTagBean(
    val id: Int,
    val tagName: String? = "",
    val parentId: Int,
    val attribute: Any,
    val isOpen: Any,
    val pageNo: Any,
    val pageSize: Any
)
