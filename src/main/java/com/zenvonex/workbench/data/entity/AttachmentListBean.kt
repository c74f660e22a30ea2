/*
 * Holds attachment group metadata; text fields default to empty strings and url lists the links.
 */
package com.zenvonex.workbench.data.entity

data class AttachmentListBean(
    var groupId: Int,
    var count: Int,
    var mins: String="",
    var name: String="",
    var remark: String="",
    var size: String="",
    var type: Int,
    var view: Int,
    var taskCreateDate: String="",
    var url: List<String>
)
