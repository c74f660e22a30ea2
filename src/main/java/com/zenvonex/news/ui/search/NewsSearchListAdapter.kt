/*
 * Binds search-result records into rows. Data binding fills the layout, and then the adapter sets
 * the formatted release date, renders the detail as HTML and highlights the search text in the
 * title. The activity calls setInputTextColor before it sets new data, so convert sees that text
 * when the rows bind. While the text is still null, the title is shown plain.
 */
package com.zenvonex.news.ui.search

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.news.databinding.ItemNewsSearchBinding
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.EmoticonFilter as InputFilterUtil
import com.zenvonex.news.data.entity.Records

/**
 * 搜索列表适配器
 */
class NewsSearchListAdapter :
    BaseQuickAdapter<Records?, BaseDBViewHoder<ItemNewsSearchBinding>>(LayoutRes.item_news_search) {
    /**
     * Stays null until setInputTextColor is first called, and it selects between a highlighted and
     * a plain title.
     */
    private var inputText: String? = null

    override fun convert(helper: BaseDBViewHoder<ItemNewsSearchBinding>?, item: Records?) {
        val binding = helper?.binding
        binding?.itemData = item
        helper?.binding?.executePendingBindings()

        // 设置发布日期
        val dateTv = helper?.getView<TextView>(IdRes.tvSearchRecordNewsDate)
        // The date is only written when releaseDate is non-empty. Otherwise the view keeps its
        // previous text.
        if (!TextUtils.isEmpty(item?.releaseDate)) {
            dateTv!!.text = DateTimeUtil.setDateFormat(item?.releaseDate!!)
        }
        val secondTitle = helper?.getView<TextView>(IdRes.tvSearchRecordNewsContent)
        var detail = item?.detail
        // detail must be non-null, since !! throws otherwise. "&nbsp;" entities are removed before
        // the HTML is parsed.
        detail = detail!!.replace("&nbsp;", "")
        // The result of subRangeString with the "<" and ">" delimiters is what gets parsed as
        // HTML.
        val result = InputFilterUtil.subRangeString(detail, "<", ">")
        secondTitle?.text = Html.fromHtml(result)
        // Highlighting requires a non-null title because of the !!. matcherSearchText receives a
        // fixed colour, the title and the stored input, and its result becomes the title text.
        if (inputText != null) {
            val s = InputFilterUtil.matcherSearchText(
                Color.rgb(0xFF, 0x88, 0x33),
                item?.title!!, inputText!!
            )
            helper!!.getView<TextView>(IdRes.tvSearchRecordNewsTitle).text = s
        } else {
            helper!!.getView<TextView>(IdRes.tvSearchRecordNewsTitle).text = item?.title
        }
    }

    /**
     * Inflates the row with data binding and stores the binding as a tag on its root view.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ItemNewsSearchBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    /**
     * Only stores the text and does not refresh any rows. Rows already bound change only when they
     * are bound again, for example after setNewData.
     */
    fun setInputTextColor(text: String?) {
        inputText = text
    }
}
