/*
 * Grid adapter for feedback types that keeps a single selection. Tapping a row clears isCheck on
 * every item, checks the tapped one, redraws all rows and notifies the listener. getTypeId then
 * collects the ids of checked items as strings.
 */
package com.zenvonex.my.ui.setting.feedback

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.my.entity.FeedbackTypeItemBean
import app.resources3.ColorIds
import app.resources3.DrawableRes
import app.resources3.IdRes
import app.resources3.LayoutIds

class FeedBackLabelAdapter : BaseQuickAdapter<FeedbackTypeItemBean, BaseViewHolder>(
    LayoutIds.item_feedback_type
) {
    /**
     * Reused buffer; getTypeId clears and refills it and returns this same list each time.
     */
    private val typeIds = ArrayList<String>()
    private var listener: OnTypeClickListener? = null

    override fun convert(helper: BaseViewHolder?, item: FeedbackTypeItemBean?) {
        val tvType = helper?.getView<TextView>(IdRes.tv_type)
        tvType?.text = item?.typeName
        // Checked items get the orange-bordered background, orange text and a "√" prefix;
        // unchecked ones revert to the plain style and name.
        when (item!!.isCheck) {
            //判断是选中
            true -> {
                tvType?.setBackgroundResource(DrawableRes.bg_soffffff_stff8833_c4)
                tvType?.text = "√  " + item.typeName
                tvType?.setTextColor(
                    ResourceHelper.getColor(
                        ColorIds.common_color_FF8833
                    )
                )
            }
            //判断是否未选中
            false -> {
                tvType?.setBackgroundResource(DrawableRes.bg_soffffff_steaedfa_c4)
                tvType?.text = item.typeName
                tvType?.setTextColor(
                    ResourceHelper.getColor(
                        ColorIds.common_text_424754
                    )
                )
            }
        }
        // The listener is set again on each bind and reads layoutPosition at tap time, not the
        // position at bind time.
        helper?.itemView?.setOnClickListener {
            selectLabel(this, helper, it)
        }
    }

    /*
    * 选择标签
    *  一个布局设置2个不同选择状态
    * */
    private fun selectLabel(
        adapter: FeedBackLabelAdapter,
        holder: BaseViewHolder, v: View?
    ) {
        // Clearing every flag first keeps the selection single; after any tap exactly one item is
        // checked.
        for (i in adapter.data) {
            i.isCheck = false
        }
        //设置当前被点击条目为选中状态
        adapter.data[holder.layoutPosition].isCheck = true
        //刷新adapter
        adapter.notifyDataSetChanged()
        // Fires after the flags change, so the activity's getTypeId call already sees the new
        // choice.
        adapter.listener?.onTypeIdOnClickListener()
    }

    fun getTypeId(): ArrayList<String> {
        typeIds.clear()
        for (item in data.indices) {
            if (data[item].isCheck) {
                typeIds.add(data[item].id.toString())
            }
        }
        return typeIds
    }

    fun setOnItemClickTextListener(listener: OnTypeClickListener?) {
        this.listener = listener
    }

    interface OnTypeClickListener {
        fun onTypeIdOnClickListener()
    }
}
