/*
 * Context extensions that use display metrics and resources to convert between dp, sp and pixels,
 * look up strings, colors and dimensions, and inflate layouts.
 */
package com.zenvonex.libcommon.util.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int get() = resources.displayMetrics.heightPixels

fun Context.string(id: Int): String = getString(id)

//dp转px
fun Context.dp2px(value: Int) = (resources.displayMetrics.density * value).toInt()

//sp转px
fun Context.sp2px(value: Int): Int = (resources.displayMetrics.scaledDensity * value).toInt()

/**
 * Truncates toward zero: at density 2.75, 1.5dp gives 4.125, which is returned as 4.
 */
fun Context.dp2px(value: Float) = (resources.displayMetrics.density * value).toInt()

//sp转px
fun Context.sp2px(value: Float): Int = (resources.displayMetrics.scaledDensity * value).toInt()

/**
 * The inverse of dp2px, with no truncation: 300px at density 2.0 gives 150.0.
 */
fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity

fun Context.color(id: Int): Int {
    // Calls getColor without a theme and throws Resources.NotFoundException for an unknown id.
    return resources.getColor(id)
}

//定位资源尺寸
fun Context.dimen2px(resource: Int) = resources.getDimensionPixelSize(resource)

/**
 * With the default null parent, the layout params of the inflated root are not applied.
 */
fun Context.inflateLayout(layoutId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this).inflate(layoutId, parent, attachToRoot)
}
