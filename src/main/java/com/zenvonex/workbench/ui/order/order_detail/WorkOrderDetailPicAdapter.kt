/*
 * Binds picture URLs into one of three image views in a shared row layout, chosen by the type
 * passed to the constructor. convert shows the view for that type, hides the other two and loads
 * the URL into the visible one through ImageLoader2. For type 3, getItemCount also caps the list
 * at a fixed length.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds

class WorkOrderDetailPicAdapter(val type:Int) : BaseQuickAdapter<String, BaseViewHolder>(LayoutRes.item_order_detail_picture) {

    override fun getItemCount(): Int {
        // Type 3 always reports three rows whatever the data holds, while other types report
        // data.size, for example five URLs with type 1 give five rows.
        return if (type != 3) data.size else 3
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val picIv = helper?.getView<ImageView>(ViewIds.ivItemOrderDetailPic)
        val picR9Iv = helper?.getView<ImageView>(ViewIds.ivItemTaskDetailPic)
        val orderListPic = helper?.getView<ImageView>(ViewIds.ivOrderListPic)
        // A type other than 1, 2 or 3 matches no branch, so no visibility is changed and no image
        // is loaded.
        when(type){
            1->{
                picR9Iv?.visibility = View.GONE
                orderListPic?.visibility = View.GONE
                picIv?.visibility = View.VISIBLE
                // The same default drawable is passed in both drawable arguments. The same call is
                // repeated in each branch, with only the target view changing.
                ImageLoader2.load(picIv!!, item, DrawableIds.default_zenvonex_p9,DrawableIds.default_zenvonex_p9, 4)
            }
            2->{
                picIv?.visibility = View.GONE
                orderListPic?.visibility = View.GONE
                picR9Iv?.visibility = View.VISIBLE
                ImageLoader2.load(picR9Iv!!, item, DrawableIds.default_zenvonex_p9,DrawableIds.default_zenvonex_p9, 4)
            }
            3->{
                picIv?.visibility = View.GONE
                picR9Iv?.visibility = View.GONE
                orderListPic?.visibility = View.VISIBLE
                ImageLoader2.load(orderListPic!!, item, DrawableIds.default_zenvonex_p9,DrawableIds.default_zenvonex_p9, 4)
            }
        }
    }
}
