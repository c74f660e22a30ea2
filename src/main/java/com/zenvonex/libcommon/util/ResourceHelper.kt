package com.zenvonex.libcommon.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenvonex.libcommon.base.BaseApp

/** The app's colours and strings, read through the application context. */
object ResourceHelper {
    @JvmField
    val instance = this

    val context: Context get() = BaseApp.instance

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    fun getString(id: Int): String = context.getString(id)
}
