package com.zenvonex.workbench.ui.order.new_order

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.ImageLoader2
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.othershe.calendarview.weiget.CalendarView
import dialog.LoadingDialog
import listener.Listener
import java.util.Timer
import java.util.TimerTask

/**
 * Builds a task with dynamically added sub-tasks. Each sub-task is a layout_subtask view in
 * llSubtask, paired with a SubTaskBean in subTaskBeans.
 */
class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    companion object

    private var calendarView: CalendarView? = null

    private var listener: Listener<Any>? = null

    private var loadingDialog: LoadingDialog? = null

    /**
     * 是否已点击
     */
    private var hasClicked = false

    /**
     * 重复类型
     */
    private var repeatType = 0

    /**
     * 星期开始选择位置、下拉框选择位置
     */
    private var dayOfWeekOption = 0

    /*结束时间*/
    private var endDay = 0

    /**
     * 日期模式
     */
    private var dateMode = 0

    //文件列表 是否选择了文件列表
    private var hasPicture = false

    //是否允许子任务
    private var isSubTaskEnabled = false

    //子任务初始位置
    private var subTaskIndex = 0

    //前一个子任务位置
    private var currentSubTaskIndex = 0

    //子任务历史执行人
    private var historyPersonAdapter: TaskHistoryPersonListAdapter? = null
    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")


    /**
     * 任务类型
     */
    private var taskType = 2

    /**
     * 日常任务任务开始时间字符串
     */
    private var dailyRepeatText = ""

    /**
     * 日常任务任务结束时间字符串
     */
    private var endDate = ""

    /**
     * 执行时间
     */
    private var executeDate = ""

    /**
     * 完成时间
     */
    private var finishDate = ""

    /**
     * 选择文件数据适配器
     */
    private var picAdapter = NewJobPicAdapter()

    /**
     * 已选文件
     */
    private var picPaths = arrayListOf<String>()

    /**
     * 已选图片
     */
    private var selectedMedia = arrayListOf<LocalMedia>()

    /**
     * 内容最大长度
     */
    private var maxContentLength = 500


    /**
     * 执行人
     */
    private var executorList = mutableListOf<TaskExecutor>()

    /**
     * 抄送人
     */
    private var copyExecutorList = mutableListOf<TaskExecutor>()

    /**
     * 子任务
     */
    private var subTaskBeans = mutableListOf<SubTaskBean>()

    private val historyPersonAdapterLazy by lazy {
        TaskHistoryPersonListAdapter()
    }

    /**
     * 历史相关人列表
     */
    private var historyExecutorList = mutableListOf<TaskExecutor>()

    /**
     * 列表中所有执行人
     */
    private var allExecutors = mutableListOf<TaskExecutor>()
    /**
     * One listener is shared by all sub-task controls and dispatches on the view id.
     */
    private var clickListener: View.OnClickListener =
        View.OnClickListener {
            if (it.id == R.id.tvAddSubtask) {
                addSubTaskView(true)
            } else {
                // Every view routed here except tvAddSubtask must carry an Int under
                // task_sub_task_index, or this cast throws.
                val index: Int = it.getTag(R.id.task_sub_task_index) as Int
                when (it.id) {
                    R.id.tvSubTaskDelete -> {
                        // Rebuilds the list without the deleted sub-task and renumbers
                        // subTaskPosition from 0, e.g. positions 0,1,2 with the middle one deleted
                        // leave 0,1.
                        subTaskBeans.size.run {
                            var subIndex: Int = 0
                            val cloneBeans = mutableListOf<SubTaskBean>()
                            try {
                                for (i in 0 until this) {
                                    val Bean = subTaskBeans[i]
                                    // Matches on the layout's tag, which holds the subTaskIndex
                                    // from when the sub-task was created, not its current list
                                    // slot.
                                    if (Bean.subTaskLayoutView.getTag(R.id.task_sub_task_index) as Int != index) {
                                        cloneBeans.add(Bean)
                                        Bean.subTaskPosition = subIndex
                                        subIndex++
                                    }
                                }
                                subTaskBeans.run {
                                    this.clear()
                                    this.addAll(cloneBeans)
                                }
                            } catch (e: ConcurrentModificationException) {
                                e.printStackTrace()
                            }

                        }
                        var subTaskLayout: LinearLayout =
                            findViewById<LinearLayout>(R.id.llSubtask)
                        // Climbs seven parents from the delete button to the layout_subtask root
                        // that was added to llSubtask; changing that layout's nesting changes
                        // which view gets removed.
                        subTaskLayout.removeView(it.parent.parent.parent.parent.parent.parent.parent as View)
                    }
                    R.id.tvSubTaskCut -> {
                        refreshExecutorViews(subTaskBeans[index].subTaskExecutorLl, mutableListOf(), index)
                        subTaskBeans[index].mListSubTaskExecutor.clear()
                        subTaskBeans[index].mHistoryPersonAdapter.data.run {
                            this.map { taskExecutor -> taskExecutor.isSelected = false }
                        }
                        subTaskBeans[index].mHistoryPersonAdapter.notifyDataSetChanged()
                    }
                    R.id.rlSubTaskStartTime -> {
                        // 1 marks the start time and 2 the end time; mPvTimes[0] holds the
                        // sub-task index. Both must be set before initType() runs.
                        mPvTimeType = 1
                        mPvTimes[0] = index
                        initType()
                    }
                    R.id.rlSubTaskEndTime -> {
                        mPvTimeType = 2
                        mPvTimes[0] = index
                        initType()

                    }
                    R.id.ivSubTaskExecutor -> {
                        startActivityForResult(
                            Intent(
                                this@NewTaskCopyActivity,
                                ReceiverActivity::class.java
                            ).putExtra("isNewTask", ""), 1025
                        )
                        // Stored so the result for request 1025 can be applied to this sub-task;
                        // the result arrives later, so setting it after the launch is enough.
                        subTaskPosition = index
                    }
                }
            }
        }


    /**
     * 当前选中日期
     */
    private var currentDate = ""

    /**
     * 添加子任务布局
     */
    private fun addSubTaskView(isShowDelete: Boolean) {
        val subTaskExecutors = mutableListOf<TaskExecutor>()

        val subTaskView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_subtask, null)
        // All controls of this sub-task get the same index captured here, which clickListener
        // reads back to find the sub-task.
        subTaskView.setTag(R.id.task_sub_task_index, subTaskIndex)

        val llSubTaskHistoryPerson = subTaskView.findViewById<LinearLayout>(R.id.llSubTaskHistoryPerson)
        //子任务相关人
        val rvSubTaskHistoryPerson = subTaskView.findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson)
        rvSubTaskHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        //复制历史相关人并标记子任务位置
        val cloneList = copyExecutorList(historyExecutorList, subTaskIndex)
        // The field is replaced for each new sub-task; the bean keeps its own adapter, and the
        // click listener uses the adapter it receives.
        historyPersonAdapter = TaskHistoryPersonListAdapter()
        rvSubTaskHistoryPerson.adapter = historyPersonAdapter
        historyPersonAdapter?.replaceData(cloneList)
        historyPersonAdapter?.setOnItemClickListener { adapter, view, position ->
            val currentList = adapter.data as MutableList<TaskExecutor>
            val currentSelected = currentList[position]
            // Selection is flipped before the other grids are refreshed and before the executor
            // list is updated below.
            currentSelected.isSelected = !currentList[position].isSelected
            //刷新全部子任务相关人
            val llSubtask = findViewById<LinearLayout>(R.id.llSubtask)
            // Redraws the history grid of every sub-task; each child of llSubtask is expected to
            // hold an rvSubTaskHistoryPerson.
            val childCount = llSubtask.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    var llSubTasks = findViewById<LinearLayout>(R.id.llSubtask).getChildAt(i)
                    var subrvSubTaskHistoryPerson =
                        llSubTasks.findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson)
                    (subrvSubTaskHistoryPerson.adapter as TaskHistoryPersonListAdapter).notifyDataSetChanged()
                }
            }

            Log.e("sssssssssss", "onItemClickListener:: ${currentList}")
            var needUpdateExecutor = TaskExecutor()
            var hasSameUser = false
            // subTaskPosition on the copied item was stamped by copyExecutorList and picks which
            // sub-task's executor list is edited.
            subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor.forEach {
                if (currentList[position].userId == it.userId) {
                    hasSameUser = true
                    if (!currentList[position].isSelected) {
                        needUpdateExecutor = it
                    }
                }
            }

            // When the user is already listed and the item was just deselected, that entry is
            // removed and the executor row is redrawn.
            if (hasSameUser) {
                subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor.remove(
                    needUpdateExecutor
                )
                refreshExecutorViews(
                    subTaskBeans[currentList[position].subTaskPosition].subTaskExecutorLl,
                    subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor,
                    currentList[position].subTaskPosition
                )
            }

            // A newly selected user is added as a fresh object, so later edits to the grid item do
            // not change the executor entry.
            if (!hasSameUser && currentList[position].isSelected) {
                val executor = TaskExecutor()
                executor.companyId = currentList[position].companyId
                // Empty names are not copied, so the new executor keeps the TaskExecutor defaults
                // for them.
                if (!currentList[position].companyName.isNullOrEmpty()) {
                    executor.companyName = currentList[position].companyName
                }
                executor.departmentId = currentList[position].departmentId
                if (!currentList[position].departmentName.isNullOrEmpty()) {
                    executor.departmentName = currentList[position].departmentName
                }
                executor.groupId = currentList[position].groupId
                if (!currentList[position].groupName.isNullOrEmpty()) {
                    executor.groupName = currentList[position].groupName
                }
                executor.professionId = currentList[position].professionId
                if (!currentList[position].professionName.isNullOrEmpty()) {
                    executor.professionName = currentList[position].professionName
                }
                executor.userId = currentList[position].userId
                if (!currentList[position].userName.isNullOrEmpty()) {
                    executor.userName = currentList[position].userName
                }
                if (!currentList[position].headIcon.isNullOrEmpty()) {
                    executor.headIcon = currentList[position].headIcon
                }
                executor.isSelected = currentList[position].isSelected
                subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor.add(executor)
                refreshExecutorViews(
                    subTaskBeans[currentList[position].subTaskPosition].subTaskExecutorLl,
                    subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor,
                    currentList[position].subTaskPosition
                )
            }
        }
        // The history row is shown only when there are copied history people.
        if (cloneList.isNotEmpty()) {
            llSubTaskHistoryPerson.visibility = View.VISIBLE
        } else {
            llSubTaskHistoryPerson.visibility = View.GONE
        }

        // The title is 1-based: subTaskIndex 0 shows "任务1".
        subTaskView.findViewById<TextView>(R.id.tvSubTaskTitle)
            .text = "任务${subTaskIndex + 1}"

        //输入内容
        val subTaskContent: EditText = subTaskView.findViewById<EditText>(R.id.etSubtaskContent)
        // Limits the sub-task content to maxContentLength, 500 characters, and filters emoticons.
        EmoticonFilter.noEmoticons(subTaskContent, maxContentLength)
        subTaskContent.setTag(R.id.task_sub_task_index, subTaskIndex)
        subTaskContent.addTextChangedListener(TextChangeWatcher())

        //我的子任务添加任务执行人
        val addSubTaskExecutor = subTaskView.findViewById<ImageView>(R.id.ivSubTaskExecutor)
        addSubTaskExecutor.setTag(R.id.task_sub_task_index, subTaskIndex)
        addSubTaskExecutor.setOnClickListener(clickListener)


        //开始时间
        val startTimeLayout = subTaskView.findViewById<RelativeLayout>(R.id.rlSubTaskStartTime)
        startTimeLayout.setTag(R.id.task_sub_task_index, subTaskIndex)
        startTimeLayout.setOnClickListener(clickListener)

        //结束时间
        val endTimeLayout = subTaskView.findViewById<RelativeLayout>(R.id.rlSubTaskEndTime)
        endTimeLayout.setTag(R.id.task_sub_task_index, subTaskIndex)
        endTimeLayout.setOnClickListener(clickListener)

        //删除子任务
        val deleteSubTaskBtn = subTaskView.findViewById<TextView>(R.id.tvSubTaskDelete)
        // INVISIBLE keeps the button's space in the layout; the first sub-task, added with
        // isShowDelete false, cannot be deleted.
        if (!isShowDelete) deleteSubTaskBtn.visibility = View.INVISIBLE else deleteSubTaskBtn.visibility =
            View.VISIBLE
        deleteSubTaskBtn.setTag(R.id.task_sub_task_index, subTaskIndex)
        deleteSubTaskBtn.setOnClickListener(clickListener)

        //清空所有执行人相关人
        val cutSubTaskExecutorBtn = subTaskView.findViewById<TextView>(R.id.tvSubTaskCut)
        cutSubTaskExecutorBtn.setTag(R.id.task_sub_task_index, subTaskIndex)
        cutSubTaskExecutorBtn.setOnClickListener(clickListener)

        //添加子任务执行人布局
        val subTaskExecutorLl = subTaskView.findViewById<LinearLayout>(R.id.llSubTaskExecutor)

        //子任务对象
        subTaskBeans.add(
            SubTaskBean(
                subTaskView,
                subTaskExecutorLl,
                mHistoryPersonAdapter = historyPersonAdapter!!
            )
        )

        //刷新相关人
        refreshExecutorViews(
            subTaskExecutorLl,
            subTaskExecutors,
            subTaskIndex
        )
        val subTaskLayout: LinearLayout = findViewById<LinearLayout>(R.id.llSubtask)
        subTaskLayout.addView(subTaskView)

        if (isShowDelete) {
            ToastUtil.showBgResourceMsgColor("已添加子任务${subTaskIndex + 1}")
            // Timer runs on a background thread, so re-enabling tvAddSubtask is posted back to the
            // UI thread, 1500 ms after a user-added sub-task.
            val timer = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    val addSubTask = findViewById<TextView>(R.id.tvAddSubtask)
                    addSubTask.post { findViewById<TextView>(R.id.tvAddSubtask).isClickable = true }
                }
            }
            timer.schedule(timerTask, 1500)
        }
        // Incremented last because every tag, the title and the bean above use the current value.
        // It only grows, so numbers are not reused after a deletion.
        subTaskIndex = subTaskIndex + 1
    }


    /**
     * 刷新执行人视图
     * listExecutor:执行人列表
     * tagIndex: -1 抄送人; -2 执行人; 其他值为子任务下标
     */
    @SuppressLint("SetTextI18n")
    private fun refreshExecutorViews(
        parent: LinearLayout,
        listExecutor: List<TaskExecutor>,
        tagIndex: Int
    ) {
        // Cleared first so repeated refreshes do not stack views.
        parent.removeAllViews()
        if (!listExecutor.isNullOrEmpty()) {
            // tagIndex -2 is the executor row, -1 the copy row, and any other value is an index
            // into subTaskBeans.
            when (tagIndex) {
                -2 -> {
                    findViewById<TextView>(R.id.tvExecutorNum).text =
                        getString(R.string.task_executor) + "（" + listExecutor.size + "）"
                    findViewById<TextView>(R.id.tvExecutorCut).visibility = View.VISIBLE
                }
                -1 -> {
                    findViewById<TextView>(R.id.tvCopyErNum).text =
                        getString(R.string.task_copyer) + "（" + listExecutor.size + "）"
                    findViewById<TextView>(R.id.tvCopyErCut).visibility = View.VISIBLE
                }
                else -> {
                    subTaskBeans[tagIndex].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskExecutorNum).text =
                        getString(R.string.task_executor) + "（" + listExecutor.size + "）"
                    subTaskBeans[tagIndex].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskCut).visibility =
                        View.VISIBLE
                }
            }

            // Fewer than 6 people are all shown and ivExecutor is hidden. At 6 or more, only the
            // first 5 are shown and ivExecutor appears, e.g. 7 executors give 5 avatars plus the
            // add tile.
            if (listExecutor.size < 6) {
                when (tagIndex) {
                    -2 -> {
                        findViewById<ImageView>(R.id.ivExecutor).visibility = View.GONE
                    }
                    -1 -> {
                        findViewById<ImageView>(R.id.ivCopyEr).visibility = View.GONE
                    }
                    else -> {
                        subTaskBeans[tagIndex].subTaskLayoutView.findViewById<ImageView>(R.id.ivSubTaskExecutor).visibility =
                            View.GONE
                    }
                }

                for (i in listExecutor.indices) {
                    val executorView: View =
                        LayoutInflater.from(this).inflate(R.layout.layout_person, parent, false)
                    ImageLoader2.mProxy
                        .loadCircle(
                            executorView.findViewById<ImageView>(R.id.ivPersonHeadPortrait),
                            listExecutor[i].headIcon,
                            R.drawable.default_executor_icon,
                            R.drawable.default_executor_icon
                        )
                    executorView.findViewById<TextView>(R.id.tvPersonName).text =
                        listExecutor[i].userName
                    // Width 0 with weight 1 splits the row evenly, so there are at most 6 equal
                    // columns: up to 5 avatars plus the add tile.
                    val params = executorView.layoutParams as LinearLayout.LayoutParams
                    params.width = 0
                    params.weight = 1f
                    executorView.layoutParams = params
                    parent.addView(executorView)
                }
            } else {
                when (tagIndex) {
                    -2 -> {
                        findViewById<ImageView>(R.id.ivExecutor).visibility = View.VISIBLE
                    }
                    -1 -> {
                        findViewById<ImageView>(R.id.ivCopyEr).visibility = View.VISIBLE
                    }
                    else -> {
                        subTaskBeans[tagIndex].subTaskLayoutView.findViewById<ImageView>(R.id.ivSubTaskExecutor).visibility =
                            View.VISIBLE
                    }
                }

                //显示前5个头像
                (0 until 5).forEach { i ->
                    val executorView: View =
                        LayoutInflater.from(this).inflate(R.layout.layout_person, parent, false)
                    ImageLoader2.mProxy
                        .loadCircle(
                            executorView.findViewById<ImageView>(R.id.ivPersonHeadPortrait),
                            listExecutor[i].headIcon,
                            R.drawable.default_executor_icon,
                            R.drawable.default_executor_icon
                        )
                    executorView.findViewById<TextView>(R.id.tvPersonName).text =
                        listExecutor[i].userName

                    val params = executorView.layoutParams as LinearLayout.LayoutParams
                    params.width = 0
                    params.weight = 1f
                    executorView.layoutParams = params
                    parent.addView(executorView)
                }
            }
        } else {
            // An empty or null list resets the label to the bare title and hides the clear button
            // and ivExecutor-style icon.
            when (tagIndex) {
                -2 -> {
                    findViewById<TextView>(R.id.tvExecutorNum).text = getString(R.string.task_executor)
                    findViewById<TextView>(R.id.tvExecutorCut).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivExecutor).visibility = View.GONE
                }
                -1 -> {
                    findViewById<TextView>(R.id.tvCopyErNum).text = getString(R.string.task_copyer)
                    findViewById<TextView>(R.id.tvCopyErCut).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivCopyEr).visibility = View.GONE
                }
                else -> {
                    subTaskBeans[tagIndex].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskExecutorNum).text =
                        getString(R.string.task_executor)
                    subTaskBeans[tagIndex].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskCut).visibility =
                        View.GONE
                    subTaskBeans[tagIndex].subTaskLayoutView.findViewById<ImageView>(R.id.ivSubTaskExecutor).visibility =
                        View.GONE
                }
            }
        }

        /*新增的执行人（添加图标）*/

        val executorAddView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_person, parent, false)
        // The add tile is always appended last, even when the list is empty.
        val clPerson = executorAddView.findViewById<ConstraintLayout>(R.id.clPerson)
        executorAddView.findViewById<ImageView>(R.id.ivPersonHeadPortrait)
        executorAddView.findViewById<TextView>(R.id.tvPersonName).text =

            getString(R.string.task_add)
        val params = executorAddView.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        params.weight = 1f
        executorAddView.layoutParams = params
        // Carries tagIndex so the tile records which row it belongs to.
        executorAddView.setTag(R.id.task_sub_task_index, tagIndex)
        parent.addView(executorAddView)
        clPerson.setOnClickListener(clickListener)
    }

    /**
     * 复制执行人列表，并标记所属子任务位置
     */
    private fun copyExecutorList(list: List<TaskExecutor>, subTaskIndex: Int): List<TaskExecutor> {
        // Builds new objects instead of reusing the source items; an empty source gives an empty
        // list, which hides the history row.
        val rePickList = mutableListOf<TaskExecutor>()
        list.forEach {
            val executor = TaskExecutor()
            executor.companyId = it.companyId
            if (!it.companyName.isNullOrEmpty()) {
                executor.companyName = it.companyName
            }
            executor.departmentId = it.departmentId
            if (!it.departmentName.isNullOrEmpty()) {
                executor.departmentName = it.departmentName
            }
            executor.groupId = it.groupId
            if (!it.groupName.isNullOrEmpty()) {
                executor.groupName = it.groupName
            }
            executor.professionId = it.professionId
            if (!it.professionName.isNullOrEmpty()) {
                executor.professionName = it.professionName
            }
            executor.userId = it.userId
            if (!it.userName.isNullOrEmpty()) {
                executor.userName = it.userName
            }
            if (!it.headIcon.isNullOrEmpty()) {
                executor.headIcon = it.headIcon
            }
            executor.isSelected = it.isSelected
            // Tags each copy with the owning sub-task's creation index.
            executor.subTaskPosition = subTaskIndex
            rePickList.add(executor)
        }

        return rePickList
    }

}
