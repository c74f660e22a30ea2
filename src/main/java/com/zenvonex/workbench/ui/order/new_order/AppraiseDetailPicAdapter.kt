/*
 * Binds each picture path string from the appraisal list to the imgPic view of one grid cell, and
 * loads it through ImageLoader2 with a default drawable.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.widget.ImageView
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppraiseDetailPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(LayoutRes.item_appraise_detail_pic) {

    /**
     * Throws if the holder or the imgPic view is null, because of the !! operator; a null path is
     * passed on to the loader as it is.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val view = helper?.getView<ImageView>(ViewIds.imgPic)
        ImageLoader2.load(
            view!!,
            item,
            DrawableIds.default_zenvonex_p9,
            DrawableIds.default_zenvonex_p9,
            4
        )
    }

    /**
     * Counts only the path list, so the grid shows exactly one cell for each picture path.
     */
    override fun getItemCount(): Int {
        return data.size
    }

}
