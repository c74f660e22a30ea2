/*
 * Shows a task's executors, or its copied-to people, in a six-column grid filled entirely from the
 * launching intent, with refresh and paging turned off. The person_type extra picks the mode: -2
 * means executors, and only in that mode can rows open an executor's attachments or the toolbar
 * offer an edit action. Editing launches the add-executor screen with the current list, the
 * copied-to user ids and a userId-to-groupId map. An OK result replaces the local list, then the
 * title count and the grid are refreshed from it.
 */
package com.zenvonex.workbench.ui.task

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.workbench.data.entity.TaskDetailBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.zenvonex.workbench.ui.task.executor_attachment.AttachmentListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

/**
 * 任务执行人列表
 * */
class TaskExecutorActivity :
    BaseRefreshMoreActivity<TaskExecutorViewModel, ViewDataBinding>() {

    /**
     * Created on first use so the intent can be read; countType 1 lets every executor show, and
     * state badges are enabled only when person_type is -2.
     */
    private val adapterLazy = lazy {
        TaskExecutorListAdapter(
            1,
            this.intent.getIntExtra("person_type", -2) == -2,
            this.intent.getBooleanExtra("isTaskDetail", false)
        )
    }
    /**
     * Copied from the person_type extra in initView; -2 selects executor mode, any other value
     * selects copy-recipient mode.
     */
    private var personType = 0
    private var taskDetail = false
    /**
     * Shared list behind the title count, the edit launch extras and the grid; onActivityResult
     * clears and refills this same instance.
     */
    private var executors: MutableList<TaskExecutor> = ArrayList()
    /**
     * Sent as the subTaskNo extra when editing; read from the intent only for type 3 tasks,
     * otherwise it stays empty.
     */
    private var subTaskNo: String? = ""

    override fun initData() {
    }

    override fun layoutId() = LayoutRes.activity_task_executor

    override fun initView(savedInstanceState: Bundle?) {
        // These fields must be set before updateTitle, which reads personType, taskDetail and
        // executors.
        personType = this.intent.getIntExtra("person_type", -2)
        // The caller must supply person_list; a missing extra makes this cast throw.
        executors =
            this.intent.getSerializableExtra("person_list") as MutableList<TaskExecutor>
        taskDetail = this.intent.getBooleanExtra("isTaskDetail", false)
        updateTitle(executors)
        val recycler: RecyclerView = findViewById(ViewIds.reExecutors)
        val refresh: SmartRefreshLayout = findViewById(ViewIds.newsSystemListSRL)
        bindSwipeRecycler(
            refresh,
            recycler,
            getExecutorAdapter(),
            GridLayoutManager(this, 6)
        )

        // The whole list arrives with the intent, so pull-to-refresh and load-more stay off and
        // their callbacks do nothing.
        mRefresh.setEnableRefresh(false)
        mRefresh.setEnableLoadMore(false)
        getExecutorAdapter().replaceData(executors)

    }

    override fun setListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    private fun getExecutorAdapter() = adapterLazy.value

    private fun updateTitle(listExecutor: List<TaskExecutor>) {
        // The count is appended in brackets, so four executors show as the title label followed by
        // (4).
        if (personType == -2) {
            setToolBar(
                getString(StringResources.task_executor_title) + "(" + listExecutor.size + ")",
                true
            )
            if (!taskDetail) {
                //无编辑人的权限
                updateRightTitle(true)
            } else {
                var taskState = intent.getIntExtra("taskState", -1)
                val roleType = intent.getIntExtra("roleType", -1)
                // Missing extras default to -1, which allows editing; for example, state 2 with
                // role 1 reaches the else branch and installs the edit action.
                if (taskState == 3 || taskState == 5 || taskState == 8 || roleType == 3) {
                    //无编辑人的权限
                    updateRightTitle(true)
                } else {
                    updateRightTitle(false)
                }
            }
        } else {
            // Copy-recipient mode never calls updateRightTitle, so no edit action is added here.
            setToolBar(
                getString(StringResources.task_copyer) + "(" + executors.size + ")",
                true
            )
        }
    }

    /**
     * Only a false argument sets the edit label, its colour and the click handler that leads to
     * toEditPerson; true only calls setRightTitleVisible(true).
     */
    private fun updateRightTitle(isVisibleRightTitle: Boolean) {
        if (mToolbar != null) {
            if (!isVisibleRightTitle) {
                mToolbar?.let {
                    it.setRightTitleText(
                        getString(
                            StringResources.task_edit
                        )
                    )
                }
                mToolbar?.let { it.setRightTitleColor(ColorResources.common_color_007AFF) }
                mToolbar?.setRightTitleClickListener(View.OnClickListener { v: View -> onRightTitleClick(v) })
            } else {
                mToolbar?.let {
                    it.setRightTitleVisible(true)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Rows open attachments only for executors on a task detail screen; copy-recipient rows
        // ignore taps.
        if (personType == -2 && taskDetail) {
            val taskDetailBean =
                this@TaskExecutorActivity.intent.getSerializableExtra("taskDetailBean") as TaskDetailBean
            val intent = Intent(this, AttachmentListActivity::class.java)
            // Position indexes the adapter's own data, which replaceData filled from executors.
            val executorBean = adapter!!.data[position] as TaskExecutor
            intent.putExtra("executorName", executorBean.userName)
            intent.putExtra("executorId", executorBean.userId)
            intent.putExtra(
                "executorCreateData",
                this@TaskExecutorActivity.intent.getStringExtra("calendarTaskTime")
            )
            intent.putExtra("executorTaskNo", taskDetailBean.taskNo)
            // The task type is passed as a string, unlike the numeric extras above.
            intent.putExtra("executorType", taskDetailBean.type.toString())

            startActivity(intent)
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) = false

    private fun onRightTitleClick(v: View) {
        toEditPerson()
    }

    private fun toEditPerson() {
        val taskDetailBean: TaskDetailBean =
            this.intent.getSerializableExtra("taskDetailBean") as TaskDetailBean

        // Only type 3 tasks carry a sub-task number into the editor.
        if (taskDetailBean.type == 3) {
            subTaskNo = this.intent.getStringExtra("subTaskNo")
        }
        val idlist: MutableList<String> = ArrayList()
        // Copied-to user ids are sent as strings in their own extra, separate from the executors.
        if (taskDetailBean.carbonCopyList != null && !taskDetailBean.carbonCopyList.isEmpty()) {
            for (i in taskDetailBean.carbonCopyList.indices) {
                idlist.add(taskDetailBean.carbonCopyList[i].userId.toString())
            }
        }
        // Maps each executor's userId to its groupId; if a userId appears twice, the later entry's
        // groupId wins.
        val stringMap: MutableMap<Int, Int> = mutableMapOf()
        if (!executors.isNullOrEmpty()) {
            for (i in executors.indices) {
                stringMap[executors[i].userId] = executors[i].groupId
            }
        }
        // 跳转到编辑人员
        startActivityForResult(
            Intent(this, AddExecutorListActivity::class.java)
                .putExtra("person_type", -2)
                .putExtra("isTaskDetailEdit", true)
                .putExtra("taskNo", taskDetailBean.taskNo)
                .putExtra("subTaskNo", subTaskNo)
                .putExtra("idList", idlist as Serializable)
                .putExtra("MAP_USER_ID", stringMap as Serializable)
                .putExtra("person_list", executors as Serializable),
            10000
        )
    }

    /**
     * Any request code is accepted and only RESULT_OK matters; a missing data intent or
     * mSelectedList would make the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val list =
                data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
            executors.clear()
            for (i in list.indices) {
                // Each selected entry is rebuilt from the six listed fields, turning null names
                // and icons into empty strings before they reach the grid.
                executors.add(
                    TaskExecutor(
                        groupId = list[i].groupId,
                        userId = list[i].userId,
                        userName = list[i].userName ?: "",
                        headIcon = list[i].headIcon  ?: "",
                        personState = list[i].personState,
                        effective = list[i].effective
                    )
                )
            }
            Log.e("ssssssssssssssss", "mSelectedList:: $list")
            // Recomputes the bracketed count and the edit-action choice from the new list.
            updateTitle(executors)
            getExecutorAdapter().replaceData(executors)
            getExecutorAdapter().notifyDataSetChanged()

        }
    }

}
