/*
 * Immutable update-check record: every field is a required string except overdueMinutes, which
 * defaults to 0.
 */
package com.zenvonex.libcommon.entity

/**
 * Flags such as isForceUpdate and updateOpen are kept as raw strings, not booleans.
 */
data class CheckUpdateResults(
    val appMd5: String,
    val appType: String,
    val createDate: String,
    val createUser: String,
    val description: String,
    val id: String,
    val isForceUpdate: String,
    val updateDate: String,
    val updateOpen: String,
    val updateUrl: String,
    val updateUser: String,
    val upgradeTime: String,
    val versionCode: String,
    val versionName: String,
    val overdueMinutes: Int = 0
)
