/*
 * An abstract base for fragments whose list refreshes by pulling down and pages by scrolling up.
 * After its views exist, a subclass calls bindSwipeRecycler. It then overrides onRefresh,
 * onLoadMore and onItemClick, and calls stopRefresh or stopLoadMore when loading ends. Only taps
 * are forwarded; long presses are not wired.
 */
package com.zenvonex.libcommon.base.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.libcommon.base.BaseViewModel

/**
 * A fragment with a pull-to-refresh, load-more list: bindSwipeRecycler wires the refresh layout
 * to onRefresh / onLoadMore and item taps to onItemClick.
 */
abstract class BaseRefreshMoreFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    /**
     * Set only by bindSwipeRecycler. The stop methods throw UninitializedPropertyAccessException
     * before that.
     */
    lateinit var mRefresh: SmartRefreshLayout

    /**
     * The default layout manager is built from the fragment's context at call time.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindSwipeRecycler(
        refresh: SmartRefreshLayout,
        recycler: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(context)
    ) {
        mRefresh = refresh
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        refresh.setOnRefreshListener { onRefresh() }
        refresh.setOnLoadMoreListener { onLoadMore() }
        // The adapter is cast unchecked to a BaseViewHolder adapter before reaching onItemClick.
        adapter.setOnItemClickListener { a, v, position ->
            onItemClick(a as BaseQuickAdapter<*, BaseViewHolder>, v, position)
        }
    }

    open fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {}

    open fun onRefresh() {}

    open fun onLoadMore() {}

    fun stopRefresh() {
        mRefresh.finishRefresh()
    }

    fun stopLoadMore() {
        mRefresh.finishLoadMore()
    }
}
