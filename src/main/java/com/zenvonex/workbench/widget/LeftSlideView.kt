/*
 * A horizontal scroller that, on release, snaps either fully open to the menu's width or back to
 * 0. It tells the listener on each touch down or move, and again when it snaps open. The menu
 * width is read afresh on each call, so it follows layout changes.
 */
package com.zenvonex.workbench.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * A row that slides left to show the menu placed after its content (the last child of its one
 * child). Without a listener the row does not slide.
 */
class LeftSlideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private var listener: OnSlidingButtonListener? = null

    init {
        // The scroll bar and edge glow are turned off so the row moves like a plain slide.
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setSlidingButtonListener(listener: OnSlidingButtonListener?) {
        this.listener = listener
        // Removing the listener also scrolls the row shut. Without a listener, touches are
        // ignored, so an open row could not be closed by touch.
        if (listener == null) closeMenu()
    }

    fun closeMenu() {
        smoothScrollTo(0, 0)
    }

    private fun menuWidth(): Int {
        val row = getChildAt(0) as? ViewGroup ?: return 0
        // A row with a single child has no menu. Its width is 0, so a release always closes the
        // row.
        return if (row.childCount > 1) row.getChildAt(row.childCount - 1).width else 0
    }

    /**
     * Without a listener, touches are neither intercepted nor handled here, so they go to the
     * children or the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        listener != null && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val l = listener ?: return false
        when (ev.action) {
            // The listener hears every down and move, for example to close other open rows.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> l.onDownOrMove(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row opens once at least half the menu shows. With a 200 px menu, scrollX 100
                // snaps open and 99 closes.
                if (scrollX >= menuWidth() / 2 && menuWidth() > 0) {
                    smoothScrollTo(menuWidth(), 0)
                    l.onMenuIsOpen(this)
                } else {
                    closeMenu()
                }
                // The release is consumed without calling super, so HorizontalScrollView starts no
                // fling of its own over the snap scroll.
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    interface OnSlidingButtonListener {
        fun onMenuIsOpen(view: View?)
        fun onDownOrMove(leftSlideView: LeftSlideView?)
    }
}
