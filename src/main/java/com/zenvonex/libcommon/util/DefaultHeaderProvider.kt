/*
 * Builds the fixed request headers from AppSettings and a device id derived from Build properties.
 * It also reads the installed version name from the package manager.
 */
package com.zenvonex.libcommon.util

import android.content.Context
import android.os.Build
import appconfig.AppSettings
import java.util.UUID

/**
 * The headers every request carries, and the app's version name.
 */
object DefaultHeaderProvider {
    val instance: DefaultHeaderProvider
        get() = this

    /**
     * The map is rebuilt on every read, so it reflects AppSettings at call time.
     */
    val defHeader: Map<String, String>?
        get() = mapOf(
            "appType" to "Android",
            "appVersion" to AppSettings.appVersion,
            "systemVersion" to AppSettings.systemVersion,
            "vendor" to AppSettings.getVender(),
            "DeviceID" to getUniqueSerialNumber()
        )

    /**
     * Returns an empty string when the package has no versionName.
     */
    fun getVerName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** A device id made from the build's fixed properties. */
    fun getUniqueSerialNumber(): String {
        // Devices with identical build properties get the same id. The id does not change across
        // reinstalls.
        val dev = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
        // Each 32-bit hashCode is widened to Long to form one half of the UUID.
        return UUID(dev.hashCode().toLong(), Build.FINGERPRINT.hashCode().toLong()).toString()
    }
}
