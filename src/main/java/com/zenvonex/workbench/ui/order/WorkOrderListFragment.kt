/*
 * Shows one tab's paged list of work orders, requesting pages from WorkOrderViewModel and
 * rendering the results with a row of condition-count entries above them. The tab label, stored in
 * the arguments under "tagName", picks the order type code sent with each request and decides
 * which filter events this tab accepts. Refresh, load-more and resume all call refreshUi, which
 * calls viewModel.getWorkOrderList. Each observed workOrderListBean then goes to showOrderList,
 * which replaces or appends rows based on pageNo. The fragment registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.zenvonex.workbench.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.OrderConditionCountBean
import com.zenvonex.workbench.data.entity.OrderListBean
import com.zenvonex.workbench.ui.order.new_order.NewJobActivity
import com.zenvonex.workbench.ui.order.order_detail.HandleOrderDetailActivity
import com.zenvonex.workbench.ui.order.order_detail.SubmitterOrderDetailActivity
import kotlinx.android.synthetic.main.fragment_work_order_list.*
import message.OrderQuery
import message.PageTypeBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkOrderListFragment : BaseRefreshMoreFragment<WorkOrderViewModel, ViewDataBinding>(),
    WorkOrderFragment.OnScreenSelectListener, View.OnClickListener {

    /**
     * Type code sent with every request, set from the tab label in refreshUi: 0 for the all-orders
     * tab and 1001 to 1004 for the others.
     */
    private var orderType: Int = 0
    /**
     * The last filter event whose title matched this tab; refreshUi keeps it only while reloading
     * is true.
     */
    private var screenFilter: message.OrderQuery? = null
    /**
     * Set true by refresh, load-more and item clicks, and cleared once a result reaches
     * showOrderList; refreshUi drops screenFilter when this is false, so a plain resume after a
     * finished load queries without the filter.
     */
    private var reloading = false

    override fun layoutId(): Int {
        return R.layout.fragment_work_order_list
    }

    /**
     * Returns a new instance carrying the tab label under "tagName", which refreshUi and the
     * filter handler read back; WorkOrderTabPagerAdapter calls it for each page.
     */
    fun getInstance(tagName: String): Fragment {
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        val fragment = WorkOrderListFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onSelectIdListener(
        typeIdList: java.util.ArrayList<Int>,
        StatusIdList: java.util.ArrayList<Int>,
        priorityIdList: java.util.ArrayList<Int>,
        orderEvaluateStates: java.util.ArrayList<Int>?,
        beginTime: String,
        endTime: String,
        createUser: String,
        handler: String,
        transferUser: String
    ) {
    }

    override fun onClick(v: View?) {
    }

    /**
     * 列表条目
     */
    private val orderAdapter by lazy { WorkOrderListAdapter(activity as WorkOrderSystemActivity, activity!!) }
    /**
     * One-based page to request; refresh, resume and filter events reset it to 1, and load-more
     * increments it.
     */
    private var pageNo: Int = 1

    private val screenAdapter by lazy { ScreenOrderSelectAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is undone in onDestroy, not onDestroyView, so events can arrive while the
        // view is gone.
        EventBusUtil.register(this)
        (activity as WorkOrderSystemActivity).setToolbarRightTitle(false,
                activity!!.getString(R.string.work_order_title))
        (parentFragment as WorkOrderFragment).setOnScreenSelectListener(this)
        rvScreenList.adapter = screenAdapter
    }

    override fun lazyLoadData() {
        bindSwipeRecycler(orderSmartRefreshLayout, orderRecyclerView, orderAdapter)
        // Every emitted result is unpacked into showOrderList; pages tells it when to stop
        // load-more.
        observe(viewModel.workOrderListBean) {
            showOrderList(it.total, it.pages, it.orderListVOS.toMutableList(), it.orderConditionCountVOS)
        }
        /**
         * 条目点击监听
         */
        orderAdapter.setOnItemClickListener { adapter, _, position ->
            val bean: OrderListBean = adapter.data[position] as OrderListBean
            // Marks a reload so that when the detail screen closes, the resulting onResume refresh
            // keeps the active filter.
            reloading = true
            // Opens the submitter view only when the current account created the order and is not
            // also its handler (handlerId is compared as a string); every other case opens the
            // handler view.
            if (bean.createUserId == AccountManager.account?.id && bean.createUserId != bean.handlerId.toString()) {
                //我提交的工单
                val intent = Intent(activity, SubmitterOrderDetailActivity::class.java)
                intent.putExtra("orderNo", bean.orderNo)
                intent.putExtra("state", bean.state)
                startActivity(intent)
            } else {
                //处理工单
                val intent = Intent(activity, HandleOrderDetailActivity::class.java)
                intent.putExtra("orderNo", bean.orderNo)
                intent.putExtra("state", bean.state)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(orderEventBean: PageTypeBean) {
        // Types 1 and 3 only reset the page counter and trigger no load; other types are ignored.
        when (orderEventBean.type) {
            1 -> {
                pageNo = 1
            }
            3 -> {
                pageNo = 1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceivedOrderScreen(eventBean: message.OrderQuery) {
        // Filter events reach every list tab, so only the one whose title equals this tab's label
        // applies it.
        val tagName = arguments?.getString("tagName")
        if (eventBean.title == tagName) {
            screenFilter = eventBean
            pageNo = 1
            // Loads page 1 with the event's fields directly, using orderType from the most recent
            // refreshUi.
            viewModel.getWorkOrderList(pageNo, orderType,
                    eventBean.beginTime,
                    eventBean.endTime,
                    eventBean.createUser,
                    eventBean.handler,
                    eventBean.transferUser,
                    eventBean.orderPriorities,
                    eventBean.orderStates,
                    eventBean.orderTypes,
                    eventBean.orderEvaluateStates)
        }
    }

    override fun onLoadMore() {
        stopRefresh()
        // Requests the next page; because reloading is true, refreshUi keeps the current filter.
        pageNo++
        reloading = true
        refreshUi()
    }

    override fun onRefresh() {
        stopRefresh()
        pageNo = 1
        reloading = true
        refreshUi()
    }

    override fun onResume() {
        super.onResume()
        // Only the tab marked visible reloads, always from page 1.
        if (userVisibleHint) {
            pageNo = 1
            refreshUi()
        }
    }

    private fun showOrderList(total: Int, pages: Int, workOrderBeanList: MutableList<OrderListBean>, screenList: List<OrderConditionCountBean>) {
        reloading = false
        // A total of zero or less passes true to the toolbar title call, and any positive total
        // passes false.
        if (total <= 0) {
            (activity as WorkOrderSystemActivity).setToolbarRightTitle(true,
                    activity!!.getString(R.string.work_order_title))
        } else
            (activity as WorkOrderSystemActivity).setToolbarRightTitle(false,
                    activity!!.getString(R.string.work_order_title))

        // The condition-count row is hidden when the result has no counts.
        rvScreenList.visibility = if (screenList.isEmpty()) View.GONE else View.VISIBLE
        screenAdapter.setNewData(screenList)
        if (workOrderBeanList.isNotEmpty()) {
            // Page 1 replaces the rows and any later page appends them; for example, with pages =
            // 3, pageNo 2 appends, and pageNo 3 appends and then ends load-more below.
            when (pageNo) {
                1 -> {
                    orderAdapter.setNewData(workOrderBeanList)
                }
                pages -> {
                    orderAdapter.addData(workOrderBeanList)
                }
                else -> {
                    orderAdapter.addData(workOrderBeanList)
                }
            }
            // Once pageNo reaches pages, load-more is disabled; otherwise it is re-enabled in case
            // an earlier result disabled it.
            if (pageNo >= pages) {
                orderSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                orderSmartRefreshLayout.setNoMoreData(false)
            }
        } else {
            // An empty page only changes the UI on page 1; an empty later page leaves the existing
            // rows as they are.
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        if (pageNo == 1) {
            val inflater = LayoutInflater.from(activity)
            val parent = orderRecyclerView.parent as ViewGroup
            // Inflated against the list's parent for layout params but not attached, because the
            // adapter hosts it as its empty view.
            val view: View = inflater.inflate(R.layout.work_order_list_empty, parent, false)
            orderAdapter.setEmptyView(view)
            val tvNoDate: TextView = view.findViewById(R.id.tvNoDate)
            val tvAddOrder: TextView = view.findViewById(R.id.tvAddOrder)
            tvNoDate.text = getString(R.string.no_work_order)
            tvAddOrder.text = getString(R.string.add_order)
            tvAddOrder.setOnClickListener {
                startActivity(Intent(activity, NewJobActivity::class.java))
            }
            // Clearing the rows lets the adapter show the empty view in place of stale orders.
            orderAdapter.setNewData(ArrayList())
        }
    }

    private fun refreshUi() {
        val tagName: String? = arguments?.getString("tagName")
        // The label is compared with localized strings; a label that matches none leaves orderType
        // at its previous value, initially 0.
        when (tagName) {
            getString(R.string.all_order) -> {
                orderType = 0
            }
            getString(R.string.wait_i_handle_order) -> {
                orderType = 1001
            }
            getString(R.string.i_start_order) -> {
                orderType = 1002
            }
            getString(R.string.i_join_order) -> {
                orderType = 1003
            }
            getString(R.string.i_history_order) -> {
                orderType = 1004
            }
        }
        // Outside a user-driven reload, the filter is discarded, so such loads query the tab
        // without it.
        if (!reloading) {
            screenFilter = null
        }
        viewModel.getWorkOrderList(pageNo, orderType,
                screenFilter?.beginTime,
                screenFilter?.endTime,
                screenFilter?.createUser,
                screenFilter?.handler,
                screenFilter?.transferUser,
                screenFilter?.orderPriorities,
                screenFilter?.orderStates,
                screenFilter?.orderTypes,
                screenFilter?.orderEvaluateStates)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setListener() {
    }

    override fun initData() {
    }
}
