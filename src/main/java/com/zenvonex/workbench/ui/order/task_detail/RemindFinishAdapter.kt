/*
 * Lists people for a finish reminder with a selectable mark on each row. Clicking a row flips its
 * selection, tells the owning activity about the whole list and redraws all rows. Each redraw
 * updates the activity's select-all icon.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.RemindFinishBean
import app.databinding.RemindFinishListItemBinding

class RemindFinishAdapter(private val activity: TaskSubmitterDetailActivity) :
    BaseQuickAdapter<RemindFinishBean, BaseDBViewHoder<RemindFinishListItemBinding?>>(R.layout.item_dialog_remind_finish_list) {
    override fun convert(
        helper: BaseDBViewHoder<RemindFinishListItemBinding?>?,
        item: RemindFinishBean?
    ) {
        helper?.setText(R.id.tvName,item?.fullName)
        helper?.setText(R.id.tvNum,item?.userNo)
        helper?.setText(R.id.tvCompany,item?.departmentName)

       val ivSelect = helper?.getView<ImageView>(R.id.ivSelect)
        // item must not be null here; the mark's selected state mirrors isSelect.
        ivSelect?.isSelected = item!!.isSelect

        helper?.itemView?.setOnClickListener {
            item!!.isSelect =!item.isSelect
            activity.isRemindEnable(data)
            notifyDataSetChanged()
        }

        // Runs on every bind, so each notifyDataSetChanged after a click recomputes the select-all
        // state over the full data list.
        activity.setIvAllSelectedState(activity.isAllSelected(data))

    }

    /**
     * Tags the root with its binding so the view holder can find it.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: RemindFinishListItemBinding =
            DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
