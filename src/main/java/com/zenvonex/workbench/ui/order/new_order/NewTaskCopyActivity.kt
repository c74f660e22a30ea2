/*
 * Drives a screen for composing a new task of one of three kinds chosen in a dialog: kind 1
 * repeats on a daily, weekly, monthly or yearly period, kind 2 has one start and one deadline, and
 * kind 3 has a main time window plus rows of sub-tasks, each with its own executors and times.
 * Choices from bottom dialogs, a calendar, a weekday picker and a time picker go into fields such
 * as dateMode, repeatType and the date strings, then into TextViews. The submit handler reads
 * those TextViews back to build the map sent to NewTaskViewModel.addTask. People are kept in
 * executorList, copyExecutorList and each SubTaskBean's list, and refreshExecutorViews redraws a
 * row after any change. Sub-task rows are found through an index stored as a view tag, so
 * subTaskBeans, the children of llSubtask, the tags and subTaskIndex must stay in the same order.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import app.storage.FileUtils
import com.othershe.calendarview.utils.CalendarUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder as TaskTimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.othershe.calendarview.weiget.CalendarView
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.AddTaskExecutorActivity
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskExecutorActivity
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import config.PictureAppConfig
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TreeSet
import kotlinx.android.synthetic.main.activity_new_task.*
import message.MessageTypeBean
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

/**
 * Implements the picture-adapter callbacks (onItemAddClick, onItemDeleteClick, onDeleteIcon and
 * the other overrides further down) and the storage-permission callback permissionSuccess. The
 * layout and view model come from layoutId, initVariableId and the BaseSpeechActivity type
 * parameters.
 */
