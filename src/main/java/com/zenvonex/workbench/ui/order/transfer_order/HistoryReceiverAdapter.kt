/*
 * Lists HistoryItemBean entries through data binding and shows at most ten rows, however many the
 * data holds. Each row is inflated as an ItemHistoryReceiverBinding kept in the root's tag, and
 * each bind assigns the bean to itemData and flushes it at once.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemHistoryReceiverBinding
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.HistoryItemBean

class HistoryReceiverAdapter :
    BaseQuickAdapter<HistoryItemBean, BaseDBViewHoder<ItemHistoryReceiverBinding>>(LayoutRes.item_history_receiver) {

    /**
     * Cap on visible rows, read only by getItemCount; the data list itself is never trimmed.
     */
    private var maxItemCount = 10

    override fun convert(
        helper: BaseDBViewHoder<ItemHistoryReceiverBinding>?,
        item: HistoryItemBean?
    ) {
        helper?.binding?.run {
            itemData = item
        }
        // Flushing immediately keeps a recycled row from showing stale content until the next
        // frame.
        helper?.binding?.executePendingBindings()

    }

    // Inflate the item through data binding and keep the binding on the root view
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate<ItemHistoryReceiverBinding>(mLayoutInflater, layoutResId, parent, false)
        val root = binding.root
        root.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return root
    }

    /**
     * Reports the smaller of the data size and the cap: 4 items give 4 rows, 25 items give 10, so
     * items past index 9 are never bound.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (count <= maxItemCount) super.getItemCount() else maxItemCount
    }

}
