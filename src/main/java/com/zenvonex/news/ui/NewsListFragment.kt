/*
 * Shows a paged list of notices for one tag. It reloads page 1 on each resume and on
 * pull-to-refresh, and asks for the next page on load-more. pageNo is shared between the request
 * calls and the noticeList observer, which uses it to decide whether a page replaces or extends
 * the adapter's data. A tapped item is flagged read on its object and opens a details, task-list
 * or message-list screen chosen by its type.
 */
package com.zenvonex.news.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.news.data.entity.Records
import com.zenvonex.news.ui.msglist.MsgListActivity
import com.zenvonex.news.ui.search.NewsSearchListAdapter
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.zenvonex.news.ui.tasklist.TaskNewsListActivity
import news.R

/**
 * The notices of one news tag, paged (/employee/notice/list with tagId). A news notice opens its
 * details; a message of another type opens the list of its type.
 */
class NewsListFragment : BaseRefreshMoreFragment<NewsViewModel, ViewDataBinding>() {
    private val adapter by lazy { NewsSearchListAdapter() }
    private var pageNo = 1

    companion object {
        /**
         * The tag id travels in the arguments bundle, so it survives the fragment being
         * re-created. tagId reads it back as a string for each request.
         */
        fun newInstance(tagId: Int) = NewsListFragment().apply { arguments = Bundle().apply { putInt("tagId", tagId) } }
    }

    private val tagId get() = requireArguments().getInt("tagId").toString()

    override fun layoutId(): Int = R.layout.fragment_news_list

    override fun initView(savedInstanceState: Bundle?) {
        bindSwipeRecycler(requireView().findViewById<SmartRefreshLayout>(R.id.newsSystemListSRL),
            requireView().findViewById<RecyclerView>(R.id.newsRecyclerView), adapter)
    }

    override fun initData() {
        observe(viewModel.noticeList) {
            // pageNo, not the response, decides between replace and append. A reply is therefore
            // placed by whatever pageNo holds when it arrives.
            if (pageNo == 1) adapter.setNewData(it.records) else adapter.addData(it.records)
            stopRefresh()
            stopLoadMore()
            // Load-more stops once the current page reaches the total page count. For example,
            // pages = 3 and pageNo = 3 sets no more data, while pageNo = 2 leaves load-more on.
            mRefresh.setNoMoreData(pageNo >= it.pages)
        }
    }

    override fun setListener() {}

    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    fun refreshUi() {
        // Resetting to 1 makes the observer replace the list rather than append to it.
        pageNo = 1
        viewModel.getNewsNoticeList(pageNo, "", tagId)
    }

    override fun onRefresh() = refreshUi()

    override fun onLoadMore() {
        // pageNo is incremented before the request, so the observer appends when this page
        // arrives.
        pageNo++
        viewModel.getNewsNoticeList(pageNo, "", tagId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        val record = adapter.getItem(position) as Records
        // This only sets the read flag on the list's item object; no request is sent here.
        record.readId = 1
        // A type of null or "2" opens the notice details with the item id as a string. "5" opens
        // the task list with no extras. Any other type opens the message list with the type as a
        // string.
        val intent = when (record.type) {
            "2", null -> Intent(activity, SystemNewsDetailsActivity::class.java)
                .putExtra("newsType", 2).putExtra("news_id", record.id.toString())
            "5" -> Intent(activity, TaskNewsListActivity::class.java)
            else -> Intent(activity, MsgListActivity::class.java).putExtra("msgType", record.type.toString())
        }
        startActivity(intent)
    }
}