class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    /**
     * Assigned afresh by every showCalendarDialog call, then used by the month arrow handlers
     * onLastMonthClick and onNextMonthClick.
     */
    private lateinit var calendarView: CalendarView

    private var listener: OptionsPickerView<Any>? = null

    private var loadingDialog: TimePickerView? = null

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
    /**
     * Labels for repeatType 1 to 4, read by switchRepeatType as repeatOptions[repeatType - 1], so
     * repeatType 3 shows the third entry.
     */
    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    /**
     * Monday is at index 0 and Sunday at 6. The same order is used by getCurrentWeekIndex for the
     * default pick, by options1 in the weekday picker, and by the weekly order checks in
     * onTimePicked through indexOf.
     */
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

    /**
     * Created on first access through getHistoryPersonAdapter. It serves only the main history
     * grid rvHistoryPerson, whose entries are allExecutors; each sub-task row builds its own
     * adapter in addSubTaskView.
     */
    private val historyPersonAdapterLazy = lazy {
        TaskHistoryPersonListAdapter()
    }

    /**
     * 历史相关人列表
     */
    private var historyExecutorList = mutableListOf<TaskExecutor>()

    /**
     * 列表中所有执行人
     */
    private var allExecutors: List<TaskExecutor> = mutableListOf()
    /**
     * Shared by every control inside a sub-task row and by every add tile. The add-sub-task button
     * is tested first because it carries no index tag. Every other view must hold an Int under
     * R.id.task_sub_task_index, kept current by addSubTaskView, retagSubTask and
     * refreshExecutorViews, or the cast fails.
     */
    private var clickListener: View.OnClickListener =
        View.OnClickListener {
            if (it.id == R.id.tvAddSubtask) {
                addSubTaskView(true)
            } else {
                // For sub-task controls this is the row's position in subTaskBeans. Add tiles may
                // also carry -1 or -2, and only the clPerson branch passes those on.
                val index: Int = it.getTag(R.id.task_sub_task_index) as Int
                when (it.id) {
                    // Deletes a row by copying every other bean into cloneBeans in order and
                    // renumbering each one from 0, so positions stay contiguous. Example: deleting
                    // index 1 from rows 0, 1 and 2 keeps rows 0 and 2, and the former row 2 is
                    // renumbered to 1 and retitled and retagged to match.
                    R.id.tvSubTaskDelete -> {
                        subTaskBeans.size.run {
                            var subIndex: Int = 0
                            val cloneBeans = mutableListOf<SubTaskBean>()
                            try {
                                for (i in 0 until this) {
                                    val Bean = subTaskBeans[i]
                                    // Matches on the layout's tag, which holds the sub-task's
                                    // current list slot.
                                    if (Bean.subTaskLayoutView.getTag(R.id.task_sub_task_index) as Int != index) {
                                        cloneBeans.add(Bean)
                                        Bean.subTaskPosition = subIndex
                                        retagSubTask(Bean, subIndex)
                                        subIndex++
                                    }
                                }
                                // The existing list object is cleared and refilled from the
                                // filtered copy, so the field keeps the same list while the
                                // deleted bean is dropped.
                                subTaskBeans.run {
                                    this.clear()
                                    this.addAll(cloneBeans)
                                }
                            } catch (e: ConcurrentModificationException) {
                                e.printStackTrace()
                            }

                        }
                        // Removes the row's root from llSubtask by walking seven parents up from
                        // the clicked delete button, which depends on how deeply the button is
                        // nested inside layout_subtask. subTaskIndex is then lowered so it still
                        // equals the number of rows.
                        var subTaskLayout: LinearLayout =
                            findViewById<LinearLayout>(R.id.llSubtask)
                        subTaskLayout.removeView(it.parent.parent.parent.parent.parent.parent.parent as View)
                        subTaskIndex--
                    }
                    // Clears every executor of this row. The row view is redrawn from an empty
                    // list first, leaving only the add tile. Then the bean's list is emptied and
                    // all of the row's history entries are deselected, with map used only for that
                    // side effect.
                    R.id.tvSubTaskCut -> {
                        refreshExecutorViews(subTaskBeans[index].subTaskExecutorLl, mutableListOf(), index)
                        subTaskBeans[index].mListSubTaskExecutor.clear()
                        subTaskBeans[index].mHistoryPersonAdapter.data.run {
                            this.map { taskExecutor -> taskExecutor.isSelected = false }
                        }
                        subTaskBeans[index].mHistoryPersonAdapter.notifyDataSetChanged()
                    }
                    // The start and end time rows only record which picker is wanted (1 or 2) and
                    // the row index in mPvTimes[0], then hand over to initType.
                    R.id.rlSubTaskStartTime -> {
                        mPvTimeType = 1
                        mPvTimes[0] = index
                        initType()
                    }
                    R.id.rlSubTaskEndTime -> {
                        mPvTimeType = 2
                        mPvTimes[0] = index
                        initType()

                    }
                    // Opens ReceiverActivity with request 1025. Its result is handled together
                    // with 10002 in onActivityResult, which writes into
                    // subTaskBeans[currentSubTaskIndex], so the row index is stored here before
                    // any result can arrive.
                    R.id.ivSubTaskExecutor -> {
                        startActivityForResult(
                            Intent(
                                this@NewTaskCopyActivity,
                                ReceiverActivity::class.java
                            ).putExtra("isNewTask", ""), 1025
                        )
                        currentSubTaskIndex = index
                    }
                    // Add tiles go to onSubTaskChildClick, which reads the tile's tag to choose
                    // between the main executors (-2), the copy recipients (-1) and a sub-task
                    // row.
                    R.id.clPerson -> onSubTaskChildClick(this@NewTaskCopyActivity, it)
                }
            }
        }

    /**
     * Renumbers one sub-task row after a deletion. Every control whose click reads the index tag
     * is retagged, and the title becomes the 1-based number. The last child of the executor row,
     * which refreshExecutorViews always appends as the add tile, is retagged along with its
     * clPerson. History entries get the new subTaskPosition because the row's grid click uses it
     * to index subTaskBeans.
     */
    private fun retagSubTask(bean: SubTaskBean, position: Int) {
        val layout = bean.subTaskLayoutView
        layout.setTag(R.id.task_sub_task_index, position)
        listOf(
            R.id.etSubtaskContent, R.id.ivSubTaskExecutor, R.id.rlSubTaskStartTime,
            R.id.rlSubTaskEndTime, R.id.tvSubTaskDelete, R.id.tvSubTaskCut
        ).forEach { id -> layout.findViewById<View>(id).setTag(R.id.task_sub_task_index, position) }
        layout.findViewById<TextView>(R.id.tvSubTaskTitle).text = "任务${position + 1}"
        // getChildAt returns null when the executor row has no children, and the let block is then
        // skipped.
        bean.subTaskExecutorLl.getChildAt(bean.subTaskExecutorLl.childCount - 1)?.let { tile ->
            tile.setTag(R.id.task_sub_task_index, position)
            tile.findViewById<View>(R.id.clPerson)?.setTag(R.id.task_sub_task_index, position)
        }
        bean.mHistoryPersonAdapter.data.forEach { it.subTaskPosition = position }
    }


    /**
     * 当前选中日期
     */

    //时间选择控件
    private lateinit var pvCustomTime: TimePickerView

    //每周重复日期选择控件
    private lateinit var taskRepeatWeekOneDayDialog: OptionsPickerView<Any>

    var viewCache: MutableMap<Int, View> = mutableMapOf()
    var searchLinear: LinearLayout? = null
    private var searchAdapter: NewTaskSearchPersonAdapter? = null
    private val mListOrgBeans: MutableList<OrganizationBean> = mutableListOf()
    private var mListSubTasks: MutableList<String> = mutableListOf()
    val MAX_COUNT = 5 //上传文件最大个数
    /**
     * Read only by onKeyDown: while it is false and the content box is empty, the back key closes
     * the screen without asking.
     */
    private var hasChanges = false

    /**
     * Holds the year and month, as "year.month" without padding, of the page the calendar last
     * opened on or jumped to. The single-choose listener compares against it to tell whether a
     * picked day lies on another month page.
     */
    private var currentDate: String? = null

    /**
     * 添加子任务布局
     */
    private fun addSubTaskView(isShowDelete: Boolean) {
        // Builds one sub-task row at position subTaskIndex, and the order of steps matters. The
        // bean is appended to subTaskBeans before refreshExecutorViews runs, because that method
        // reads subTaskBeans[tagIndex] for any non-negative index. subTaskIndex is raised only at
        // the very end. isShowDelete is false only for the first row, built by switchTaskType.
        val subTaskExecutors = mutableListOf<TaskExecutor>()

        // Inflated with no parent, so the root's XML layout attributes are not applied; addView
        // below gives it LinearLayout's default params.
        val subTaskView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_subtask, null)
        subTaskView.setTag(R.id.task_sub_task_index, subTaskIndex)

        // Wraps the row's history grid and is hidden further down when there is nobody to list.
        val llSubTaskHistoryPerson = subTaskView.findViewById<LinearLayout>(R.id.llSubTaskHistoryPerson)
        //子任务相关人
        val rvSubTaskHistoryPerson = subTaskView.findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson)
        // Five people per grid row, the same as the main grid set up in initView.
        rvSubTaskHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        //复制历史相关人并标记子任务位置
        val cloneList = copyExecutorList(historyExecutorList, subTaskIndex)
        // Each row gets a new adapter, also stored in historyPersonAdapter, so that field refers
        // to the row built most recently; each bean keeps its own as mHistoryPersonAdapter. The
        // cloned entries carry this row's index as subTaskPosition, and the click handler below
        // uses that value, not this closure, to find the row.
        historyPersonAdapter = TaskHistoryPersonListAdapter()
        rvSubTaskHistoryPerson.adapter = historyPersonAdapter
        historyPersonAdapter?.replaceData(cloneList)
        // Toggles a person in this row's grid and syncs the row's executor list by userId. If the
        // user is already listed and has just been deselected, that entry is removed, and whenever
        // the user is found the row is redrawn. If the user is not listed and is now selected, a
        // copy with the ids, non-empty names and headIcon is appended and the row is redrawn.
        historyPersonAdapter?.setOnItemClickListener { adapter, view, position ->
            val currentList = adapter.data as MutableList<TaskExecutor>
            val currentSelected = currentList[position]
            currentSelected.isSelected = !currentList[position].isSelected
            //刷新全部子任务相关人
            val llSubtask = findViewById<LinearLayout>(R.id.llSubtask)
            // Every row's history grid is notified, not only this one, by walking the children of
            // llSubtask by position.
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
            subTaskBeans[currentList[position].subTaskPosition].mListSubTaskExecutor.forEach {
                if (currentList[position].userId == it.userId) {
                    hasSameUser = true
                    if (!currentList[position].isSelected) {
                        needUpdateExecutor = it
                    }
                }
            }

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

            if (!hasSameUser && currentList[position].isSelected) {
                val executor = TaskExecutor()
                executor.companyId = currentList[position].companyId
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
        // The history section is shown only when there is at least one history person to copy.
        if (cloneList.isNotEmpty()) {
            llSubTaskHistoryPerson.visibility = View.VISIBLE
        } else {
            llSubTaskHistoryPerson.visibility = View.GONE
        }

        subTaskView.findViewById<TextView>(R.id.tvSubTaskTitle)
            .text = "任务${subTaskIndex + 1}"

        //输入内容
        val subTaskContent: EditText = subTaskView.findViewById<EditText>(R.id.etSubtaskContent)
        // Same emoji filter and 500-character limit as the main content box.
        EmoticonFilter.noEmoticons(subTaskContent, maxContentLength)
        subTaskContent.setTag(R.id.task_sub_task_index, subTaskIndex)
        subTaskContent.addTextChangedListener(TextChangeWatcher())

        //我的子任务添加任务执行人
        val addSubTaskExecutor = subTaskView.findViewById<ImageView>(R.id.ivSubTaskExecutor)
        // Each control gets the row index as a tag because the shared clickListener has no other
        // way to tell which row was tapped.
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
        // INVISIBLE rather than GONE, so the first row keeps the same layout as the others while
        // its delete button cannot be tapped.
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
        // Added as the last child of llSubtask, matching the bean's position at the end of
        // subTaskBeans.
        val subTaskLayout: LinearLayout = findViewById<LinearLayout>(R.id.llSubtask)
        subTaskLayout.addView(subTaskView)

        // Only rows added by the user get the toast and the delayed re-enable. onClick disables
        // tvAddSubtask just before calling this, so another row cannot be added for about 1.5
        // seconds. The TimerTask runs on the Timer's own thread, which is why it posts to the view
        // before setting isClickable, and the Timer is cancelled after its single run.
        if (isShowDelete) {
            ToastUtil.showBgResourceMsgColor("已添加子任务${subTaskIndex + 1}")
            val timer = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    val addSubTask = findViewById<TextView>(R.id.tvAddSubtask)
                    addSubTask.post { findViewById<TextView>(R.id.tvAddSubtask).isClickable = true }
                    timer.cancel()
                }
            }
            timer.schedule(timerTask, 1500)
        }
        // Incremented last because every tag, the title and the bean above use the current value.
        // It is lowered on each deletion, so it stays equal to the number of sub-tasks.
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
        // Redraws one person row from listExecutor. The row is cleared, then up to five person
        // tiles are added, and an add tile tagged with tagIndex is always appended last, so the
        // row holds at most six tiles. The label shows the count in brackets, and the clear button
        // is visible only while the list is non-empty.
        parent.removeAllViews()
        if (!listExecutor.isNullOrEmpty()) {
            when (tagIndex) {
                -2 -> {
                    // -2 is the main executor row and -1 the copy-recipient row, both fixed views
                    // on the screen. Any other value indexes subTaskBeans, so that bean must
                    // already exist.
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

            // With fewer than six people each one gets a tile and the overflow icon is hidden.
            // Example: 4 people give 4 tiles plus the add tile. 7 people take the else branch: the
            // first 5 get tiles, and the overflow icon that opens the full list is shown.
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
                    // Width 0 with weight 1 makes every tile in the row share the width equally.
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
            // With an empty list the label loses its count, and the clear button and overflow icon
            // are hidden, leaving only the add tile.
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
        // The add tile reuses the person layout with the add label. The tag goes on both the tile
        // and its clPerson, and clPerson's click goes to clickListener, whose clPerson branch
        // passes the view to onSubTaskChildClick.
        val clPerson = executorAddView.findViewById<ConstraintLayout>(R.id.clPerson)
        executorAddView.findViewById<ImageView>(R.id.ivPersonHeadPortrait)
        executorAddView.findViewById<TextView>(R.id.tvPersonName).text =

            getString(R.string.task_add)
        val params = executorAddView.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        params.weight = 1f
        executorAddView.layoutParams = params
        executorAddView.setTag(R.id.task_sub_task_index, tagIndex)
        clPerson.setTag(R.id.task_sub_task_index, tagIndex)
        parent.addView(executorAddView)
        clPerson.setOnClickListener(clickListener)
    }

    /**
     * 复制执行人列表，并标记所属子任务位置
     */
    private fun copyExecutorList(list: List<TaskExecutor>, subTaskIndex: Int): List<TaskExecutor> {
        // Creates new TaskExecutor objects, so toggling isSelected in one grid leaves
        // historyExecutorList and the other rows unchanged. Ids and isSelected are always copied,
        // names and headIcon only when non-empty, and subTaskPosition is set to the given index.
        // initView passes 0 when building allExecutors for the main grid.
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
            executor.subTaskPosition = subTaskIndex
            rePickList.add(executor)
        }

        return rePickList
    }

    /**
     * Adds one leading zero to values below 10: 7 gives "07" and 12 gives "12". This fixed width
     * is what lets compareDates order time strings correctly.
     */
    private fun padTwoDigits(date: Int): String {
        return if (date < 10) "0$date" else "$date"
    }

    /**
     * 当前时间，秒固定为 00
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDateTime(): String {
        // Drops the seconds. "yyyy-MM-dd HH:mm:" is 17 characters, so substring(0, 17) keeps
        // everything up to the colon after the minutes and "00" is appended; for example "…
        // 14:37:52" becomes "… 14:37:00". This matches the ":00" seconds of picked times, so a
        // time picked in the current minute compares as equal, not as earlier.
        var currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        L.e("888999  currentDate--->>>$currentDate")
        currentDate = currentDate.substring(0, 17) + "00"
        L.e("888999  currentDate--->>>$currentDate")
        return currentDate
    }

    /**
     * 日历弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showCalendarDialog(
        context: Context?, window: Window, isSubTask: Boolean,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        // Shows a bottom calendar for the field selected by dateMode. It gives that field's date
        // text a default on opening and updates it on every tap. Confirm and cancel both call
        // onClickListener with the tapped id and then close the dialog.
        val contentView: View =
            View.inflate(context, R.layout.dialog_bottom_newtask_date_show, null)
        calendarView = contentView.findViewById(R.id.calendar)
        val tvDate = contentView.findViewById<TextView>(R.id.tvDate)
        val tvFinish = contentView.findViewById<TextView>(R.id.tvFinish)
        // Only the button label depends on taskType; what happens on confirm is decided by the
        // caller's listener.
        if (taskType == 1) {
            tvFinish.text = "确认"
        } else {
            tvFinish.text = getString(R.string.task_next_step)
        }
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val ivLastMonth = contentView.findViewById<ImageView>(R.id.ivLastMonth)
        val ivNextMonth = contentView.findViewById<ImageView>(R.id.ivNextMonth)
        // The returned array is read as year, month and day at indexes 0, 1 and 2.
        val calendar = CalendarUtil.getCurrentDate()
        Log.e("okhttp", "calendarView today::: ${calendar[0]}.${calendar[1]}.${calendar[2]}")
        val calendarView1 = Calendar.getInstance()
        var start_year = "${calendar[0]}"
        // For monthly or yearly repeats (repeatType 3 or 4), while an execute or finish day is
        // being picked (dateMode 3 or 4), the range starts one year earlier. Only the day, or the
        // month and day, of such a pick is stored.
        if (dateMode == 3 || dateMode == 4) {
            if (repeatType == 3 || repeatType == 4) {
                start_year = "${(calendar[0] - 1)}"
            }
        }
        currentDate = "${calendar[0]}.${calendar[1]}"
        val beforeDay = DateTimeUtil.getAfterDay(calendarView1)
        Log.e(
            "okhttp",
            "开始年::: $start_year.${calendar[1]}.${calendar[2]}"
        )
        Log.e(
            "okhttp",
            "beforeDay::: ${beforeDay[Calendar.YEAR]}.${beforeDay[Calendar.MONTH] + 1}" +
                    ".${beforeDay[Calendar.DATE]}"
        )

        var disableStartYear = start_year
        var month = calendar[1]
        var day = calendar[2]
        var year = calendar[0]
        //任务类型和模式都为 1 时，从下一天开始可选
        if (taskType == 1 && dateMode == 1) {
            year = beforeDay[Calendar.YEAR]
            disableStartYear = "${beforeDay[Calendar.YEAR]}"
            month = beforeDay[Calendar.MONTH] + 1
            day = beforeDay[Calendar.DATE]
        }
        // setStartEndDate limits the pages to the start month through December fifty years on.
        // setDisableStartEndDate receives the start day, and setSingleDate preselects it. Without
        // the adjustments above, the start is today in the current month.
        calendarView.setStartEndDate("$disableStartYear.$month", "${year + 50}.12")
            .setDisableStartEndDate("$disableStartYear.$month.$day", "${year + 50}.12.12")
            .setInitDate("$year.$month")
            .setSingleDate("$year.$month.$day")
            .init()
        // One day is 24*60*60*1000 = 86,400,000 ms. Adding it to now gives tomorrow's label, which
        // is used only as the late-night fallback below.
        val afterTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
        val afterDay = DateTimeUtil.longToString(afterTime, "yyyy年MM月dd日")
        tvDate.text = "${year}年${month}月"//要显示的年月
        when (dateMode) {
            1 -> {
                // The default is today's date unless the time is 23:56 or later. The condition is
                // false only when the hour is at least 23 and the minute is above 55. At 23:58 the
                // field becomes tomorrow, because 23:55 is the last slot the five-minute time
                // picker offers.
                dailyRepeatText = if (DateTimeUtil.getHour() < 23 || DateTimeUtil.getMinute() <= 55) {
                    "${padTwoDigits(year)}年${padTwoDigits(month)}" +
                            "月${padTwoDigits(day)}日"
                } else {
                    afterDay
                }
            }

            2 -> {
                endDate = if (DateTimeUtil.getHour() < 23 || DateTimeUtil.getMinute() <= 55) {
                    "${padTwoDigits(year)}年${padTwoDigits(month)}" +
                            "月${padTwoDigits(day)}日"
                } else {
                    afterDay
                }
            }

            // Monthly repeats keep "dd日" and yearly repeats keep "MM月dd日". For daily and weekly
            // repeats these fields are left untouched here.
            3 -> {
                when (repeatType) {
                    3 -> {
                        executeDate = padTwoDigits(day) + "日"
                    }

                    4 -> {
                        executeDate = padTwoDigits(month) + "月" +
                                padTwoDigits(day) + "日"
                    }
                }
            }

            4 -> {
                when (repeatType) {
                    3 -> {
                        finishDate = padTwoDigits(day) + "日"
                    }

                    4 -> {
                        finishDate = padTwoDigits(month) + "月" +
                                padTwoDigits(day) + "日"
                    }
                }
            }
        }

        // The gravity and full width are written back through window.attributes after show(). The
        // other two bottom dialogs below follow the same pattern.
        val builder = AlertDialog.Builder(context).create()//弹出浮窗
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        // Confirm and cancel share one listener. The caller's onViewClick gets the id and decides
        // what to do, and the dialog closes either way.
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvCancel.setOnClickListener(listener)
        tvFinish.setOnClickListener(listener)
        ivLastMonth.setOnClickListener { v -> onLastMonthClick(v) }
        ivNextMonth.setOnClickListener { v -> onNextMonthClick(v) }
        // Swiping pages only updates the year-month header; currentDate is not changed.
        calendarView.setOnPagerChangeListener { date ->
            L.e("000  calendarView" + date.size)
            tvDate.text = "${date[0]}年${date[1]}月"
        }

        //设置单选模式
        calendarView.setOnSingleChooseListener { _, date ->
            val solar = date.solar
            L.e("111  calendarView::${solar[0]}-${solar[1]}-${solar[2]}")
            // The picked day is parsed and one day is added to give the late-night fallback, the
            // same way the defaults were computed when the dialog opened.
            val timeStamp =
                DateTimeUtil.stringToLong("${solar[0]}年${solar[1]}月${solar[2]}日", "yyyy年MM月dd日")
            val afterTimeValue = timeStamp + 24 * 60 * 60 * 1000
            val afterDayValue = DateTimeUtil.longToString(afterTimeValue, "yyyy年MM月dd日")
            L.e("789  calendarView--------$timeStamp")
            // Runs only when the pick lies on a different month page from the last one. The range
            // start is rebuilt zero-padded as "year.MM.dd" and compared as a string with the pick
            // in the same layout. If the start is later, the calendar jumps back to the start day
            // and solar is overwritten, so the start day is stored instead of the pick. Otherwise
            // the calendar moves to the picked day's page.
            if (currentDate != "${solar[0]}.${solar[1]}") {
                val monthStr = padTwoDigits(calendar[1])
                val currentDates = "${start_year}.${monthStr}.${padTwoDigits(calendar[2])}"

                //比较起始日期与选中日期
                val compareDatesResult = compareDates(
                    currentDates, "${solar[0]}.${padTwoDigits(solar[1])}.${padTwoDigits(solar[2])}"
                )
                if (compareDatesResult > 0) {
                    calendarView.toSpecifyDate(start_year.toInt(), calendar[1], calendar[2])
                    solar[0] = start_year.toInt()
                    solar[1] = calendar[1]
                    solar[2] = calendar[2]
                } else {
                    //跳转至选中的日期
                    calendarView.toSpecifyDate(solar[0], solar[1], solar[2])
                }

                L.e("222  calendarView---$currentDate------${solar[0]}.${solar[1]}")
                currentDate = "${solar[0]}.${solar[1]}"
            }
            // Same assignments as on opening, now from the picked day. The 23:56 rule checks the
            // current clock, not the picked day.
            when (dateMode) {
                1 -> {
                    dailyRepeatText = if (DateTimeUtil.getHour() < 23 || DateTimeUtil.getMinute() <= 55) {
                        "${padTwoDigits(solar[0])}年${padTwoDigits(solar[1])}" +
                                "月${padTwoDigits(solar[2])}日"
                    } else {
                        afterDayValue
                    }
                }

                2 -> {
                    endDate = if (DateTimeUtil.getHour() < 23 || DateTimeUtil.getMinute() <= 55) {
                        "${padTwoDigits(solar[0])}年${padTwoDigits(solar[1])}" +
                                "月${padTwoDigits(solar[2])}日"
                    } else {
                        afterDayValue
                    }
                }

                3 -> {
                    when (repeatType) {
                        3 -> {
                            executeDate = padTwoDigits(solar[2]) + "日"
                        }

                        4 -> {
                            executeDate = padTwoDigits(solar[1]) + "月" +
                                    padTwoDigits(solar[2]) + "日"
                        }
                    }
                }

                4 -> {
                    when (repeatType) {
                        3 -> {
                            finishDate = padTwoDigits(solar[2]) + "日"
                        }

                        4 -> {
                            finishDate = padTwoDigits(solar[1]) + "月" +
                                    padTwoDigits(solar[2]) + "日"
                        }
                    }
                }
            }
        }
    }

    /**
     * 新建任务类型选择弹窗
     * tvNewTimedTask 定时任务 tvNewExecutorsTask 执行人任务 tvNewMoreTask 更多任务 tvCancel 取消
     */
    private fun showNewTaskDialog(
        context: Context?, window: Window,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        // Offers the three task kinds. Cancel also reaches the caller's listener, so the caller
        // has to ignore ids it does not handle, as onClick does.
        val contentView: View = View.inflate(context, R.layout.dialog_bottom_newtask_show, null)

        val tvNewTimedTask = contentView.findViewById<TextView>(R.id.tvNewTimedTask)
        val tvNewExecutorsTask = contentView.findViewById<TextView>(R.id.tvNewExecutorsTask)
        val tvNewMoreTask = contentView.findViewById<TextView>(R.id.tvNewMoreTask)
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val builder = AlertDialog.Builder(context).create()//弹出浮窗
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvNewTimedTask.setOnClickListener(listener)
        tvNewExecutorsTask.setOnClickListener(listener)
        tvNewMoreTask.setOnClickListener(listener)
        tvCancel.setOnClickListener(listener)
    }

    /**
     * 定时任务之选择任务执行类型
     *
     * tvNewTaskEveryDay 每天重复一次
     * tvNewTaskEveryWeek 每周重复一次
     * tvNewTaskEveryMonth 每月重复一次
     * tvNewTaskEveryYear 每年重复一次
     * tvCancel 取消
     */
    private fun showRepeatDialog(
        context: Context?, window: Window,
        onClickListener: DialogHelper.ViewClickListener
    ) {
        // Offers the four repeat periods; onClick maps them to repeatType 1 to 4 through
        // switchRepeatType.
        val contentView: View = View.inflate(context, R.layout.dialog_bottom_newtask_repeat_show, null)

        val tvNewTaskEveryDay = contentView.findViewById<TextView>(R.id.tvNewTaskEveryDay)
        val tvNewTaskEveryWeek = contentView.findViewById<TextView>(R.id.tvNewTaskEveryWeek)
        val tvNewTaskEveryMonth = contentView.findViewById<TextView>(R.id.tvNewTaskEveryMonth)
        val tvNewTaskEveryYear = contentView.findViewById<TextView>(R.id.tvNewTaskEveryYear)
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val builder = AlertDialog.Builder(context).create()
        builder.setView(contentView)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_soffffff_c5)
        builder.window?.setWindowAnimations(R.style.BottomDialogStyle)
        builder.show()
        val layoutParams = builder.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.window?.attributes = layoutParams
        val listener = View.OnClickListener { view ->
            onClickListener.onViewClick(view.id)
            builder.dismiss()
        }
        tvNewTaskEveryDay.setOnClickListener(listener)
        tvNewTaskEveryWeek.setOnClickListener(listener)
        tvNewTaskEveryMonth.setOnClickListener(listener)
        tvNewTaskEveryYear.setOnClickListener(listener)
        tvCancel.setOnClickListener(listener)
    }

    /**
     * 每周的周期选择
     */
    private fun showRepeatWeekPicker(type: Int) {
        // Builds a weekday picker. type 1 stores the start weekday in dayOfWeekOption and type 2
        // stores the end weekday in endDay, both as options1 + 1, so Monday is 1 and Sunday is 7.
        // executeDate and finishDate both receive the weekday label, and onTimePicked reads the
        // one that matches dateMode.
        taskRepeatWeekOneDayDialog = OptionsPickerBuilder(this) { options1, _, _, _ ->
            when (type) {
                1 -> dayOfWeekOption = options1 + 1
                2 -> endDay = options1 + 1
            }
            Log.e("okhttp", "options1::: $options1  dataItem[options1]::: ${weekDays[options1]}")
            executeDate = weekDays[options1]
            finishDate = weekDays[options1]
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tvFinish)
                tvFinish.text = getString(R.string.task_next_step)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                //确认后再选择时间
                tvFinish.setOnClickListener {
                    // returnData fires the selection callback above first. That sets executeDate
                    // or finishDate before showTimePicker builds a picker whose header reads it in
                    // bindTimePickerView.
                    taskRepeatWeekOneDayDialog.returnData()
                    taskRepeatWeekOneDayDialog.dismiss()
                    showTimePicker()
                    pvCustomTime.show()
                }
                tvCancel.setOnClickListener { view -> onRepeatWeekDialogCancel(view) }
            }
            .isDialog(false)
            .setOutSideCancelable(true)
            .setLineSpacingMultiplier(2.5f)
            .build<Any>()
        // Preselects today's weekday; setSelectOptions is called before setPicker supplies the
        // list.
        taskRepeatWeekOneDayDialog.setSelectOptions(getCurrentWeekIndex())
        taskRepeatWeekOneDayDialog.setPicker(weekDays)
    }

    /**
     * 时间选择
     */
    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun showTimePicker(isSubTask: Boolean = false) {
        // Builds a new pvCustomTime on every call, and callers call show() right after. Only the
        // hour and minute wheels are shown, minutes are limited to multiples of five, and a pick
        // goes to onTimePicked with isSubTask choosing the sub-task or main-task checks.
        val selectedDate = Calendar.getInstance()
        pvCustomTime = TaskTimePickerBuilder(this
        ) { date: Date, view: View ->
            onTimePicked(this, isSubTask, date, view)
        }
            .setDate(selectedDate)
            ?.setLayoutRes(R.layout.pickerview_custom_time) {
                bindTimePickerView(this, it)
            }
            ?.setContentTextSize(18)
            ?.setType(booleanArrayOf(false, false, false, true, true, false))
            ?.setLabel("年", "月", "日", "", "", "秒")
            ?.setLineSpacingMultiplier(2.5f)
            ?.setMinuteList(arrayListOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55))
            ?.setTextXOffset(0, 0, 0, 40, 0, -40)
            ?.isCenterLabel(false)
            ?.build()!!
    }

    /**
     * Handles a time chosen in the time picker: checks it against the current time, the other
     * time of the main task and the sub task times, then shows a message or fills in the field.
     */
    private fun onTimePicked(activity: NewTaskCopyActivity, isLast: Boolean, date: Date, view: View?) {
        // Builds "HH:mm:00"; picking hour 9 and minute 5 gives "09:05:00".
        val hour = activity.padTwoDigits(date.hours)
        val minute = activity.padTwoDigits(date.minutes)
        val taskTime = "$hour:$minute:00"
        L.e("888999  taskTime--->>>$taskTime")
        // Turns the stored "yyyy年MM月dd日" texts into "yyyy-MM-dd", so that joined with taskTime
        // they match the "yyyy-MM-dd HH:mm:ss" layout held in the TextViews.
        val startDate = dailyRepeatText.replace("年","-").replace("月","-").replace("日","")
        val deadline = endDate.replace("年","-").replace("月","-").replace("日","")

        // First pass: in start mode (1) and deadline mode (2), the picked moment may not be
        // earlier than the current minute. An equal minute passes because both strings end in
        // ":00".
        when (dateMode) {
            1 -> {
                //任务开始时间
                val passedHour = getCurrentDateTime()
                val dateString = "${startDate} $taskTime"

                val result = compareDates(passedHour,dateString)
                if (result>0){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                    return
                }
            }
            2 -> {
                //任务截至时间
                val passedHour = getCurrentDateTime()
                val dateString = "${deadline} $taskTime"

                val result = compareDates(passedHour,dateString)
                if (result>0){
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_deadline_later_current_time))
                    return
                }

            }
        }

        // Second pass: order checks against the other stored times. Every failure shows a toast
        // and returns before pvCustomTime.dismiss(), so the picker stays open for another try.
        when (dateMode) {
            1 -> {
                // A sub-task start that sorts before the main start is rejected.
                // currentSubTaskIndex names the row, so it must have been set by the click that
                // opened the picker.
                if (isLast) {
                    //子任务开始时间
                    val sub =
                        "${startDate} $taskTime"
                    val beginTime = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                    val state = compareDates(sub, beginTime)
                    if (state <0) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.sub_task_deadline_main_task_later))
                        return
                    }
                    // The row's end is read first: if none is set, the start is stored with no
                    // further check.
                    val subTaskTime =
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text
                    if (subTaskTime.isEmpty()) {
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text =
                            "${startDate} ${taskTime}"
                    } else {
                        val subTaskState = compareDates(
                            sub,
                            subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetEndTime
                            ).text.toString()
                        )
                        val minuteBetween =
                            DateTimeUtil.getMinuteBetween(
                                sub,
                                subTaskBeans[currentSubTaskIndex
                                ].subTaskLayoutView.findViewById<TextView>(
                                    ViewIds.tvSubTaskSetEndTime
                                ).text.toString()
                            )
                        Log.e("okhttp", "时间间隔-子任务开始时间 >>> $minuteBetween")
                        // Rejected when the start is not earlier than the row's end or the gap is
                        // under 30 minutes.
                        if (subTaskState >= 0 || minuteBetween < 30) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_earlier_task_deadline))
                            return
                        } else {
                            subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetStartTime
                            ).text = "${startDate} ${taskTime}"
                        }
                    }
                } else {
                    //主任务开始时间
                    val endTime = findViewById<TextView>(ViewIds.tvSetEndTime).text
                    // With no main deadline yet, a flow task (taskType 3) that has rows is checked
                    // row by row. It rejects the first row whose start is earlier than the chosen
                    // main start, then the first whose end is not later than it, and the toast
                    // names that row 1-based. Rows with empty times are skipped, and other kinds
                    // store the start directly.
                    if (endTime.isEmpty()) {
                        if (taskType == 3) {
                            if (subTaskBeans.isNotEmpty()) {
                                var firstIndex = -1
                                for (index in subTaskBeans.indices) {
                                    val subTaskTime =
                                        subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    // firstIndex stays -1 when no row conflicts, and the second
                                    // scan runs only in that case.
                                    if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) > 0) {
                                        firstIndex = index
                                        break
                                    }
                                }

                                if (firstIndex != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的开始时间")
                                    return
                                } else {
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                        if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) >= 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }
                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的截止时间")
                                        return
                                    } else {
                                        findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                            "${startDate} ${taskTime}"
                                    }
                                }
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                    "${startDate} ${taskTime}"
                            }
                        } else {
                            findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                "${startDate} ${taskTime}"
                        }
                    } else {
                        // With a deadline set, the start must be earlier than the deadline, and
                        // the minute gap from DateTimeUtil.getMinuteBetween must be at least 30.
                        val sub =
                            "${startDate} $taskTime"
                        val deadlineTime = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                        val state = compareDates(sub, deadlineTime)
                        val interval =
                            DateTimeUtil.getMinuteBetween(
                                startDate + " " + taskTime,
                                findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                            )
                        // Flow tasks apply the same 30-minute rule first, then the same two
                        // sub-task scans as when no deadline is set.
                        if (taskType == 3) {
                            if (state >= 0 || interval < 30) {
                                //开始时间需早于截至时间，间隔最少为30分钟
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.minimum_interval_thirty_minutes))
                                return
                            } else {
                                if (subTaskBeans.isNotEmpty()) {
                                    var firstIndex = -1
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                        if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) > 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }

                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的开始时间")
                                        return
                                    } else {
                                        for (index in subTaskBeans.indices) {
                                            val subTaskTime =
                                                subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                            if (subTaskTime.isNotEmpty() && compareDates("${startDate} ${taskTime}", subTaskTime) >= 0) {
                                                firstIndex = index
                                                break
                                            }
                                        }
                                        if (firstIndex != -1) {
                                            ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${(firstIndex + 1)}个子任务的截止时间")
                                            return
                                        } else {
                                            findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                                "${startDate} ${taskTime}"
                                        }
                                    }
                                } else {
                                    findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                        "${startDate} ${taskTime}"
                                }
                            }
                        } else {
                            // Other kinds need only the start to be earlier than the deadline with
                            // a gap of 30 minutes or more.
                            if (state < 0 && interval >= 30) {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text =
                                    "${startDate} ${taskTime}"
                            } else {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.minimum_interval_thirty_minutes))
                                return
                            }
                        }
                    }
                }
            }
            2 -> {
                // A sub-task deadline later than the main deadline is rejected; an equal one is
                // allowed. It must also be later than the row's start with a gap of at least 30
                // minutes. The end-time branch of onSubTaskChildClick will not open the picker
                // while the row's start is empty.
                if (isLast) {
                    //子任务截止时间
                    val sub =
                        "${deadline} $taskTime"
                    val mainDeadline = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                    if (compareDates(sub, mainDeadline) > 0) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.sub_task_deadline_main_task_deadline))
                        return
                    }
                    val subTaskTime =
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                    val subTaskState = compareDates(sub, subTaskTime)
                    val minuteBetween =
                        DateTimeUtil.getMinuteBetween(
                            subTaskBeans[currentSubTaskIndex
                            ].subTaskLayoutView.findViewById<TextView>(
                                ViewIds.tvSubTaskSetStartTime
                            ).text.toString(), deadline + " " + taskTime
                        )
                    Log.e("okhttp", "时间间隔-子任务结束时间 >>> $minuteBetween")
                    if (subTaskState > 0 && minuteBetween >= 30) {
                        subTaskBeans[currentSubTaskIndex].subTaskLayoutView.findViewById<TextView>(
                            ViewIds.tvSubTaskSetEndTime
                        ).text = "${deadline} ${taskTime}"
                    } else {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_task_later_start_time))
                        return
                    }
                } else {
                    //【截止时间-开始时间】
                    val deadlineTime = "${deadline} $taskTime"
                    val beginTime = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                    val state = compareDates(deadlineTime, beginTime)
                    val interval =
                        DateTimeUtil.getMinuteBetween(
                            findViewById<TextView>(ViewIds.tvSetStartTime).text.toString(),
                            deadline + " " + taskTime
                        )
                    // For flow tasks the deadline must be later than the start by at least 30
                    // minutes. It must also be later than every sub-task start, where equal is
                    // rejected, and not earlier than any sub-task end, where equal is allowed. The
                    // first row that breaks a rule is named 1-based.
                    if (taskType == 3) {
                        if (state <= 0 || interval < 30) {
                            //截至时间不能早于开始时间，间隔最少为30分钟
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_minimum_interval_thirty_minutes))
                            return
                        } else {
                            if (subTaskBeans.isNotEmpty()) {
                                var firstIndex = -1
                                for (index in subTaskBeans.indices) {
                                    val subTaskTime =
                                        subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    if (subTaskTime.isNotEmpty() && compareDates("${deadline} ${taskTime}", subTaskTime) <= 0) {
                                        firstIndex = index
                                        break
                                    }
                                }

                                if (firstIndex != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${(firstIndex + 1)}个子任务的开始时间")
                                    return
                                } else {
                                    for (index in subTaskBeans.indices) {
                                        val subTaskTime =
                                            subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                        if (subTaskTime.isNotEmpty() && compareDates("${deadline} ${taskTime}", subTaskTime) < 0) {
                                            firstIndex = index
                                            break
                                        }
                                    }

                                    if (firstIndex != -1) {
                                        ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${(firstIndex + 1)}个子任务的截止时间")
                                        return
                                    } else {
                                        findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                            "${deadline} ${taskTime}"
                                    }
                                }
                            } else {
                                findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                    "${deadline} ${taskTime}"
                            }
                        }
                    } else {
                        // Other kinds need only the deadline to be later than the start by 30
                        // minutes or more.
                        if (state > 0 && interval >= 30) {
                            findViewById<TextView>(ViewIds.tvSetEndTime).text =
                                "${deadline} ${taskTime}"
                        } else {
                            //截至时间不能早于开始时间，间隔最少为30分钟
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.deadline_minimum_interval_thirty_minutes))
                            return
                        }
                    }
                }
            }
            // Execute time of a timed task. day is the weekday label for weekly, "dd日" for
            // monthly, "MM-dd" for yearly after the suffixes are replaced, and empty for daily.
            // switchRepeatType clears executeDate and the daily path never sets it.
            3 -> {

                //执行时间
                val day = if (repeatType == 4) {
                    executeDate.replace("月", "-").replace("日", "")
                } else {
                    executeDate
                }

                val replace = findViewById<TextView>(ViewIds.tvSetFinishTime).text
                // Checks run only when a finish time already exists; without one, any execute time
                // is accepted.
                if (replace.isNotEmpty()) {
                    //里面不为空时
                    if (repeatType == 2) {
                        // Weekly compares weekday positions in weekDays: a Wednesday start (index
                        // 2) against a Tuesday finish (index 1) is rejected. On the same weekday
                        // the times are compared instead.
                        val replace = findViewById<TextView>(ViewIds.tvSetFinishTime).text
                        val split = replace.split(" ")
                        if (weekDays.indexOf(day) > weekDays.indexOf(split[0])) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        } else if (weekDays.indexOf(day) == weekDays.indexOf(split[0])) {
                            // Same weekday: the start must come first with a gap of at least 30.
                            // The empty if-branch is the success case and falls through to writing
                            // the field.
                            val state = compareDates(taskTime, split[1])
                            val interval = DateTimeUtil.getOnlyMinuteBetween(taskTime, split[1])
                            Log.e(
                                "okhttp",
                                "时间间隔-111111 >>> $interval $state ${findViewById<TextView>(ViewIds.tvSetFinishTime).text}"
                            )
                            if (state < 0 && interval >= 30) {
                            } else {
                                ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                                return
                            }
                        }
                    } else {
                        // Whole strings are compared: "HH:mm:00" for daily, "dd日 HH:mm:00" for
                        // monthly and "MM-dd HH:mm:00" for yearly. Each sorts in time order
                        // because the fields have fixed width.
                        val state = compareDates(
                            "${day} ${taskTime}".trim(),
                            findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                        )
                        Log.e(
                            "okhttp",
                            "时间间隔-定时任务开始时间state >>> $day $taskTime ${
                                findViewById<TextView>(ViewIds.tvSetFinishTime).text
                            }"
                        )
                        // The gap comes from a month-based, year-based or plain time DateTimeUtil
                        // helper, chosen by repeat type. For daily, the finish's last
                        // space-separated part is its time.
                        val interval = when (repeatType) {
                            3 -> {
                                DateTimeUtil.getOnlyMonthBetween(
                                    "$day $taskTime",
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                )
                            }

                            4 -> {
                                DateTimeUtil.getOnlyYearBetween(
                                    day + " " + taskTime,
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                )
                            }

                            else -> {
                                val split =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .split(" ")
                                Log.e("okhttp", "时间间隔-定时任务开始时间split >>> ${split[split.size - 1]}")
                                DateTimeUtil.getOnlyMinuteBetween(taskTime, split[split.size - 1])
                            }
                        }
                        Log.e("okhttp", "时间间隔-定时任务开始时间 >>> $interval")
                        if (state < 0 && interval >= 30) {
                        } else {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        }
                    }
                }
                Log.e("okhttp", "dateStr :: $day   taskTime::$taskTime")
                // trim removes the leading space left when day is empty, so a daily execute time
                // reads just "HH:mm:00".
                findViewById<TextView>(ViewIds.tvExecuteTime).text = "$day $taskTime".trim()
            }
            // Mirror of the execute-time rules: the finish must sort after the execute time with a
            // gap of at least 30. onClick will not open these pickers while tvExecuteTime is
            // empty, so for weekly its split parts [0] and [1] exist.
            4 -> {
                //完成时间

                val day = if (repeatType == 4) {
                    finishDate.replace("月", "-").replace("日", "")
                } else {
                    finishDate
                }

                if (repeatType == 2) {
                    val replace = findViewById<TextView>(ViewIds.tvExecuteTime).text
                    val split = replace.split(" ")
                    // A finish weekday earlier than the start weekday is rejected. On the same
                    // weekday the finish time must be later by at least 30.
                    if (weekDays.indexOf(day) < weekDays.indexOf(split[0])) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    } else if (weekDays.indexOf(day) == weekDays.indexOf(split[0])) {
                        val state = compareDates(taskTime, split[1])
                        val interval = DateTimeUtil.getOnlyMinuteBetween(split[1], taskTime)
                        if (state > 0 && interval >= 30) {
                        } else {
                            ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                            return
                        }
                    }
                } else {
                    // The execute time is now the second argument, so a positive state means the
                    // finish sorts after it.
                    val state =
                        compareDates(
                            "${day} ${taskTime}".trim(),
                            findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                        )
                    Log.e(
                        "okhttp",
                        "时间间隔-定时任务结束时间state >>>$state - $finishDate - $day - $taskTime - ${
                            findViewById<TextView>(
                                ViewIds.tvExecuteTime
                            ).text
                        }"
                    )
                    // The gap helpers take the execute time first and the finish second, the
                    // reverse of the execute-time case.
                    val interval = when (repeatType) {
                        3 -> {
                            DateTimeUtil.getOnlyMonthBetween(
                                findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(),
                                "$day $taskTime"
                            )
                        }

                        4 -> {
                            DateTimeUtil.getOnlyYearBetween(
                                findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(),
                                day + " " + taskTime
                            )
                        }

                        else -> {
                            val split = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                .split(" ")
                            Log.e("okhttp", "时间间隔-定时任务结束时间split >>> ${split[split.size - 1]}")
                            DateTimeUtil.getOnlyMinuteBetween(split[split.size - 1], taskTime)
                        }
                    }
                    Log.e("okhttp", "时间间隔-定时任务结束时间 >>> $interval")
                    if (state > 0 && interval >= 30) {
                    } else {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    }

                }
                // Written as "<day> HH:mm:00", trimmed for daily repeats.
                findViewById<TextView>(ViewIds.tvSetFinishTime).text = "$day $taskTime".trim()
            }
        }
        // Reached only when every check has passed and a field has been written.
        pvCustomTime.dismiss()
    }

    /**
     * Nothing happens without a window token.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager: InputMethodManager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Tests the touch against the view's rectangle from getLocationInWindow. The bounds are
     * exclusive, so a touch exactly on an edge counts as outside. Views that are not EditTexts
     * return false, so focus on them never hides the keyboard.
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }


    /**
     * Marks a history entry selected when some executor has the same userName. Entries are only
     * ever set to true, never cleared, so callers pass freshly copied lists.
     */
    private fun markSelectedPersons(taskHistoryPersonList: List<TaskExecutor>, executorList: List<TaskExecutor>) {
        taskHistoryPersonList.forEachIndexed { _, bean ->
            executorList.forEachIndexed { _, executor ->
                if (bean.userName == executor.userName) {
                    bean.isSelected = true
                }
            }
        }
    }

    /**
     * For each entry of list1, copies the ids and non-empty names from the first entry in list
     * with the same userId. Entries with no match keep their values, and userName and headIcon are
     * not touched.
     */
    private fun copyExecutorDetails(list: List<TaskExecutor>, list1: List<TaskExecutor>) {
        list1.forEachIndexed { index1, _ ->
            for (b in list) {
                if (list1[index1].userId == b.userId) {
                    list1[index1].companyId = b.companyId
                    b.companyName?.takeIf { it.isNotEmpty() }?.let { list1[index1].companyName = it }

                    list1[index1].departmentId = b.departmentId
                    b.departmentName?.takeIf { it.isNotEmpty() }
                        ?.let { list1[index1].departmentName = it }

                    list1[index1].groupId = b.groupId
                    b.groupName?.takeIf { it.isNotEmpty() }?.let { list1[index1].groupName = it }

                    list1[index1].professionId = b.professionId
                    b.professionName?.takeIf { it.isNotEmpty() }
                        ?.let { list1[index1].professionName = it }
                    break
                }
            }
        }
    }

    /**
     * 预览视频或者图片
     */
    private fun previewMedia(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        // Does nothing when no media is selected. Images open the external preview at the tapped
        // position over all of selectedMedia. Videos play from the Android Q path or the plain
        // path, depending on PictureAppConfig.
        if (selectedMedia != null && selectedMedia.size != 0) {
            val media: LocalMedia = adapter.getItem(position) as LocalMedia
            if (media.mimeType.contains("image")) {
                PictureSelector.create(this@NewTaskCopyActivity).themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, selectedMedia)
            }
            if (media.mimeType.contains("video")) {
                PictureSelector.create(this@NewTaskCopyActivity).themeStyle(R.style.picture_default_style)
                    .externalPictureVideo(
                        if (PictureAppConfig.instance.IS_ANDROID_Q) media.androidQToPath else media.path
                    )
            }
        }
    }

    //点击事件
    private fun onSubTaskChildClick(activity: NewTaskCopyActivity, view: View) {
        // The tag becomes currentSubTaskIndex before any branch runs, and hasClicked is set so
        // that leaving the screen asks first. For add tiles tagged -1 or -2 the index becomes
        // negative, and those two branches do not read it.
        L.e("00it.tag===>>>" + view.getTag(R.id.task_sub_task_index) + "-------" + activity.subTaskIndex + "-----" + activity.subTaskBeans.size)
        activity.currentSubTaskIndex = view.getTag(R.id.task_sub_task_index) as Int
        activity.hasClicked = true
        when (view.id) {
            // Opens the removal screen with this row's executors. Request 10003 makes
            // onActivityResult remove the returned cutList from the same row.
            R.id.tvSubTaskCut -> {
                //切割子任务
                L.e("11it.tag===>>>" + view.getTag(R.id.task_sub_task_index))
                activity.startActivityForResult(
                    Intent(activity, AddTaskExecutorActivity::class.java)
                        .putExtra("person_type", -3)
                        .putExtra(
                            "person_list",
                            activity.subTaskBeans[activity.currentSubTaskIndex].mListSubTaskExecutor as Serializable
                        ),
                    10003
                )
            }
            // Shows the row's full executor list without waiting for a result.
            R.id.ivSubTaskExecutor -> {//子任务执行人列表
                activity.startActivity(
                    Intent(activity, TaskExecutorActivity::class.java)
                        .putExtra("isTaskDetail", false)
                        .putExtra(
                            "person_list",
                            activity.subTaskBeans[activity.currentSubTaskIndex].mListSubTaskExecutor as Serializable
                        )
                        .putExtra("person_type", -2)
                )
            }
            R.id.clPerson -> {//添加负责人
                when (view.getTag(R.id.task_sub_task_index)) {
                    -2 -> {
                        // Main executors: idList holds the copy recipients' ids, and the current
                        // executors go as person_list. The answer comes back under request 10000.
                        val idList = ArrayList<String>()
                        if (activity.copyExecutorList.isNotEmpty()) {
                            for (i in activity.copyExecutorList.indices) {
                                idList.add(activity.copyExecutorList[i].userId.toString())
                            }
                        }
                        Log.e("ssssssssssssssss", "== idList11111:::: $idList")

                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra("person_type", -2)
                                .putExtra("isTaskDetailEdit", false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.executorList as Serializable
                                ), 10000
                        )
                    }
                    -1 -> {//已选人员的id列表：有子任务时取子任务执行人，否则取主任务执行人
                        val idList = ArrayList<String>()
                        if (activity.subTaskBeans.size > 0) {
                            for (j in activity.subTaskBeans.indices) {
                                val subTaskBean = activity.subTaskBeans[j]
                                for (bean in subTaskBean.mListSubTaskExecutor) {
                                    idList.add(bean.userId.toString())
                                }
                            }
                        }else{
                            if (activity.executorList.isNotEmpty()) {
                                for (i in activity.executorList.indices) {
                                    idList.add(activity.executorList[i].userId.toString())
                                }
                            }
                        }

                        Log.e("ssssssssssssssss", "== idList222222:::: $idList")
                        // Answered under 10004, which replaces copyExecutorList.
                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra("person_type", -1)
                                .putExtra("isTaskDetailEdit", false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.copyExecutorList as Serializable
                                ), 10004
                        )
                    }
                    else -> {
                        // A sub-task row's add tile: idList again holds the copy recipients, and
                        // the row's executors go as person_list. 10002 writes the answer into
                        // subTaskBeans[currentSubTaskIndex], which was set from this tile's tag
                        // above.
                        val idList = ArrayList<String>()
                        if (activity.copyExecutorList.isNotEmpty()) {
                            for (i in activity.copyExecutorList.indices) {
                                idList.add(activity.copyExecutorList[i].userId.toString())
                            }
                        }

                        Log.e("ssssssssssssssss", "== idList33333:::: $idList")
                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra("person_type", -2)
                                .putExtra("isTaskDetailEdit", false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.subTaskBeans[activity.currentSubTaskIndex].mListSubTaskExecutor as Serializable
                                ), 10002
                        )
                    }
                }
            }
            // Needs a main start first. dateMode 1 together with showTimePicker(true) sends the
            // pick to the sub-task start checks in onTimePicked.
            R.id.rlSubTaskStartTime -> {
                val startTime =
                    activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_main_task_start_time))
                } else {
                    activity.dateMode = 1
                    activity.showCalendarDialog(
                        activity,
                        activity.window,
                        true,
                        object : DialogHelper.ViewClickListener {
                            override fun onViewClick(id: Int) {
                                if (R.id.tvFinish == id) {
                                    activity.showTimePicker(true)
                                    activity.pvCustomTime.show()
                                }
                            }
                        })
                }
            }
            // Needs the main start, the main end and this row's start, checked in that order, with
            // a toast for the first one missing. dateMode 2 then sends the pick to the sub-task
            // deadline checks.
            R.id.rlSubTaskEndTime -> {
                //子任务结束时间
                val startTime =
                    activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_main_task_start_time))
                } else {
                    val endTime =
                        activity.findViewById<TextView>(R.id.tvSetEndTime).text
                    if (endTime.isEmpty()) {
                        ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_main_task_end_time))
                    } else {
                        val subTaskStartTime =
                            activity.subTaskBeans[activity.currentSubTaskIndex]
                                .subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetStartTime).text
                        if (subTaskStartTime.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_son_task_start_time))
                        } else {
                            activity.dateMode = 2
                            activity.showCalendarDialog(
                                activity,
                                activity.window,
                                true,
                                object : DialogHelper.ViewClickListener {
                                    override fun onViewClick(id: Int) {
                                        if (R.id.tvFinish == id) {
                                            activity.showTimePicker(true)
                                            activity.pvCustomTime.show()
                                        }
                                    }
                                })
                        }
                    }
                }
            }
            // Deletes the row at currentSubTaskIndex by position in both llSubtask and
            // subTaskBeans, so the two must be in the same order. Every later row is then
            // renumbered from that index. Example: removing row 1 of four moves former rows 2 and
            // 3 to indexes 1 and 2, titled with the numbers 2 and 3.
            R.id.tvSubTaskDelete -> {//删除子任务
                activity.findViewById<LinearLayout>(R.id.llSubtask).removeViewAt(activity.currentSubTaskIndex)
                activity.subTaskBeans.removeAt(activity.currentSubTaskIndex)
                for (index in activity.currentSubTaskIndex until activity.subTaskBeans.size) {
                    L.e("00index===>>>$index")
                    activity.subTaskBeans[index].subTaskLayoutView.setTag(R.id.task_sub_task_index, index)
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<LinearLayout>(R.id.llSubTaskHistoryPerson)
                        .setTag(R.id.task_sub_task_index, index)
                    //控制对应子任务的人员列表Adapter的position,现在子任务已行删除，所以这里需要重新排列一下位移数据
                    activity.subTaskBeans[index].historyPersonAdapter.data.forEach {
                        it.subTaskPosition = index
                    }
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskTitle).text =
                        "任务${index + 1}"

                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<EditText>(R.id.etSubtaskContent)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<ImageView>(R.id.ivSubTaskExecutor)
                        .setTag(R.id.task_sub_task_index, index)

                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<RelativeLayout>(R.id.rlSubTaskStartTime)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<RelativeLayout>(R.id.rlSubTaskEndTime)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskDelete)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTaskBeans[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskCut)
                        .setTag(R.id.task_sub_task_index, index)

                    // The last child of the executor row is the add tile appended by
                    // refreshExecutorViews.
                    activity.subTaskBeans[index].subTaskExecutorLl.getChildAt(activity.subTaskBeans[index].subTaskExecutorLl.childCount - 1)
                        .setTag(R.id.task_sub_task_index, index)
                }
                activity.subTaskIndex--
                ToastUtil.showBgResourceMsgColor(activity.getString(R.string.delete_success))
            }
        }
    }

    /**
     * 历史人员点击：切换选中状态并同步执行人列表
     */
    private fun onHistoryPersonClick(
        activity: NewTaskCopyActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Counterpart of the sub-task grid click for the main grid; position indexes allExecutors,
        // the list initView gives the main history adapter. The person is removed from
        // executorList when found and now deselected, or a copy is added when absent and now
        // selected. The executor row is redrawn whenever the person was found or added.
        activity.allExecutors[position].isSelected = !activity.allExecutors[position].isSelected
        activity.getHistoryPersonAdapter().notifyDataSetChanged()

        var isExist = false
        var executor = TaskExecutor()

        activity.executorList.let { list ->
            list.forEach {
                if (activity.allExecutors[position].userId == it.userId) {
                    isExist = true
                    if (!activity.allExecutors[position].isSelected) {//取消选中的人需要移除
                        executor = it
                    }
                }
            }

            if (isExist) {
                list.remove(executor) //移除取消选中的人
                activity.refreshExecutorViews(activity.findViewById(R.id.llExecutor), list, -2)
            }

            if (!isExist && activity.allExecutors[position].isSelected) {
                list.add(activity.allExecutors[position].let { bean ->
                    val createExecutor = TaskExecutor()
                    createExecutor.companyId = bean.companyId
                    bean.companyName?.takeIf { it.isNotEmpty() }
                        ?.let { createExecutor.companyName = it }

                    createExecutor.departmentId = bean.departmentId
                    bean.departmentName?.takeIf { it.isNotEmpty() }
                        ?.let { createExecutor.departmentName = it }
                    createExecutor.groupId = bean.groupId
                    bean.groupName?.takeIf { it.isNotEmpty() }
                        ?.let { createExecutor.groupName = it }
                    createExecutor.professionId = bean.professionId
                    bean.professionName?.takeIf { it.isNotEmpty() }
                        ?.let { createExecutor.professionName = it }
                    createExecutor.userId = bean.userId
                    bean.userName?.takeIf { it.isNotEmpty() }?.let { createExecutor.userName = it }
                    bean.headIcon?.takeIf { it.isNotEmpty() }?.let { createExecutor.headIcon = it }
                    createExecutor.isSelected = bean.isSelected
                    createExecutor
                })

                activity.refreshExecutorViews(activity.findViewById(R.id.llExecutor), list, -2)
            }
        }
    }


    /**
     * Fills the time picker header with the stored date text for the current dateMode, which is
     * empty for daily repeats. Taps on the bar and the title are cleared. Confirm passes the wheel
     * values to the builder callback through returnData, and cancel only closes.
     */
    private fun bindTimePickerView(activity: NewTaskCopyActivity, view: View) {
        val tvFinish = view.findViewById<TextView>(R.id.tvFinish)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)

        val rlTitleBar: RelativeLayout = view.findViewById(R.id.rlTitleBar)
        tvFinish.text = "确认"
        when (activity.dateMode) {
            1 -> {
                tvDate.text = activity.dailyRepeatText
            }
            2 -> {
                tvDate.text = activity.endDate
            }
            3 -> {
                if (activity.repeatType == 1) {
                    tvFinish.text = "完成"
                }
                tvDate.text = activity.executeDate
            }
            4 -> {
                if (activity.repeatType == 1) {
                    tvFinish.text = "完成"
                }
                tvDate.text = activity.finishDate
            }
        }

        rlTitleBar.setOnClickListener(null)
        tvDate.setOnClickListener(null)
        tvFinish.setOnClickListener { activity.onCustomTimeSubmit(it) }
        tvCancel.setOnClickListener { activity.onCustomTimeCancel(it) }
    }



    /**
     * Calls initVideo with the speech views, wires the picture grid, and draws both person rows
     * from their lists so their add tiles and plain labels exist before anyone is chosen.
     */
    override fun initData() {
        initVideo(rl, tvTaskSpeech)

        //图片选择
        rePic.adapter=picAdapter
        // The picture adapter reports add and delete actions through this activity's
        // OnPicActionListener overrides; tapping an item previews it.
        picAdapter.setOnItemListener(this)
        picAdapter.setOnItemClickListener{adapter, view, position ->
            previewMedia(adapter, view, position)
        }


        refreshExecutorViews(llExecutor, executorList, -2)
        refreshExecutorViews(llCopyEr, copyExecutorList, -1)

    }

    /**
     * Starts on the one-off kind (taskType begins at 2) and installs the observers. The history
     * observer rebuilds allExecutors and every sub-task row's grid from fresh copies, then
     * restores the selections from the current executor lists. That way choices survive each
     * reload requested by onResume and switchTaskType.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.new_task_title),true)

        tvTaskType.text = getString(R.string.task_new_executors_task)
        hideTimeFields()
        initSpeech()
        // Registers this activity for the storage-permission callback permissionSuccess.
        setICheckSDPermissionListener(this)
        //内容最多输入500字符
        EmoticonFilter.noEmoticons(
            edContent,
            maxContentLength
        )
        // A one-row horizontal grid for the selected media.
        rePic.layoutManager = FullyGridManager(this, 1, GridLayoutManager.HORIZONTAL, false)

        rvHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        rvHistoryPerson.adapter = getHistoryPersonAdapter()

        // Flow tasks (taskType 3) keep the main history section hidden, since people are picked
        // per sub-task row.
        observe(viewModel.taskHistoryExecutorListItemBean) {
            historyExecutorList = it as MutableList<TaskExecutor>
            if (historyExecutorList.isNotEmpty() && taskType != 3) {
                llHistoryPerson.visibility = View.VISIBLE
            } else {
                llHistoryPerson.visibility = View.GONE
            }
            // allExecutors is rebuilt every time but re-marked only when there are no sub-task
            // rows.
            allExecutors = copyExecutorList(historyExecutorList, 0)
            if (llSubtask.childCount > 0) {
                for (index in 0 until llSubtask.childCount) {
                    val adapter = llSubtask.getChildAt(index)
                        .findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson).adapter as TaskHistoryPersonListAdapter
                    // Each sub-task row's history list is rebuilt from the fresh history for that
                    // row. Its selections are then restored from subTaskBeans at the same index, so
                    // the rows in llSubtask and subTaskBeans must stay in the same order.
                    val datasTemp = copyExecutorList(historyExecutorList, index)
                    markSelectedPersons(datasTemp, subTaskBeans[index].mListSubTaskExecutor)

                    adapter.replaceData(datasTemp)
                }

                Log.e("sssssssssss", "subTaskIndex :: $subTaskIndex  llSubtask.size = ${llSubtask.childCount}")
            } else {
                markSelectedPersons(allExecutors, executorList)
            }
            getHistoryPersonAdapter().replaceData(allExecutors)
        }

        //新增任务成功通知刷新页面
        observe(viewModel.addTaskSuccess) {
            // On success posts MessageTypeBean(1) on the default EventBus and closes the screen.
            ToastUtil.showBgResourceMsgColor(getString(R.string.task_add_task_success))
            EventBus.getDefault().post(MessageTypeBean(1))
            finish()
        }

    }

    /**
     * Starting layout for the one-off kind: of the time rows only the deadline row is visible, and
     * there is no sub-task button or continue option.
     */
    private fun hideTimeFields() {
        rlRepeatTime.visibility = View.GONE
        rlExecuteTime.visibility = View.GONE
        rlFinishTime.visibility = View.GONE
        tvAddSubtask.visibility = View.GONE
        rlIsContinue.visibility = View.GONE
        rlEndTime.visibility = View.VISIBLE
    }


    /**
     * Does nothing when the kind is unchanged. Otherwise it clears the content, media, every date
     * string and time text, both person lists with their rows, the history selections and all
     * sub-task rows, and resets the weekday and mode state. It then shows the rows for the new
     * kind; kind 3 immediately gets its first sub-task row.
     */
    private fun switchTaskType(type: Int) {
        if (taskType == type){
            return
        }
        // 切换任务类型时清空已选择的数据
        taskType = type
        edContent.setText("")
        picPaths.clear()
        selectedMedia.clear()
        picAdapter.notifyDataSetChanged()

        dailyRepeatText = ""
        endDate = ""
        executeDate = ""
        finishDate = ""

        tvRepeatTime.setText("")
        tvExecuteTime.setText("")
        tvSetStartTime.setText("")
        tvSetEndTime.setText("")
        tvSetFinishTime.setText("")

        executorList.clear()
        llExecutor.removeAllViews()
        refreshExecutorViews(llExecutor, executorList, -2)
        copyExecutorList.clear()
        llCopyEr.removeAllViews()
        refreshExecutorViews(llCopyEr, copyExecutorList, -1)

        // Only isSelected is cleared; allExecutors itself is kept and is replaced by the history
        // reload at the end.
        allExecutors.forEach {
            it.isSelected=false
        }
        getHistoryPersonAdapter().notifyDataSetChanged()

        tvAddSubtask.visibility = View.GONE
        llSubtask.removeAllViews()
        llSubtask.visibility = View.GONE
        // Must be 0 before addSubTaskView runs for kind 3, so the first row gets index 0 and the
        // title number 1.
        subTaskIndex = 0
        currentSubTaskIndex = 0
        subTaskBeans.clear()

        dayOfWeekOption = 0
        endDay = 0;
        dateMode = 0;
        when (type) {
            1 -> {
                tvTaskType.text = getString(R.string.task_new_timed_task)
                clExecutor.visibility = View.VISIBLE
                if (historyExecutorList.isEmpty()) {
                    llHistoryPerson.visibility = View.GONE
                } else {
                    llHistoryPerson.visibility = View.VISIBLE
                }
                rlRepeatTime.visibility = View.VISIBLE
                rlExecuteTime.visibility = View.VISIBLE
                rlFinishTime.visibility = View.VISIBLE
                tvStartTime.text = "派发时间"
                tvSetStartTime.hint = "设置派发时间"
                tvAddSubtask.visibility = View.GONE
                rlEndTime.visibility = View.GONE
                dividerCopy.visibility = View.VISIBLE
                rlIsContinue.visibility = View.VISIBLE
            }

            2 -> {
                tvTaskType.text = getString(R.string.task_new_executors_task)
                clExecutor.visibility = View.VISIBLE
                if (historyExecutorList.isEmpty()) {
                    llHistoryPerson.visibility = View.GONE
                } else {
                    llHistoryPerson.visibility = View.VISIBLE
                }
                rlRepeatTime.visibility = View.GONE
                rlExecuteTime.visibility = View.GONE
                rlFinishTime.visibility = View.GONE
                tvStartTime.text = "开始时间"
                tvSetStartTime.hint = "设置开始时间"
                tvAddSubtask.visibility = View.GONE
                rlEndTime.visibility = View.VISIBLE
                dividerCopy.visibility = View.VISIBLE
                rlIsContinue.visibility = View.GONE
            }

            3 -> {
                tvTaskType.text = getString(R.string.task_new_more_task)
                clExecutor.visibility = View.GONE
                llHistoryPerson.visibility = View.GONE
                rlRepeatTime.visibility = View.GONE
                rlExecuteTime.visibility = View.GONE
                rlFinishTime.visibility = View.GONE
                tvStartTime.text = "开始时间"
                tvSetStartTime.hint = "设置开始时间"
                tvAddSubtask.visibility = View.VISIBLE
                rlEndTime.visibility = View.VISIBLE
                tvAddSubtask.visibility = View.VISIBLE
                llSubtask.visibility = View.VISIBLE
                addSubTaskView(false)
                dividerCopy.visibility = View.GONE
                rlIsContinue.visibility = View.GONE
            }
        }
        // Reloads history with an empty id list; the observer then rebuilds the grids for the new
        // kind.
        viewModel.getTaskHistoryPerson(ArrayList())
    }

    /**
     * A new period clears the execute and finish texts, because their formats differ by period:
     * weekday, day, month-day or a bare time.
     */
    private fun switchRepeatType(newRepeatType: Int) {
        if (repeatType == newRepeatType) {
            return
        }
        repeatType = newRepeatType
        tvRepeatTime.text = repeatOptions[repeatType - 1]
        executeDate = ""
        finishDate = ""

        tvExecuteTime.setText("")
        tvSetFinishTime.setText("")

    }


    /**
     * Hides the keyboard when a press lands outside the focused EditText. The event is always
     * passed on to super, so the touched view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Opens the camera for one compressed photo; the result arrives in onActivityResult like a
     * gallery pick.
     */
    fun initPicture() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Allows six items in total: with 2 already chosen, up to 4 more may be picked. If the first
     * chosen item is an image, only images are offered; otherwise all types are, with at most one
     * video per pick.
     */
    fun initAlbum() {
        //限制图片的张数
        var maxSelectNum = 6
        if (selectedMedia.isNotEmpty()) {
            maxSelectNum = 6 - selectedMedia.size;
        }

        var selectType: Int = PictureMimeType.ofAll()
        if (selectedMedia.size > 0) {
            val mimeType = selectedMedia[0].mimeType;
            if (mimeType.contains("image")){
                selectType = PictureMimeType.ofImage()
            }
        }

        PictureSelector.create(this).openGallery(selectType)
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .maxVideoSelectNum(1)
            .maxSelectNum(maxSelectNum)// 可选择图片的数量
            .minSelectNum(1)
            .imageSpanCount(4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true) // 是否可预览图片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false) // 是否裁剪
            .isCompress(true) // 是否压缩
            .withAspectRatio(1, 1)
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }
    override fun initVariableId(): Int = ViewsId.newTaskViewModels
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch runs only for RESULT_OK; a cancelled screen leaves all lists as they were.
        if (resultCode == RESULT_OK) {
            // If the first returned item is a video whose name fails FileUtils.isSuffixOfMp4, the
            // whole batch is dropped with a toast. Accepted items are appended to selectedMedia,
            // the grid gets that list and scrolls to its end, and hasPicture is set.
            if (requestCode == 188) { //图片/视频选择结果
                var listMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                if (listMedia!=null && listMedia[0]!=null){
                    if (listMedia[0].mimeType.contains("video")){
                        val fileName = listMedia[0].fileName
                        if (!FileUtils.isSuffixOfMp4(fileName)) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.not_support_format_to_mp4))
                            return
                        }
                    }
                    selectedMedia.addAll(listMedia!!)
                    picAdapter.setNewData(selectedMedia)
                    findViewById<RecyclerView>(R.id.rePic).smoothScrollToPosition(selectedMedia.size)
                    picAdapter.notifyDataSetChanged()
                    hasPicture = true
                }
            } else if (requestCode == 10004) {
                //***************************替换抄送人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                // The returned people replace copyExecutorList after duplicates by userId are
                // removed.
                copyExecutorList.clear()
                copyExecutorList.addAll(getRemoveRepeatSet(mSelectedPersionList))
                copyExecutorDetails(mSelectedPersionList, copyExecutorList)
                refreshExecutorViews(findViewById(R.id.llCopyEr),copyExecutorList,-1)
                L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + copyExecutorList.size)
            } else if (requestCode == 10005) { //删除抄送人
                // Removes every copy recipient whose userId appears in cutList. Matches are
                // collected first so the list is not changed while it is being iterated.
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    for (cutPerson in cutList) {
                        for (executor in copyExecutorList) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    if (subList.isNotEmpty()) {
                        copyExecutorList.removeAll(subList)
                        refreshExecutorViews(findViewById(R.id.llCopyEr),copyExecutorList,-1)
                    }
                }
                L.e("onActivityResult---->>>TYPE_TASK_CUT_COPYERS:10005———" + copyExecutorList.size)
            } else if (requestCode == 10000) {
                //***************************替换处理人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                // Executors are replaced, with duplicates by userId removed. The main grid is then
                // re-marked: all entries are cleared, then each one whose userId is in
                // executorList is set.
                executorList.clear()
                executorList.addAll(getRemoveRepeatSet(mSelectedPersionList))

                allExecutors.forEach {
                    it.selected = false
                }
                copyExecutorDetails(mSelectedPersionList, executorList)

                for (index in executorList.indices) {
                    allExecutors.forEach {
                        if (it.userId == executorList[index].userId) {
                            it.selected = true
                        }
                    }
                }
                getHistoryPersonAdapter().notifyDataSetChanged()
                refreshExecutorViews(findViewById(R.id.llExecutor),executorList,-2)
                L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + executorList.size)
            } else if (requestCode == 10001) { //删除执行人
                // Same removal as 10005 but for executorList, followed by re-marking the main
                // history grid from what remains.
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    for (cutPerson in cutList) {
                        for (executor in executorList) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    if (subList.isNotEmpty()) {
                        allExecutors.forEach {
                            it.selected = false
                        }
                        executorList.removeAll(subList)
                        for (executor in executorList) {
                            allExecutors.forEach {
                                if (it.userId == executor.userId) {
                                    it.selected = true
                                }
                            }
                        }
                        getHistoryPersonAdapter().notifyDataSetChanged()
                        refreshExecutorViews(findViewById(R.id.llExecutor),executorList,-2)
                    }
                }
                L.e("onActivityResult---->>>TYPE_TASK_CUT_EXECUTORS:10001———" + executorList.size)
            } else if (requestCode == 10002 || requestCode == 1025) {
                //***************************替换处理人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                Log.e("sssssssssss","listSelectedExecutor:: ${mSelectedPersionList}")
                Log.e("sssssssssss","subTaskCurrent11111111111:: ${currentSubTaskIndex}")
                // Replaces the executors of the row at currentSubTaskIndex and re-marks that row's
                // grid by userId. Answers from both ReceiverActivity (1025) and
                // AddExecutorListActivity (10002) arrive here, so the index must have been set by
                // the click that opened them.
                subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.clear()
                subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.addAll(getRemoveRepeatSet(mSelectedPersionList))
                Log.e("sssssssssss","mListSubTaskBeans:: ${subTaskBeans}")
                subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                    it.selected = false
                }
                copyExecutorDetails(mSelectedPersionList, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor)
                for (index in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.indices) {
                    subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                        if (it.userId == subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor[index].userId) {
                            L.e("userId---->>>" + it.userId)
                            it.selected = true
                        }
                    }
                }
                subTaskBeans[currentSubTaskIndex].historyPersonAdapter.notifyDataSetChanged()
                refreshExecutorViews(subTaskBeans[currentSubTaskIndex].subTaskExecutorLl, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor, currentSubTaskIndex)
                L.e("onActivityResult---->>>TYPE_SUB_TASK_EXECUTORS:10002———" + subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.size)
            } else if (requestCode == 10003) { //删除执行人
                // Removes the returned people from the current row and re-marks its grid, as 10001
                // does for the main list.
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    for (cutPerson in cutList) {
                        for (executor in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    if (subList.isNotEmpty()) {
                        subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                            it.selected = false
                        }
                        subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.removeAll(subList)
                        for (executor in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor) {
                            subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                                if (it.userId == executor.userId) {
                                    it.selected = true
                                }
                            }
                        }
                        subTaskBeans[currentSubTaskIndex].historyPersonAdapter.notifyDataSetChanged()
                        refreshExecutorViews(subTaskBeans[currentSubTaskIndex].subTaskExecutorLl, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor, currentSubTaskIndex)
                    }
                }
                L.e("onActivityResult---->>>TYPE_CUT_SUB_TASK_EXECUTORS:10003———" + subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.size)
            }
        }
    }

    /**
     * Only the picture permission code opens the camera; other codes are ignored here.
     */
    override fun permissionSuccess(requestCode: Int) {
        if (requestCode == AppConstants.RequestCode.CODE_PERMISSION_REQUEST_PICTURE) {
            initPicture()
        }
    }

    override fun onAddIcon() {
    }

    /**
     * Removes the item at selectPosition from a copy of the adapter's data and gives the copy to
     * the adapter; selectedMedia is not changed. An empty result clears hasPicture, and index
     * errors are caught and printed.
     */
    override fun onDeleteIcon(selectPosition: Int) {
        try {
            val removeFile = picAdapter.data[selectPosition]
            var mResultDTOLists = mutableListOf<LocalMedia>()
            mResultDTOLists.addAll(picAdapter.data)
            if (mResultDTOLists.size > selectPosition) {
                mResultDTOLists.removeAt(selectPosition)
            }
            if(mResultDTOLists==null || mResultDTOLists.size==0){
                hasPicture = false
                picAdapter.setNewData(mutableListOf())
            }else{
                picAdapter.setNewData(mResultDTOLists)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun OnPositionCallback(TagPosition: Int, position: Int) {
    }

    /**
     * Removes duplicates by userId using a TreeSet, which also sorts ascending by userId and keeps
     * the first of equal ids. Example: ids 5, 2, 5 give 2 then 5, with the first 5 kept.
     */
    fun getRemoveRepeatSet(oldList: List<TaskExecutor>): Set<TaskExecutor> {
        val set: MutableSet<TaskExecutor> = TreeSet { o1, o2 -> o1.userId.compareTo(o2.userId) }
        set.addAll(oldList)
        return set
    }


    /**
     * Sets hasClicked for every tap handled here, so confirmExit asks before leaving once anything
     * has been tapped.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        hasClicked = true
        when (v!!.id) {
            // Dialog ids map to taskType 1 (timed), 2 (one-off) and 3 (flow); cancel matches none
            // of them and changes nothing.
            ViewIds.reTaskType -> { //选择类型
                showNewTaskDialog(this, getWindow(), object : DialogHelper.ViewClickListener {
                    override fun onViewClick(viewId: Int) {
                        if (viewId == ViewIds.tvNewTimedTask) { //计时任务
                            switchTaskType(1)
                        } else if (viewId == ViewIds.tvNewExecutorsTask) { //一次性任务
                            switchTaskType(2)
                        } else if (viewId == ViewIds.tvNewMoreTask) { //流程性任务
                            switchTaskType(3)
                        }
                    }
                })
            }
            ViewIds.ivVoice -> { //语音录入
                // Voice input is refused once the content already holds maxContentLength
                // characters; otherwise the storage permission check runs.
                if (findViewById<EditText>(ViewIds.edContent).text.length >= maxContentLength) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                    return
                } else {
                    checkSDPermission()
                }
            }
            ViewIds.rlRepeatTime -> { //选择重复时间
                showRepeatDialog(this,
                    getWindow(),
                    object : DialogHelper.ViewClickListener {
                        override fun onViewClick(viewId: Int) {
                            if (viewId == ViewIds.tvNewTaskEveryDay) { //重复一天
                                switchRepeatType(1)
                            } else if (viewId == ViewIds.tvNewTaskEveryWeek) { //重复一周
                                switchRepeatType(2)
                            } else if (viewId == ViewIds.tvNewTaskEveryMonth) { //重复一月
                                switchRepeatType(3)
                            } else if (viewId == ViewIds.tvNewTaskEveryYear) { //重复一年
                                switchRepeatType(4)
                            }
                        }
                    }
                )
            }
            // Needs a repeat period. dateMode 3 is set before any picker opens, so the header text
            // and onTimePicked use executeDate. Daily goes straight to the time picker, weekly
            // goes through the weekday picker, and monthly and yearly go through the calendar,
            // then the time picker on confirm.
            ViewIds.rlExecuteTime -> { //执行时间
                if (findViewById<TextView>(ViewIds.tvRepeatTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_recurrence))
                    return
                }
                dateMode = 3
                when (repeatType) {
                    1 -> {
                        //每日
                        showTimePicker()
                        pvCustomTime.show()
                    }
                    2 -> {
                        //每周
                        showRepeatWeekPicker(1)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3 -> {
                        //每月
                        showCalendarDialog(this,
                            getWindow(),
                            false,
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        showTimePicker()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                    4 -> {
                        //每年
                        showCalendarDialog(this,
                            getWindow(),
                            false,
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        showTimePicker()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            // dateMode 1. For timed tasks only the date is kept: it is turned into "yyyy-MM-dd"
            // and shown without a time picker. Other kinds go on to the time picker, whose checks
            // in onTimePicked write tvSetStartTime.
            ViewIds.rlStartTime -> { //选择开始时间
                dateMode = 1
                showCalendarDialog(this,
                    getWindow(),
                    false,
                    onClickListener = object : DialogHelper.ViewClickListener {
                        override fun onViewClick(viewId: Int) {
                            if (viewId == ViewIds.tvFinish) {
                                if (taskType == 1) {
                                    val reTaskDate = dailyRepeatText.replace("年", "-")
                                        .replace("月", "-")
                                        .replace("日", "")
                                    findViewById<TextView>(ViewIds.tvSetStartTime).setText(reTaskDate)
                                } else {
                                    showTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        }
                    }
                )
            }
            // Needs both a period and an execute time, since the finish checks in onTimePicked
            // read tvExecuteTime. dateMode 4 then routes every picker to finishDate.
            ViewIds.rlFinishTime -> { //选择结束时间
                if (findViewById<TextView>(ViewIds.tvRepeatTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_recurrence))
                    return
                }
                if (findViewById<TextView>(ViewIds.tvExecuteTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_start_time))
                    return
                }
                dateMode = 4
                when (repeatType) {
                    1 -> {
                        //每日
                        showTimePicker()
                        pvCustomTime.show()
                    }
                    2 -> {
                        //每周
                        showRepeatWeekPicker(2)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3 -> {
                        //每月
                        showCalendarDialog(this,
                            getWindow(),
                            false,
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        showTimePicker()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                    4 -> {
                        //每年
                        showCalendarDialog(this,
                            getWindow(),
                            false,
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        showTimePicker()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            // Needs a start first because the deadline checks compare against tvSetStartTime.
            ViewIds.rlEndTime -> { //选择截止时间
                if (findViewById<TextView>(ViewIds.tvSetStartTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_please_first_select_task_start_time))
                    return
                }
                dateMode = 2
                showCalendarDialog(this,
                    getWindow(),
                    false,
                    onClickListener = object : DialogHelper.ViewClickListener {
                        override fun onViewClick(viewId: Int) {
                            if (viewId == ViewIds.tvFinish) {
                                showTimePicker()
                                pvCustomTime.show()
                            }
                        }
                    }
                )
            }
            ViewIds.tvAddSubtask ->  //添加子任务
            {
                // Disabled here and re-enabled by the timer in addSubTaskView, which blocks double
                // taps.
                findViewById<TextView>(ViewIds.tvAddSubtask).setClickable(false) //不可再点
                addSubTaskView(true)
            }
            // The overflow icons open the full list for viewing only, with no result expected.
            ViewIds.ivExecutor ->  //添加执行人
                startActivity(
                    Intent(this,
                        TaskExecutorActivity::class.java)
                        .putExtra("isTaskDetail", false)
                        .putExtra("person_type", -2)
                        .putExtra("person_list",
                            executorList as Serializable)
                )
            ViewIds.ivCopyEr ->  //添加抄送人
                startActivity(
                    Intent(this,
                        TaskExecutorActivity::class.java).putExtra("isTaskDetail",
                            false)
                        .putExtra("person_type", -1)
                        .putExtra("person_list",
                            copyExecutorList as Serializable)
                )
            // The clear buttons open the removal screen; answers 10001 and 10005 remove the
            // returned people.
            ViewIds.tvExecutorCut -> startActivityForResult(
                Intent(this,
                    AddTaskExecutorActivity::class.java)
                    .putExtra("person_type", -3)
                    .putExtra("person_list",
                        executorList as Serializable),
                10001)
            ViewIds.tvCopyErCut -> startActivityForResult(
                Intent(this,
                    AddTaskExecutorActivity::class.java)
                    .putExtra("person_type", -3)
                    .putExtra("person_list",
                        copyExecutorList as Serializable),
                10005)
            // Switches from the speech panel to typing. The box is made focusable and focused
            // before the keyboard opens.
            ViewIds.imgTaskInput -> { //键盘
                findViewById<RelativeLayout>(ViewIds.reTaskSpeech).visibility = View.GONE
                findViewById<EditText>(ViewIds.edContent).isFocusable = true
                findViewById<EditText>(ViewIds.edContent).isFocusableInTouchMode = true
                findViewById<EditText>(ViewIds.edContent).requestFocus()
                KeyboardUtil.openKeyBord(findViewById<EditText>(ViewIds.edContent), this)
            }
            ViewIds.reTaskSpeech -> { //关闭语音录入
                findViewById<RelativeLayout>(ViewIds.reTaskSpeech).visibility = View.GONE
            }
            // Validates in order and stops at the first missing item with a toast. It then builds
            // taskParams for the current kind and sends it, with the media paths, to addTask.
            ViewIds.tvSure -> { //确认提交
                var edContent: Editable = findViewById<EditText>(ViewIds.edContent).text
                if (edContent.toString().trim().isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.input_task_content))
                    return
                }
                // LinkedHashMap keeps the keys in insertion order.
                val taskParams = LinkedHashMap<String, Any>()
                when (taskType) {
                    1 -> { //发起周期性任务
                        if (executorList.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.add_executor))
                            return
                        }
                        if (findViewById<TextView>(ViewIds.tvRepeatTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_recurrence))
                            return
                        }
                        if (findViewById<TextView>(ViewIds.tvExecuteTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_start_time))
                            return
                        }
                        if (findViewById<TextView>(ViewIds.tvSetFinishTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_finish_time))
                            return
                        }
                        if (findViewById<TextView>(ViewIds.tvSetStartTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_delivery_time))
                            return
                        } else {
                            // The start must not be earlier than the current minute. For timed
                            // tasks tvSetStartTime holds only "yyyy-MM-dd", which is a prefix of
                            // the current time string, so today's date sorts earlier and is
                            // rejected.
                            val currentTime = getCurrentDateTime()
                            if (compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) > 0) {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                                return
                            }
                        }
                        if (findViewById<TextView>(ViewIds.tvIsContinue).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_deadline_completed))
                            return
                        }
                        // periodType carries repeatType. For every period, periodTime and
                        // periodEndTime get the same fixed date text prepended to their time part.
                        taskParams["type"] = 1
                        taskParams["content"] = findViewById<EditText>(ViewIds.edContent).text.toString()
                        val idList = mutableListOf<Int>()
                        for (handler in executorList) {
                            idList.add(handler.userId)
                        }
                        taskParams["handlerIds"] = idList
                        taskParams["periodType"] = repeatType //1每日，2每周，3每月，4每年
                        when (repeatType) {
                            1 -> {
                                taskParams["periodTime"] =
                                    "2021-08-08 " + findViewById<TextView>(ViewIds.tvExecuteTime).text
                                taskParams["periodEndTime"] =
                                    "2021-08-08 " + findViewById<TextView>(ViewIds.tvSetFinishTime).text

                            }
                            // Weekly texts are "<weekday> HH:mm:00", so part 1 after splitting on
                            // the space is the time. The weekdays go as dayOfWeekOption and
                            // endDay, from 1 for Monday to 7 for Sunday.
                            2 -> {
                                val periodTime: List<String> =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .split(" ")
                                val periodEndTime: List<String> =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .split(" ")
                                taskParams["periodWeek"] = dayOfWeekOption
                                taskParams["periodTime"] = "2021-08-08 " + periodTime[1]
                                taskParams["periodEndWeek"] = endDay
                                taskParams["periodEndTime"] = "2021-08-08 " + periodEndTime[1]
                                L.e("periodEndWeek---->>>" + dayOfWeekOption + " / " + endDay)
                            }
                            // Monthly texts are "dd日 HH:mm:00": the day is the text before 日 and
                            // the time the text after the first space. Example: "09日 08:30:00"
                            // gives periodDay "09" and the time "08:30:00".
                            3 -> {
                                val re1 =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .indexOf("日")
                                val re2 =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .indexOf(" ")
                                val re3 =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .indexOf("日")
                                val re4 =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .indexOf(" ")

                                val periodDay =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .substring(0, re1)
                                taskParams["periodDay"] = periodDay
                                val periodTime =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .substring(re2 + 1)
                                taskParams["periodTime"] = "2021-08-08 " + periodTime

                                val periodEndDay =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .substring(0, re3)
                                taskParams["periodEndDay"] = periodEndDay
                                val periodEndTime =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .substring(re4 + 1)
                                taskParams["periodEndTime"] = "2021-08-08 " + periodEndTime
                            }
                            // Yearly texts are "MM-dd HH:mm:00": the month is before the dash, the
                            // day between the dash and the space, and the time after the space.
                            // Example: "07-09 08:30:00" gives month "07", day "09" and time
                            // "08:30:00".
                            4 -> {
                                val re5 =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .indexOf("-")
                                val re6 =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .indexOf(" ")
                                val re7 =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .indexOf(" ") + 1
                                val re8 =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .indexOf("-")
                                val re9 =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .indexOf(" ")
                                val re10 =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .indexOf(" ") + 1
                                val periodMonth =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .substring(0, re5)
                                taskParams["periodMonth"] = periodMonth
                                val periodDay =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .substring(re5 + 1, re6)
                                taskParams["periodDay"] = periodDay
                                val periodTime =
                                    findViewById<TextView>(ViewIds.tvExecuteTime).text.toString()
                                        .substring(re7)
                                taskParams["periodTime"] = "2021-08-08 " + periodTime

                                val periodEndMonth =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .substring(0, re8)
                                taskParams["periodEndMonth"] = periodEndMonth
                                val periodEndDay =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .substring(re8 + 1, re9)
                                taskParams["periodEndDay"] = periodEndDay
                                val periodEndTime =
                                    findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()
                                        .substring(re10)
                                taskParams["periodEndTime"] = "2021-08-08 " + periodEndTime
                                L.e("periodTime---->>>" + taskParams["periodTime"])
                            }
                        }
                        // The timed-task start holds only a date, so midnight is appended.
                        taskParams["beginTime"] =
                            findViewById<TextView>(ViewIds.tvSetStartTime).text.toString() + " 00:00:00"
                        val copyIdList = mutableListOf<Int>()
                        for (handler in copyExecutorList) {
                            copyIdList.add(handler.userId)
                        }
                        taskParams["copyIds"] = copyIdList
                    }
                    // One-off tasks need executors, a start not in the past and a deadline.
                    // handlerIds and copyIds are userIds in list order.
                    2 -> { //发起一次性任务
                        if (executorList.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.add_executor))
                            return
                        }
                        if (findViewById<TextView>(ViewIds.tvSetStartTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_start_time))
                            return
                        } else {
                            val currentTime = getCurrentDateTime()
                            if (compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) > 0) {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                                return
                            }
                        }
                        if (findViewById<TextView>(ViewIds.tvSetEndTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_deadline))
                            return
                        }
                        taskParams["type"] = 2
                        taskParams["content"] = findViewById<EditText>(ViewIds.edContent).text.toString()
                        val idList = mutableListOf<Int>()
                        for (handler in executorList) {
                            idList.add(handler.userId)
                        }
                        taskParams["handlerIds"] = idList
                        taskParams["beginTime"] = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                        taskParams["endTime"] = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                        val copyIdList = mutableListOf<Int>()
                        for (handler in copyExecutorList) {
                            copyIdList.add(handler.userId)
                        }
                        taskParams["copyIds"] = copyIdList
                    }
                    // Flow tasks need a start not in the past, a deadline and at least one row.
                    // Each row then needs content, executors, a start and an end, checked row by
                    // row, and the toast names the row 1-based.
                    3 -> { //流程性任务
                        if (findViewById<TextView>(ViewIds.tvSetStartTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_start_time))
                            return
                        } else {
                            val currentTime = getCurrentDateTime()
                            if (compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) > 0) {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                                return
                            }
                        }
                        if (findViewById<TextView>(ViewIds.tvSetEndTime).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_deadline))
                            return
                        }
                        if (subTaskBeans.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.add_subtasks))
                            return
                        } else {
                            val idList = mutableListOf<Int>()
                            if (subTaskBeans.isNotEmpty()) {
                                var j = 0
                                while (j < subTaskBeans.size) {
                                    if (subTaskBeans[j].subTaskLayoutView.findViewById<TextView>(ViewIds.etSubtaskContent).text.toString()
                                            .isEmpty()
                                    ) {
                                        ToastUtil.showBgResourceMsgColor("请输入子任务${j + 1}内容")
                                        return
                                    }
                                    if (subTaskBeans[j].mListSubTaskExecutor.isEmpty()) {
                                        ToastUtil.showBgResourceMsgColor("请添加子任务${j + 1}执行人")
                                        return
                                    }
                                    if (subTaskBeans[j].subTaskLayoutView.findViewById<TextView>(
                                            ViewIds.tvSubTaskSetStartTime)
                                            .text.toString().isEmpty()
                                    ) {
                                        ToastUtil.showBgResourceMsgColor("请选择子任务${j + 1}开始时间")
                                        return
                                    }
                                    if (subTaskBeans[j].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime)
                                            .text.toString().isEmpty()
                                    ) {
                                        ToastUtil.showBgResourceMsgColor("请选择子任务${j + 1}截止时间")
                                        return
                                    }
                                    j++
                                }
                                // Each row becomes a map of its content, times and its own
                                // handlerIds. The top-level handlerIds gathers every row's ids in
                                // row order, so a person in two rows appears twice.
                                val subTaskList: MutableList<MutableMap<String, Any>> = mutableListOf()
                                var m = 0
                                while (m < subTaskBeans.size) {
                                    val taskMap = mutableMapOf<String, Any>()
                                    taskMap["content"] =
                                        subTaskBeans[m].subTaskLayoutView.findViewById<EditText>(ViewIds.etSubtaskContent).text.toString()
                                    taskMap["beginTime"] =
                                        subTaskBeans[m].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    taskMap["endTime"] = subTaskBeans[m].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                    val subId = mutableListOf<Int>()
                                    for (subTaskId in subTaskBeans[m].mListSubTaskExecutor) {
                                        subId.add(subTaskId.userId)
                                        idList.add(subTaskId.userId)
                                    }
                                    taskMap["handlerIds"] = subId
                                    subTaskList.add(taskMap)
                                    m++
                                }
                                taskParams["subtaskList"] = subTaskList
                            }
                            taskParams["type"] = 3
                            taskParams["content"] = findViewById<EditText>(ViewIds.edContent).text.toString()
                            taskParams["handlerIds"] = idList
                            taskParams["beginTime"] = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                            taskParams["endTime"] = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                            val copyIdList = mutableListOf<Int>()
                            for (handler in copyExecutorList) {
                                copyIdList.add(handler.userId)
                            }
                            taskParams["copyIds"] = copyIdList
                        }
                    }
                }

                // picPaths is rebuilt from selectedMedia, and the first item's type decides for
                // every item. If it is a video, realPath is used for all and isSubTaskEnabled
                // becomes true. Otherwise each item uses its compressed path when non-empty, else
                // the Android Q or plain path, and the flag becomes false. With no media the flag
                // keeps its previous value.
                picPaths.clear()
                for (i in selectedMedia.indices) {
                    if (selectedMedia[0].mimeType.contains("video")) {
                        isSubTaskEnabled = true

                        // 选中的是视频
                        picPaths.add(selectedMedia[i].realPath)
                    } else {
                        isSubTaskEnabled = false
                        picPaths.add(
                            if (selectedMedia[i].compressPath?.isNotEmpty() == true) selectedMedia[i].compressPath
                            else (if (PictureAppConfig.IS_ANDROID_Q) selectedMedia[i].androidQToPath
                            else selectedMedia[i].path)
                        )
                    }
                }
                viewModel.addTask(taskParams, picPaths, isSubTaskEnabled)
            }
            // Each choice writes its own label into tvIsContinue; the timed-task submit only
            // checks that the label is non-empty.
            ViewIds.rlIsContinue -> DialogHelper.getInstance()
                ?.getCommonBottomDialog(
                    this,
                    true,
                    getString(StringResources.continue_complete),
                    getString(StringResources.no_need_complete),
                    object : DialogHelper.TwoChoiceListener {
                        override fun onOneClick() {
                            findViewById<TextView>(ViewIds.tvIsContinue).setText(getString(
                                StringResources.continue_complete))
                        }

                        override fun onTwoClick() {
                            findViewById<TextView>(ViewIds.tvIsContinue).setText(getString(
                                StringResources.no_need_complete))
                        }
                    }
                )
        }
    }


    /**
     * Routes the form controls to onClick, the main history grid to onHistoryPersonClick and the
     * toolbar back to confirmExit. Touches in the content box ask the parent not to intercept so
     * the box can scroll, and returning false still lets the EditText handle the touch.
     */
    override fun setListener() {
        reTaskType.setOnClickListener(this)
        rlStartTime.setOnClickListener(this)
        rlEndTime.setOnClickListener(this)
        rlFinishTime.setOnClickListener(this)
        tvAddSubtask.setOnClickListener(this)
        ivExecutor.setOnClickListener(this)
        ivCopyEr.setOnClickListener(this)
        tvExecutorCut.setOnClickListener(this)
        tvCopyErCut.setOnClickListener(this)
        ivVoice.setOnClickListener(this)
        reTaskSpeech.setOnClickListener(this)
        imgTaskInput.setOnClickListener(this)
        rlRepeatTime.setOnClickListener(this)
        rlExecuteTime.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        rlIsContinue.setOnClickListener(this)
        getHistoryPersonAdapter().setOnItemClickListener { adapter, view, position ->
            onHistoryPersonClick(this@NewTaskCopyActivity, adapter, view, position)
        }

        val activity = this@NewTaskCopyActivity
        mToolbar?.setLeftTitleClickListener(
            View.OnClickListener { view ->
                confirmExit(activity, view)
            }
        )
        // 输入框内滑动时不让父布局拦截触摸事件
        edContent.setOnTouchListener(
            View.OnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            })
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_new_task
    }

    /**
     * Lets the user choose between the camera and the gallery in a bottom dialog.
     */
    override fun onItemAddClick() {
        DialogHelper.getInstance()
            ?.getBottomDialog(
                this@NewTaskCopyActivity, true, object :
                    DialogHelper.PictureChoiceListener {
                    override fun onPictureClick() {
                        initPicture()
                    }

                    override fun onAlbumClick() {
                        initAlbum()
                    }

                })
    }

    /**
     * Removes the item from selectedMedia and gives the list to the adapter. hasPicture is cleared
     * only when the list was already empty.
     */
    override fun onItemDeleteClick(index: Int) {
        if (selectedMedia.size > 0) {
            selectedMedia.removeAt(index)
            picAdapter.setNewData(selectedMedia)
            picAdapter.notifyDataSetChanged()
        } else {
            hasPicture = false
        }
    }

    /**
     * Back closes at once when hasChanges is false and the content box is empty; otherwise a
     * dialog asks first, and only the positive button closes the screen. The key is consumed in
     * both cases, so super is reached only for other keys.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasChanges && edContent.text.isEmpty()) {
                finish()
                return true
            }
            // 有未保存的内容时先确认再退出
            val instance = DialogHelper.getInstance()!!
            instance.getDialog(
                this, getString(StringResources.title_tips),
                content = getString(StringResources.task_new_task_back_hint),
                leftColor = ColorResources.common_color_8E8E93,
                rightColor = ColorResources.common_color_007AFF,
                listener = object : DialogHelper.OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogInterface, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish()
                        }
                    }
                },
                cancelListener = object : DialogInterface.OnCancelListener {
                    override fun onCancel(dialog: DialogInterface?) {
                    }
                }
            )
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Requests history on every resume, passing the copy recipients' ids. onActivityResult runs
     * before onResume, so the observer rebuilds the grids after any returned list has been
     * applied.
     */
    override fun onResume() {
        super.onResume()
        L.e("mListCopyEr===>>>$copyExecutorList")
        val ids = ArrayList<String>()
        if (copyExecutorList.isNotEmpty()) {
            for (i in copyExecutorList.indices) {
                ids.add(copyExecutorList[i].userId.toString())
            }
        }
        viewModel.getTaskHistoryPerson(ids)
    }

    /**
     * Calls initVideo again, closes the keyboard and shows the speech panel reTaskSpeech.
     */
    override fun recordAudioPermissionSuccess() {
        initVideo(rl, tvTaskSpeech)
        KeyboardUtil.closeKeyBord(edContent, this)
        reTaskSpeech.visibility = View.VISIBLE
    }

    /**
     * Appends the recognised text to what is already typed and moves the cursor to the end.
     */
    override fun speechResult(text: String) {
        super.speechResult(text)
        edContent.setText(edContent.text.toString() + text)
        edContent.setSelection(edContent.text.length)
        L.e("speech:newJob==$text")
    }


    // 日期比较
    private fun compareDates(date1: String, date2: String): Int {
        // Plain lexicographic compareTo: negative when date1 sorts first, zero when equal,
        // positive when later. It follows time order only for strings with the same fixed-width
        // layout: "09:05:00" sorts before "10:00:00", but "9:05" would sort after "10:00".
        return date1.compareTo(date2)
    }

    private fun onNextMonthClick(view: View) {
        calendarView.nextMonth()
    }

    private fun onLastMonthClick(view: View) {
        calendarView.lastMonth()
    }

    private fun onRepeatWeekDialogCancel(view: View) {
        taskRepeatWeekOneDayDialog.dismiss()
    }

    /**
     * returnData passes the wheel values to the builder callback, which runs onTimePicked; the
     * picker closes only if that method accepts the time.
     */
    private fun onCustomTimeSubmit(view: View) {
        pvCustomTime.returnData()
    }

    private fun onCustomTimeCancel(view: View) {
        pvCustomTime.dismiss()
    }

    // 当前是星期几，周一为 0，周日为 6
    private fun getCurrentWeekIndex(): Int {
        // Maps Calendar's day, where SUNDAY is 1, to the Monday-first index of weekDays. Monday
        // falls to the else branch as 0.
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 6
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }
    }

    private fun getHistoryPersonAdapter(): TaskHistoryPersonListAdapter {
        return historyPersonAdapterLazy.value
    }

    companion object {
        /**
         * Toolbar back asks for confirmation once anything has been tapped (hasClicked) or content
         * typed, and closes only on the positive button; otherwise it closes at once. It sits in
         * the companion and takes the activity as a parameter.
         */
        private fun confirmExit(activity: NewTaskCopyActivity, view: View) {
            if (activity.hasClicked || activity.edContent.text.isNotEmpty()) {
                DialogHelper.getInstance()!!.getDialog(activity, activity.getString(R.string.title_tips),
                    content = activity.getString(R.string.task_new_task_back_hint),
                    cancelColor = R.color.common_color_8E8E93, confirmColor = R.color.common_color_007AFF,
                    listener = object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(di: DialogInterface, which: Int) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                activity.finish()
                            }
                        }
                    },
                    cancelListener = object : DialogHelper.DialogCancelListener {
                        override fun onCancel(dialog: DialogInterface) {

                        }
                    })

            } else {
                activity.finish()
            }
        }
    }
}
