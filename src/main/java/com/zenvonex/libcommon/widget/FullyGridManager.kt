/*
 * Lets a RecyclerView grid size itself to its content by measuring items in onMeasure instead of
 * taking the parent's space. onMeasure visits every adapter item and asks measureItem to bind and
 * measure it through the recycler. It then reads the result back from the shared
 * mMeasuredDimension array. Along the scrolling axis it sums the first item of each row or column,
 * and across it, it takes item 0's size. Dimensions the parent fixes with EXACTLY are kept as
 * given.
 */
package com.zenvonex.libcommon.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

    /**
     * Scratch output reused by every measureItem call: index 0 is width, index 1 height, both
     * including margins.
     */
    private val mMeasuredDimension = IntArray(2)

    /**
     * 根据数据的数量测量item的宽高
     *
     * @param recycler              回收器
     * @param state                 RecyclerView 交给 onMeasure 的状态
     * @param position              位置
     * @param widthSpec             宽
     * @param heightSpec            高
     * @param measuredDimension     测量后的值
     */
    private fun measureItem(recycler: RecyclerView.Recycler, state: RecyclerView.State, position: Int, widthSpec: Int, heightSpec: Int, measuredDimension: IntArray) {
        // Does nothing when position is not below state.itemCount, leaving
        // measuredDimension unchanged.
        if (position < state.itemCount) {
            // On any exception the array keeps the previous item's values, so that item's row
            // reuses the earlier measurement.
            try {
                //从回收器获取一个view
                val view = recycler.getViewForPosition(position)
                //获取view的布局参数
                val p = view.layoutParams as RecyclerView.LayoutParams
                //测量子view的宽度
                val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, p.width)
                //测量子view的高度
                val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, p.height)
                //让view开始测量
                view.measure(childWidthSpec, childHeightSpec)
                //将最终测量到的宽和高数据回传出去
                measuredDimension[0] = view.measuredWidth + p.leftMargin + p.rightMargin
                measuredDimension[1] = view.measuredHeight + p.bottomMargin + p.topMargin
                // Hands the measured view back to the recycler so it can be reused for layout.
                recycler.recycleView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        //从 SPEC 取值
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        //初始化宽和高
        var width = 0
        var height = 0

        //获取item数和列数
        val count = itemCount
        val span = spanCount
        //遍历每一个item,获取每一个的宽和高
        var i = 0
        // Worked example, vertical, span 3, 7 items: rows start at i = 0, 3, 6, so height = h0 +
        // h3 + h6, and width is item 0's width.
        while (i < count) {

            measureItem(recycler, state, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension)


            // In a horizontal grid each column starts at a multiple of span, so column widths add
            // up and height comes from item 0.
            if (orientation == GridLayoutManager.HORIZONTAL) {
                if (i % span == 0) {
                    width += mMeasuredDimension[0]
                }
                if (i == 0) {
                    height = mMeasuredDimension[1]
                }
            } else {
                if (i % span == 0) {
                    height += mMeasuredDimension[1]
                }
                if (i == 0) {
                    width = mMeasuredDimension[0]
                }
            }
            i++
        }

        //非 EXACTLY 模式时使用测量到的宽和高
        setMeasuredDimension(if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width, if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height)
    }
}
