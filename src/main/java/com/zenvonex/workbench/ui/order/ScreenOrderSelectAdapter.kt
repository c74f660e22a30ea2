/*
 * Lists order conditions with their counts through data binding. getItemView inflates the binding
 * and stores it as the row's tag under the data-binding key, and the BaseDBViewHoder passed to
 * convert exposes it. convert binds the item and then fills the name label.
 */
package com.zenvonex.workbench.ui.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.databinding.ScreenOrderSelectItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.OrderConditionCountBean

class ScreenOrderSelectAdapter: BaseQuickAdapter<OrderConditionCountBean, BaseDBViewHoder<ScreenOrderSelectItemBinding>>(LayoutRes.item_screen_order_select){
    override fun convert(helper: BaseDBViewHoder<ScreenOrderSelectItemBinding>?, item: OrderConditionCountBean?) {
        helper?.binding?.itemData = item
        // Applies the binding at once, so the row is correct before the label is set on the next
        // line.
        helper?.binding?.executePendingBindings()

        // Set after the bindings run so that this text wins. For example, a condition named "Open"
        // with count 3 shows "Open(3)".
        helper?.getView<TextView>(ViewIds.tvConditionName)!!.text = "${item!!.conditionName}(${item.count})"
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // attachToParent is false, because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ScreenOrderSelectItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val rootView = binding.root
        rootView.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return rootView
    }
}
