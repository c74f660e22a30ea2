/*
 * Draws a grey full ring with an orange arc over it whose sweep is the percentage, and the integer
 * percent as text at the centre. setValue clamps its input and triggers a redraw, and onDraw sizes
 * everything from the current view size.
 */
package com.zenvonex.libcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring showing a percentage (0..100) with the value in its middle. */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var value = 0f
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bounds = RectF()

    fun setValue(value: Float) {
        this.value = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the width, and the arc's bounds are inset by that amount, so a
        // 200px view gets a 20px stroke on bounds from 20 to 180.
        val stroke = width / 10f
        ring.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        ring.color = Color.parseColor("#F2F2F2")
        canvas.drawArc(bounds, 0f, 360f, false, ring)
        ring.color = Color.parseColor("#FF8833")
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise, so value 25 gives 90 degrees
        // and ends at 3 o'clock.
        canvas.drawArc(bounds, -90f, 360f * value / 100f, false, ring)
        text.textSize = height / 4f
        canvas.drawText("${value.toInt()}%", width / 2f, height / 2f + text.textSize / 3, text)
    }
}
