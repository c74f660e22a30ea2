/*
 * Binds each executor row with the person's name, profession, department and company, plus a
 * selected icon. Tapping the row flips that person's flag and rebinds the list. Each bind passes
 * the adapter's data to AddTaskExecutorActivity.isAllSelected and sets the select-all icon from
 * the result. The constructor fails for any activity other than AddTaskExecutorActivity.
 */
package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutor
import app.databinding.AddTaskExecutorBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class AddTaskExecutorListAdapter(activity: Activity) : BaseQuickAdapter<TaskExecutor,  BaseDBViewHoder<AddTaskExecutorBinding>>(LayoutRes.item_add_task_executor) {
    private var activity: AddTaskExecutorActivity

    init {
        this.activity = activity as AddTaskExecutorActivity
    }

    override fun convert(helper: BaseDBViewHoder<AddTaskExecutorBinding>, item: TaskExecutor) {
        helper.setText(ViewIds.tvName, item.userName)
        helper.setText(ViewIds.tvGroupName, item.professionName)
        helper.setText(ViewIds.tvDepartmentName, item.departmentName)
        helper.setText(ViewIds.tvCompanyName, item.companyName)
        val select=helper.getView<ImageView>(ViewIds.ivSelect)
        select.isSelected = item.isSelected
        helper.itemView.setOnClickListener { view: View -> toggleExecutorSelected(item, this@AddTaskExecutorListAdapter, view) }

        activity.setIvAllSelectedState(activity.isAllSelected(data))
    }

    /**
     * Changes only the person's own flag. The full rebind then updates this row and the select-all
     * icon.
     */
    private fun toggleExecutorSelected(item: TaskExecutor, adapter: AddTaskExecutorListAdapter, view: View) {
        item.isSelected = !item.isSelected
        adapter.notifyDataSetChanged()
    }

}
