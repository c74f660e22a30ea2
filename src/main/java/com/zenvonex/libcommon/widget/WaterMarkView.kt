/*
 * Tiles the text across a canvas rotated -30 degrees about the view's centre, using a paint at
 * alpha 40 of 255 and a 14sp text size.
 */
package com.zenvonex.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Draws its text slanted and repeated over the whole view, faint, above what it covers. */
class WaterMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var text = ""
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(40, 0, 0, 0)
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setParams(text: String) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isEmpty()) return
        // Horizontal spacing is the text width plus four text sizes: at 28px text that is 100px
        // wide, the step is 212px, and rows come every 168px.
        val step = paint.measureText(text) + paint.textSize * 4
        canvas.save()
        canvas.rotate(-30f, width / 2f, height / 2f)
        // The loops run from minus one to two view sizes, so the rotated grid still covers the
        // corners.
        var y = -height.toFloat()
        while (y < height * 2) {
            var x = -width.toFloat()
            while (x < width * 2) {
                canvas.drawText(text, x, y, paint)
                x += step
            }
            y += paint.textSize * 6
        }
        canvas.restore()
    }
}
