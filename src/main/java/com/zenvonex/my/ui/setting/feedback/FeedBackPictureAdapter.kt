/*
 * Horizontal picture strip whose last slot is an add tile while fewer than selectMax images are
 * held. getItemCount adds that slot, getItemViewType marks position data.size as TYPE_CAMERA, and
 * convert shows the add icon there and elsewhere loads the image with a delete button. Taps are
 * forwarded to the OnPictureActionListener as add events or as deletes by position.
 */
package com.zenvonex.my.ui.setting.feedback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import app.image.transform.ImageLoader2
import app.resources3.DrawableRes
import app.resources3.IdRes
import app.resources3.LayoutIds

class FeedBackPictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(LayoutIds.item_feedback_pic) {

    private var listener: OnPictureActionListener? = null
    val TYPE_CAMERA = 1
    val TYPE_PICTURE = 2
    /**
     * Upper bound on images; at 6 the add tile disappears.
     */
    var selectMax = 6

    override fun convert(helper: BaseViewHolder?, item: LocalMedia?) {
        val fiv = helper?.getView<ImageView>(IdRes.fiv)
        val ivDel = helper?.getView<ImageView>(IdRes.iv_del)
        val imgPic = helper?.getView<ImageView>(IdRes.img_pic)
        val tvDuration = helper?.getView<TextView>(IdRes.tv_duration)
        // For the add slot, item is not read; only visibility and the click handler are set.
        if (getItemViewType(helper!!.adapterPosition) == TYPE_CAMERA) {//相机位置隐藏删除按钮
            ivDel!!.visibility = View.INVISIBLE
            imgPic!!.visibility = View.VISIBLE
            tvDuration!!.visibility = View.VISIBLE
            fiv?.setOnClickListener { view -> onAddClicked(this, view) }
        } else {

            // Rows are recycled, so each branch sets all three visibilities explicitly to undo the
            // other branch's state.
            ImageLoader2.load(
                fiv!!, item!!.path, DrawableRes.default_zenvonex_p9, DrawableRes.default_zenvonex_p9, 2
            )
            ivDel!!.visibility = View.VISIBLE
            imgPic!!.visibility = View.INVISIBLE
            tvDuration!!.visibility = View.INVISIBLE
            ivDel.setOnClickListener { view -> onDeleteClicked(helper, this, view) }

        }
    }

    interface OnPictureActionListener{
        fun onItemAddClick()
        fun onItemDeleteClick(index: Int)
    }

    private fun onAddClicked(adapter: FeedBackPictureAdapter, v: View?) {
        adapter.listener?.onItemAddClick()
    }

    private fun onDeleteClicked(
        holder: BaseViewHolder,
        adapter: FeedBackPictureAdapter,
        v: View?
    ){
        // adapterPosition is read at tap time, so it reflects removals made after binding.
        adapter.listener?.onItemDeleteClick(holder.adapterPosition)
    }

    fun setOnItemClickListener(listener: OnPictureActionListener?){
        this.listener = listener;
    }

    /**
     * Example: with 2 images the count is 3 and position 2 is the add tile; with 6 images the
     * count is 6 and there is no add tile.
     */
    override fun getItemCount(): Int {
        //如果当前list里图片数量小于最大数量就返回原始数量+1，否则返回原始数量
        return if (mData.size < selectMax) data.size + 1 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        //最后一个位置是相机，其他位置是图片
        return if (isCameraPosition(position)) TYPE_CAMERA else TYPE_PICTURE
    }

    private fun isCameraPosition(position: Int): Boolean {
        //等于数据数量表示相机所在的位置，其他位置是相片
        return position == data.size
    }
}
