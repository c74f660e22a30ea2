/*
 * Shows order detail entries as data-bound rows whose content falls back to a placeholder when
 * empty. Each row gets a divider that is hidden only on the last row, so the list ends without a
 * trailing line.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.OrderInfoBean
import app.databinding.OrderDetailInfoItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class WorkOrderDetailInfoAdapter : BaseQuickAdapter<OrderInfoBean, BaseDBViewHoder<OrderDetailInfoItemBinding>>(LayoutRes.item_order_detail_info) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<OrderDetailInfoItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    override fun convert(
        helper: BaseDBViewHoder<OrderDetailInfoItemBinding>?,
        item: OrderInfoBean?
    ) {
        helper?.binding?.infoBean = item
        // The binding is run at once so that the manual text and visibility changes below are
        // applied after it and are not overwritten later.
        helper?.binding?.executePendingBindings()

        val text2 = helper?.getView<TextView>(ViewIds.tvItemOrderDetailInfoText2)
        // Both null and "" content show "--" instead of a blank field.
        text2?.text = if (item?.content.isNullOrEmpty()) "--" else item?.content
        val line = helper?.getView<TextView>(ViewIds.tvOrderInfoLine)
        if (helper != null) {
            // With five entries, only the row at position 4 equals data.size - 1, so only that row
            // hides its divider.
            if (helper.layoutPosition == data.size-1 && line != null){
                line.visibility = View.GONE
            } else {
                // Recycled rows may carry GONE from an earlier last-row bind, so the divider is
                // set back to visible explicitly.
                line?.visibility = View.VISIBLE
            }
        }
    }

}
