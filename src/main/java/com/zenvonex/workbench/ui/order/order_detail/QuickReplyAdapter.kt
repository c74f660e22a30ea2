/*
 * Shows quick-reply entries as data-bound rows in which a tap leaves at most one entry selected.
 * getItemView inflates each row through data binding, convert fills it and wires the title, and a
 * title tap runs onReplyClick. onReplyClick rewrites the isSelect flags in the adapter's data,
 * passes the chosen text to the registered listener and redraws the whole list.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.QuickReplyBean
import app.databinding.QuickReplyItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class QuickReplyAdapter : BaseQuickAdapter<QuickReplyBean,BaseDBViewHoder<QuickReplyItemBinding>>(
    LayoutRes.item_quick_reply) {

    private var listener:OnItemClickListener? = null

    override fun convert(
        helper: BaseDBViewHoder<QuickReplyItemBinding>?,
        item: QuickReplyBean?
    ) {
        helper?.binding?.itemData = item
        helper?.binding?.executePendingBindings()

        val title = helper?.getView<TextView>(ViewIds.replyTv)
        val line = helper?.getView<LinearLayout>(ViewIds.replyLl)
        // Both the title view and the item are force-unwrapped here, so a row without replyTv or a
        // null item throws during binding.
        title!!.isSelected = item!!.isSelect
        line?.isSelected = item.isSelect
        title.setOnClickListener {
                // The position is read from the holder when the tap happens, not when the row was
                // bound, so it follows the row after it moves.
                QuickReplyAdapter.onReplyClick(item, this, helper, it)
        }
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<QuickReplyItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    interface OnItemClickListener{
        fun onItemClickListener(detail:String?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?){
        this.listener = listener
    }

    companion object {
        private fun onReplyClick(
            item: QuickReplyBean,
            adapter: QuickReplyAdapter,
            helper: BaseDBViewHoder<QuickReplyItemBinding>?,
            it: View
        ) {
            // Tapping the entry that is already selected clears it and sends an empty string, so
            // the listener sees the choice withdrawn.
            if (item.isSelect){
                adapter.data[helper!!.layoutPosition].isSelect = false
                adapter.listener?.onItemClickListener("")
            }else{
                // Every flag is cleared before the tapped one is set, which is what keeps the
                // selection to a single entry.
                for(data in adapter.data){
                    data.isSelect = false
                }
                adapter.data[helper!!.layoutPosition].isSelect = true
                // The text joins title and detail with an em dash, for example title "Thanks" and
                // detail "Done" give "Thanks—Done".
                adapter.listener?.onItemClickListener("${adapter.data[helper.layoutPosition].title}—${adapter.data[helper.layoutPosition].detail}")
            }
            // A full refresh is used because clearing the other flags can change any visible row,
            // not only the tapped one.
            adapter.notifyDataSetChanged()
        }
    }
}
