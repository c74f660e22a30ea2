/*
 * Binds MeListItemBean rows through data binding: getItemView inflates each row's binding and tags
 * it on the root view, and convert pushes the item into that binding.
 */
package com.zenvonex.my.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.MeListItemBinding
import app.resources3.IdRes
import app.resources3.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.my.entity.MeListItemBean

class MeListAdapter : BaseQuickAdapter<MeListItemBean, BaseDBViewHoder<MeListItemBinding>>(
    LayoutIds.item_me_list
) {
    override fun convert(helper: BaseDBViewHoder<MeListItemBinding>?, item: MeListItemBean?) {
        helper?.binding?.setItemData(item)
        // Applies the item now instead of on the next frame, so a recycled row does not briefly
        // show its previous item.
        helper?.binding?.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // When the layout has no binding, the base adapter's plain inflation is used instead.
        val databindingView = DataBindingUtil.inflate<MeListItemBinding>(
            mLayoutInflater,
            layoutResId,
            parent,
            false
        ) ?: return super.getItemView(layoutResId, parent)
        val view = databindingView.root
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, databindingView)
        return view
    }
}
