package com.zenvonex.libcommon.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

object BlurUtil {
    /** The activity's window as it shows now, blurred (scaled down to 1/8, then back up with filtering). */
    fun getBlurBackgroundDrawer(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val w = view.width.coerceAtLeast(8)
        val h = view.height.coerceAtLeast(8)
        val shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val small = Bitmap.createScaledBitmap(shot, w / 8, h / 8, true)
        return Bitmap.createScaledBitmap(small, w, h, true)
    }
}
