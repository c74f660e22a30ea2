/*
 * Backs a grid of picked LocalMedia that may end with an add tile. getItemCount decides whether
 * that extra slot exists, getItemViewType marks index data.size as the add tile, and convert
 * either wires the tile to onItemAddClick or loads the media with a delete button that reports its
 * position through OnItemListener.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.view.View
import android.widget.ImageView
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia

class TransferJobPicAdapter :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(LayoutRes.item_transferjob_pic) {
    private var listener: OnItemListener? = null
    private val addItemType = 1
    private val picItemType = 2
    /**
     * Once data holds this many items, no add tile is shown.
     */
    private var maxPicCount = 6

    interface OnItemListener {
        fun onItemAddClick()
        fun onItemDeleteClick(index: Int)
    }

    fun setOnItemListener(listener: OnItemListener?) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder?, item: LocalMedia?) {
        val fiv = helper?.getView<ImageView>(ViewIds.fiv)
        val iv_del = helper?.getView<ImageView>(ViewIds.iv_del)
        val imgvideo = helper?.getView<ImageView>(ViewIds.img_video)
        // The type is taken from the holder's position because the add slot has no entry in data.
        if (getItemViewType(helper!!.adapterPosition) == addItemType) {
            iv_del!!.visibility = View.INVISIBLE
            imgvideo!!.visibility = View.INVISIBLE
            fiv?.setOnClickListener {
                listener?.onItemAddClick()
            }
        } else {
            ImageLoader2.load(
                fiv!!, item?.path, DrawableIds.default_zenvonex_p9,
                DrawableIds.default_zenvonex_p9,
                2,
                1,
                ColorResources.common_color_ff8833,
            )
            imgvideo!!.visibility = if (item!!.mimeType.contains("video")) View.VISIBLE else View.GONE
            iv_del!!.visibility = View.VISIBLE
            iv_del.setOnClickListener {
                // The position is read at click time rather than bind time, so it stays correct
                // after earlier items are removed.
                listener?.onItemDeleteClick(helper.adapterPosition)
            }
        }
    }

    /**
     * Adds one slot unless the list is full or its first item is a video: 0 items give 1, 3 images
     * give 4, one video gives 1 with no add tile, and 6 items give 6.
     */
    override fun getItemCount(): Int {
        var i = 1
        if (data.size < maxPicCount) {
            if (data.size > 0) {
                if (data.get(0).mimeType.contains("video")) {
                    i = 0
                }
            }
            return data.size + i
        }
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            addItemType
        } else {
            picItemType
        }
    }

    private fun isAddPosition(position: Int): Boolean {
        return position == data.size
    }
}
