/*
 * Carries four nullable strings defaulting to empty and two integers defaulting to 0.
 */
package com.zenvonex.libcommon.entity

data class DataBean(
    val DeviceID: String? = "",
    val Encrypt: String? = "",
    val access_jwt: String? = "",
    val statusBarHeight: Int = 0,
    val scanResultString: String? = "",
    val CameraPermissionsCode: Int = 0
)
