/*
 * Turns a work order's records into a processing timeline shown newest first. In initView the
 * fragment registers with the host HandleOrderDetailActivity as its processing listener. The
 * activity calls refreshData, which does four things in order. It shows the current handler from
 * the last record, builds one row per qualifying record, reverses the rows and attaches a new
 * WorkOrderDetailStateAdapter. The row list is a reused field, cleared at the start of each build
 * and reversed in place afterwards.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.workbench.data.entity.OrderRecordBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.order.WorkOrderViewModel

class SubmitterProcessingFragment : BaseFragment<WorkOrderViewModel, ViewDataBinding>(),
    DetailRefreshListener {

    /**
     * Created anew on each refreshData call, with the host activity passed in.
     */
    private var stateAdapter: WorkOrderDetailStateAdapter? = null
    /**
     * refreshData reverses this list in place, so after a refresh the field holds the rows newest
     * first.
     */
    private val recordList = mutableListOf<OrderRecordBean>()

    /**
     * 构建工单办理列表数据
     */
    private fun buildStateRecords(detailBean: WorkOrderDetailBean): MutableList<OrderRecordBean> {
        // Cleared first so that repeated refreshes do not stack old rows.
        recordList.clear()
        for (i in detailBean.orderRecords.indices) {
            val orderRecord = detailBean.orderRecords[i]

            // A null change list becomes a one-element list holding an empty string, not an empty
            // list.
            val priorityChange = orderRecord.orderPriorityChange ?: listOf("")
            val typeChange = orderRecord.orderTypeChange ?: listOf("")
            val classChange = orderRecord.serviceCatalogChange ?: listOf("")

            val detail = orderRecord.detail

            // A state 0 record adds a row only when its detail is non-empty. That row carries
            // state 0 and an empty final argument. The when below has no branch for 0, so it adds
            // nothing more.
            if (orderRecord.state == 0 && detail != null) {
                if (detail.isNotEmpty()) {
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail,
                                    0, null, 0,
                                    orderRecord.handlerName ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    0, ""
                            )
                    )
                }

            }
            // Each branch below builds the same kind of row and differs only in the handler name,
            // the state value and the final name argument. Unlisted states add no row.
            val state = orderRecord.state
            when (state) {
                // For these states the handler shown is the one on the following record (i + 1),
                // so the code relies on such a record existing. The final argument is this
                // record's createUserName.
                4, 8, 9, 15, 18, 20 -> {
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail ?: "",
                                    0, null, 0,
                                    detailBean.orderRecords[i + 1].handlerName ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    state, orderRecord.createUserName
                            )
                    )
                }
                // Finished and state 7 rows use this record's own handlerName, with an empty final
                // argument.
                5, 7 -> {
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail ?: "",
                                    0, null, 0,
                                    orderRecord.handlerName ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    state, ""
                            )
                    )
                }
               //驳回记录
                10 -> {
                    // The handler shown is the order's createUser, not a record's handler.
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail ?: "",
                                    0, null, 0,
                                    detailBean.createUser ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    10, orderRecord.createUserName
                            )
                    )
                }
                // Same row shape as the rejection branch, with state 16.
                16 -> {
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail ?: "",
                                    0, null, 0,
                                    detailBean.createUser ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    16, orderRecord.createUserName
                            )
                    )
                }
                // Same row shape again, with state 17.
                17 -> {
                    recordList.add(
                            OrderRecordBean(
                                    orderRecord.createDate ?: "",
                                    null,
                                    detailBean.orderRecords[0].createUserName ?: "",
                                    detail ?: "",
                                    0, null, 0,
                                    detailBean.createUser ?: "", null, 0, null, priorityChange,
                                    typeChange, orderRecord.pictureFile ?: "",
                                    classChange,
                                    0, null, null, orderRecord.videoFile ?: "",
                                    orderRecord.files ?: "",
                                    17, orderRecord.createUserName
                            )
                    )
                }
            }
        }
        // For records with states 1, 4 and 5, this returns a state 4 row, using record two's
        // handler, then a state 5 row.
        return recordList

    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        (activity as HandleOrderDetailActivity).setProcessingListener(this)
    }

    override fun layoutId(): Int {
        return LayoutRes.fragment_submitter_processing
    }

    override fun setListener() {
    }

    override fun refreshData(workOrderDetailBean: WorkOrderDetailBean) {
        // The current handler is read from the last record in orderRecords.
        view!!.findViewById<TextView>(ViewIds.tvOrderHandler).text =
                getString(StringResources.order_conductor_dot) + workOrderDetailBean.orderRecords[workOrderDetailBean.orderRecords.size - 1].handlerName

        //倒序显示
        val stateList = buildStateRecords(workOrderDetailBean).apply { reverse() }
        // A new layout manager and adapter are set on every refresh.
        view!!.findViewById<RecyclerView>(ViewIds.rvOrderDetailState).layoutManager = LinearLayoutManager(activity)
        // The constructor takes the literal 2 and the activity, and the activity must be
        // HandleOrderDetailActivity for the cast to succeed.
        stateAdapter = WorkOrderDetailStateAdapter(2, activity as HandleOrderDetailActivity)
        view!!.findViewById<RecyclerView>(ViewIds.rvOrderDetailState).adapter = stateAdapter
        // Data is handed over after the adapter is attached, using the already reversed list.
        stateAdapter?.setNewData(stateList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
