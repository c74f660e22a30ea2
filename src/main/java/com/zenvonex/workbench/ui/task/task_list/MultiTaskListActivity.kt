/*
 * Shows a paged list of the tasks whose numbers arrive in the "multiTaskNo" intent extra. It
 * reloads page 1 on resume or pull-to-refresh, and appends the next page on load-more. loadTasks
 * asks the view model for the current pageIndex. The view model's taskListBean, observed in
 * initView, is passed to showRecords, which tags each item with its layout type, replaces or
 * appends adapter data and sets the no-more-data state, or shows an empty view. Tapping a row
 * opens a submitter or handler detail screen depending on its roleType.
 */
package com.zenvonex.workbench.ui.task.task_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.TaskListBean
import com.zenvonex.workbench.data.entity.TaskRecordBean
import com.zenvonex.workbench.ui.order.task_detail.TaskSubmitterDetailActivity
import com.zenvonex.workbench.ui.task.NewTaskActivity
import com.zenvonex.workbench.ui.task.task_detail.TaskDetailViewModel
import com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Route(path = "/task/MultiTaskListActivity")
class MultiTaskListActivity : BaseRefreshMoreActivity<TaskDetailViewModel, ViewDataBinding>() {

    /**
     * Page counter starting at 1. onRefresh and onResume reset it, and onLoadMore increments it
     * before requesting. showRecords reads it to choose between replacing and appending, and to
     * compare it against the page count.
     */
    private var pageIndex = 1
    private val adapter by lazy { TaskListAdapter(this) }

    override fun layoutId(): Int = LayoutRes.activity_multi_task_list

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolBar(getString(StringResources.multitask_title), true)
        bindSwipeRecycler(
            findViewById(ViewIds.taskSmartRefreshLayout),
            findViewById(ViewIds.taskRecyclerView),
            adapter
        )
        // Each emission is rendered against the current pageIndex, so a response is treated as the
        // page most recently requested.
        observe(viewModel.taskListBean) {
            showRecords(it.records, it.total, it.pages)
        }
    }

    override fun setListener() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes every adapter row is a TaskListBean. roleType 1 or 3 opens the
        // submitter detail with isGoneTaskDetailBottom set to 1, and any other roleType opens the
        // handler detail. taskCreateDate is forwarded from this activity's own intent.
        val item = adapter!!.data[position] as TaskListBean
        if (item.roleType == 1 || item.roleType == 3) {
            startActivity(
                Intent(this, TaskSubmitterDetailActivity::class.java)
                    .putExtra("taskNo", item.taskNo)
                    .putExtra("roleType", item.roleType)
                    .putExtra("taskCreateDate", intent.getStringExtra("taskCreateDate"))
                    .putExtra("isGoneTaskDetailBottom", 1)
            )
        } else {
            startActivity(
                Intent(this, TaskHandlerDetailActivity::class.java)
                    .putExtra("taskNo", item.taskNo)
                    .putExtra("roleType", item.roleType)
                    .putExtra("taskCreateDate", intent.getStringExtra("taskCreateDate"))
            )
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        return false
    }

    override fun onLoadMore() {
        // The refresh indicator is stopped as soon as the request is made, not when its data
        // arrives.
        stopRefresh()
        pageIndex++
        loadTasks()
    }

    override fun onRefresh() {
        stopRefresh()
        pageIndex = 1
        loadTasks()
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1 whenever the screen comes back to the front.
        pageIndex = 1
        loadTasks()
    }

    private fun loadTasks() {
        // The task number list is re-read from the intent on every load and passed on even when
        // the extra is absent.
        val multiTaskNo = intent.getStringArrayListExtra("multiTaskNo")
        viewModel.getCalendarMultiTaskList(pageIndex, multiTaskNo)
    }

    private fun showEmptyView() {
        // The RecyclerView's parent is passed only to supply layout params; the view is not
        // attached here, because the adapter shows it as its empty view.
        val emptyView = LayoutInflater.from(this)
            .inflate(LayoutRes.work_order_list_empty, findViewById<RecyclerView>(ViewIds.taskRecyclerView).parent as ViewGroup, false)
        adapter.setEmptyView(emptyView)
        val tvNoDate = (emptyView).findViewById<TextView>(ViewIds.tvNoDate)
        val tvAddOrder = (emptyView).findViewById<TextView>(ViewIds.tvAddOrder)
        tvNoDate.text = getString(StringResources.no_task)
        tvAddOrder.text = getString(StringResources.add_task)
        tvAddOrder.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this,
                    NewTaskActivity::class.java
                )
            )
        })
        // Replacing the data with an empty list leaves the adapter with no rows, which is when it
        // displays the empty view set above.
        adapter.setNewData(ArrayList<TaskListBean>())
    }

    private fun showRecords(records: List<TaskRecordBean>?, total: Int, pages: Int) {
        // Only the first record's taskListVOs are displayed; any further records in the response
        // are ignored.
        if (records != null && !records.isEmpty() && records[0].taskListVOs != null && !records[0].taskListVOs.isEmpty()) {
            for (i in 0 until records[0].taskListVOs.size) {
                // The tag picks the row layout in TaskListAdapter: roleType 2 gets the execute
                // layout (type 2), and every other roleType gets the standard layout (type 1).
                if (records[0].taskListVOs[i].roleType == 2) {
                    records[0].taskListVOs[i].itemTypeTask = 2
                } else {
                    records[0].taskListVOs[i].itemTypeTask = 1
                }
            }
            if (pageIndex == 1) {
                adapter.setNewData(records[0].taskListVOs)
            } else {
                adapter.addData(records[0].taskListVOs)
            }
            // Example: with pages = 3, loading page 3 gives 3 >= 3, so load-more is disabled; on
            // pages 1 and 2 it stays enabled.
            if (pageIndex >= pages) {
                findViewById<SmartRefreshLayout>(ViewIds.taskSmartRefreshLayout).finishLoadMoreWithNoMoreData()//设置不允许加载更多
            } else {
                findViewById<SmartRefreshLayout>(ViewIds.taskSmartRefreshLayout).setNoMoreData(false)//恢复上拉状态
            }
        } else {
            showEmptyView()
        }
    }
}
