/*
 * Binds each order type to a data-binding row layout: getItemView inflates the binding and keeps
 * it as a tag on the row's root, and convert passes the item into it.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean

import app.databinding.OrderTypeBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class OrderTypeAdapter : BaseQuickAdapter<TransferOrderTypeBean, BaseDBViewHoder<OrderTypeBinding>>(
    LayoutRes.item_order_type) {

    override fun convert(helper: BaseDBViewHoder<OrderTypeBinding>?,
                         item: TransferOrderTypeBean?) {
        helper?.binding?.setItemData(item)
        // Applies the bound values at once rather than on the next frame, so a recycled row does
        // not show the previous type.
        helper?.binding?.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: OrderTypeBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
