/*
 * Binds RecordsItemBean rows to a RecyclerView through data binding. getItemView inflates a
 * PersonItemBinding and keeps it as a keyed tag on the root view, and convert assigns each bean to
 * the binding's itemData variable and flushes it right away.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PersonItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import com.zenvonex.workbench.data.entity.RecordsItemBean

class PersonAdapter : BaseQuickAdapter<RecordsItemBean, BaseDBViewHoder<PersonItemBinding>>(
    LayoutRes.item_person
) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseDBViewHoder<PersonItemBinding>?, item: RecordsItemBean?) {
        helper?.binding?.run {
            itemData = item
        }
        // Flushing now writes the bean into the views during this bind pass instead of the next
        // frame, so a recycled row never briefly shows its previous item.
        helper?.binding?.executePendingBindings()
    }

    // Inflate the item through data binding and keep the binding on the root view
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate<PersonItemBinding>(mLayoutInflater, layoutResId, parent, false)
        val root = binding.root
        root.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return root
    }
}
