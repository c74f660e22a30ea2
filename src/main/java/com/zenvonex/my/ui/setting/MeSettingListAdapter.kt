/*
 * Shows setting rows through data binding and hides the divider line on the first row only.
 * getItemView inflates each row with a binding and stores that binding as a tag on the row's root
 * view. convert then sets the item on helper.binding and picks the divider's visibility from the
 * row position.
 */
package com.zenvonex.my.ui.setting

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.MeSettingListItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.my.entity.MeSettingListBean
import app.resources3.IdRes
import app.resources3.LayoutIds

class MeSettingListAdapter: BaseQuickAdapter<MeSettingListBean, BaseDBViewHoder<MeSettingListItemBinding>>(LayoutIds.item_me_setting_list) {
    override fun convert(helper: BaseDBViewHoder<MeSettingListItemBinding>?, item: MeSettingListBean?) {
        // executePendingBindings applies the new item at once instead of on the next frame, so a
        // recycled row does not briefly show old data.
        helper?.binding?.itemData = item
        helper?.binding?.executePendingBindings()
        val index = helper?.position
        val line = helper?.view?.findViewById<View>(IdRes.meSettingLineView)
        // A null position falls into the else branch and shows the line, the same as every
        // position after 0.
        if (index != null && index == 0) {
            line?.visibility = View.GONE
        } else {
            line?.visibility = View.VISIBLE
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // If inflation gives no binding, the base adapter's own view is returned without a binding
        // tag.
        val binding = DataBindingUtil.inflate<MeSettingListItemBinding>(mLayoutInflater, layoutResId, parent, false)
                ?: return super.getItemView(layoutResId, parent)
        val view = binding.root //获取ViewBinding的root，也就是item的根布局
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding) //设置ViewBinding
        return view
    }
}
