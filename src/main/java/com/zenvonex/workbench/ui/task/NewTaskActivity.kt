package com.zenvonex.workbench.ui.task

import android.annotation.SuppressLint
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
import app.image.transform.ImageLoader2 as ImageLoaderManager
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.othershe.calendarview.weiget.CalendarView
import dialog.LoadingDialog
import widget.Listener
import java.util.Timer
import java.util.TimerTask

class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    private var historyPersonAdapter: TaskHistoryPersonListAdapter? = null
    private var calendarView: CalendarView? = null
    private var pvRepeatWeekOneDayThird: Listener<Any>? = null
    private var pvCustomTime: LoadingDialog? = null

    private var clicked: Boolean = false
    private var cycleType: Int = 0
    private var dailyOption: Int = 0
    private var copyExecutorCount: Int = 0
    private var endHour: Int = 0
    private var hasPicChanged: Boolean = false
    private var isRemindEnabled: Boolean = false
    private var subTaskIndex: Int = 0
    private var copyIndex: Int = 0
    private var alwaysAllowCompletion: String   = "1"

    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    private var taskType: Int = 2
    private var currentMonth: String?   = ""
    private var dailyDate: String   = ""
    private var selectedWeekDay: String?   = ""
    private var startDateText: String?   = ""
    private var repeatOptionText: String   = ""
    private var picAdapter: NewJobPicAdapter = NewJobPicAdapter()
    private var picPaths =  ArrayList<String>()
    private var selectedMedia =  ArrayList<LocalMedia>()
    private var maxContentLength: Int = 500
    private var executors: List<TaskExecutor> =  ArrayList<TaskExecutor>()
    private var copyExecutors: List<TaskExecutor> =  ArrayList<TaskExecutor>()
    private var subTasks: MutableList<SubTaskBean> =  ArrayList<SubTaskBean>()
    private val historyPersonAdapter2: TaskHistoryPersonListAdapter by lazy { TaskHistoryPersonListAdapter() }
    private var historyExecutors:MutableList<TaskExecutor> =  mutableListOf()
    private var allExecutors: MutableList<TaskExecutor> =  mutableListOf()
    private var clickListener: View.OnClickListener = View.OnClickListener { onSubTaskChildClick(this, it) }

    /**
     * Builds one sub-task card, registers it in subTasks and appends it to llSubtask. subTaskIndex
     * is the card's tag, its title number and its position in subTasks, and it is incremented only
     * at the end.
     */
    private fun addSubTaskView(isShowDeleteShow: Boolean) {
        // Always empty here, so a new card starts with only the "add" tile in its executor row.
        val tempListSubTaskExecutor: MutableList<TaskExecutor> = ArrayList()
        val view: View = LayoutInflater.from(this).inflate(LayoutRes.layout_subtask, null)
        // Every clickable child and the card itself carry the same index tag, so the shared
        // clickListener can tell which sub-task was tapped.
        view.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        val llSubTaskHistoryPerson: LinearLayout = view.findViewById(ViewIds.llSubTaskHistoryPerson)
        val rvSubTaskHistoryPerson: RecyclerView = view.findViewById(ViewIds.rvSubTaskHistoryPerson)
        // Five columns, matching the at most five avatars shown in an executor row.
        rvSubTaskHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        // Each card gets its own copies of the history people, stamped with this card's index.
        // Selecting someone in one card then does not tick them in another, and the click handler
        // can find the owning sub-task through subTaskPosition.
        val newData: List<TaskExecutor> = copyExecutorList(historyExecutors, subTaskIndex)
        // The field is overwritten for every new card; the card's own adapter is kept in its
        // SubTaskBean.
        this.historyPersonAdapter = TaskHistoryPersonListAdapter()
        rvSubTaskHistoryPerson.adapter = historyPersonAdapter
        historyPersonAdapter?.replaceData(newData)
        historyPersonAdapter?.setOnItemClickListener { adapter, view, position ->
            onHistoryPersonClick(this, adapter, view, position)
        }
        // The history row is hidden when there is no history to pick from.
        if (newData.isNotEmpty()) {
            llSubTaskHistoryPerson.visibility = View.VISIBLE
        } else {
            llSubTaskHistoryPerson.visibility = View.GONE
        }
        (view.findViewById<View>(ViewIds.tvSubTaskTitle) as TextView).text =
            StringBuilder().append("任务").append(subTaskIndex + 1).toString()
        val etSubTask = view.findViewById<View>(ViewIds.etSubtaskContent) as EditText
        EmoticonFilter.noEmoticons(etSubTask, maxContentLength)
        etSubTask.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        etSubTask.addTextChangedListener(NoopTextWatcher())
        val ivSubTaskExecutor: ImageView = view.findViewById(ViewIds.ivSubTaskExecutor)
        ivSubTaskExecutor.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        ivSubTaskExecutor.setOnClickListener(clickListener)
        val rlSubTaskStartTime: RelativeLayout = view.findViewById(ViewIds.rlSubTaskStartTime)
        rlSubTaskStartTime.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        rlSubTaskStartTime.setOnClickListener(clickListener)
        val rlSubTaskEndTime: RelativeLayout = view.findViewById(ViewIds.rlSubTaskEndTime)
        rlSubTaskEndTime.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        rlSubTaskEndTime.setOnClickListener(clickListener)
        // 是否显示删除按钮
        val tvSubTaskDelete: TextView = view.findViewById(ViewIds.tvSubTaskDelete)
        // INVISIBLE rather than GONE keeps the delete button's space, so the header layout stays
        // the same for cards that cannot be deleted.
        if (!isShowDeleteShow) {
            tvSubTaskDelete.visibility = View.INVISIBLE
        } else {
            tvSubTaskDelete.visibility = View.VISIBLE
        }
        tvSubTaskDelete.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        tvSubTaskDelete.setOnClickListener(clickListener)
        val tvSubTaskCut: TextView = view.findViewById(ViewIds.tvSubTaskCut)
        tvSubTaskCut.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        tvSubTaskCut.setOnClickListener(clickListener)

        val llSubTaskExecutor: LinearLayout = view.findViewById(ViewIds.llSubTaskExecutor)
        // Must come before refreshExecutorViews, which looks the card up as subTasks[subTaskIndex]
        // for any non-negative tag.
        this.subTasks.add(
            SubTaskBean(
                view,
                llSubTaskExecutor,
                historyPersonAdapter = historyPersonAdapter!!
            )
        )
        refreshExecutorViews(llSubTaskExecutor, tempListSubTaskExecutor, subTaskIndex)

        val llSubtask: LinearLayout = findViewById(ViewIds.llSubtask)
        llSubtask.addView(view)
        // Only cards created with a delete button show the "added" toast and schedule tvAddSubtask
        // to become clickable again.
        if (isShowDeleteShow) {
            ToastUtil.showBgResourceMsgColor("已添加子任务" + (subTaskIndex + 1))
            val timer = Timer()
            // TimerTask runs off the main thread, so the clickable flag is changed through post on
            // the view.
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    val tvAddSubtask: TextView = findViewById(ViewIds.tvAddSubtask)
                    tvAddSubtask.post {
                        (findViewById<View>(ViewIds.tvAddSubtask) as TextView).isClickable = true
                    }
                }
            }
            // tvAddSubtask becomes clickable again 1.5 s after the card is added.
            timer.schedule(timerTask, 1500L)
        }
        subTaskIndex++
    }

    // tag: -2 for the task executors, -1 for the copyers, otherwise the sub-task index
    @SuppressLint("SetTextI18n")
    private fun refreshExecutorViews(
        parentLayout: LinearLayout,
        listExecutor: List<TaskExecutor>,
        tag: Int
    ) {
        // Rebuilds the row from scratch each time, so calling it again with the same list does not
        // duplicate tiles.
        parentLayout.removeAllViews()
        // A non-empty list sets the header to the label plus the count in full-width parentheses,
        // e.g. "label（3）", and shows the cut button.
        if (!listExecutor.isEmpty()) {
            if (tag == -2) {
                val tvExecutorNum: TextView = findViewById(ViewIds.tvExecutorNum)
                tvExecutorNum.text = this.getString(StringResources.task_executor) + "\uff08" + listExecutor.size + "\uff09"
                val tvExecutorCut: TextView = findViewById(ViewIds.tvExecutorCut)
                tvExecutorCut.visibility = View.VISIBLE
            } else if (tag == -1) {
                val tvCopyErNum: TextView = findViewById(ViewIds.tvCopyErNum)
                tvCopyErNum.text = this.getString(StringResources.task_copyer) + "\uff08" + listExecutor.size + "\uff09"
                val tvCopyErCut: TextView = findViewById(ViewIds.tvCopyErCut)
                tvCopyErCut.visibility = View.VISIBLE
            } else {
                (subTasks[tag].subTaskLayoutView.findViewById<View>(ViewIds.tvSubTaskExecutorNum) as TextView).text =
                    this.getString(StringResources.task_executor) + "\uff08" + listExecutor.size + "\uff09"
                (subTasks[tag].subTaskLayoutView.findViewById<View>(ViewIds.tvSubTaskCut) as TextView).visibility =
                    View.VISIBLE
            }
            // Up to 5 people are all drawn and the "more" icon is hidden. With 6 or more, only the
            // first 5 are drawn and the icon is shown. For 7 people the row is 5 avatars plus the
            // add tile, and the header reads "（7）".
            if (listExecutor.size < 6) {
                if (tag == -2) {
                    val ivExecutor: ImageView = findViewById(ViewIds.ivExecutor)
                    ivExecutor.visibility = View.GONE
                } else if (tag == -1) {
                    val ivCopyEr: ImageView = findViewById(ViewIds.ivCopyEr)
                    ivCopyEr.visibility = View.GONE
                } else {
                    val ivSubTaskExecutor: ImageView = subTasks[tag].subTaskLayoutView.findViewById(
                        ViewIds.ivSubTaskExecutor
                    )
                    ivSubTaskExecutor.visibility = View.GONE
                }
                val count = listExecutor.size
                for (i in 0 until count) {
                    val view: View = LayoutInflater.from(this)
                        .inflate(LayoutRes.layout_person, parentLayout, false)
                    val ivPersonHeadPortrait: ImageView =
                        view.findViewById(ViewIds.ivPersonHeadPortrait)
                    ImageLoaderManager.mProxy.loadCircle(
                        ivPersonHeadPortrait,
                        listExecutor[i].headIcon,
                        DrawableIds.default_executor_icon,
                        DrawableIds.default_executor_icon
                    )
                    val tvPersonName: TextView = view.findViewById(ViewIds.tvPersonName)
                    tvPersonName.text = listExecutor[i].userName
                    val layoutParams: LinearLayout.LayoutParams =
                        view.layoutParams as LinearLayout.LayoutParams
                    // Zero width with weight 1 gives every tile, the add tile included, an equal
                    // share of the row.
                    layoutParams.width = 0
                    layoutParams.weight = 1f
                    view.layoutParams = layoutParams
                    parentLayout.addView(view)
                }
            } else {
                if (tag == -2) {
                    val ivExecutor: ImageView = findViewById(ViewIds.ivExecutor)
                    ivExecutor.visibility = View.VISIBLE
                } else if (tag == -1) {
                    val ivCopyEr: ImageView = findViewById(ViewIds.ivCopyEr)
                    ivCopyEr.visibility = View.VISIBLE
                } else {
                    val ivSubTaskExecutor: ImageView = subTasks[tag].subTaskLayoutView.findViewById(
                        ViewIds.ivSubTaskExecutor
                    )
                    ivSubTaskExecutor.visibility = View.VISIBLE
                }
                for (i in 0 until 5) {
                    val view: View = LayoutInflater.from(this)
                        .inflate(LayoutRes.layout_person, parentLayout, false)
                    val ivPersonHeadPortrait: ImageView =
                        view.findViewById(ViewIds.ivPersonHeadPortrait)
                    ImageLoaderManager.mProxy.loadCircle(
                        ivPersonHeadPortrait,
                        listExecutor[i].headIcon,
                        DrawableIds.default_executor_icon,
                        DrawableIds.default_executor_icon
                    )
                    val tvPersonName: TextView = view.findViewById(ViewIds.tvPersonName)
                    tvPersonName.text = listExecutor[i].userName
                    val layoutParams: LinearLayout.LayoutParams =
                        view.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = 0
                    layoutParams.weight = 1f
                    view.layoutParams = layoutParams
                    parentLayout.addView(view)
                }
            }
        } else if (tag == -2) {
            val tvExecutorNum: TextView = findViewById(ViewIds.tvExecutorNum)
            tvExecutorNum.text = this.getString(
                StringResources.task_executor
            )
            val tvExecutorCut: TextView = findViewById(ViewIds.tvExecutorCut)
            tvExecutorCut.visibility = View.GONE
            val ivExecutor: ImageView = findViewById(ViewIds.ivExecutor)
            ivExecutor.visibility = View.GONE
        } else if (tag == -1) {
            val tvCopyErNum: TextView = findViewById(ViewIds.tvCopyErNum)
            tvCopyErNum.text = this.getString(
                StringResources.task_copyer
            )
            val tvCopyErCut: TextView = findViewById(ViewIds.tvCopyErCut)
            tvCopyErCut.visibility = View.GONE
            val ivCopyEr: ImageView = findViewById(ViewIds.ivCopyEr)
            ivCopyEr.visibility = View.GONE
        } else {
            (subTasks[tag].subTaskLayoutView.findViewById<View>(ViewIds.tvSubTaskExecutorNum) as TextView).text =
                this.getString(
                    StringResources.task_executor
                )
            (subTasks[tag].subTaskLayoutView.findViewById<View>(ViewIds.tvSubTaskCut) as TextView).visibility =
                View.GONE
            val ivSubTaskExecutor: ImageView = subTasks[tag].subTaskLayoutView.findViewById(
                ViewIds.ivSubTaskExecutor
            )
            ivSubTaskExecutor.visibility = View.GONE
        }
        // The add tile is always appended last, whether or not the list is empty.
        val view: View = LayoutInflater.from(this)
            .inflate(LayoutRes.layout_person, parentLayout, false)
        val clPerson: ConstraintLayout = view.findViewById(ViewIds.clPerson)
        val ivPersonHeadPortrait: ImageView = view.findViewById(ViewIds.ivPersonHeadPortrait)
        val tvPersonName: TextView = view.findViewById(ViewIds.tvPersonName)
        tvPersonName.text = this.getString(
            StringResources.task_add
        )
        val layoutParams: LinearLayout.LayoutParams =
            view.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = 0
        layoutParams.weight = 1f
        view.layoutParams = layoutParams
        // The tile carries the row's tag (-2, -1 or the sub-task index), so the shared click
        // listener knows which list to add to.
        view.setTag(ViewIds.task_sub_task_index, tag)
        parentLayout.addView(view)
        clPerson.setOnClickListener(clickListener)
    }

    /**
     * Returns fresh TaskExecutor objects, so changing isSelected on a copy never touches the
     * source list. Name and icon fields are copied only when non-empty, so otherwise the target
     * keeps its defaults. Ids are always copied.
     */
    private fun copyExecutorList(sourceList: List<TaskExecutor>, forSubTask: Int): List<TaskExecutor> {
        val disassemblyList: MutableList<TaskExecutor> = ArrayList()
        for (taskExecutor in sourceList) {
            val targetExecutor = TaskExecutor()
            targetExecutor.companyId = taskExecutor.companyId
            if (!taskExecutor.companyName.isNullOrEmpty()) {
                targetExecutor.companyName = taskExecutor.companyName
            }
            targetExecutor.departmentId = taskExecutor.departmentId
            if (!taskExecutor.departmentName.isNullOrEmpty()) {
                targetExecutor.departmentName = taskExecutor.departmentName
            }
            targetExecutor.groupId = taskExecutor.groupId
            if (!taskExecutor.groupName.isNullOrEmpty()) {
                targetExecutor.groupName = taskExecutor.groupName
            }
            targetExecutor.professionId = taskExecutor.professionId
            if (!taskExecutor.professionName.isNullOrEmpty()) {
                targetExecutor.professionName = taskExecutor.professionName
            }
            targetExecutor.userId = taskExecutor.userId
            if (!taskExecutor.userName.isNullOrEmpty()) {
                targetExecutor.userName = taskExecutor.userName
            }
            if (!taskExecutor.headIcon.isNullOrEmpty()) {
                targetExecutor.headIcon = taskExecutor.headIcon
            }
            targetExecutor.isSelected = taskExecutor.isSelected
            // Every copy is tied to forSubTask; the history click handler uses this value to index
            // subTasks.
            targetExecutor.subTaskPosition = forSubTask
            disassemblyList.add(targetExecutor)
        }
        return disassemblyList
    }

    /**
     * The handler takes the activity as a parameter instead of capturing it.
     */
    companion object {
        /**
         * Toggles a history person in one sub-task card and keeps that card's executor list in
         * step.
         */
        private val onHistoryPersonClick: (activity: NewTaskActivity, adapter: BaseQuickAdapter<*, *>, view: View, i1: Int) -> Unit =
            { activity, adapter, view, i1 ->
                val taskExecutors: MutableList<TaskExecutor> = adapter.data as MutableList<TaskExecutor>
                taskExecutors[i1].isSelected = !taskExecutors[i1].isSelected
                val llSubTaskHistoryPerson: LinearLayout = activity.findViewById(ViewIds.llSubtask)
                if (llSubTaskHistoryPerson.childCount > 0) {
                    val llSubtask: LinearLayout = activity.findViewById(ViewIds.llSubtask)
                    val subtaskChildCount: Int = llSubtask.childCount
                    for (i in 0 until subtaskChildCount) {
                        val view = activity.findViewById<LinearLayout>(ViewIds.llSubtask).getChildAt(i)
                        val v = view.findViewById<RecyclerView>(ViewIds.rvSubTaskHistoryPerson)
                        val adapter3 = v.adapter as TaskHistoryPersonListAdapter
                        adapter3.notifyDataSetChanged()
                    }
                }
                Log.e("sssssssssss", "onItemClickListener:: $taskExecutors")
                var isSamePerson = false
                var tempTaskExecutor = TaskExecutor()

                for (taskExecutor in activity.subTasks[taskExecutors[i1].subTaskPosition].mListSubTaskExecutor) {
                    if (taskExecutors[i1].userId == taskExecutor.userId) {
                        // Only a person who is now deselected is recorded for removal.
                        if (!taskExecutors[i1].isSelected) {
                            tempTaskExecutor = taskExecutor
                        }
                        isSamePerson = true
                    }
                }

                if (isSamePerson) {
                    activity.subTasks[taskExecutors[i1].subTaskPosition]
                        .mListSubTaskExecutor.remove(tempTaskExecutor)
                    activity.refreshExecutorViews(
                        activity.subTasks[taskExecutors[i1].subTaskPosition].subTaskExecutorLl,
                        activity.subTasks[taskExecutors[i1].subTaskPosition]
                            .mListSubTaskExecutor, taskExecutors[i1].subTaskPosition
                    )
                }
                if (!isSamePerson && taskExecutors[i1].isSelected) {
                    val executor = TaskExecutor()
                    executor.companyId = taskExecutors[i1].companyId

                    if (!taskExecutors[i1].companyName.isNullOrEmpty()) {
                        executor.companyName = taskExecutors[i1].companyName
                    }
                    executor.departmentId = taskExecutors[i1].departmentId
                    if (!taskExecutors[i1].departmentName.isNullOrEmpty()) {
                        executor.departmentName = taskExecutors[i1].departmentName
                    }
                    executor.groupId = taskExecutors[i1].groupId
                    if (!taskExecutors[i1].groupName.isNullOrEmpty()) {
                        executor.groupName = taskExecutors[i1].groupName
                    }
                    executor.professionId = taskExecutors[i1].professionId
                    if (!taskExecutors[i1].professionName.isNullOrEmpty()) {
                        executor.professionName = taskExecutors[i1].professionName
                    }
                    executor.userId = taskExecutors[i1].userId
                    if (!taskExecutors[i1].userName.isNullOrEmpty()) {
                        executor.userName = taskExecutors[i1].userName
                    }
                    if (!taskExecutors[i1].headIcon.isNullOrEmpty()) {
                        executor.headIcon = taskExecutors[i1].headIcon
                    }
                    executor.isSelected = taskExecutors[i1].isSelected
                    activity.subTasks[taskExecutors[i1].subTaskPosition].mListSubTaskExecutor.add(
                        executor
                    )
                    activity.refreshExecutorViews(
                        activity.subTasks[taskExecutors[i1].subTaskPosition].subTaskExecutorLl,
                        activity.subTasks[taskExecutors[i1].subTaskPosition]
                            .mListSubTaskExecutor, taskExecutors[i1].subTaskPosition
                    )
                }
            }
    }
}
