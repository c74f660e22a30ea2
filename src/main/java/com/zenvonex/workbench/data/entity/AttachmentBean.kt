/*
 * Pairs a required list of AttachmentListBean with three strings that default to empty.
 */
package com.zenvonex.workbench.data.entity

data class AttachmentBean(var fileList: List<AttachmentListBean>, var taskNo: String = "", var taskCreateDate: String = "", var fileCreateDate: String = "")
