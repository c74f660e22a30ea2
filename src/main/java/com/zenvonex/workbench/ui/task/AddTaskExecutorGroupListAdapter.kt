/*
 * Binds each executor group row with its name and a selected/total label, plus a checkbox that
 * selects or clears the whole group. Tapping the row asks the owning activity to open that group's
 * members. Every bind also resyncs the activity's select-all icon from the adapter's data. The
 * constructor requires an AddTaskExecutorGroupActivity and fails on any other activity.
 */
package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import app.databinding.AddTaskExecutorGroupBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class AddTaskExecutorGroupListAdapter(activity: Activity) : BaseQuickAdapter<TaskExecutorGroup,  BaseDBViewHoder<AddTaskExecutorGroupBinding>>(LayoutRes.item_add_task_executor_group) {
    private var activity: AddTaskExecutorGroupActivity

    init {
        this.activity = activity as AddTaskExecutorGroupActivity
    }

    override fun convert(helper: BaseDBViewHoder<AddTaskExecutorGroupBinding>, item: TaskExecutorGroup) {
        // Example label: a group with selectedCount 2 and countServicePersonal 5 shows its name
        // followed by "（已选中 2/5）".
        helper.setText(ViewIds.tvGroup, item.groupName + "（已选中 ${item.selectedCount}/${item.countServicePersonal}）" )
        val select=helper.getView<ImageView>(ViewIds.ivSelect)
        select.isSelected = item.isSelected
        select.setOnClickListener { view: View -> toggleGroupSelected(item, this@AddTaskExecutorGroupListAdapter, view) }

        helper.itemView.setOnClickListener { view: View -> openGroupDetail(this@AddTaskExecutorGroupListAdapter, item, view) }
        activity.setIvAllSelectedState(activity.isAllSelected(data))
    }

    private fun openGroupDetail(adapter: AddTaskExecutorGroupListAdapter, item: TaskExecutorGroup, view: View) {
        adapter.activity.startAddTaskExecutorActivity(item.index)
    }

    /**
     * Sets the group and each of its members to the new state, and sets the count to the list size
     * or to 0. countServicePersonal must not exceed the member list size. The notifyDataSetChanged
     * call rebinds every row, which refreshes the labels and the select-all icon.
     */
    private fun toggleGroupSelected(item: TaskExecutorGroup, adapter: AddTaskExecutorGroupListAdapter, view: View) {
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            item.selectedCount = item.servicePersonalInfoVOList.size
        } else {
            item.selectedCount = 0
        }
        for (index in 0 until item.countServicePersonal) {
            val executor=item.servicePersonalInfoVOList.get(index)
            executor.isSelected=item.isSelected
        }
        adapter.notifyDataSetChanged()
    }

}
