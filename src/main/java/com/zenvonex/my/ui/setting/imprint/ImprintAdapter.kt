/*
 * Binds each ImprintItemBean row through data binding. getItemView inflates an ItemImprintBinding
 * and stores it on the root view's tag under the BaseQuickAdapter_databinding_support id. convert
 * then sets the item on the holder's binding and fills the time text from upgradeTime.
 */
package com.zenvonex.my.ui.setting.imprint

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.ItemImprintBinding
import app.resources3.IdRes
import app.resources3.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.my.entity.ImprintItemBean

class ImprintAdapter :
    BaseQuickAdapter<ImprintItemBean, BaseDBViewHoder<ItemImprintBinding>>(LayoutIds.item_imprint) {
    override fun convert(helper: BaseDBViewHoder<ItemImprintBinding>?, item: ImprintItemBean?) {
        val dataBinding: ItemImprintBinding? = helper?.binding
        dataBinding?.itemData = item
        // Runs the pending bindings now instead of on a later frame, so a recycled row shows the
        // new item at once.
        helper?.binding?.executePendingBindings()
        val timeTv = helper?.getView<TextView>(IdRes.time)
        // The time text is set by hand from upgradeTime through DateTimeUtil.strToDateLong, after
        // the bound values are applied.
        timeTv?.text = DateTimeUtil.strToDateLong(item?.upgradeTime)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ItemImprintBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
