/*
 * Shows a paged, pull-to-refresh list of one message category, picked by the "msgType" intent
 * extra, and sends a tapped row to its detail screen. Refresh, load-more and resume reset or
 * advance page and call requestMsgList, which asks the view model for the unread count and one
 * page. Observers in initData render the list, set up the toolbar's mark-all-read action and react
 * to per-item lookups. clickItem stores selectedRecord and itemTitleView, which those observers
 * later use to mark the row read, so a tap must come before its lookup response.
 */
package com.zenvonex.news.ui.msglist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.news.data.entity.OrderNoticeCheck
import com.zenvonex.news.data.entity.Records
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import resources.R
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector

class MsgListActivity : BaseRefreshMoreActivity<MsgListViewModel, ViewDataBinding>() {
    /**
     * One-based page index that showRecords reads to choose between replacing and appending, so it
     * is changed before each request.
     */
    private var page = 1
    private val adapter by lazy { MsgListAdapter(this) }

    //消息类型 2.系统消息 3.订单消息 4.OA消息 5.任务消息 6.报销消息 7.BRM消息
    private var msgType: String? = "";

    override fun layoutId(): Int = R.layout.activity_msg_list

    override fun setListener() {
    }

    /**
     * Written only from the tapped task record, and empty when that record has no release date.
     */
    private var releaseDate = "";

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ) {

    }


    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupToolbarTitle()
        bindSwipeRecycler(findViewById<SmartRefreshLayout>(R.id.msgSRL), findViewById(R.id.rvMsg),
            adapter)
    }

    private fun setupToolbarTitle(): Unit {
        // This value is later forced non-null in requests; codes outside 2 to 7 skip setToolBar.
        msgType = intent.getStringExtra("msgType")
        when (msgType) {
            "2" -> setToolBar(getString(R.string.news_common_system_news), true)

            "5" -> setToolBar(getString(R.string.news_common_task_news), true)

            "3" -> setToolBar(getString(R.string.order_news), true)

            "4" -> setToolBar(getString(R.string.oa_news), true)

            "6" -> setToolBar(getString(R.string.reimbursement_news), true)

            "7" -> setToolBar(getString(R.string.brm_news), true)
        }
    }

    override fun initData() {
        super.initData()
        // A positive unread total installs the mark-all-read action on the right title, while zero
        // or less takes the branch that only calls setRightTitleVisible(true).
        observe(viewModel.unReadCountByTypeBean) {
            val unReadTotal = it.unReadTotal
            if (unReadTotal > 0) {
                updateRightTitle(false)
            } else {
                updateRightTitle(true)
            }
        }
        observe(viewModel.msgList) {
            showRecords(it.pages, it.records)
        }
        // 全部已读
        observe(viewModel.allRead) {
            // Reload from page one so the refreshed list replaces the old rows instead of being
            // appended.
            page = 1
            requestMsgList()
        }
        observe(viewModel.orderNoticeCheck) { handleOrderCheck(it) }

        //点击事件跳转
        observe(viewModel.taskRoleTypeBean) {
            // taskNo was set in clickItem before the role lookup; role 1 or 3 opens the submitter
            // screen, 2 the handler screen, and any other value opens nothing.
            if (it == 1 || it == 3) ComponentInjector.getInstance().build("/task/TaskSubmitterDetailActivity ")
                .withString("taskNo", taskNo).withInt("roleType", it).navigation()

            else if (it == 2) ComponentInjector.getInstance().build("/task/TaskHandlerDetailActivity")
                .withString("taskNo", taskNo).withInt("roleType", it).navigation()
        }

        // Recording the read for types 4, 6 and 7 leads to fetching the encrypted string, whose
        // response opens the web page.
        observe(viewModel.insertReadInfo) {
            viewModel.getEncrypted()
        }

        observe(viewModel.mEncryptedDetailResponse) {
            itemTitleView?.visibility = View.GONE
            // The encrypted string is stored before the link opens; the web title depends on the
            // type, and other types open nothing.
            AccountManager.saveEncryptedString(it.encryptedString)
            when (msgType) {
                "4" -> X5WebHelper.openForeignX5(
                    this@MsgListActivity,
                    selectedRecord?.linkUrl,
                    ResourceHelper.getString(R.string.monthly_oa_text)
                )
                "6" -> X5WebHelper.openForeignX5(this@MsgListActivity, selectedRecord?.linkUrl, "")

                "7" -> X5WebHelper.openForeignX5(
                    this@MsgListActivity,
                    selectedRecord?.linkUrl,
                    getString(R.string.brm_title)
                )

            }
        }
    }

    /**
     * Pieces of the order record's detail split on "$"; the first piece serves as the order
     * number.
     */
    private var orderParts: List<String> = mutableListOf()

    // 处理订单可读或可操作状态
    private fun handleOrderCheck(data: OrderNoticeCheck) {
        // State 0 shows the revoked tip, and any other state shows the transferred tip. Either way
        // the row is marked read locally. Values other than 0 and 1 do nothing.
        when (data.isReadable) {
            0 -> { // 不可操作
                if (data.state == 0) {
                    // 撤回订单
                    ToastUtils.s(this, getString(R.string.news_repeal_tips))
                } else {
                    // 转移订单
                    ToastUtils.s(this, getString(R.string.news_transfer_tips))
                }
                // 更新本地消息状态
                selectedRecord?.readId = 1
                itemTitleView!!.visibility = View.GONE
            }

            1 -> { // 可操作
                // Only a creator who is not also the last handler gets the work-order screen. For
                // example, createUser 5 and lastHandler 5 with account 5 opens the handle screen.
                if (data.createUser == AccountManager.getAccount()?.id && data.createUser != data.lastHandler) {
                    ComponentInjector.getInstance().build("/ob/WorkOrderDetailActivity")
                        .withString("orderNo", orderParts[0]).withInt("state", data.state)
                        .navigation()
                } else {
                    ComponentInjector.getInstance().build("/ob/HandleOrderDetailActivity")
                        .withString("orderNo", orderParts[0]).withInt("state", data.state)
                        .navigation()
                }
                selectedRecord?.readId = 1
                itemTitleView!!.visibility = View.GONE
            }
        }
    }

    private fun requestMsgList() {
        // Only system messages (2) send "Android" as the platform. The list type is "Android" for
        // 2, 5, 6 and 7, and empty for 3 and 4.
        val platform = when (msgType) {
            "2" -> "Android"
            else -> ""
        }

        val msgListType = when (msgType) {
            "2", "5", "6", "7" -> "Android"
            else -> ""
        }
        viewModel.getUnreadCountByType(msgType!!, platform)
        viewModel.getMsgList(page, msgType!!, msgListType)
    }

    override fun onLoadMore() {
        // Because page is now above one, showRecords appends the result.
        page++
        stopRefresh()
        requestMsgList()
    }

    override fun onRefresh() {
        stopRefresh()
        page = 1
        requestMsgList()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from a detail screen, reloads page one so changed read
        // states show.
        page = 1
        requestMsgList()
    }

    private fun updateRightTitle(isVisibleRightTitle: Boolean) {
        mToolbar?.let {
            if (isVisibleRightTitle) {
                it.setRightTitleVisible(true)
            } else {
                it.setRightTitleText(getString(R.string.news_all_read))
                it.setRightTitleColor(R.color.common_color_2a2827)
                it.setRightTitleClickListener { view ->
                    // 全部已读
                    showClearReadDialog()
                }
            }
        }
    }

    private fun showRecords(
        maxPage: Int,
        noticeDTOS: List<Records>?
    ) {
        // A null or empty page sets an empty view with the no-news text and leaves the adapter's
        // data as it is.
        if (noticeDTOS.isNullOrEmpty()) {
            val footView =
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.news_empty, findViewById<RecyclerView>(R.id.rvMsg)
                            .parent as ViewGroup, false
                    )
            val newsEmptyText = footView.findViewById<TextView>(R.id.tvNewsEmptyText)
            newsEmptyText.text = getString(R.string.no_task_news)
            adapter.setEmptyView(footView)
        } else {
            // Page one replaces the data; later pages add to it.
            if (page == 1) adapter.setNewData(noticeDTOS)
            else adapter.addData(noticeDTOS)
        }

        // With pages = 3 and page = 3 the footer switches to no-more-data; an empty result
        // reporting 0 pages also lands here.
        if (page >= maxPage) {
            findViewById<SmartRefreshLayout>(R.id.msgSRL)?.apply {
                finishLoadMoreWithNoMoreData()
                setEnableFooterFollowWhenNoMoreData(true)
            }
        }
    }

    private var selectedRecord: Records? = null
    private var itemTitleView: View? = null
    private lateinit var taskNo: String
    /**
     * Called with the adapter position and row view, which must not be null. It keeps the record
     * and its title view for the observers that finish each type's flow.
     */
    fun clickItem(position: Int, view: View?) {

        selectedRecord = adapter.data[position]
        itemTitleView = view!!.findViewById<View>(R.id.newsSystemItemTitleView)
        when (msgType) {
            "2" -> {
                // System messages open their detail screen directly with the id and list position,
                // with no view-model round trip.
                startActivity(Intent(this, SystemNewsDetailsActivity::class.java).apply {
                    putExtra("newsType", 1)

                    putExtra("systemListPosition", position)

                    putExtra("news_id", adapter.data[position]?.id.toString())
                })
            }

            "3" -> {
                // A detail "A$B" gives ["A", "B"], so "A" is sent with the record id for the order
                // check.
                orderParts = selectedRecord?.detail!!.split("$")
                viewModel.getOrderNoticeCheck(orderParts[0], selectedRecord!!.id.toString())
            }

            "5" -> {
                val detail = selectedRecord?.detail!!
                releaseDate = selectedRecord?.releaseDate ?: ""
                // Without "$" nothing happens. For "T100$x" the text before the first "$", "T100",
                // becomes taskNo.
                if (detail.isNotEmpty() && detail.contains("$")) {


                    val substring =
                        detail.substring(0, detail.indexOf("$"))
                    taskNo = substring
                    viewModel.getTaskRoleType(mutableMapOf<String, Any?>().apply {
                        put("noticeId", selectedRecord!!.id)
                        put("taskNo", taskNo)
                    })
                }
            }

            "4" -> {
                // Types 4, 6 and 7 first record the read; the insertReadInfo observer continues
                // the chain.
                viewModel.getInsertReadInfo(selectedRecord?.id.toString())
            }

            "6" -> {
                viewModel.getInsertReadInfo(selectedRecord?.id.toString())
            }

            "7" -> {
                viewModel.getInsertReadInfo(selectedRecord?.id.toString())
            }
        }
    }

    private fun showClearReadDialog() {
        // The positive button marks every message of this type read, and the allRead observer then
        // reloads page one.
        DialogHelper.instance!!.getDialog(
            this,
            content = getString(R.string.is_sure_clear_read),
            leftBtnText = getString(R.string.news_clear),
            leftBtnColor = R.color.common_color_007AFF,
            rightBtnColor = R.color.common_color_007AFF,
            btnClickListener = object : DialogHelper.DialogClickListener {
                override fun onDialogClick(dialog: DialogInterface, which: Int) {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        viewModel.getAllRead(msgType!!)
                    }
                }
            },
            dialogCancelListener = DialogCancelAction()
        )
    }
}
