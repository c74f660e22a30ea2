/*
 * Lists a work order's summary fields as label/value rows inside SubmitterOrderDetailActivity. The
 * fragment registers itself as that activity's OrderInfoListener. Each refreshData call rebuilds a
 * single reused row list and attaches it to a new adapter. The rows are ten fixed fields, taking
 * the handler and end time from the last order record, followed by one date row for each record
 * whose state matches.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.workbench.data.entity.OrderInfoBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.order.WorkOrderViewModel

class WorkOrderInfoFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(), OrderInfoListener {

    private val orderInfoList: MutableList<OrderInfoBean> = mutableListOf()
    private var orderInfoAdapter: WorkOrderDetailInfoAdapter? = null

    override fun layoutId(): Int {
        return LayoutRes.fragment_submitter_order_info
    }

    /**
     * The host must be a SubmitterOrderDetailActivity, or the cast here throws.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity as SubmitterOrderDetailActivity).setOrderInfoListener(this)
    }

    override fun initData() {

    }

    /**
     * The local orderInfoList is the same object as the field, because buildOrderInfo returns the
     * field. A new adapter is created on every refresh.
     */
    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        val orderInfoList = buildOrderInfo(workOrderDetailBean)
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderInfo).layoutManager = LinearLayoutManager(activity)
        orderInfoAdapter = WorkOrderDetailInfoAdapter()
        orderInfoAdapter!!.setNewData(orderInfoList)
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderInfo).adapter = orderInfoAdapter
    }

    override fun setListener() {

    }

    /**
     * Null text fields are shown as empty strings, so every fixed row is always present.
     */
    private fun buildOrderInfo(detailBean: WorkOrderDetailBean): List<OrderInfoBean> {
        orderInfoList.clear()
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_no_text), detailBean.orderNo ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_create_date_text), detailBean.createDate ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_create_user_text), detailBean.createUser ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_submit_department_text), detailBean.department ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_department_text), detailBean.company ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_email_text), detailBean.email ?: ""))
        // Expects orderRecords to be non-empty, because the last record supplies both the handler
        // name and the end time passed to getOrderTotalTime.
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_handle_name_text), detailBean.orderRecords[detailBean.orderRecords.size - 1].handlerName ?: ""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_total_time_text), DateTimeUtil.getOrderTotalTime(detailBean.createDate ?: "", detailBean.orderRecords[detailBean.orderRecords.size - 1].createDate ?: "")))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_state_text), DisplayHelper().setOrderStateText(detailBean.state)))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_belong_company_text), detailBean.belongCompany ?: ""))
        val records = detailBean.orderRecords
        // The rows follow record order, and repeated states add repeated rows. Records with states
        // 5 and then 6 append a finish-date row and then a close-date row, for 12 rows in all.
        // Records with states outside 10, 6, 5 and 0 add nothing.
        records.forEach {
            when (it.state) {
                10 -> {
                    orderInfoList.add(OrderInfoBean(getString(StringResources.order_reject_date_text), it.createDate ?: ""))
                }
                6 -> {
                    orderInfoList.add(OrderInfoBean(getString(StringResources.order_close_date_text), it.createDate ?: ""))
                }
                5 -> {
                    orderInfoList.add(OrderInfoBean(getString(StringResources.order_finish_date_text), it.createDate ?: ""))
                }
                0 -> {
                    orderInfoList.add(OrderInfoBean(getString(StringResources.order_repeal_date_text), it.createDate ?: ""))
                }
            }
        }
        return orderInfoList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
