/*
 * Drives a filter list in which the entry with id 999 means "all". Selecting "all" clears every
 * other entry, and selecting any other entry clears "all". When nothing else is left selected,
 * "all" is selected again. getScreenId turns this into the chosen ids, returning an empty list for
 * "all".
 */
package com.zenvonex.workbench.ui.order

import android.view.View
import android.widget.TextView

import app.resources.LayoutRes
import app.resources.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.workbench.data.entity.SubOrderScreenBean

class ScreenOrderAdapter : BaseQuickAdapter<SubOrderScreenBean, BaseViewHolder>(LayoutRes.item_sub_order_screen){
    private var screenIds:ArrayList<Int> = arrayListOf()
    /**
     * Makes the first bind of the "all" row mark it selected; setReSet turns this back on.
     */
    private var defaultPending: Boolean = true
    private val allId = 999

    override fun convert(helper: BaseViewHolder?, item: SubOrderScreenBean?) {
        val tvConditionName = helper?.getView<TextView>(ViewIds.tvName)
        tvConditionName!!.text = item!!.propertyName
        tvConditionName.isSelected = item.isCheck
        if (item.id == allId && defaultPending) {
            tvConditionName.isSelected = true
            // Writes the selection into the data as well, so getScreenId and later clicks see it
            // and not just the view.
            data[helper!!.layoutPosition].isCheck = true
            defaultPending = false
        }

        helper!!.itemView.setOnClickListener {
            onItemClick(helper,item,it)
        }
    }

    private fun onItemClick(helper: BaseViewHolder,item: SubOrderScreenBean,v:View){
        // The tapped item is toggled first, and the loops below then fix up the "all" entry around
        // it.
        data[helper.layoutPosition].isCheck = !data[helper.layoutPosition].isCheck

        var isAllSelect = true
        for (screenData in data) {
            // Tapping "all" leaves only "all" checked, even when it was already checked and the
            // toggle above had just cleared it.
            if (item.id == allId) {
                screenData.isCheck = item.id == screenData.id
            } else {
                if (screenData.id == allId) {
                    screenData.isCheck = false
                }
                // Example: with [999 checked, 1, 2], tapping 1 checks 1, clears 999 and sets
                // isAllSelect to false. Tapping 1 again leaves nothing checked, so 999 is checked
                // again.
                if (screenData.isCheck) {
                    isAllSelect = false
                }
            }
        }
        for (screenData in data) {
            if (screenData.id == allId && isAllSelect) {
                screenData.isCheck = true
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the same list instance each time and refills it, so a list kept from an earlier call
     * changes too. A checked item must have a non-null id.
     */
    fun getScreenId():ArrayList<Int> {
        screenIds.clear()

        val size = data.size

        for (index in 0 until size){
            if (data[index].isCheck) screenIds.add(data[index].id!!)

            if (data[index].isCheck){
                // Seeing "all" checked wipes the ids gathered so far, including 999 itself.
                if (data[index].id == allId)  screenIds.clear()
            }

        }

        return screenIds
    }


    fun setReSet() {
        defaultPending = true
        for (item in data){
            item.isCheck = false
        }
        notifyDataSetChanged()
    }
}
