/*
 * Shows each third-level system item as a row whose text and container are highlighted from the
 * item's isSelect flag. A row click writes that item into the caller's event list and selects only
 * that row.
 */
package com.zenvonex.workbench.ui.system

import android.widget.LinearLayout
import android.widget.TextView
import app.resources.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.workbench.data.entity.SystemEventBean
import com.zenvonex.workbench.data.entity.SystemThreeItemBean

/**
 * The adapter changes this list in place and never replaces it, so code holding the same reference
 * sees the chosen event.
 */
class SystemThreeAdapter(var list: ArrayList<SystemEventBean>) :
    BaseQuickAdapter<SystemThreeItemBean, BaseViewHolder>(R.layout.item_system_three_level) {

    override fun convert(holder: BaseViewHolder?, item: SystemThreeItemBean?) {
        val systemThreeItem = holder?.getView<TextView>(R.id.threeInfo)
        val view = holder?.getView<LinearLayout>(R.id.line)
        systemThreeItem?.text = item?.name
        // The !! throws if the adapter is handed a null item.
        systemThreeItem?.isSelected = item?.isSelect!!
        view?.isSelected = item!!.isSelect
        holder?.itemView?.setOnClickListener {
            // A click replaces the selected event with this item and marks it as the only selected entry
            list.clear()
            // The first two fields are set to -1, and the item's name is passed twice.
            list.add(SystemEventBean(-1, -1, item!!.id, item.name, item.name))
            data.forEach {
                it.isSelect = false
            }
            // layoutPosition is read when the click happens, so it matches the row's current place
            // in data.
            data[holder.layoutPosition].isSelect = true
            notifyDataSetChanged()
        }
    }

    /**
     * Deselects every item and redraws, but leaves the event list as it was.
     */
    fun clearSelect() {
        data.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }
}
