/*
 * Converts between dp and pixels by the display density, using a density of 1 when context is
 * null. Both directions round half up; for example 10.3 dp at density 2.0 is 10.3*2+0.5 = 21.1,
 * giving 21 px.
 */
package color.util

import android.content.Context

/** dp to pixels on the given context's screen. */
object DensityUtils {
    fun dip2px(context: Context?, dpValue: Double): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(context: Context?, pxValue: Int): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (pxValue / scale + 0.5f).toInt()
    }
}
