/*
 * Lists searched people for TaskExecutorSearchActivity, each with a radio-style selection mark.
 * convert fills in the name, job, department and company text, draws the mark from
 * item.isSelected, and installs a click handler that flips the flag and rebinds every row. After
 * each bind it asks the activity whether all data is selected, so the activity's select-all icon
 * follows every rebind.
 */
package com.zenvonex.workbench.ui.task.executor_search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ExecutorSearchPersonItemBinding
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutor
import androidx.core.content.ContextCompat

class ExecutorSearchPersonAdapter(val activity: TaskExecutorSearchActivity) : BaseQuickAdapter<TaskExecutor, BaseDBViewHoder<ExecutorSearchPersonItemBinding>>(
        LayoutRes.item_executor_search_person) {
    override fun convert(helper: BaseDBViewHoder<ExecutorSearchPersonItemBinding>?, item: TaskExecutor?) {
        helper?.setText(ViewIds.tvPersonName, item?.userName)
        helper?.setText(ViewIds.tvJobName, item?.professionName)
        helper?.setText(ViewIds.tvDepartmentName, item?.departmentName)
        helper?.setText(ViewIds.tvCompanyName, item?.companyName)
        val ivSelect = helper?.getView<ImageView>(ViewIds.ivSelect)
        // item!! throws if a null item is bound; the view's selected state mirrors the flag
        // alongside the drawable.
        ivSelect?.isSelected = item!!.isSelected
        if (item!!.isSelected == true)
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
        else
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))

        // The listener captures this row's item. After the flag is flipped, notifyDataSetChanged
        // rebinds every row, so convert redraws the icon from the new flag. For example, clicking
        // an unselected row sets the flag to true, and the rebind shows icon_radio_selected.
        helper?.itemView?.setOnClickListener {
            if (item.isSelected == true) {
                ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
            } else {
                ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))
            }
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
        val data = this.data
        // This runs on every bind, including those triggered by a click, so the select-all icon is
        // recomputed from the full data list each time.
        activity.setIvAllSelectedState(activity.isAllSelected(data))
    }

    /**
     * Uses the same data-binding inflation and tag key as ExecutorSearchGroupAdapter.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ExecutorSearchPersonItemBinding = DataBindingUtil.inflate(this.mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
