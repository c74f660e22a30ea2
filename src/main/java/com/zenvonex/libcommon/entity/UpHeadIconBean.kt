package com.zenvonex.libcommon.entity

/**
 * The object-storage upload form's signed fields, as /employee/file/getSignInfo answers them.
 */
data class UpHeadIconBean(
    val accessUrl: String,
    val dir: String,
    val saveFile: String,
    val host: String,
    val policy: String,
    val accessid: String,
    val signature: String
)
