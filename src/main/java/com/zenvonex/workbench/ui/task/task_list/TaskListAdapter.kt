/*
 * Binds TaskListBean rows in one of two layouts, keyed by the item type each bean reports: 1 for
 * the standard task row and 2 for the execute row. convert branches on the holder's view type.
 * Shared helpers turn the numeric state into a coloured label and the numeric type into a title.
 * Standard rows show handlers, overdue days, end time and a completion ring. Execute rows show
 * submitter, creation and end dates, and subtask content for type 3.
 */
package com.zenvonex.workbench.ui.task.task_list

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.widget.CircleProgressView
import com.zenvonex.workbench.data.entity.TaskListBean

class TaskListAdapter(context: Context) :
        BaseMultiItemQuickAdapter<TaskListBean, BaseViewHolder>(emptyList()) {

    /**
     * Held to resolve strings and colours while binding.
     */
    var context: Context

    init {
        this.context = context
        // These keys must match the item type values the beans report; a bean reporting any other
        // value has no layout registered here.
        addItemType(1, LayoutRes.item_task_list)
        addItemType(2, LayoutRes.item_task_execute_list)
    }

    /**
     * States 3 and 5 share the finished label, and states 4 and 8 share the same red. Any other
     * state leaves the view's existing text and colour untouched, so a recycled view keeps the
     * previous row's values.
     */
    private fun setStatusText(tvStatus: TextView, state: Int) {
        when (state) {
            1 -> {
                //未开始
                tvStatus.text = context.getString(StringResources.task_not_start)
                tvStatus.setTextColor(context.resources.getColor(ColorResources.common_color_C4C2C0))
            }
            2 -> {
                //处理中
                tvStatus.text = context.getString(StringResources.task_processing)
                tvStatus.setTextColor(context.resources.getColor(ColorResources.common_color_ff8833))
            }
            3, 5 -> {
                //已完成
                tvStatus.text = context.getString(StringResources.task_finish)
                tvStatus.setTextColor(context.resources.getColor(ColorResources.common_color_00BB71))
            }
            4 -> {
                //已超期
                tvStatus.text = context.getString(StringResources.task_overdue)
                tvStatus.setTextColor(context.resources.getColor(ColorResources.common_color_FF5C5C))
            }
            8 -> {
                //已关闭
                tvStatus.text = context.getString(StringResources.task_close)
                tvStatus.setTextColor(context.resources.getColor(ColorResources.common_color_FF5C5C))
            }
        }
    }

    /**
     * Any type other than 1, 2 or 3 yields an empty title.
     */
    private fun getTypeTitle(type: Int): String {
        var title: String = ""
        when (type) {
            1 -> {
                title = context.getString(StringResources.task_new_timed_task)
            }
            2 -> {
                title = context.getString(StringResources.task_new_executors_task)
            }
            3 -> {
                title = context.getString(StringResources.task_new_more_task)
            }
        }
        return title
    }

    override fun convert(helper: BaseViewHolder?, item: TaskListBean?) {
        // A null holder matches neither branch, so nothing is bound.
        when (helper?.itemViewType) {
            1 -> {
                val circleProgressView = helper.getView<CircleProgressView>(ViewIds.circleProgress)
                val tvTaskType = helper.getView<TextView>(ViewIds.tvTaskType)
                val tvTaskOverTimeDays = helper.getView<TextView>(ViewIds.tvTaskOverTimeDays)
                val tvTaskStatus = helper.getView<TextView>(ViewIds.tvTaskStatus)
                val tvTaskContent = helper.getView<TextView>(ViewIds.tvTaskContent)
                val tvTaskHandlerName = helper.getView<TextView>(ViewIds.tvTaskHandlerName)
                val tvTaskEndTime = helper.getView<TextView>(ViewIds.tvTaskEndTime)
                // Both item and its type are forced non-null, so a null bean or type throws here.
                tvTaskType?.text = getTypeTitle(item?.type!!)
                item!!.state.let {
                    setStatusText(tvTaskStatus, it)
                }

                tvTaskContent?.text = item.content
                // Handler names are joined with a trailing space each, e.g. ["A", "B"] becomes "A
                // B ".
                val sb: StringBuffer = StringBuffer()
                item.handler?.let {
                    for (i in item.handler!!){
                        sb.append("$i ")
                    }
                }
                tvTaskHandlerName.text = sb.toString()
                // 0 hides the field. Values 1 to 30 show the inline day count, e.g. 12 gives
                // "逾期12天". Anything else, such as 45 or a negative value, shows the generic
                // overdue string.
                if (item.overdueTime == 0){
                    tvTaskOverTimeDays.visibility = View.GONE
                }  else{
                    tvTaskOverTimeDays.visibility = View.VISIBLE
                    if(item.overdueTime >= 1 && item.overdueTime <31){
                        tvTaskOverTimeDays.text = "逾期${item.overdueTime}天"
                    }else{
                        tvTaskOverTimeDays.text = context.getString(StringResources.task_overdue)
                    }
                }

                // Type 1 rows hide the end time. For roleType 3 the end-time text also carries the
                // creator and the unfinished count, e.g. "creator 2024-01-01<end text>(3人未完成)".
                if (item.type == 1) {
                    tvTaskEndTime.visibility = View.GONE
                } else {
                    tvTaskEndTime.visibility = View.VISIBLE
                    if (item.roleType == 3){
                        tvTaskEndTime?.let {
                            tvTaskEndTime.text = item.createUser + " " +item.endTime + context.getString(StringResources.end_time_text) + "(" + "${item.unfinishCount}" + "人未完成)"
                        }
                    }else{
                        tvTaskEndTime?.let {
                            tvTaskEndTime.text = item.endTime + context.getString(StringResources.end_time_text)
                        }
                    }

                }


                // A null percentage returns before the ring is set, so the ring keeps whatever
                // value the recycled view last had.
                if (item.finishPercent == null) {
                    return
                }
                try {
                    var percent = "";
                    // The fractional part is cut off, not rounded: "66.7" becomes "66" and then
                    // 66f. A non-numeric string throws in toFloat, the exception is swallowed and
                    // the ring is not updated.
                    if (item.finishPercent.contains(".")) {
                        val indexOf = item.finishPercent.indexOf(".")
                        percent = item.finishPercent.substring(0, indexOf)
                    } else {
                        percent = item.finishPercent
                    }
                    circleProgressView.setValue(percent.toFloat())
                } catch (e: Exception) {
                }
            }
            2 -> {
                val tvTaskExecuteType = helper.getView<TextView>(ViewIds.tvTaskExecuteType)
                val tvTaskExecuteStatus = helper.getView<TextView>(ViewIds.tvTaskExecuteStatusFinish)
                val tvTaskExecuteContent = helper.getView<TextView>(ViewIds.tvTaskExecuteContent)
                val tvTaskExecuteSubContent = helper.getView<TextView>(ViewIds.tvTaskExecuteSubContent)
                val tvTaskOrderSubmitter = helper.getView<TextView>(ViewIds.tvTaskOrderSubmitter)
                val tvTaskCreateTime = helper.getView<TextView>(ViewIds.tvTaskCreateTime)
                val llEndTime = helper.getView<LinearLayout>(ViewIds.llEndTime)
                val tvTaskExecuteEndTime = helper.getView<TextView>(ViewIds.tvTaskExecuteEndTime)

                // The item is forced non-null here as well; a null bean throws before anything is
                // bound.
                setStatusText(tvTaskExecuteStatus, item!!.state)

                // The end-time row is made visible again on every bind because type 1 hides it and
                // row views are reused.
                llEndTime.visibility = View.VISIBLE
                when (item.type) {
                    1 -> {
                        tvTaskExecuteType.text = context.getString(StringResources.task_new_timed_task)
                        tvTaskExecuteSubContent.visibility = View.GONE
                        llEndTime.visibility = View.GONE
                    }
                    2 -> {
                        tvTaskExecuteType.text = context.getString(StringResources.task_new_executors_task)
                        tvTaskExecuteSubContent.visibility = View.GONE
                    }
                    // Type 3 shows the subtask's content when one is present, and otherwise hides
                    // the sub-content line.
                    3 -> {
                        tvTaskExecuteType.text = context.getString(StringResources.task_new_more_task)
                        tvTaskExecuteSubContent.visibility = View.VISIBLE
                        if (item.subtaskVO != null){
                            tvTaskExecuteSubContent.text = item.subtaskVO.content
                        }else{
                            tvTaskExecuteSubContent.visibility = View.GONE
                        }
                    }
                }
                // These four fields are set for every type, including type 1, whose end-time row
                // is hidden.
                tvTaskExecuteContent.text = item.content
                tvTaskOrderSubmitter.text = item.createUser
                tvTaskCreateTime.text = item.createDate
                tvTaskExecuteEndTime.text = item.endTime
            }
        }
    }
}
