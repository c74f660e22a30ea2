/*
 * Binds Records items into data-bound list rows for TaskNewsListActivity. getItemView inflates
 * each row through DataBindingUtil and keeps the binding on the row view as a tag. convert then
 * pushes the item into that binding, flushes it, and sets the title, date and content views by
 * hand. A tap on a row sends its position back to the activity through clickItem.
 */
package com.zenvonex.news.ui.tasklist

import android.os.Handler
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

class TaskNewsListAdapter(val activity: TaskNewsListActivity) : BaseQuickAdapter<Records?, BaseDBViewHoder<MsgListItemBinding?>>(LayoutRes.news_system_news_list_adapter) {
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<MsgListItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        // The binding is stored on the root view under this id, so the same binding object stays
        // attached to the row and can be read back from it.
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    override fun convert(helper: BaseDBViewHoder<MsgListItemBinding?>?, item: Records?) {
        val binding = helper?.binding
        binding?.setItemData(item)
        // Flushing here applies the bound values before the views are changed by hand below.
        helper?.binding?.executePendingBindings()
        val tvContent = helper?.view?.findViewById<TextView>(IdRes.newsSystemItemContentTv)
        val titleView = helper?.view?.findViewById<TextView>(IdRes.newsSystemItemTitleView)
        val clNews = helper?.view?.findViewById<ConstraintLayout>(IdRes.clNews)
        // A non-null, non-zero readId hides the title. A null or 0 readId shows it again, so a
        // recycled row is always reset.
        if (item?.readId != null && item.readId != 0) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE
        }
        val tvDate = helper?.getView<TextView>(IdRes.newsSystemItemDateTv)
        if (!TextUtils.isEmpty(item?.releaseDate)) {
            tvDate!!.setText(DateTimeUtil.setDateFormat(item?.releaseDate!!))
        }
        val detail = item?.detail!!
        // Only the text after the first "$" is shown, so "ab$cd$e" gives "cd$e". With no "$", the
        // content view keeps what the binding set.
        if (detail.isNotEmpty() && detail.contains("$")) {
            val content = detail.substring(detail.indexOf("$") + 1)
            tvContent?.setText(content)
        }
        // The position is read from layoutPosition at click time, so it matches the row's current
        // place rather than where it was when bound.
        clNews?.setOnClickListener { v: View? ->
            val position = helper!!.layoutPosition
            activity.clickItem(position)
            // Hides the title 1500 ms after the click, if the row still shows the clicked position.
            Handler().postDelayed({ if (helper.layoutPosition == position) hideView(titleView) }, 1500)
        }
    }

    private fun hideView(view: TextView?) {
        view!!.visibility = View.GONE
    }
}
