/*
 * Shows the sub-tasks inside a task detail screen: getItemView inflates each row through data
 * binding and convert fills it in. convert binds the item and writes the date range, then takes
 * one of two branches by detailType. One branch lists the sub-task's handlers in a nested list
 * with controls to change them; the other shows the remark and a single action button. Both
 * branches use showOverdueTime and showTaskState for the overdue badge and the state label. Click
 * handlers open other activities with intent extras, and the detailType 1 branch requires the host
 * activity to be a TaskSubmitterDetailActivity.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.TaskDetailSubtaskItemBinding
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.SubTaskListBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.TaskExecutorListAdapter
import com.zenvonex.workbench.ui.task.executor_attachment.AttachmentListActivity
import com.zenvonex.workbench.ui.task.task_detail.FinishTaskActivity

/**
 * detailType is fixed at construction and picks the branch in convert. Values other than 1 and 2
 * leave rows with only the bound data and the date range.
 */
class TaskDetailSubTaskAdapter(val activity: Activity, private val detailType: Int) : BaseQuickAdapter<SubTaskListBean, BaseDBViewHoder<TaskDetailSubtaskItemBinding>>(LayoutRes.item_task_detail_subtask){

    override fun convert(helper: BaseDBViewHoder<TaskDetailSubtaskItemBinding>?, item: SubTaskListBean?) {
        // The holder and item arrive nullable, so views are looked up with safe calls.
        // executePendingBindings applies the bound item right away, so its values are set before
        // the manual view changes below.
        val binding = helper?.binding
        binding?.itemData = item
        binding?.executePendingBindings()
        val tvSubTaskOverTimeDays = helper?.getView<TextView>(ViewIds.tvSubTaskOverTimeDays)
        val tvSubTaskType = helper?.getView<TextView>(ViewIds.tvSubTaskType)
        val tvSubTaskDate = helper?.getView<TextView>(ViewIds.tvSubTaskDate)

        val rvSubTaskPerson = helper?.getView<RecyclerView>(ViewIds.rvSubTaskPerson)
        val llSubTaskPerson = helper?.getView<LinearLayout>(ViewIds.llSubTaskPerson)
        val ivSubTaskExecutor = helper?.getView<ImageView>(ViewIds.ivSubTaskExecutor)
        val tvSubExecutorEdit = helper?.getView<TextView>(ViewIds.tvSubExecutorEdit)



        val tvDealWithTask = helper?.getView<TextView>(ViewIds.tvDealWithTask)
        val tvSubDescText = helper?.getView<TextView>(ViewIds.tvSubDescText)
        val tvSubRemark = helper?.getView<TextView>(ViewIds.tvSubRemark)
        val llDealWithTask = helper?.getView<LinearLayout>(ViewIds.llDealWithTask)
        // A missing time becomes empty text, so a null beginTime with an endTime set still shows
        // the tilde followed by the end time.
        tvSubTaskDate?.text = "${item?.beginTime ?: ""}~${item?.endTime ?: ""}"
        when (detailType) {
            1 -> {//任务提报人详情
                llSubTaskPerson?.visibility = View.VISIBLE
                llDealWithTask?.visibility = View.GONE
                showOverdueTime(tvSubTaskOverTimeDays!!, item!!.overdueTime)
                showTaskState(tvSubTaskType!!, item.state)
                // States 3, 5 and 8 (finished or closed labels in showTaskState) show the icon
                // instead of the edit text. Both lead to the same picker call.
                if (item.state == 3 || item.state == 5 || item.state == 8) {
                    ivSubTaskExecutor?.visibility = View.VISIBLE
                    tvSubExecutorEdit?.visibility = View.GONE
                }else{
                    tvSubExecutorEdit?.visibility = View.VISIBLE
                    ivSubTaskExecutor?.visibility = View.GONE
                }
                // The executor list is rebuilt on every bind and captured by the click lambdas
                // below, so each click works on this row's handlers.
                val handlerExecutorList = mutableListOf<TaskExecutor>()
                if(item.handlerList != null && !item.handlerList.isEmpty()) {
                    item.handlerList.forEach { handlerListBean ->
                        handlerExecutorList.add(
                            TaskExecutor(
                                        userName = handlerListBean.userName ?: "",
                                        headIcon = handlerListBean.headIcon ?: "",
                                        personState = handlerListBean.state,
                                        effective = handlerListBean.effective,
                                        userId = handlerListBean.userId!!.toInt(),
                                        groupId = handlerListBean.groupId
                                )
                        )
                    }
                    val managerExecutorListAdapter = TaskExecutorListAdapter(2,true,true)
                    rvSubTaskPerson?.adapter = managerExecutorListAdapter
                    managerExecutorListAdapter.setNewData(handlerExecutorList)
                    // Tapping an executor opens their attachment list for this sub-task and passes
                    // the host screen's createDate, so the cast requires the host to be
                    // TaskSubmitterDetailActivity.
                    managerExecutorListAdapter.setOnItemClickListener { adapter, view, position ->
                        val executor = adapter.data[position] as TaskExecutor
                        val intent = Intent(activity, AttachmentListActivity::class.java)
                        intent.putExtra("executorName", executor.userName)
                        intent.putExtra("executorId", executor.userId)
                        intent.putExtra("executorCreateData", (activity as TaskSubmitterDetailActivity).createDate)
                        intent.putExtra("executorTaskNo", item.taskNo)
                        intent.putExtra("executorType","3")
                        activity.startActivity(intent)
                    }

                    // layoutPosition is read when the click happens, not at bind time, so the
                    // index stays current if rows above were added or removed.
                    tvSubExecutorEdit?.setOnClickListener {
                        (activity as TaskSubmitterDetailActivity).subTaskToCheckExecutor(handlerExecutorList, helper!!.layoutPosition)
                    }
                    ivSubTaskExecutor?.setOnClickListener {
                        (activity as TaskSubmitterDetailActivity).subTaskToCheckExecutor(handlerExecutorList, helper!!.layoutPosition)
                    }
                }else{
                    // With no handlers the whole person section is hidden, and this bind sets no
                    // executor click handlers.
                    llSubTaskPerson?.visibility = View.GONE
                }
            }
            2 ->{//任务处理人详情
                llDealWithTask?.visibility = View.VISIBLE
                llSubTaskPerson?.visibility = View.GONE
                showOverdueTime(tvSubTaskOverTimeDays!!, item!!.overdueTime)
                showTaskState(tvSubTaskType!!, item.state)
                if (!TextUtils.isEmpty(item.remark)) {
                    tvSubDescText?.visibility = View.VISIBLE
                    tvSubRemark?.visibility = View.VISIBLE
                    tvSubRemark?.text = item.remark
                }else{
                    tvSubDescText?.visibility = View.GONE
                    tvSubRemark?.visibility = View.GONE
                }
                tvDealWithTask?.visibility = View.VISIBLE
                // For states 3 and 5 the button only views attachments. If haveFile is 0, the
                // button is hidden and convert returns early, so that row gets no click handler.
                if (item.state == 3 || item.state == 5) {
                    if (item.haveFile == 0) {
                        tvDealWithTask?.visibility = View.GONE
                        return
                    }else{
                        tvDealWithTask?.text = "查看附件"
                    }
                }else{
                    tvDealWithTask?.text = "处理任务"
                }

                tvDealWithTask?.setOnClickListener {
                    // The state is checked again at click time against the captured item. It opens
                    // either the attachment screen for the signed-in account or the finish screen
                    // for this sub-task.
                    if (item.state == 3 || item.state == 5) {
                        val intent = Intent(activity, AttachmentListActivity::class.java)
                        intent.putExtra("executorName", "我")
                        intent.putExtra("executorId", AccountManager.account?.id?.toInt())
                        intent.putExtra("executorCreateData", "")
                        intent.putExtra("executorTaskNo", item.taskNo)
                        intent.putExtra("executorType","3")
                        intent.putExtra("isTaskHandlerDetail",1)
                        activity.startActivity(intent)
                    }else{
                        val intent = Intent(activity, FinishTaskActivity::class.java)
                        intent.putExtra("subTaskNo",item.taskNo)
                        intent.putExtra("subTaskContent",item.content)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Inflates the row with DataBindingUtil and stores the binding on the root view under this tag
     * key, so code that reads that key from the view can get the binding back.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<TaskDetailSubtaskItemBinding>(
                mLayoutInflater,
                layoutResId,
                parent,
                false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    /**
     * Zero hides the badge, and 1 to 30 shows a day count, so 7 gives "逾期7天". Anything else,
     * including 31 and negative values, shows the generic overdue string. Visibility is reset to
     * visible first so a row hidden in an earlier bind shows again.
     */
    private fun showOverdueTime(tvSubTaskOverTimeDays: TextView, overdueTime: Int) {
        tvSubTaskOverTimeDays.visibility = View.VISIBLE
        when (overdueTime) {
            0 -> {
                tvSubTaskOverTimeDays.visibility = View.GONE
            }
            in 1..30 -> {
                tvSubTaskOverTimeDays.text = ("逾期" + overdueTime.toString() + "天")
            }
            else -> {
                tvSubTaskOverTimeDays.text = activity.getString(StringResources.task_overdue)
            }
        }
    }

    /**
     * Maps a state code to a label and a color. States 3 and 5 share the finished text and color,
     * and 4 and 8 share one color resource. Any other code leaves the view's earlier text and
     * color in place.
     */
    private fun showTaskState(tv: TextView, state: Int) {
        when (state) {
            1 -> {
                tv.text = activity.getString(StringResources.task_not_start)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_C4C2C0))
            }
            2 -> {
                tv.text = activity.getString(StringResources.task_processing)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_ff8833))
            }
            3-> {
                tv.text = activity.getString(StringResources.task_finish)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_00BB71))
            }
            4 -> {
                tv.text = activity.getString(StringResources.task_overdue)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_FF5C5C))
            }
            5 -> {
                tv.text = activity.getString(StringResources.task_finish)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_00BB71))
            }
            8 -> {
                tv.text = activity.getString(StringResources.task_close)
                tv.setTextColor(activity.resources.getColor(ColorResources.common_color_FF5C5C))
            }
        }

    }

    companion object
}
