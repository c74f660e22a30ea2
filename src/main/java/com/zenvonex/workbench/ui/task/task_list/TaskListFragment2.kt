/*
 * Shows one tab's paged task list, chosen by the "tagName" argument, with a radio group of four
 * status filters above it. Filter clicks, pull to refresh, load more, EventBus events and onResume
 * all set pageNum and selectedTag, then call viewModel.getTaskList with the page, a status id and
 * a type code. The observer set up in lazyLoadData sends each result to bindTaskBean. bindTaskBean
 * relabels the filters with counts, marks each item's itemTypeTask, and then either replaces or
 * appends the adapter data or shows the empty view. initView registers the fragment with EventBus
 * and onDestroy unregisters it.
 */
package com.zenvonex.workbench.ui.task.task_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.TaskListBean
import com.zenvonex.workbench.data.entity.TaskRecordBean
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import com.zenvonex.workbench.ui.order.task_detail.TaskSubmitterDetailActivity
import com.zenvonex.workbench.ui.task.NewTaskActivity
import com.zenvonex.workbench.ui.task.task_detail.TaskHandlerDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import message.MessageTypeBean
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class TaskListFragment2 : BaseRefreshMoreFragment<TaskViewModel, ViewDataBinding>(), View.OnClickListener {

    companion object

    /**
     * Last total reported by the server; onLoadMore compares it with adapter.itemCount to decide
     * when paging ends.
     */
    private var totalCount = 0

    /**
     * The filter tag now checked, or empty when none is; toggleStatusFilter writes it and
     * refreshUi turns it into a status id.
     */
    private var selectedTag: String = ""
    private val tagNotStart = "NotStartTask"
    private val tagProcessing = "ProcessingTask"
    private val tagFinished = "FinishedTask"
    private val tagOverdue = "OverdueTask"

    /**
     * 1-based page; filter clicks, refresh, events and resume reset it to 1, load more increments
     * it, and bindTaskBean appends only when it is not 1.
     */
    private var pageNum = 1

    /**
     * Built on first use, so the fragment must already be attached to an activity at that moment.
     */
    private val adapter: TaskListAdapter by lazy {
        TaskListAdapter(activity!!)
    }

    /**
     * 绑定任务
     */
    private fun bindTaskBean(l: List<TaskRecordBean>?, total: Int, pages: Int) {
        // Passes false when the server reports at least one task and true when the total is zero;
        // the cast needs the host to be WorkOrderSystemActivity.
        if (total > 0) {
            (activity as WorkOrderSystemActivity).setToolbarRightTitle(false, activity!!.getString(StringResources.task_title))
        } else {
            (activity as WorkOrderSystemActivity).setToolbarRightTitle(true, activity!!.getString(StringResources.task_title))
        }

        //进行中（待执行）
        requireView().findViewById<RadioButton>(ViewIds.rbProcessingTask).text = if (arguments?.getString("tagName")!! == getString(StringResources.execute_task)) {
            // Every count comes from the first record only; an empty list or a zero count gives
            // the bare label, while doingCount 3 gives the label followed by "(3)". The execute
            // tab uses the unfinished wording instead of the processing one.
            if (l.isNullOrEmpty() || l[0].doingCount == 0) {
                getString(StringResources.task_unfinished)
            } else {
                getString(StringResources.task_unfinished) + "(" + l[0].doingCount + ")"
            }
        } else {
            if (l.isNullOrEmpty() || l[0].doingCount == 0) {
                getString(StringResources.task_processing)
            } else {
                getString(StringResources.task_processing) + "(" + l[0].doingCount + ")"
            }
        }
        //未开始
        requireView().findViewById<RadioButton>(ViewIds.rbNotStartTask).text =
            if (l.isNullOrEmpty() || l[0].unStartCount == 0) {
                getString(StringResources.task_not_start)
            } else {
                // The "(n)" text is inserted into the format placeholder of the _num string,
                // rather than appended as on the processing button.
                String.format(getString(StringResources.task_not_start_num), "(" + l[0].unStartCount + ")")
            }
        //已完成
        requireView().findViewById<RadioButton>(ViewIds.rbFinishedTask).text =
            if (l.isNullOrEmpty() || l[0].finishCount == 0) {
                getString(StringResources.task_finished)
            } else {
                String.format(getString(StringResources.task_finished_num), "(" + l[0].finishCount + ")")
            }
        //已逾期
        requireView().findViewById<RadioButton>(ViewIds.rbOverdueTask).text =
            if (l.isNullOrEmpty() || l[0].overdueCount == 0) {
                getString(StringResources.task_overdue)
            } else {
                String.format(getString(StringResources.task_overdue_num), "(" + l[0].overdueCount + ")")
            }

        // Items are bound only when the first record carries a non-empty task list; otherwise the
        // empty view path runs.
        if (!l.isNullOrEmpty() && !l[0].taskListVOs.isNullOrEmpty()) {
            l[0].taskListVOs.let { taskList ->
                for (i in taskList.indices) {
                    val taskListBean = l[0].taskListVOs
                    taskListBean.let { taskTypeUI ->
                        val tagName = arguments?.getString("tagName")
                        // Send and copy tabs mark every item as type 1 and the execute tab marks
                        // them as type 2. Other tabs pick per item: roleType 2 gives 2 and
                        // anything else gives 1.
                        if (tagName == getString(StringResources.send_task) || tagName == getString(StringResources.copy_task)) {//派发和抄送的任务列表
                            taskTypeUI[i].itemTypeTask = 1
                        } else {
                            if (tagName == getString(StringResources.execute_task)) {
                                taskTypeUI[i].itemTypeTask = 2
                            } else {
                                if (taskTypeUI[i].roleType == 2) {//办理人
                                    taskTypeUI[i].itemTypeTask = 2
                                } else {
                                    taskTypeUI[i].itemTypeTask = 1
                                }
                            }
                        }
                    }
                }
            }
            // A later page is appended to what is shown; page 1 replaces the whole list, so a
            // filter change or refresh starts from the top.
            if (adapter != null && pageNum != 1) {
                adapter.addData(l[0].taskListVOs)
                adapter.notifyDataSetChanged()
            } else {
                adapter.setNewData(l[0].taskListVOs)
            }
            // roleType 1 or 3 opens the submitter detail screen and any other value opens the
            // handler detail screen; both receive the taskNo and roleType extras.
            adapter.setOnItemClickListener { adapter, _, position ->
                val listBean = adapter.data[position] as TaskListBean
                if (listBean.roleType != 1 && listBean.roleType != 3) {
                    startActivity(Intent(activity, TaskHandlerDetailActivity::class.java).apply {
                        putExtra("taskNo", listBean.taskNo)
                        putExtra("roleType", listBean.roleType)
                    })
                } else {
                    startActivity(Intent(activity, TaskSubmitterDetailActivity::class.java).apply {
                        putExtra("taskNo", listBean.taskNo)
                        putExtra("roleType", listBean.roleType)
                    })
                }
            }
        } else {
            // An empty result on a later page leaves the rows already shown, because showEmptyView
            // acts only on page 1.
            showEmptyView()
        }

    }

    /**
     * Maps the tab title to the type code sent with every list request; a title matching none of
     * the four gives an empty code.
     */
    private fun getTaskTypeCode(tagName: String): String {
        return when {
            tagName == getString(StringResources.all_task) -> {
                "1001"
            }
            tagName == getString(StringResources.send_task) -> {
                "1002"
            }
            tagName == getString(StringResources.execute_task) -> {
                "1003"
            }
            tagName == getString(StringResources.copy_task) -> {
                "1004"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 绑定空布局
     */
    private fun showEmptyView() {
        if (pageNum == 1) {
            val layoutInflater = LayoutInflater.from(activity)
            // The recycler's parent is passed only for layout params (attach is false); the
            // adapter then owns and shows the view.
            val emptyView = layoutInflater.inflate(
                LayoutRes.work_order_list_empty, requireView()
                    .findViewById<RecyclerView>(ViewIds.taskRecyclerView).parent as ViewGroup, false
            )
            adapter.setEmptyView(emptyView)

            val tvNoDate = emptyView.findViewById<TextView>(ViewIds.tvNoDate)
            val tvAddOrder = emptyView.findViewById<TextView>(ViewIds.tvAddOrder)

            tvNoDate.text = getString(StringResources.no_task)
            tvAddOrder.text = getString(StringResources.add_task)
            // The "add" text in the empty view opens the new-task screen.
            tvAddOrder.setOnClickListener {
                //跳转到新建任务界面
                val intent = Intent(activity, NewTaskActivity::class.java)
                startActivity(intent)
            }
            // Clearing the data to an empty list makes the adapter show the empty view just set.
            adapter.setNewData(arrayListOf<TaskListBean>())
        }
    }

    /**
     * 状态选中过滤（单选）
     */
    private fun toggleStatusFilter(view: View?, selectStr: String) {
        // Tapping the filter that is already selected clears the group and selectedTag, so the
        // next request goes out unfiltered. Any other tap checks the tapped button.
        if (selectStr == selectedTag) {
            requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).clearCheck()
            selectedTag = ""
        } else {
            selectedTag = selectStr
            requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).check(view!!.id)
        }
    }

    /**
     * Rebuilds the request from the current state: the not-started tag maps to "1", processing to
     * "2", finished to "3", overdue to "4" and no tag to "". The current pageNum is left
     * unchanged.
     */
    private fun refreshUi() {
        val tagName = arguments?.getString("tagName")
        var statusId = ""
        when {
            selectedTag == tagNotStart -> statusId = "1"
            selectedTag == tagProcessing -> statusId = "2"
            selectedTag == tagFinished -> statusId = "3"
            selectedTag == tagOverdue -> statusId = "4"
            else -> statusId = ""
        }
        viewModel.getTaskList(pageNum, statusId, getTaskTypeCode(tagName!!))
    }

    /**
     * Wraps the title in the "tagName" argument of a new fragment; TaskPagerAdapter calls this on
     * a throwaway instance.
     */
    fun getInstance(tagName: String): Fragment {
        val fragment = TaskListFragment2()
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        fragment.arguments = bundle
        return fragment
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)

        // The all-tasks tab hides the whole filter group and the execute tab hides the not-started
        // and overdue buttons. Every other tab shows all four.
        when (arguments?.getString("tagName")) {
            getString(StringResources.all_task) -> {
                requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).visibility = View.GONE
            }
            getString(StringResources.execute_task) -> {
                requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(ViewIds.rbNotStartTask).visibility = View.GONE
                requireView().findViewById<RadioButton>(ViewIds.rbOverdueTask).visibility = View.GONE
            }
            else -> {
                requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(ViewIds.rbNotStartTask).visibility = View.VISIBLE
                requireView().findViewById<RadioButton>(ViewIds.rbOverdueTask).visibility = View.VISIBLE
            }
        }
    }

    override fun layoutId(): Int {
        return LayoutRes.fragment_task_list
    }

    override fun lazyLoadData() {
        // Ties the refresh layout and recycler to the adapter before observing, so results always
        // have a list to land in.
        bindSwipeRecycler(requireView().findViewById(ViewIds.taskSmartRefreshLayout), requireView().findViewById(ViewIds.taskRecyclerView), adapter)
        // Each emission stores the total before binding, so onLoadMore sees the latest count.
        observe(viewModel.taskListBean) {
            totalCount = it.total
            bindTaskBean(it.records, it.total, it.pages)
        }

    }

    override fun onClick(v: View?) {
        val tagName = arguments?.getString("tagName")
        when (v?.id) {
            ViewIds.rbNotStartTask -> {
                pageNum = 1
                toggleStatusFilter(v, tagNotStart)
                // isChecked is read after the toggle, so a second tap on the same button sends ""
                // and the list returns unfiltered.
                viewModel.getTaskList(pageNum, if (requireView().findViewById<RadioButton>(ViewIds.rbNotStartTask).isChecked) "1" else "", getTaskTypeCode(tagName!!))
            }
            ViewIds.rbProcessingTask -> {
                pageNum = 1
                toggleStatusFilter(v, tagProcessing)
                viewModel.getTaskList(pageNum, if (requireView().findViewById<RadioButton>(ViewIds.rbProcessingTask).isChecked) "2" else "", getTaskTypeCode(tagName!!))
            }

            ViewIds.rbFinishedTask -> {
                pageNum = 1
                toggleStatusFilter(v, tagFinished)
                viewModel.getTaskList(pageNum, if (requireView().findViewById<RadioButton>(ViewIds.rbFinishedTask).isChecked) "3" else "", getTaskTypeCode(tagName!!))
            }

            ViewIds.rbOverdueTask -> {
                pageNum = 1
                toggleStatusFilter(v, tagOverdue)
                viewModel.getTaskList(pageNum, if (requireView().findViewById<RadioButton>(ViewIds.rbOverdueTask).isChecked) "4" else "", getTaskTypeCode(tagName!!))
            }

            else -> {
                pageNum = 1
                // Children of the group without one of the four ids land here and reload page 1
                // with no status filter.
                viewModel.getTaskList(pageNum, "", getTaskTypeCode(tagName!!))
            }
        }
    }

    override fun setListener() {
        // Every child of the radio group reports clicks to onClick.
        val size = requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).childCount
        for (i in 0 until size) {
            requireView().findViewById<RadioGroup>(ViewIds.rgTaskFour).getChildAt(i).setOnClickListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(taskEventBean: MessageTypeBean) {
        // Types 1 and 2 both reload page 1 with the current filter; any other type is ignored.
        when (taskEventBean.type) {

            1 -> {
                pageNum = 1
                refreshUi()
            }

            2 -> {
                pageNum = 1
                refreshUi()
            }

        }
    }

    override fun onLoadMore() {
        // Paging stops once the shown count equals the server total; for example, 20 of 20 items
        // ends loading, while 10 of 20 requests page 2.
        if (adapter.itemCount == totalCount) {
            val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(ViewIds.taskSmartRefreshLayout)
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            pageNum++
            refreshUi()
        }
        // The refresh indicator is stopped in both branches.
        stopRefresh()
    }

    override fun onRefresh() {
        stopRefresh()
        pageNum = 1
        refreshUi()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 1 only while userVisibleHint is true.
        if (userVisibleHint) {
            pageNum = 1
            refreshUi()
        }
    }
}
