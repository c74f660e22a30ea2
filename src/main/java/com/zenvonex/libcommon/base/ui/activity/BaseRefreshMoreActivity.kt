/*
 * An abstract base for list screens that refresh by pulling down and page by scrolling up. A
 * subclass calls bindSwipeRecycler once its views exist. Pull gestures then reach onRefresh and
 * onLoadMore, and item taps reach the subclass's item listeners. When its data arrives, the
 * subclass ends the matching animation with stopRefresh or stopLoadMore.
 */
package com.zenvonex.libcommon.base.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.libcommon.base.BaseViewModel

/**
 * A screen with a pull-to-refresh, load-more list: bindSwipeRecycler wires the refresh layout to
 * onRefresh / onLoadMore and the adapter's item taps to this screen's listeners.
 */
abstract class BaseRefreshMoreActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>(),
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Set only by bindSwipeRecycler. Calling stopRefresh or stopLoadMore before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRefresh: SmartRefreshLayout

    /**
     * The default layout manager is a vertical LinearLayoutManager, created at each call. Passing
     * null leaves the list without a layout manager.
     */
    fun bindSwipeRecycler(
        refresh: SmartRefreshLayout,
        recycler: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(this)
    ) {
        mRefresh = refresh
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        refresh.setOnRefreshListener { onRefresh() }
        refresh.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener(this)
        adapter.setOnItemLongClickListener(this)
    }

    /**
     * Empty bodies, so a list screen overrides only the hooks it uses.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {}

    open fun onLoadMore() {}

    fun stopRefresh() {
        mRefresh.finishRefresh()
    }

    fun stopLoadMore() {
        mRefresh.finishLoadMore()
    }
}
