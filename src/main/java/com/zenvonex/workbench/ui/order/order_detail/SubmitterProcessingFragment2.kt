/*
 * Shows a submitter's work order feedback records. The fragment registers itself with its host
 * activity as the refresh listener. Each time the activity delivers a work order detail, the
 * fragment shows the handler name from the last record and fills a list with the records in
 * reversed order.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.OrderRecordBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import kotlinx.android.synthetic.main.fragment_submitter_processing.*

/**
 * 提单人 工单反馈记录
 */
class SubmitterProcessingFragment2 :BaseFragment<WorkOrderViewModel, ViewDataBinding>() ,DetailRefreshListener {

    private lateinit var adapter: WorkOrderDetailStateAdapter

    override fun layoutId() = R.layout.fragment_submitter_processing

    // The host must be SubmitterOrderDetailActivity or this cast throws; registering here lets
    // that activity push data into refreshData.
    override fun initView(savedInstanceState: Bundle?) {
        (activity as SubmitterOrderDetailActivity).setProcessingListener(this)
    }

    override fun initData() {

    }

    override fun setListener() {

    }



    /**
     * 刷新数据
     */
    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        // Reads the last record before the reverse below, so orderRecords must hold at least one
        // entry; after reversing, that record becomes the first row.
        tvOrderHandler.text = "工单处理人：" + workOrderDetailBean.orderRecords[workOrderDetailBean.orderRecords.size-1].handlerName
        rvOrderDetailState.layoutManager = LinearLayoutManager(activity)
        adapter = WorkOrderDetailStateAdapter(1,activity as SubmitterOrderDetailActivity)
        rvOrderDetailState.adapter = adapter
        (workOrderDetailBean.orderRecords as MutableList<OrderRecordBean>).reverse()
        adapter.setNewData(workOrderDetailBean.orderRecords)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
