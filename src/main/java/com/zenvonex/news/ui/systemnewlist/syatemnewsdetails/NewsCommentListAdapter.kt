/*
 * Binds comment beans into list rows with data binding. getItemView keeps the binding as a row
 * tag, and the holder reads it back in convert. After the bound values are applied, convert sets
 * the avatar image and the formatted date by hand.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.image.transform.ImageLoader2
import app.news.databinding.ItemNewsCommentsBinding
import newsres.Drawables
import newsres.Ids
import newsres.Layouts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.news.data.entity.NewsCommentListBean

/**
 * description: 新闻已读评论列表Adapter
 * @name NewsCommentListAdapter
 */
class NewsCommentListAdapter : BaseQuickAdapter<NewsCommentListBean, BaseDBViewHoder<ItemNewsCommentsBinding>>(Layouts.item_news_comments){
    override fun convert(helper: BaseDBViewHoder<ItemNewsCommentsBinding>?, item: NewsCommentListBean) {
        //传递当前item的vaule给对应的binding需要设置的一个变量名
        helper?.binding?.setCommentList(item)

        //执行绑定的数据
        helper?.binding?.executePendingBindings()

        // Loads the commenter's avatar cropped to a circle; a null URL becomes an empty string,
        // and the same default drawable is used as both placeholder and error image.
        ImageLoader2.loadCircle(
                helper?.getView<ImageView>(Ids.ivCommentHeadIcon)!!,
                item.fromUserHeadIcon ?: "",
                Drawables.default_zenvonex_p9,
                Drawables.default_zenvonex_p9
        )

        // createDate is turned into text by a string template, so a null date reaches the
        // formatter as the text "null".
        helper.getView<TextView>(Ids.tvCommentDate)!!.text = DateTimeUtil.setDateFormat("${item.createDate}")
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ItemNewsCommentsBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        //把binding存到holeView中方便之后再使用
        view.setTag(Ids.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
