/*
 * Describes one version record; id is required, and each string defaults to empty but still
 * accepts null.
 */
package com.zenvonex.my.entity

data class ImprintItemBean(
        val appType: String?="",
        val description: String?="",
        val id: Int,
        val upgradeTime: String?="",
        val versionName: String?=""
)
