/*
 * Converts between byte arrays and Base64 strings through the platform codec's NO_WRAP flag.
 */
package com.zenvonex.libcommon.util

import android.util.Base64

/**
 * Base64 without line breaks.
 */
object Base64Helper {
    fun base64Decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    fun base64Encode2String(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
