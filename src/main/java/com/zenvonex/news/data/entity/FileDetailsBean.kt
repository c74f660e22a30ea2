package com.zenvonex.news.data.entity

import java.io.Serializable

/**
 * 描    述：文件详情
 */
data class FileDetailsBean(
        val id: Int,
        val fileName: String? = "",
        val fileUrl: String? = "",
        val fileType: String? = "",
        val fileSize: String? = "",
        val isDownload: String,
        val isScreen: String
) : Serializable
