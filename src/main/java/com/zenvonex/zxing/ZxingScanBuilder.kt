/*
 * Collects scanner options as intent extras in a fluent chain, then starts the scanner screen for
 * a result from the given activity. Each setter returns the same builder, and buidler returns it
 * too. Options can therefore be set in any order, and setting one twice keeps the last value.
 */
package com.zenvonex.zxing

import android.app.Activity
import android.content.Intent

/**
 * Opens the app's scanner (com.zenvonex.workbench.ui.ScanActivity, a com.yxing ScanCodeActivity) for a result:
 * request code 1, the text read under "code".
 */
class ZxingScanBuilder private constructor(private val activity: Activity) {
    /**
     * The target is named by a class-name string, so a missing class fails only when the scanner
     * is started.
     */
    private val intent = Intent().setClassName(activity, "com.zenvonex.workbench.ui.ScanActivity")

    companion object {
        fun create(activity: Activity) = ZxingScanBuilder(activity)
    }

    fun setStyle(style: Int) = apply { intent.putExtra("style", style) }
    fun setPlayAudio(play: Boolean) = apply { intent.putExtra("playAudio", play) }
    fun setLimitRect(limit: Boolean) = apply { intent.putExtra("limitRect", limit) }
    /**
     * The three values are packed into one int array, in the order size, offsetX, offsetY.
     */
    fun setScanSize(size: Int, offsetX: Int, offsetY: Int) = apply { intent.putExtra("scanSize", intArrayOf(size, offsetX, offsetY)) }
    fun setShowFrame(show: Boolean) = apply { intent.putExtra("showFrame", show) }
    fun setShowShadow(show: Boolean) = apply { intent.putExtra("showShadow", show) }
    fun setShaowColor(color: Int) = apply { intent.putExtra("shadowColor", color) }
    fun setScanBitmapId(id: Int) = apply { intent.putExtra("scanBitmapId", id) }
    fun buidler() = this

    /**
     * The caller's onActivityResult must check for request code 1 to find the scan.
     */
    fun startScanActivity() = activity.startActivityForResult(intent, 1)
}
