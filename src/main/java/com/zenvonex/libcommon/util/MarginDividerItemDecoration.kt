/*
 * A RecyclerView decoration that reserves space after each item for the divider and then paints it
 * there. It is inset by the parent's padding plus a configurable margin. The drawable defaults to
 * DividerItemDecoration's default divider and can be replaced with setDrawable. Orientation 1
 * draws under rows, and any other value draws to the right of columns.
 */
package com.zenvonex.libcommon.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider (orientation as in DividerItemDecoration: 0 horizontal, 1 vertical) drawn under each row
 * with a margin at both ends.
 */
class MarginDividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * This may be null. A null divider reserves no space and draws nothing.
     */
    private var divider: Drawable? = DividerItemDecoration(context, orientation).drawable
    private var margin = 0

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    fun setMargin(margin: Int) {
        this.margin = margin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        // Every item, including the last, gets the divider's full thickness below it or to its
        // right.
        if (orientation == DividerItemDecoration.VERTICAL) outRect.set(0, 0, 0, d.intrinsicHeight)
        else outRect.set(0, 0, d.intrinsicWidth, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == DividerItemDecoration.VERTICAL) {
                val top = child.bottom
                // With width 1080, no padding and margin 32, the divider spans x from 32 to 1048.
                d.setBounds(parent.paddingLeft + margin, top, parent.width - parent.paddingRight - margin, top + d.intrinsicHeight)
            } else {
                val left = child.right
                d.setBounds(left, parent.paddingTop + margin, left + d.intrinsicWidth, parent.height - parent.paddingBottom - margin)
            }
            d.draw(c)
        }
    }
}
