/*
 * Shows the commission list screen on top of a refresh and load-more base activity, using
 * CommissionListViewModel and the activity_commission_list layout. Most overrides call straight
 * into the base class, and item clicks and long clicks are left without handling.
 */
package com.zenvonex.selririo.ui.commission

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.res4.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.selririo.data.entity.CommissionListBean

/**
 * description :
 * 提成项目页
 */
class CommissionActivity :BaseRefreshMoreActivity<CommissionListViewModel,ViewDataBinding>() {
    override fun layoutId() = LayoutIds.activity_commission_list


    override fun initView(savedInstanceState: Bundle?) {
        // The base class setup runs first, so any view work added here comes after the base
        // initialization.
        super.initView(savedInstanceState)
        val demoList =  ArrayList<CommissionListBean.CommissionListSubBean.CommissionListDetailsBean>()
    }

    override fun initData() {
        super.initData()
    }

    override fun onLoadMore() {
        TODO("Not yet implemented")
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    override fun setListener() {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
       // Returning false leaves the long press unconsumed.
       return false
    }
}
