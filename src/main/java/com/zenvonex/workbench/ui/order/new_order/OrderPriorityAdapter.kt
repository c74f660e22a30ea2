/*
 * Lists order priorities through data binding and greys out those that cannot be picked, meaning
 * any whose id is below the id passed in and any whose state is "0". getItemView builds each row
 * from its binding, and convert fills that binding and then sets the name colour.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean

import app.databinding.OrderPriorityBinding
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.ViewIds

class OrderPriorityAdapter(id : Int)  : BaseQuickAdapter<OrderPriorityItemBean, BaseDBViewHoder<OrderPriorityBinding>>(
    LayoutRes.item_order_priority) {

    private var selectedId = id

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseDBViewHoder<OrderPriorityBinding>?,
                         item: OrderPriorityItemBean?) {
        helper?.binding?.setItemData(item)
        helper?.binding?.executePendingBindings()

        val view = helper?.getView<TextView>(ViewIds.tvPriorityName)
        // Example: with selectedId 3, an item with id 2 is grey, id 3 with state "1" is dark, and
        // id 5 with state "0" is grey.
        if(selectedId > item!!.id || item.state == "0") {
            view?.setTextColor(ResourceHelper.instance.getColor(ColorResources.common_text_AEAEAE))
        }else {
            view?.setTextColor(ResourceHelper.instance.getColor(ColorResources.PageState_color_222222))
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: OrderPriorityBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
