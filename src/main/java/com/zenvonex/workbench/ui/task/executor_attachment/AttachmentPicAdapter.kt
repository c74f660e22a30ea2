/*
 * Loads each image URL string into ivAttachmentPic, using the same drawable as placeholder and
 * error image.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.workbench.R

import app.image.transform.ImageLoader2 as ImageLoader

class AttachmentPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_attachment_picture) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val imageView = helper?.getView<ImageView>(R.id.ivAttachmentPic)
        ImageLoader.load(imageView!!, item, R.drawable.default_zenvonex_p9, R.drawable.default_zenvonex_p9, 4)
    }

    /**
     * Counts only data items, so header, footer or empty-view rows that the base adapter would
     * otherwise add are left out.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

}
