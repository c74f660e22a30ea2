/*
 * Lists past company search strings, each row built from a data-bound layout: getItemView inflates
 * the binding and tags the row's root view with it, and convert writes the item into that binding.
 */
package com.zenvonex.workbench.ui.companysearch

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CompanyHistorySearchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import app.resources.LayoutRes
import app.resources.ViewIds

class HistorySearchAdapter : BaseQuickAdapter<String, BaseDBViewHoder<CompanyHistorySearchBinding>>(
    LayoutRes.item_company_history_search
) {
    override fun convert(helper: BaseDBViewHoder<CompanyHistorySearchBinding>?, item: String?) {
        helper?.binding?.let {
            it.setItemData(item)
            // Applies the binding now rather than on the next frame, so a reused row does not
            // briefly show its old item; a null holder or binding leaves the row unchanged.
            it.executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<CompanyHistorySearchBinding>(
            mLayoutInflater, layoutResId, parent, false
        )
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
