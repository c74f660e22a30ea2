/*
 * Lists the photos and videos chosen for a new job, followed by one add tile, and forwards add and
 * delete taps to the registered listener. The row count from getItemCount and the position test in
 * getItemViewType together decide where the tile sits, and convert binds either the tile or a
 * media row from that. The adapter never edits data itself, so the listener has to update the list
 * and notify the adapter.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia

import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds

class NewJobPicAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(LayoutRes.item_newjob_pic) {
    private var listener: OnPicActionListener? = null
    private val addType = 1
    private val picType = 2
    private var maxCount = 6
    override fun convert(helper: BaseViewHolder?, item: LocalMedia?) {
        val fiv = helper?.getView<ImageView>(ViewIds.fiv)
        val ivClearPic = helper?.getView<ImageView>(ViewIds.iv_del)
        val ivVideo = helper?.getView<ImageView>(ViewIds.img_video)
        // Only the tile's image gets a click handler, and its delete and video icons stay
        // invisible rather than gone, so the layout keeps its size.
        if (getItemViewType(helper!!.adapterPosition) == addType) {
            ivClearPic!!.visibility = View.INVISIBLE
            ivVideo!!.visibility = View.INVISIBLE
            fiv?.setOnClickListener { v -> OnAddClick(this, v) }
        } else {
            ImageLoader2.instance.load(
                fiv!!, item?.path,
                DrawableIds.default_zenvonex_p9,
                DrawableIds.default_zenvonex_p9,
                2,
                1,
                ColorResources.common_color_ff8833)
            ivVideo!!.visibility = if (item!!.mimeType
                    .contains("video")) View.VISIBLE else View.GONE
            ivClearPic!!.visibility = View.VISIBLE
            // adapterPosition is looked up when the delete icon is tapped, so removals made after
            // binding do not shift the index that is reported.
            ivClearPic.setOnClickListener { view -> OnDeleteClick(helper, this, view) }
        }
    }

    // One extra "add" slot is shown unless the list is full or it holds a video
    override fun getItemCount(): Int {
        // Example: 4 items give 5 rows with the tile at position 4, while 6 items, or any list
        // whose first item is a video, give no tile.
        if (data.size < maxCount) {
            if (data.size > 0) {
                val videoItem = data[0].mimeType
                if (videoItem.contains("video")) {
                    return data.size
                }
            }
            return data.size + 1
        }
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) addType else picType
    }

    private fun OnAddClick(adapter: NewJobPicAdapter, v: View) {
        if (adapter.listener != null) {
            adapter.listener!!.onItemAddClick()
        }
    }

    private fun OnDeleteClick(helper: BaseViewHolder, adapter: NewJobPicAdapter, v: View) {
        val position = helper.adapterPosition
        if (adapter.listener != null) {
            adapter.listener!!.onItemDeleteClick(position)
        }
    }

    /**
     * The tile is the only row whose position equals data.size, so no position is marked as the
     * tile when getItemCount leaves it out.
     */
    private fun isAddPosition(position: Int): Boolean {
        return position == data.size
    }

    fun setOnItemListener(listener: OnPicActionListener?) {
        this.listener = listener
    }

    interface OnPicActionListener {
        fun onItemAddClick()
        fun onItemDeleteClick(index: Int)
    }
}
