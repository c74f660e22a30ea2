/*
 * Shows a paged list of type-5 task news with pull-to-refresh and load-more. Each load asks the
 * view model for the unread count and for one page of messages. Observers then fill or append the
 * adapter, set up the toolbar's mark-all-read action, reload after mark-all-read, and open a
 * submitter or handler detail screen once a tapped item's role type arrives. pageNo is shared
 * state: refresh, resume and mark-all-read reset it to 1, load-more increments it, and showRecords
 * reads it to choose between replacing and appending.
 */
package com.zenvonex.news.ui.tasklist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.news.data.entity.Records
import com.zenvonex.news.ui.NewsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.activity_task_news_list.*
import app.resources4.ColorResources
import newsres.Ids
import newsres.Layouts
import app.resources4.StringIds

/**
 * description: 任务新闻列表
 */
class TaskNewsListActivity : BaseRefreshMoreActivity<NewsViewModel, ViewDataBinding>() {

    /**
     * Stops the refresh indicator, then reloads page 1; because pageNo is 1, showRecords replaces
     * the list instead of appending.
     */
    override fun onRefresh() {
        stopRefresh()
        pageNo = 1
        loadMessages()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return false
    }

    /**
     * Recycler Adapter adapter
     * 列表适配器初始化
     *
     * @return TaskNewsListAdapter
     */
    private val adapter: TaskNewsListAdapter by lazy {
        // Created lazily on first use, which is bindSwipeRecycler in initView.
        TaskNewsListAdapter(this)
    }
    private var pageNo = 1

    private var releaseDate = ""
    /**
     * Set by clickItem before the role-type request and read by the role-type observer when it
     * builds the route; reading it before such a tap would throw.
     */
    private lateinit var taskNo: String
    override fun layoutId(): Int = Layouts.activity_task_news_list

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringIds.news_common_task_news), true)
        bindSwipeRecycler(newsTaskListSRL, newsTaskListRV, adapter)
        /*未读消息条数*/
        observe(viewModel.unReadCountByTypeBean) { it ->
            val notReadNews = it.unReadTotal
            // More than zero unread items sets the mark-all-read text, color and click handler;
            // zero or less takes the other branch.
            if (it.unReadTotal > 0) {
                updateRightTitle(false)
            } else {
                updateRightTitle(true)
            }
        }
        /*获取任务列表*/
        observe(viewModel.msgList) {
            showRecords(it.pages,it.records)
        }
        /*获取全部已读*/
        observe(viewModel.allRead) {
            pageNo = 1
            loadMessages()
        }
        /*获取角色类型*/
        observe(viewModel.taskRoleTypeBean) {
            L.e("RoleType:$it")
            // Role types 1 and 3 open the submitter route and 2 opens the handler route; any other
            // value navigates nowhere.
            val isSubmitter = it == 1 || it == 3
            if (isSubmitter) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/task/TaskSubmitterDetailActivity ").withString("taskNo", taskNo).withInt("roleType", it).navigation()
            } else if (it == 2) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/task/TaskHandlerDetailActivity").withString("taskNo", taskNo).withInt("roleType", it).navigation()
            }
        }
    }

    override fun onLoadMore() {
        // Advances the page before loading, so a load-more while on page 2 requests page 3.
        pageNo += 1
        stopRefresh()
        loadMessages()
    }

    override fun setListener() {

    }

    private fun loadMessages() {
        // Both requests use message type 5, so the toolbar's unread state is refreshed together
        // with each page.
        viewModel.getUnreadCountByType("5", "")
        viewModel.getMsgList(pageNo,"5","Android")
    }

    /**
     * Reloads from the first page every time the screen comes to the foreground, including the first
     * start.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        loadMessages()
    }

    class DialogCancelListener internal constructor() : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
        }
    }

    /**
     * 展示列表数据，无数据时设置空布局
     */
    private fun showRecords(pageTotal: Int, items: List<Records>?) {
        // A null or empty page only installs the empty view and leaves the adapter's existing data
        // in place.
        if (items == null || items.isEmpty()) {
            val inflate = LayoutInflater.from(this).inflate(
                    Layouts.news_empty,
                    newsTaskListRV.parent as ViewGroup, false)
            inflate.findViewById<TextView>(Ids.tvNewsEmptyText).text = getString(StringIds.no_task_news)
            if (adapter != null) {
                adapter.setEmptyView(inflate)
            }
        } else {
            if (pageNo == 1) {
                adapter.setNewData(items)
            } else {
                adapter.addData(items)
            }
        }
        // Once the current page reaches the reported page count, e.g. pageNo 3 with 3 pages,
        // load-more is closed and the footer stays visible.
        if (pageNo >= pageTotal) {
            newsTaskListSRL.finishLoadMoreWithNoMoreData()
            newsTaskListSRL.setEnableFooterFollowWhenNoMoreData(true)
        }
    }


    fun clickItem(position: Int) {
        // Only a non-empty detail that contains a dollar sign starts the role-type lookup; the
        // text before the first dollar becomes taskNo, e.g. ABC$xyz gives ABC. A null detail
        // throws at the !! check.
        val detail = (adapter.data.get(position) as Records).detail
        val releaseDate = (adapter.data.get(position) as Records).releaseDate
        this.releaseDate = releaseDate?:""
        if (detail!!.isNotEmpty()) {
            if (detail.contains("$")) {
                taskNo = detail.substring(0, detail.indexOf("$"))
                val hashMap = mutableMapOf<String,Any>()
                 hashMap["noticeId"] = (adapter.data.get(position) as Records).id
                        hashMap["taskNo"] = taskNo
                viewModel.getTaskRoleType(hashMap)
            }
        }
    }


    /**
     * 全部已读
     *
     * @param isVisibleRightTitle 是否显示标题栏右侧标题
     */
    private fun updateRightTitle(isVisibleRightTitle: Boolean) {
        if (mToolbar != null) {
            if (isVisibleRightTitle) {
                mToolbar?.setRightTitleVisible(true)
            } else {
                mToolbar?.setRightTitleText(getString(StringIds.news_all_read))
                mToolbar?.setRightTitleColor(ColorResources.common_color_2a2827)
                mToolbar?.setRightTitleClickListener { showClearAllDialog() }
            }
        }
    }

    /**
     * 全部已读提示
     */
    private fun showClearAllDialog() {
        // Only the positive button marks all type-5 messages read; the allRead observer then
        // reloads from page 1.
        DialogHelper.getInstance()!!.getDialog(this, null, getString(StringIds.is_sure_clear_read), null, null, getString(StringIds.news_clear), ColorResources.common_color_007AFF, ColorResources.common_color_007AFF, false, true, object : DialogHelper.DialogClickListener {
            override fun onDialogClick(dialog: DialogInterface?, resultCode: Int) {
                when (resultCode) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.getAllRead("5")
                    }
                }
            }
        }, DialogCancelListener())
    }
}
