/*
 * Lists individual executors with name, job, department and company, plus a selection icon that
 * mirrors each person's isSelected flag. Tapping anywhere on the row flips that flag, swaps the
 * icon and rebinds all rows. Each bind then reports to the activity whether the whole list is
 * selected, which keeps its select-all indicator in step.
 */
package com.zenvonex.workbench.ui.task.add_executor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AddExecutorPersonItemBinding
import app.resources.DrawableIds
import resources.LayoutIds
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.TaskExecutor

class AddExecutorListPersonAdapter(val activity: AddExecutorListActivity) :
    BaseQuickAdapter<TaskExecutor, BaseDBViewHoder<AddExecutorPersonItemBinding>>(LayoutIds.item_add_executor_list_person) {
    override fun convert(hoder: BaseDBViewHoder<AddExecutorPersonItemBinding>?, item: TaskExecutor?) {
        hoder?.setText(ViewIds.tvPersonName, item?.userName)
        hoder?.setText(ViewIds.tvJobName, item?.professionName)
        hoder?.setText(ViewIds.tvDepartmentName, item?.departmentName)
        hoder?.setText(ViewIds.tvCompanyName, item?.companyName)
        val ivSelect = hoder?.getView<ImageView>(ViewIds.ivSelect)
        ivSelect?.isSelected = item!!.isSelected
        if (item!!.isSelected) {
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
        } else {
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))
        }
        // The listener sits on the whole row rather than the icon, and is replaced on each bind so
        // it always toggles the item currently bound.
        hoder?.itemView?.setOnClickListener {
            item?.isSelected = !(item?.isSelected ?: false)
            if (item?.isSelected == true) {
                ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
            } else
                ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))
            // Rebinding all rows redraws each icon and reruns the select-all check below.
            notifyDataSetChanged()
        }
        // Runs once per bound row, so after a toggle the activity receives the result again as
        // each visible row rebinds.
        activity.setIvAllSelectedState(activity.isAllSelected(data))
    }

    /**
     * Same data-binding inflation as the group list: the binding is stored as a tag on the root
     * view under that id.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<AddExecutorPersonItemBinding>(
            mLayoutInflater,
            layoutResId,
            parent,
            false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
