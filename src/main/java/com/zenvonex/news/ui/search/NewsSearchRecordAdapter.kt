/*
 * Shows each search-record string in a data-bound list row. getItemView inflates the row with data
 * binding and stores the binding as a view tag under a fixed id, so the holder can return it in
 * convert. convert binds the string and also writes it directly into the row's text view.
 */
package com.zenvonex.news.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import searchbinding.ItemSearchRecordBinding
import newsres.Ids
import newsres.Layouts

/**
 * description: 搜索记录Adapter
 */
class NewsSearchRecordAdapter : BaseQuickAdapter<String, BaseDBViewHoder<ItemSearchRecordBinding>>(Layouts.item_search_record){
    override fun convert(helper: BaseDBViewHoder<ItemSearchRecordBinding>?, item: String?) {
        //传递当前item的vaule给对应的binding需要设置的一个变量名
        helper?.binding?.setItemData(item)
        //执行绑定的数据
        helper?.binding?.executePendingBindings()
        // The !! throws if the holder is null or the row layout has no view with this id.
        helper?.getView<TextView>(Ids.tvItemSearchRecord)!!.text = item
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding:ItemSearchRecordBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        val view = binding.root
        //把binding存到holeView中方便之后再使用
        view.setTag(Ids.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
