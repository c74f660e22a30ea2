/*
 * Shows each executor group as a row with its name, a background that marks the row at
 * clickPosition, and a three-state selection icon worked out from the group flag and its
 * selectedCount. Tapping the icon toggles the whole group, tells the activity, copies the flag
 * onto the group's members and rebinds all rows. Every bind also asks the activity to recompute
 * the select-all state from the full data list, so that indicator follows any toggle.
 */
package com.zenvonex.workbench.ui.task.add_executor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AddExecutorGroupItemBinding
import app.resources.ColorResources
import app.resources.DrawableIds
import resources.LayoutIds
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.workbench.data.entity.TaskExecutorGroup

class AddExecutorListGroupAdapter(val activity: AddExecutorListActivity) :
    BaseQuickAdapter<TaskExecutorGroup, BaseDBViewHoder<AddExecutorGroupItemBinding>>(
        LayoutIds.item_add_executor_list_group
    ) {
    /**
     * Row index painted white; every other row gets the grey background. It starts at 0, so the
     * first row is highlighted until it is changed elsewhere.
     */
    var clickPosition: Int = 0

    override fun convert(hoder: BaseDBViewHoder<AddExecutorGroupItemBinding>?, item: TaskExecutorGroup?) {
        hoder?.setText(ViewIds.tvGroup, item?.groupName)
        if (clickPosition == hoder?.layoutPosition) {
            hoder?.itemView?.setBackgroundColor(ResourceHelper.getColor(ColorResources.common_white))
        } else {
            hoder?.itemView?.setBackgroundColor(ResourceHelper.getColor(ColorResources.common_color_F2F2F2))
        }
        val ivSelect = hoder?.getView<ImageView>(ViewIds.ivSelect)
        ivSelect?.isSelected = item!!.isSelected
        // Example: with the group flag off, 2 of 5 members selected gives the half icon, while 0
        // or 5 gives the plain unselected icon.
        if (item!!.isSelected) {
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
        } else {
            ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))
            //selectedCount大于0且小于组内人数时，表示有部分数据选中，显示半选图标
            if (item.selectedCount > 0
                    && item.selectedCount < mData[hoder!!.layoutPosition].servicePersonalInfoVOList.size) {
                //部分选中
                ivSelect?.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_half_selected))
            }
        }
        ivSelect?.setOnClickListener {
            item?.isSelected = !(item?.isSelected ?: false)
            if (item?.isSelected == true) {
                ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_selected))
            } else
                ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableIds.icon_radio_unselected))

            // The activity is called before selectedCount and the member flags are updated, so at
            // that moment only the group flag holds the new value.
            activity.allSelectPerson(item?.isSelected == true, hoder?.layoutPosition ?: 0)
            item?.selectedCount = if (item?.isSelected == true) item.servicePersonalInfoVOList.size else 0
            // Walks the first countServicePersonal members, so that count must not exceed the size
            // of the member list.
            for (i in 0 until item?.countServicePersonal!!) {
                item.servicePersonalInfoVOList[i].isSelected = item.isSelected
            }
            // Rebinding every row redraws the icons and reruns the select-all check below for each
            // bound row.
            notifyDataSetChanged()
        }

        activity.setIvAllSelectedStateGroup(activity.isAllSelectedGroup(data),data)

    }

    /**
     * Inflates the row through data binding and keeps the binding as a tag on the root view under
     * that id, so it stays reachable from the view.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<AddExecutorGroupItemBinding>(
                mLayoutInflater,
                layoutResId,
                parent,
                false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

}
