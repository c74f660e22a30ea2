/*
 * Shows past search strings as list rows, inflating each row through data binding and filling it
 * in convert.
 */
package com.zenvonex.cloudfile.ui.filesearch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import app.res2.IdRes
import app.res2.LayoutIds
import searchbinding.ItemSearchRecordBinding

class FileSearchRecordAdapter : BaseQuickAdapter<String, BaseDBViewHoder<ItemSearchRecordBinding>>(LayoutIds.item_search_record) {

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ItemSearchRecordBinding>(
            mLayoutInflater, layoutResId, parent, false
        )
        val view = binding.root
        // Keeps the binding on the row view under this key so it can be fetched back from the view
        // later.
        view.setTag(IdRes.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    override fun convert(helper: BaseDBViewHoder<ItemSearchRecordBinding>?, item: String?) {
      helper?.binding?.setItemData(item)
        // Applies the new item at once so a reused row does not briefly show the previous string.
        helper?.binding?.executePendingBindings()

        helper?.getView<TextView>(IdRes.tvItemSearchRecord)!!.text = item

    }
}
