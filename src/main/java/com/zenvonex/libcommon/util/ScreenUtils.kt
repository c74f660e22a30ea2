/*
 * Converts density-independent units to pixels and reads the system status-bar height.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.content.Context

/**
 * Screen measures.
 */
object ScreenUtils {
    /**
     * Adding 0.5 rounds to the nearest pixel. For example, 1.5 dp at density 2.0 gives 3.0 + 0.5,
     * truncated to 3.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the system resource is not found.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
