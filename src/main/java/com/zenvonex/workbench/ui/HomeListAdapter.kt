/*
 * Binds each UserAuthAppListBean to a data-bound list row and sizes one child from the window
 * width passed in at construction. getItemView inflates the row and tags it with its binding,
 * which convert then fills.
 */
package com.zenvonex.workbench.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.ScreenUtils
import com.zenvonex.workbench.data.entity.UserAuthAppListBean

import app.resources.LayoutRes
import app.resources.ViewIds

import app.databinding.ArticleListItemBinding

/**
 * @类名 HomeListAdapter
 * @描述 首页视图适配器
 */
class HomeListAdapter(private val windowWidth: Int) :
    BaseQuickAdapter<UserAuthAppListBean?, BaseDBViewHoder<ArticleListItemBinding?>?>(LayoutRes.item_article_list) {
    /**
     * @描述 视图绑定
     */
    override fun convert(
        helper: BaseDBViewHoder<ArticleListItemBinding?>?,
        item: UserAuthAppListBean?
    ) {
        // executePendingBindings applies the new item at once rather than on the next frame,
        // before the child is resized below.
        helper?.binding?.setItemData(item)
        helper?.binding?.executePendingBindings()
        val ivProjectListCL = helper?.view?.findViewById<View>(ViewIds.ivProjectListCL)
        // Half of the width left after 42dp, e.g. 1080px with 42dp at 126px gives (1080 - 126) / 2
        // = 477.
        val scanImageWidth = (windowWidth - ScreenUtils.dp2px(mContext, 42f)) / 2
        // Integer math keeps an 88:166 ratio, so 477 gives 477 * 88 / 166 = 252.
        val scanImageHeight = scanImageWidth * 88 / 166 //图片宽高比
        val layoutParams = LinearLayout.LayoutParams(
            scanImageWidth,
            scanImageHeight
        ) //直接把新布局放到参数里
        ivProjectListCL?.layoutParams = layoutParams
    }

    /**
     * @描述 通过view生成ViewHolder
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ArticleListItemBinding? = DataBindingUtil
            .inflate<ArticleListItemBinding?>(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // A layout without data binding yields null, so the base inflation is used and the binding
        // calls in convert do nothing.
        if (binding == null) return super.getItemView(layoutResId, parent)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
