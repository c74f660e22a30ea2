/*
 * Adapts a spinner so every item is shown by its toString text at size 14. In the closed view, the
 * item whose text is "请选择" is greyed as a hint. In transfer state the last item is hidden by
 * shortening the count. Both view methods read from list by position, so list must stay the same
 * list given to super.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import app.resources.ColorResources
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.ResourceHelper

class OrderSpinnerAdapter<T> : ArrayAdapter<T> {
    var isTransferState: Boolean = false
    /**
     * This is the same list passed to ArrayAdapter, so its positions match super.getCount.
     */
    var list: List<T>

    constructor(context: Context, resource: Int, objects: List<T>, isTransferState: Boolean) : super(context, resource, objects) {
        list = objects
        this.isTransferState = isTransferState
    }

    override fun getCount(): Int {
        // For example, five items with isTransferState true give a count of 4, so position 4 is
        // never requested. An empty list stays at 0.
        return if (super.getCount() > 0 && isTransferState) {  // 转派状态下不显示最后一项
            super.getCount() - 1
        } else {
            super.getCount()
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // Views are inflated from the BaseApp instance, not the constructor's context, and a
            // recycled convertView skips inflation.
            val layoutInflater = LayoutInflater.from(BaseApp.getInstance())
            view = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }
        val checkedTextView = view!!.findViewById<CheckedTextView>(android.R.id.text1)
        // Drop-down rows always use the dark colour, the placeholder item included.
        checkedTextView.setText(list[position].toString())
        checkedTextView.setTextSize(14f)
        checkedTextView.setTextColor(ResourceHelper.getColor(ColorResources.common_color_494847))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val layoutInflater = LayoutInflater.from(BaseApp.getInstance())
            view = layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false)
        }
        val spinnerText = view!!.findViewById<TextView>(android.R.id.text1)
        // Only the exact placeholder text gets the light grey colour, so the closed spinner shows
        // it as a hint. Every other item is dark.
        if (list[position].toString() == "请选择") {
            spinnerText.setText(list[position].toString())
            spinnerText.setTextSize(14f)
            spinnerText.setTextColor(ResourceHelper.getColor(ColorResources.common_color_CCCCCC))
        } else {
            spinnerText.setText(list[position].toString())
            spinnerText.setTextSize(14f)
            spinnerText.setTextColor(ResourceHelper.getColor(ColorResources.common_color_494847))
        }
        return view
    }
}
