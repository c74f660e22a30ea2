/*
 * Mutable, Serializable holder for attachment upload data; every field has a default, so it can be
 * built with no arguments and urlList starts empty.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class UploadAttachmentListBean(
    var videoName: String? = "",
    var videoDuration: String? = "",//视频时长
    var urlList:MutableList<String> = mutableListOf(),
    var desc: String? = "",
    var videoSize: String? = "",
    var type:Int = 0
):Serializable
