/*
 * Binds each UserAuthAppListBean to a smaller data-bound row, then sets the row's title and icon
 * from a fixed table keyed by the item's appId. getItemView inflates the row and stores its
 * binding on the root view. convert first lets the binding apply the item and then sets the two
 * views by hand, so the values set by hand are the ones shown.
 */
package com.zenvonex.workbench.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.workbench.data.entity.UserAuthAppListBean

import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import app.databinding.MinArticleListItemBinding

/**
 * @类名 HomeMinListAdapter
 * @描述 首页视图适配器
 */
class HomeMinListAdapter :
    BaseQuickAdapter<UserAuthAppListBean, BaseDBViewHoder<MinArticleListItemBinding?>?> {
    /**
     * Every row uses this one item layout, with no separate view types.
     */
    constructor() : super(LayoutRes.item_min_article_list)

    /**
     * @描述 视图绑定
     */
    override fun convert(
        helper: BaseDBViewHoder<MinArticleListItemBinding?>?,
        item: UserAuthAppListBean?
    ) {
        helper?.binding?.setItemData(item)
        // Flushing the binding now means the title and icon set below come after its pending
        // updates and are not replaced by them.
        helper?.binding?.executePendingBindings()
        val ivProjectListTitle =
            helper?.view?.findViewById<TextView>(ViewIds.iv_project_list_title)
        val ivProjectListAtticleIc =
            helper?.view?.findViewById<ImageView>(ViewIds.iv_project_list_atticle_ic)
        // Only exact, case-sensitive appId strings match. A null or unlisted appId sets nothing,
        // so those views keep what the binding or an earlier bind of the recycled row left.
        when (item?.appId) {
            "OA" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.monthly_oa_text)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_monthly_oa)
            }
            "BRM" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.brm_title)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_brm)
            }
            "0" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.monthly_train_text)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_monthly_train_grey)
            }
            "1" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.monthly_wages_text)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_monthly_wages_grey)
            }
            "2" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.monthly_coming_soon_text)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_monthly_coming_soon)
            }
            "commission" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.monthly_commission_text)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_monthly_commission)
            }
            "fk" -> {
                ivProjectListTitle?.text =
                    ResourceHelper.getString(StringResources.fk_title)
                ivProjectListAtticleIc?.setImageResource(DrawableIds.icon_reimbursement)
            }
        }
    }

    /**
     * @描述 通过view生成ViewHolder
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: MinArticleListItemBinding? = DataBindingUtil
            .inflate<MinArticleListItemBinding?>(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // Falls back to the base inflation when the layout has no data binding, and the row then
        // has no binding for convert to fill.
        if (binding == null) return super.getItemView(layoutResId, parent)
        val view = binding.root
        // The binding is kept on the root under this tag id so it can be fetched from the view
        // later.
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
