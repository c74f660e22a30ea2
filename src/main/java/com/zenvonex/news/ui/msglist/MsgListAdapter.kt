/*
 * Binds each message record into a list row through data binding, then sets the views that the
 * binding leaves alone: the unread dot, the formatted release date and the secondary text, which
 * depends on the record type. getItemView inflates the binding and attaches it to the row view,
 * and convert works on that binding for every bind. A tap on a row passes the holder's layout
 * position and view to the owning activity's clickItem, and the dot is hidden later by a delayed
 * check.
 */
package com.zenvonex.news.ui.msglist

import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.news.databinding.MsgListItemBinding
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.news.data.entity.Records

//消息数据适配器
class MsgListAdapter(val activity: MsgListActivity) :
    BaseQuickAdapter<Records, BaseDBViewHoder<MsgListItemBinding>>(LayoutRes.news_system_news_list_adapter) {
    /**
     * Runs on every bind, including recycled rows. Pending bindings are executed first so the
     * layout's binding expressions are applied before the assignments below change the same views.
     */
    override fun convert(helper: BaseDBViewHoder<MsgListItemBinding>?, item: Records?) {
        val binding = helper?.binding
        binding?.itemData = item
        helper?.binding?.executePendingBindings()

        val secondTitle = helper?.view?.findViewById<TextView>(IdRes.newsSystemItemContentTv)
        val reddot_view = helper?.view?.findViewById<TextView>(IdRes.newsSystemItemTitleView)
        val newsLinear = helper?.view?.findViewById<ConstraintLayout>(IdRes.clNews)
        val title =
            helper?.view?.findViewById<TextView>(IdRes.newsSystemItemTitleTv)
        // A readId of null or 0 counts as unread and shows the dot. Both branches set visibility,
        // so a recycled row never keeps the dot state of its previous record.
        if (item?.readId == null || item.readId == 0) {
            reddot_view?.visibility = View.VISIBLE
        } else {
            reddot_view?.visibility = View.GONE
        }

        val dateTv = helper?.getView<TextView>(IdRes.newsSystemItemDateTv)
        // The date is only written when releaseDate is non-empty. Otherwise the TextView keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(item?.releaseDate)) {
            dateTv!!.text = DateTimeUtil.setDateFormat(item?.releaseDate!!)
        }
        // The listener is set again on every bind, so it always refers to this bind's holder and
        // record.
        newsLinear?.setOnClickListener {
            activity.clickItem(helper!!.layoutPosition, helper.view)
            // The dot is hidden 1.5 s after the tap rather than immediately. If the tapped view is
            // rebound to another record before then, its dot is left as it is.
            Handler().postDelayed({
                if (binding?.itemData === item) {
                    reddot_view!!.visibility = View.GONE
                }
            }, 1500)
        }
        val nbsp = "&nbsp;"
        // Record types not listed here leave the secondary text as the binding set it.
        when (item?.type) {
            "2" -> {
                secondTitle?.text = item?.detail
            }
            "3" -> {
                // Type "3" requires a non-null detail because of the !!. The part after the first
                // "$" has "&nbsp;" removed and is rendered as HTML, so "7$a&nbsp;b" shows "ab",
                // and the title is set from the record.
                if (item?.detail?.isNotEmpty()!! && item?.detail?.contains("$") == true) {
                    val split = item?.detail?.split("$")
                    val content = split!![1].replace(nbsp, "")
                    title!!.text = item?.title
                    secondTitle?.text = Html.fromHtml(content)
                }
            }
            "4" -> {
                // Types "4" and "6" are handled the same way: "&nbsp;" is stripped from the whole
                // detail and the rest is rendered as HTML.
                val content = item?.detail?.replace(nbsp, "")
                secondTitle?.text = Html.fromHtml(content)
            }
            "5" -> {
                if (item?.detail?.isNotEmpty()!! && item?.detail?.contains("$") == true) {
                    val split = item?.detail
                    // Type "5" shows everything after the first "$" as plain text, with no HTML
                    // parsing and no "&nbsp;" removal. For example, "12$Done" shows "Done".
                    val content = split?.substring(split.indexOf("$") + 1)
                    secondTitle?.text = content
                }
            }
            "6" -> {
                val content = item?.detail?.replace(nbsp, "")
                secondTitle?.text = Html.fromHtml(content)
            }
            else -> {
            }
        }
    }

    /**
     * Inflates the row with data binding and stores the binding as a tag on its root view, so the
     * binding stays attached to the row view.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: MsgListItemBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
