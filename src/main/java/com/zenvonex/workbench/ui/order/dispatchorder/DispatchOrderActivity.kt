/*
 * Lets the user dispatch a work order to a chosen group and person, with a note of up to
 * contentSize characters. Tapping the group or person row calls requestList, which resets paging,
 * records the mode flags and asks TransferJobViewModel for a list. The groupAndPersonBean observer
 * then either opens a new bottom dialog through showSelectDialog or, when isLoadMore is set,
 * rebinds the open dialog through bindListData. Picks from the group, person or history lists set
 * groupId, userId and the two checked flags. Submit is enabled only when both flags are set and
 * the note is non-blank, and a successful orderAllot closes the screen.
 */
package com.zenvonex.workbench.ui.order.dispatchorder

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import toast.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.HistoryItemBean
import com.zenvonex.workbench.data.entity.RecordsItemBean
import com.zenvonex.workbench.ui.order.order_detail.QuickReplyAdapter
import com.zenvonex.workbench.ui.order.transfer_order.GroupAdapter
import com.zenvonex.workbench.ui.order.transfer_order.HistoryReceiverAdapter
import com.zenvonex.workbench.ui.order.transfer_order.PersonAdapter
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 派发工单
 */
@Route(path = "/order/DispatchOrderActivity")
class DispatchOrderActivity : BaseActivity<TransferJobViewModel, ViewDataBinding>(),
    QuickReplyAdapter.OnItemClickListener {
    /**
     * These views belong to the most recently opened selection dialog and are rebound each time
     * showSelectDialog runs, so observers always update the newest dialog.
     */
    private var historyRecyclerView: RecyclerView? = null
    private var teamTv: TextView? = null
    private var historyTv: TextView? = null
    private var dialog: AlertDialog? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyView: TextView? = null
    private lateinit var personAdapter: PersonAdapter
    private lateinit var groupAdapter: GroupAdapter
    private lateinit var historyAdapter: HistoryReceiverAdapter
    /**
     * Set by requestList before each request and read when the result arrives: true means the
     * result is a group list and history is hidden.
     */
    private var groupMode = false
    /**
     * True only after the search button is pressed; while set, the history section stays hidden
     * and no history request is made.
     */
    private var searchType = false

    //订单号
    private var orderNo: String? = ""

    //组id
    private var groupId = ""

    //组名
    private var groupName: String? = ""

    //人
    private var handlerId = ""

    // 执行人ID
    private var userId = ""
    private var pageSize = 10//每页大小
    private var pageNo = 1//页码
    private var contentSize = 500//输入内容长度
    /**
     * Whether the note holds non-whitespace text; one of the three conditions for enabling submit.
     */
    private var isNotEmpty = false
    private lateinit var quickReplyAdapter: QuickReplyAdapter
    /**
     * When true, the next list result is bound into the open dialog instead of opening a new one;
     * it is cleared after that bind.
     */
    private var isLoadMore = false
    /**
     * Passed unchanged as the first argument of the history personnel request.
     */
    private var historyItemType = "12"
    /**
     * Passed unchanged to getFastReplyList in initData.
     */
    private var replyType = "2"
    /**
     * Both flags start false apart from the group preset below; submit needs both true.
     */
    private var teamIsChecked = false
    private var personIsChecked = false

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.dispatch_order_title), true)

        orderNo = intent.getStringExtra("paramet_orderno")
        // A missing extra yields the string "-1", which is then sent as the group filter.
        groupId = intent.getIntExtra("paramet_groupid", -1).toString()
        groupName = intent.getStringExtra("paramet_groupname")
        // userId and handlerId start from the same extra. userId changes with each person pick,
        // while handlerId keeps the current executor for the history check and the personnel
        // query.
        userId = intent.getIntExtra("paramet_handlerid", -1).toString()
        handlerId = intent.getIntExtra("paramet_handlerid", -1).toString()

        findViewById<TextView>(R.id.tvGroup).text = groupName
        // A preset group name counts as a chosen team. The person is never preset, so the user
        // must always pick one.
        teamIsChecked = !groupName.isNullOrEmpty()

        //禁止emoji表情输入
        val content = findViewById<EditText>(R.id.edContent)
        EmoticonFilter.noEmoticons(content, contentSize)

        //快捷回复结果
        findViewById<RecyclerView>(R.id.quickReplyRv).layoutManager = GridLayoutManager(this, 3)


        //组/人列表
        observe(viewModel.groupAndPersonBean) {
            // Search, refresh and cleared-search results arrive with isLoadMore set by requestList
            // and update the open dialog. Plain row taps leave it false and open a fresh dialog.
            if (isLoadMore) {
                bindListData(it.records.toMutableList(), groupMode, it.pages)
                isLoadMore = false
            } else {
                showSelectDialog(it.records.toMutableList(), groupMode, it.pages)
            }
            // Runs after the dialog is shown or rebound, because historyTv and the other views
            // only exist once a dialog has been inflated.
            if (searchType) {
                historyRecyclerView?.visibility = View.GONE
                teamTv?.visibility = View.GONE
                historyTv?.visibility = View.GONE
            }
            //历史转交只展开人的时候展示
            if (!groupMode && !searchType) {
                // The history request follows the list result, so its observer always sees the
                // groupMode that was set for that list.
                viewModel.getHistoryServicePersonalList(historyItemType, orderNo.toString())
            }
        }

        //历史记录数据
        observe(viewModel.historySuccess) {
            // History is hidden for group lists and for an empty or null result.
            if (groupMode || (it.isNullOrEmpty())) {
                historyRecyclerView?.visibility = View.GONE
                teamTv?.visibility = View.GONE
                historyTv?.visibility = View.GONE
            } else {
                historyRecyclerView?.visibility = View.VISIBLE
                teamTv?.visibility = View.VISIBLE
                historyTv?.visibility = View.VISIBLE
            }
            // The adapter is reattached each time because historyRecyclerView may point to a newly
            // inflated dialog.
            historyAdapter.setNewData(it)
            historyRecyclerView?.adapter = historyAdapter
        }

        //快捷回复列表
        observe(viewModel.replyListSuccess) {
            // Appends to any items already present rather than replacing them.
            quickReplyAdapter.addData(it)

        }

        //派发工单成功
        observe(viewModel.dispatchOrderSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(R.string.dispatch_order_success))
            finish()
        }


        //人员列表
        personAdapter = PersonAdapter()

        //组列表
        groupAdapter = GroupAdapter()

        //历史转交列表
        historyAdapter = HistoryReceiverAdapter()

        // 快捷回复
        quickReplyAdapter = QuickReplyAdapter()
        quickReplyAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.quickReplyRv).adapter = quickReplyAdapter
    }


    override fun setListener() {
        //组
        findViewById<RelativeLayout>(R.id.reGroup).setOnClickListener(this)
        //人
        findViewById<RelativeLayout>(R.id.rePeople).setOnClickListener(this)
        //提交
        findViewById<TextView>(R.id.submit).setOnClickListener(this)
        //输入监听未超字数 超字数提示
        findViewById<EditText>(R.id.edContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reaching contentSize characters only shows a prompt; no text is removed here.
                if (s.length >= contentSize) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                }
                // Trimming stops a note of only spaces from enabling submit.
                isNotEmpty = (s.trim().isNotEmpty())
                findViewById<TextView>(R.id.submit).isEnabled =
                    (teamIsChecked && personIsChecked && isNotEmpty)
            }

        })

        //点击 历史转交
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as HistoryItemBean
            // Compared as strings, so the current executor's own history entry is refused with a
            // toast.
            if (handlerId == bean.userId.toString()) {
                ToastUtil.showBgResourceMsgColor(
                    getString(R.string.receiver_cannot_current_executor)
                )
            } else {
                // 如果有弹窗,关闭弹窗
                dialog?.let {
                    // The history list lives inside the dialog, so a valid pick closes that dialog
                    // first.
                    if (dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                }
                // A history entry sets both group and person at once, so both flags become true.
                groupId = bean.groupId.toString()
                this.findViewById<TextView>(R.id.tvGroup).text = bean.groupName
                this.findViewById<TextView>(R.id.tvPeople).text = bean.userName
                //执行人id
                userId = bean.userId.toString()
                teamIsChecked = true
                personIsChecked = true
                this.findViewById<TextView>(R.id.submit).isEnabled =
                    (teamIsChecked && personIsChecked && isNotEmpty)
            }
        }
    }

    override fun initData() {
        //查询快捷回复列表
        viewModel.getFastReplyList(replyType)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Empty keywords with isLoadMore false, so the result opens a new dialog without
            // search mode.
            R.id.reGroup -> {   //组
                requestList(true, "", false, false)
            }
            R.id.rePeople -> {  //人
                requestList(false, "", false, false)
            }
            R.id.submit -> {  //提交
                // If the order number extra was absent, orderNo.toString() sends the text "null".
                viewModel.orderAllot(
                    findViewById<EditText>(R.id.edContent).text.toString(),
                    groupId,
                    userId,
                    orderNo.toString()
                )
            }
        }
    }


    /**
     * 快捷回复的点击事件
     */
    override fun onItemClickListener(detail: String?) {
        findViewById<EditText>(R.id.edContent).setText(detail)
        //光标移动到最后
        findViewById<EditText>(R.id.edContent).setSelection(findViewById<EditText>(R.id.edContent).text.length)
        // A null quick-reply detail throws here, although setText above accepts it.
        isNotEmpty = detail!!.isNotEmpty()
        findViewById<TextView>(R.id.submit).isEnabled =
            (teamIsChecked && personIsChecked && isNotEmpty)


    }

    /**
     * 人员/组 选择列表弹窗
     */
    private fun showSelectDialog(listBean: MutableList<RecordsItemBean>, isMode: Boolean, pages: Int) {
        val customView: View = LayoutInflater.from(this)
            .inflate(R.layout.dialog_bottom_show_list_search, null)
        // The dialog is created through a nullable helper instance, so it may be null and is then
        // neither shown nor tracked.
        dialog =
            DialogHelper.instance?.getCustomBottomViewDialog(this, customView, true, true)
        dialog?.show()

        // 列表
        val rv = customView.findViewById<RecyclerView>(R.id.rv)
        // 搜索
        val tvSearch = customView.findViewById<TextView>(R.id.tvSearch)
        //搜索内容
        val edSearch = customView.findViewById<EditText>(R.id.edSearchContent)
        //搜索历史
        historyRecyclerView = customView.findViewById(R.id.historyRv)
        //历史布局
        historyTv = customView.findViewById(R.id.historyTv)
        //组
        teamTv = customView.findViewById(R.id.teamTv)
        //空数据提示
        emptyView = customView.findViewById(R.id.nullDescribe)
        // 刷新布局
        refreshLayout = customView.findViewById(R.id.slRefresh)

        // 输入不能有emoji表情
        EmoticonFilter.noEmoticonsInputSpace(edSearch, contentSize * 2)


        rv.layoutManager = LinearLayoutManager(this@DispatchOrderActivity)
        // History receivers are shown in a five-column grid.
        historyRecyclerView?.layoutManager = GridLayoutManager(this, 5)


        // 清除 弹出输入弹窗 刷新列表
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only while the dialog is open: emptying the search box re-requests the
                // unfiltered list into this same dialog.
                if (dialog!!.isShowing) {
                    if (edSearch.text.isEmpty())
                        requestList(isMode, edSearch.text.toString(), true, false)
                }
            }
        })

        tvSearch.setOnClickListener {
            // Clears the no-more-data state so paging works again for the new keyword; search mode
            // is set to true.
            refreshLayout!!.setNoMoreData(false)
            requestList(isMode, edSearch.text.toString(), true, true)
        }


        //刷新
        refreshLayout!!.setOnRefreshListener {
            // A pull to refresh reloads page 1 and keeps the current search mode.
            refreshLayout!!.finishRefresh()
            requestList(isMode, edSearch.text.toString(), true, searchType)

        }
        //加载
        refreshLayout!!.setOnLoadMoreListener {
            refreshLayout!!.finishLoadMore()
            // Advances the page without resetting it, e.g. 1 becomes 2, so bindListData appends
            // instead of replacing. isMode is the mode captured when this dialog opened.
            pageNo++
            isLoadMore = true
            if (isMode) {
                viewModel.getServiceGroupList(edSearch.text.toString(), pageNo, pageSize)
            } else if (!isMode) {
                viewModel.getServicePersonalList(
                    edSearch.text.toString(),
                    groupId,
                    pageNo,
                    pageSize,
                    handlerId
                )
            }
        }

        // The views were just bound above, so the null guard in bindListData passes for this first
        // page.
        bindListData(listBean, isMode, pages)
        when (isMode) {
            //组
            true ->  {
                rv.adapter = groupAdapter
                // Picking a group clears the person, because the personnel query is filtered by
                // groupId and the old person may not belong to it.
                groupAdapter.setOnItemClickListener { adapter, _, position2 ->
                    dialog?.dismiss()
                    val bean = adapter.getItem(position2) as RecordsItemBean
                    groupId = bean.id.toString()
                    this.findViewById<TextView>(R.id.tvGroup).text = bean.name
                    this.findViewById<TextView>(R.id.tvPeople).text = ""
                    teamIsChecked = true
                    personIsChecked = false
                    this.findViewById<TextView>(R.id.submit).isEnabled =
                        (teamIsChecked && personIsChecked && isNotEmpty)
                }
            }

            else -> {  //人
                rv.adapter = personAdapter
                personAdapter.setOnItemClickListener { adapter, _, position2 ->
                    dialog?.dismiss()
                    val bean = adapter.getItem(position2) as RecordsItemBean
                    // Only the person changes here; groupId stays as previously chosen.
                    userId = bean.userId.toString()
                    this.findViewById<TextView>(R.id.tvPeople).text = bean.userName
                    personIsChecked = true
                    this.findViewById<TextView>(R.id.submit).isEnabled =
                        (teamIsChecked && personIsChecked && isNotEmpty)
                }
            }
        }

    }


    /**
     * 请求列表接口 判断 true组 false人
     */
    private fun requestList(
        isMode: Boolean,
        keyWords: String,
        isLoadMore: Boolean,
        isSearchType: Boolean
    ) {
        // Every new request starts again at page 1; only the load-more listener advances pageNo.
        pageNo = 1
        this.isLoadMore = isLoadMore
        groupMode = isMode
        searchType = isSearchType
        if (isMode) {
            viewModel.getServiceGroupList(keyWords, pageNo, pageSize)
        } else if (!isMode) {
            viewModel.getServicePersonalList(
                keyWords,
                groupId,
                pageNo,
                pageSize,
                handlerId
            )
        }
    }

    /**
     * 绑定列表数据 true组 false人
     */
    private fun bindListData(
        listBean: MutableList<RecordsItemBean>,
        isMode: Boolean,
        pages: Int
    ) {

        // Does nothing before any dialog has been inflated.
        if (emptyView == null || refreshLayout == null) return
        //没有搜索到数据
        if (listBean.isNullOrEmpty() && pageNo == 1) {
            // An empty first page swaps the list for the empty hint and stops further loading.
            emptyView!!.visibility = View.VISIBLE
            refreshLayout!!.visibility = View.GONE
            refreshLayout!!.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout!!.visibility = View.VISIBLE
            emptyView!!.visibility = View.GONE

            //组
            if (isMode) {
                // Page 1 replaces the adapter contents, and later pages append.
                if (pageNo == 1) {
                    groupAdapter.setNewData(listBean)
                } else {
                    groupAdapter.addData(listBean)
                }
                //人
            } else if (!isMode) {
                if (pageNo == 1) {
                    personAdapter.setNewData(listBean)
                } else {
                    personAdapter.addData(listBean)
                }
            }

            // With pages = 3, reaching pageNo 3 ends load-more, while pageNo 2 keeps it available.
            if (pageNo >= pages) {
                refreshLayout!!.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout!!.setNoMoreData(false)
            }
        }


    }


    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    override fun layoutId(): Int {
        return R.layout.activity_dispatch_order
    }


}
