/*
 * Shows a paged list of app version records. requestImprintList asks ImprintModel for page pageNo,
 * the model sets meListBean, and the observer registered in initView passes the result to
 * handleListResult. pageNo is the shared paging state: a refresh resets it to 1, and each
 * non-empty page advances it so the next load-more fetches the following page.
 */
package com.zenvonex.my.ui.setting.imprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources3.LayoutIds
import app.resources3.StringResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.my.entity.ImprintItemBean
import kotlinx.android.synthetic.main.activity_imprint.*

class ImprintActivity : BaseRefreshMoreActivity<ImprintModel, ViewDataBinding>() {

    /**
     * 当前页
     */
    private var pageNo = 1

    /**
     * 每页数量
     */
    private var pageSize = 10

    private val adapter by lazy {
        ImprintAdapter()
    }

    /**
     * 处理列表
     */
    private fun handleListResult(total: Int, list: List<ImprintItemBean>?) {
        // The first page replaces the whole list, while later pages are appended to it.
        if (pageNo == 1) {
            if (list == null || list.size == 0) {
                // An empty first page shows the empty-state layout and clears any old rows.
                // Inflating with the list's parent and attachToRoot false gives the view that
                // parent's layout params without attaching it.
                val view =
                    LayoutInflater.from(this@ImprintActivity)
                        .inflate(LayoutIds.imprint_list_empty, versionRv.parent as ViewGroup, false)
                adapter.setEmptyView(view)
                adapter.setNewData(java.util.ArrayList())
            } else {
                adapter.setNewData(list)
                // A first page counts as having more pages only if total exceeds 10. For example,
                // total 25 moves pageNo to 2, while total 8 marks no more data.
                if (total > 10) {
                    pageNo++
                } else {
                    versionSmart.setNoMoreData(true)
                }
            }

        } else {
            if (list != null) adapter.addData(list)
            // An empty or null later page ends load-more and leaves pageNo unchanged.
            if (list != null && list.isNotEmpty()) {
                pageNo++
            } else {
                versionSmart.finishLoadMoreWithNoMoreData()
            }
        }

    }


    override fun initData() {
        super.initData()
        // pageNo is still 1 here, so the first response goes through the first-page branch.
        requestImprintList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.me_imprint_title), true)
        bindSwipeRecycler(versionSmart, versionRv, adapter)
        versionRv.layoutManager = LinearLayoutManager(this)
        versionRv.adapter = adapter

        // Each emitted ImprintBean stops the refresh indicator before handleListResult uses the
        // current pageNo to decide whether to replace or append.
        observe(viewModel.meListBean) {
            stopRefresh()
            handleListResult(it.total, it.records)
        }
    }

    override fun setListener() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        return false
    }

    override fun onLoadMore() {
        stopRefresh()
        requestImprintList()
    }

    override fun onRefresh() {
        // Resetting pageNo before the request makes the response replace the list instead of
        // appending to it.
        pageNo = 1
        stopRefresh()
        requestImprintList()
    }

    override fun layoutId(): Int = LayoutIds.activity_imprint

    /**
     * 发送版本列表请求
     */
    private fun requestImprintList() {
        // pageSize stays at 10 for every request.
        viewModel.getImprintList(pageNo, pageSize)
    }
}
