/*
 * Shows a work order's fields as label and value rows in a RecyclerView. In initView the fragment
 * registers itself with the host HandleOrderDetailActivity as its order info listener. The
 * activity then calls refreshData with a WorkOrderDetailBean. refreshData rebuilds the row list
 * and attaches a fresh adapter. The row list is one field that is cleared and refilled on each
 * refresh.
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

class SubmitterOrderInfoFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(),
    OrderInfoListener {

    /**
     * Replaced by a new instance on every refreshData call.
     */
    private var adapter: WorkOrderDetailInfoAdapter? = null
    /**
     * buildOrderInfoList returns this same instance, so the adapter's data is this field.
     */
    private val orderInfoList = mutableListOf<OrderInfoBean>()

    /**
     * 构建工单信息列表数据
     */
    private fun buildOrderInfoList(detailBean: WorkOrderDetailBean):MutableList<OrderInfoBean>{
        // Cleared first so that a second refresh does not append a duplicate set of rows.
        orderInfoList.clear()
        // Null fields become empty strings, so each label still gets its row.
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_no_text), detailBean.orderNo?:""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_create_date_text), detailBean.createDate?:""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_create_user_text), detailBean.createUser?:""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_submit_department_text), detailBean.department?:""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_department_text), detailBean.company?:""))
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_email_text), detailBean.email?:""))
        // Handler name comes from the last record, for example index 2 when there are three
        // records.
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_handle_name_text), detailBean.orderRecords[detailBean.orderRecords.size-1].handlerName?:""))

        //最后记录时间
        val lastRecordTime = DateTimeUtil.getLastRecordTime(activity!!, detailBean.lastRecordTime?:"")
        // The raw lastRecordTime is formatted by DateTimeUtil with the activity as context; a null
        // value is passed as an empty string.
        orderInfoList.add(OrderInfoBean(getString(StringResources.last_record_time),lastRecordTime))
        //工单状态
        val orderState = DisplayHelper().setOrderStateText(detailBean.state)
        // The numeric order state is turned into display text by DisplayHelper.
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_state_text), orderState))
        //所属公司
        orderInfoList.add(OrderInfoBean(getString(StringResources.order_belong_company_text), detailBean.belongCompany?:""))

        //按照状态显示不同的时间字段
        for (i in detailBean.orderRecords.indices){
            // Records are read in list order, so a record with state 10 and a later one with state
            // 5 give a reject date row and then a finish date row.
            val orderRecord = detailBean.orderRecords[i]
            // Only states 0, 10, 5 and 6 add a row; other states add nothing. Repeated states each
            // add their own row.
            when(orderRecord.state){
                //撤回的工单
                0 ->  orderInfoList.add(OrderInfoBean(getString(StringResources.order_repeal_date_text), orderRecord.createDate?:""))
                //驳回的工单
                10 -> orderInfoList.add(OrderInfoBean(getString(StringResources.order_reject_date_text), orderRecord.createDate?:""))
                //完成的工单
                5 -> orderInfoList.add(OrderInfoBean(getString(StringResources.order_finish_date_text), orderRecord.createDate?:""))
                //关闭的工单
                6 ->orderInfoList.add(OrderInfoBean(getString(StringResources.order_close_date_text), orderRecord.createDate?:""))
            }
        }
        return orderInfoList
    }

    override fun initData() {
    }

    /**
     * The host must be HandleOrderDetailActivity, or the cast throws.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity as HandleOrderDetailActivity).setOrderInfoListener(this)
    }

    override fun layoutId(): Int {
        return LayoutRes.fragment_submitter_order_info
    }

    override fun setListener() {
    }

    /**
     * Runs only after initView has registered the listener, and needs the fragment's view to exist
     * because of view!!.
     */
    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        val infoList= buildOrderInfoList(workOrderDetailBean)
        view!!.findViewById<RecyclerView>(ViewIds.rvOrderInfo).layoutManager = LinearLayoutManager(activity)
        adapter = WorkOrderDetailInfoAdapter()
        adapter?.setNewData(infoList)
        view!!.findViewById<RecyclerView>(ViewIds.rvOrderInfo).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
