package com.zenvonex.libcommon.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenvonex.libcommon.base.BaseApp

/**
 * The application's strings and colours, for code without a context at hand.
 */
object ResourceHelper {
    val instance: ResourceHelper
        get() = this

    val context: Context
        get() = BaseApp.getInstance()

    fun getString(id: Int): String = context.getString(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
}
