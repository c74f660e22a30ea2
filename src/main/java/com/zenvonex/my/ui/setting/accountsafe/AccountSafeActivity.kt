/*
 * Lists the account security options, fingerprint and gesture, and opens the matching settings
 * page when a row is tapped. AccountSafeModel builds the rows; initData asks it to load them and
 * observes its LiveData, pushing each emitted list into the MeSettingListAdapter. The refresh-more
 * base class ties the adapter to the SmartRefreshLayout and RecyclerView, but pull-to-refresh and
 * load-more are both switched off, so the rows come only from the model.
 */
package com.zenvonex.my.ui.setting.accountsafe

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.my.ui.setting.MeSettingListAdapter
import com.zenvonex.my.ui.setting.accountsafe.safesetting.SafeSettingActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AccountSafeActivity : BaseRefreshMoreActivity<AccountSafeModel, ViewDataBinding>() {
    /**
     * Created on first use through getAdapter, so initView, the observer and onItemClick all share
     * one adapter instance.
     */
    private val adapterLazy: MeSettingListAdapter by lazy { MeSettingListAdapter() }

    /**
     * 视图初始化
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        //标题栏
        setToolBar(getString(StringResources.me_common_account_safe),true)
        val refreshLayout: SmartRefreshLayout = findViewById(IdRes.meAccountSafeRL)
        val recyclerView: RecyclerView = findViewById(IdRes.meAccountSafeRV)
        //绑定adapter
        bindSwipeRecycler(refreshLayout, recyclerView, getAdapter())
        //上拉加载更多关闭
        findViewById<SmartRefreshLayout>(IdRes.meAccountSafeRL).setEnableLoadMore(false)
        // 下拉刷新关闭
        findViewById<SmartRefreshLayout>(IdRes.meAccountSafeRL).setEnableRefresh(false)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()

        viewModel.loadAccountList()
        //绑定账户列表数据
        observe(viewModel.accountListBean){
            // Replaces the adapter's contents with the model's list on each emission.
            getAdapter().setNewData(it)
        }

    }

    /**
     * 加载页面布局
     *
     * @return
     */
    override fun layoutId(): Int {
        return LayoutIds.activity_account_safe
    }

    /**
     * 设置单击监听
     */
    override fun setListener() {
    }

    /**
     * 加载更多数据源
     */
    override fun onLoadMore() {

    }

    /**
     * adapter条目单击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(this, SafeSettingActivity::class.java)
        // The row's type tag must match the strings set in AccountSafeModel, and
        // SafeSettingActivity reads the same value back from the account_safe_type extra; a row
        // with any other type does nothing when tapped.
        val type = getAdapter().data[position].type
        if (type == "account_safe_fingerprint") {
            intent.putExtra("account_safe_type", "account_safe_fingerprint")
            startActivity(intent)
        } else if (type == "account_safe_gesture") {
            intent.putExtra("account_safe_type", "account_safe_gesture")
            startActivity(intent)
        }

    }

    /**
     * adapter条目长按事件
     *
     * @param adapter
     * @param view
     * @param position
     * @return
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }

    private fun getAdapter(): MeSettingListAdapter {
        return adapterLazy
    }
}
