/*
 * Binds RecordVOListBean history rows showing a user name, a time, an optional remark and a status
 * label. The label comes first from editState ("1" add, "0" delete) and otherwise from the numeric
 * state, where states 2 and 4 show an unfinished record with its reminder count. The info icon and
 * the remind-finish link hand the data list, the item position or the record's createDate to the
 * activity's dialogs. setShowOnlyFive goes through updateShowState to store a cap, which
 * getItemCount then applies, so the list can be shortened without changing its data.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.workbench.data.entity.RecordVOListBean

import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import app.databinding.TaskDetailRecordItemBinding

/**
 * context supplies strings and colors; activity supplies taskRoleType and the dialog callbacks.
 */
class TaskDetailRecordAdapter(private val context: Context, private val activity: TaskSubmitterDetailActivity) :
    BaseQuickAdapter<RecordVOListBean, BaseDBViewHoder<TaskDetailRecordItemBinding>>(LayoutRes.item_task_detail_record) {
    /**
     * Together with maxShowCount this limits getItemCount; both are changed only through
     * updateShowState.
     */
    private var showOnlyThree: Boolean = false
    /**
     * editState is compared as a string against these two values.
     */
    private val deleteStateValue = "0"
    private val addStateValue = "1"
    private var maxShowCount = 5
    /**
     * notifyDataSetChanged makes the RecyclerView ask for getItemCount again, so a new cap takes
     * effect at once.
     */
    private fun updateShowState(showOnlyThree: Boolean, maxShowCount: Int) {
        this.showOnlyThree = showOnlyThree
        this.maxShowCount = maxShowCount
        this.notifyDataSetChanged()
    }

    override fun convert(helper: BaseDBViewHoder<TaskDetailRecordItemBinding>?, item: RecordVOListBean?) {
        val itemDataBinding: TaskDetailRecordItemBinding?
        itemDataBinding = helper?.binding
        if (itemDataBinding != null) {

            itemDataBinding.itemData = item
            itemDataBinding.executePendingBindings()
        }
        //姓名
        val tvRecordUserName = helper?.getView<TextView>(ViewIds.tvRecordName)
        //操作时间
        val tvRecordTime = helper?.getView<TextView>(ViewIds.tvRecordTime)
        //执行状态
        val tvRecordStatus = helper?.getView<TextView>(ViewIds.tvRecordStatus)
        //提醒结束
        val tvRecordFinish = helper?.getView<TextView>(ViewIds.tvRecordRemindFinish)
        //备注信息
        val tvRecordRemark = helper?.getView<TextView>(ViewIds.tvRecord)
        // 点击查看详情
        val ivRecordInfo = helper?.getView<ImageView>(ViewIds.ivRecordInfo)

        //提醒结束
        tvRecordFinish?.visibility = View.GONE
        // Views are recycled, so each bind first resets the finish link to GONE and the status to
        // VISIBLE; state 2 or 4 may change them again further down.
        tvRecordStatus?.visibility = View.VISIBLE

        tvRecordUserName?.let {
            val userName = item?.userName ?: ""
            it.text = userName
        }

        // The time is shown only when updateDate is non-null; for states 2 and 4 it is later
        // replaced by the unfinished text.
        if (item?.updateDate != null) {
            tvRecordTime?.visibility = View.VISIBLE
            tvRecordTime?.text = DateTimeUtil.getUserTime(item.updateDate ?: "")
        } else {
            tvRecordTime?.visibility = View.GONE
        }
        // isEmpty treats a null remark and an empty remark alike and hides the remark view.
        if (!TextUtils.isEmpty(item?.remark)) {
            tvRecordRemark?.visibility = View.VISIBLE
            tvRecordRemark?.text = item?.remark
        } else {
            tvRecordRemark?.visibility = View.GONE
        }

        // The handlers read helper.layoutPosition when clicked, so they use the row's position at
        // that moment.
        ivRecordInfo?.setOnClickListener { onInfoClick(this, helper!!, it) }
        tvRecordFinish?.setOnClickListener { onRemindFinishClick(this, helper!!, it) }
        /*status add 新增 : 执行状态显示 status deleted 删除：执行状态显示 */

        if (item?.editState == addStateValue) {
            // An editState of "1" or "0" takes precedence, and the numeric state is only consulted
            // when editState is neither.
            tvRecordStatus?.text = context.getString(StringResources.task_record_add_text)
        } else if (item?.editState == deleteStateValue) {
            tvRecordStatus?.text = context.getString(StringResources.task_record_delete_text)
        } else {
            val state = item?.state
            // Example: state 4 with remindCount 2 gives a grey background, the unfinished text in
            // red and a 10dip status reading 已提醒2次; with remindCount 0 the status is INVISIBLE, so
            // it still keeps its space.
            when(state){
                0 ->{
                    tvRecordStatus?.text = context.getString(StringResources.task_create)
                }

                2, 4 ->{
                    helper?.itemView?.setBackgroundColor(context.resources.getColor(ColorResources.common_color_F1F1F1))
                    tvRecordTime?.visibility = View.VISIBLE
                    tvRecordTime?.text = context.getString(StringResources.task_unfinished)
                    tvRecordTime?.setTextColor(context.resources.getColor(ColorResources.common_color_FF8A83))
                    tvRecordUserName?.setTextColor(context.resources.getColor(ColorResources.common_color_FF8A83))
                    //显示已提醒
                    if (item!!.remindCount > 0) {
                        tvRecordStatus?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10F)
                        tvRecordStatus?.text = "已提醒${item.remindCount}次"
                    } else {
                        tvRecordStatus?.visibility = View.INVISIBLE
                    }
                    // The remind-finish link appears only on the row at layout position 1, and
                    // only when taskRoleType is not 3.
                    if (helper != null && helper.layoutPosition == 1 && activity.taskRoleType != 3 && tvRecordFinish != null) {
                        tvRecordFinish.visibility = View.VISIBLE
                    }
                }

                3->{
                    tvRecordStatus?.text = context.getString(StringResources.task_finish)
                }
                //已完成，超时完成
                5->{
                    // State 5 keeps the time visible, and the name, time and status are all shown
                    // in the warning color.
                    tvRecordTime?.visibility = View.VISIBLE
                    tvRecordStatus?.text = context.getString(StringResources.task_overtime_finish)
                    tvRecordUserName?.setTextColor(context.resources.getColor(ColorResources.common_color_FF8A83))
                    tvRecordTime?.setTextColor(context.resources.getColor(ColorResources.common_color_FF8A83))
                    tvRecordStatus?.setTextColor(context.resources.getColor(ColorResources.common_color_FF8A83))
                }
                else ->{
                    // Any state not listed clears the status text.
                    tvRecordStatus?.text = ""
                }
            }
        }

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<TaskDetailRecordItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    private fun onInfoClick(adapter: TaskDetailRecordAdapter, hoder: BaseDBViewHoder<*>, view: View) {
        // The whole mData list is passed along with the position, so the dialog picks the record
        // itself.
        adapter.activity.personalInfoDialog(adapter.mData, hoder.layoutPosition)
    }

    private fun onRemindFinishClick(adapter: TaskDetailRecordAdapter, hoder: BaseDBViewHoder<*>, view: View) {
        // Uses the createDate of the record at the clicked position, or an empty string when it is
        // null.
        adapter.activity.remindFinishDialog(adapter.mData[hoder.layoutPosition].createDate ?: "")
    }

    override fun getItemCount(): Int {
        // The count is capped only when the flag is set, e.g. 8 records with a cap of 5 gives 5,
        // while 4 records gives 4; when the flag is false, all records are counted.
        return if (showOnlyThree && super.getItemCount() > this.maxShowCount) {
            this.maxShowCount
        } else {
            super.getItemCount()
        }
    }

    fun setShowOnlyFive(showOnlyCount: Boolean) {
        // The cap is always 5; passing false brings back the full count.
        updateShowState(showOnlyCount, 5)
    }
}
