/*
 * Renders news tags in data-bound rows. The tag at the stored position is drawn in a highlight
 * colour and the rest in the plain colour. getItemView inflates each row with DataBindingUtil and
 * stores the binding on the root view under a tag key, and convert then works with helper.binding.
 */
package com.zenvonex.news.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.news.databinding.ItemNewsTagBinding
import app.resources4.ColorResources
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.news.data.entity.NewsTagBean

/**
 * The "more" grid of news tags; the tag at clickTemp is shown selected.
 */
class NewsTagAdapter : BaseQuickAdapter<NewsTagBean, BaseDBViewHoder<ItemNewsTagBinding>>(LayoutRes.item_news_tag) {
    /**
     * This defaults to 0, so the first tag is highlighted until setClickTemp is called.
     */
    private var clickTemp = 0

    /**
     * This only stores the position. Rows already drawn keep their colour until the adapter
     * redraws them.
     */
    fun setClickTemp(position: Int) {
        clickTemp = position
    }

    override fun convert(helper: BaseDBViewHoder<ItemNewsTagBinding>?, item: NewsTagBean?) {
        // A holder without a binding is skipped and its row is left unfilled.
        val binding = helper?.binding ?: return
        binding.setItemTag(item)
        // Running the binding at once sets the bound text now rather than on the next frame.
        binding.executePendingBindings()
        // The layoutPosition of the row is compared with clickTemp, so the highlight follows the
        // position, not the tag object.
        binding.tvTagName.setTextColor(mContext.resources.getColor(
            if (helper.layoutPosition == clickTemp) ColorResources.common_color_FF8833 else ColorResources.common_color_2a2827))
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ItemNewsTagBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        binding.root.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return binding.root
    }
}
