/*
 * Lists responsible company names, null entries included, in data-bound rows: getItemView inflates
 * the binding and tags the row's root view with it, and convert writes each item into that
 * binding.
 */
package com.zenvonex.workbench.ui.companysearch

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import itembinding.ResponsibleCompanyItemBinding
import app.resources.LayoutRes
import app.resources.ViewIds

class ResponsibleCompanyAdapter : BaseQuickAdapter<String?, BaseDBViewHoder<ResponsibleCompanyItemBinding?>>(
    LayoutRes.item_responsible_company
) {
    override fun convert(helper: BaseDBViewHoder<ResponsibleCompanyItemBinding?>?, item: String?) {
        helper?.binding?.let {
            it.setItemData(item)
            // Applies the binding at once so a reused row does not briefly show its previous name;
            // a null item is still passed to setItemData.
            it.executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ResponsibleCompanyItemBinding>(
            mLayoutInflater, layoutResId, parent, false
        )
        val view = binding.root
        view.setTag(ViewIds.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
