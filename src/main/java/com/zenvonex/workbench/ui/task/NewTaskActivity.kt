/*
 * Runs the screen for composing and submitting a new task of one of three kinds: a recurring timed
 * task (taskType 1), a task for chosen executors (taskType 2), or a task split into subtask cards
 * (taskType 3). Dates come from a bottom calendar dialog and times from an hour-and-minute wheel.
 * The shared field dateMode tells onTimeSelect which text view receives the pick and which
 * ordering checks apply, and cycleType decides how recurring dates are shaped. People lists are
 * edited in other activities started with request codes 10000 to 10005; onActivityResult merges
 * their results and refreshExecutorViews redraws the avatar rows. The submit branch of onClick
 * validates the visible fields, builds a request map and hands it with media paths to the view
 * model.
 */
package com.zenvonex.workbench.ui.task

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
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
import app.image.transform.ImageLoader2 as ImageLoaderManager
import app.base.DrawableRes
import app.base.Id
import app.base.Layouts
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import app.storage.FileUtils
import com.othershe.calendarview.utils.CalendarUtil
import toast.ToastUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.othershe.calendarview.weiget.CalendarView
import app.image.transform.GlideEngineFactory
import config.PictureAppConfig
import kotlinx.android.synthetic.main.activity_new_task.*
import message.MessageTypeBean
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.Lazy

/**
 * 新建任务
 */
class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    /**
     * Holds the history adapter of the card most recently built by addSubTaskView and is replaced
     * on every call. Each card keeps its own adapter in its SubTaskBean, so code that edits a
     * particular card goes through subTasks rather than this field.
     */
    private var historyPersonAdapter: TaskHistoryPersonListAdapter? = null
    /**
     * Reassigned each time showDateDialog inflates its layout. The month arrow handlers and the
     * single-choose listener act on whichever calendar was built last, so they only make sense
     * while that dialog is showing.
     */
    private lateinit var calendarView: CalendarView
    /**
     * Updated only by the single-choose listener, never by paging, so after the user swipes months
     * it still names the month of the last tapped or snapped day. A tap whose year.month differs
     * from it triggers the range check against the calendar's start date.
     */
    private var monthKey: String? = null // 当前显示的 年.月
    private var pvRepeatWeekOneDayThird: OptionsPickerView<Any>? = null

    /**
     * 定时任务重复处理  选择星期
     */
    private lateinit var taskRepeatWeekOneDayDialog: OptionsPickerView<Any>
    /**
     * Rebuilt by every showTimePicker call, and each caller shows it right after building it.
     * onTimeSelect and the cancel button dismiss it, so those paths throw
     * UninitializedPropertyAccessException if no picker has been built yet.
     */
    private lateinit var pvCustomTime: TimePickerView

    /**
     * Set to true by any click routed through onClick or onSubTaskChildClick. The back button and
     * the toolbar back arrow close the screen without asking only while this is false and the main
     * content field is empty.
     */
    private var clicked: Boolean = false
    /**
     * Value 1 is daily, matching switchRepeatType and repeatOptions[cycleType - 1]. It stays 0
     * until a repeat choice is made, and none of the when blocks on cycleType match 0.
     */
    private var cycleType: Int = 0 // 2-周，3-月，4-年
    /**
     * Holds 1 for Monday through 7 for Sunday after the week picker's callback runs with type 1,
     * and is sent as periodWeek for weekly timed tasks. switchTaskType resets it to 0.
     */
    private var startWeekDay: Int = 0
    /**
     * Same 1-to-7 weekday scale as startWeekDay, filled by the week picker opened with type 2, and
     * sent as periodEndWeek.
     */
    private var endWeekDay: Int = 0
    /**
     * Chosen by the row that opens a picker, before the picker is built, because showDateDialog,
     * bindDatePickerView and onTimeSelect all branch on it. Reset to 0 by switchTaskType, and none
     * of those branches match 0.
     */
    private var dateMode: Int = 0
    private var hasPicChanged: Boolean = false
    /**
     * Passed to the view model's addTask as its third argument. The submit branch sets it to true
     * when the first selected media item is a video and to false when it is not; with no media it
     * keeps whatever value it had.
     */
    private var isRemindEnabled: Boolean = false
    /**
     * Counts the subtask cards and is the index the next card will carry in its tags and title.
     * addSubTaskView increments it after building a card, the delete branch of onSubTaskChildClick
     * decrements it, and switchTaskType resets it to 0.
     */
    private var subTaskIndex: Int = 0
    /**
     * Set from the clicked view's tag at the start of every subtask action. onTimeSelect and the
     * 10002 and 10003 results use it later, so it must still point at the same card when the
     * picker or the started activity returns.
     */
    private var copyIndex: Int = 0//子任务修改index
    /**
     * "0" means always allow completion and "1" means no completion is needed after the deadline,
     * per the rlIsContinue dialog. It starts at "1", but the submit branch still requires
     * tvIsContinue to show text, so the user must choose once.
     */
    private var alwaysAllowCompletion: String   = "1"

    /**
     * Indexed by cycleType - 1, so cycleType 3 gives "每月" for tvRepeatTime.
     */
    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    /**
     * Index 0 is Monday and index 6 is Sunday. The week wheel, getWeekDayIndex and the weekly
     * ordering checks in onTimeSelect all compare positions in this list, so its order must stay
     * Monday first.
     */
    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    /**
     * 任务类型  1 定时任务  2 执行人任务  3 子任务(更多任务)
     */
    private var taskType: Int = 2
    private var currentMonth: String?   = ""
    /**
     * Start date text in "yyyy年MM月dd日" form, written by showDateDialog when dateMode is 1.
     * onTimeSelect and the timed-task start row turn it into "yyyy-MM-dd" by swapping the three
     * characters, and bindDatePickerView shows it as the time picker title.
     */
    private var dailyDate: String   = ""
    private var selectedWeekDay: String?   = ""
    private var startDateText: String?   = ""
    private var repeatOptionText: String   = ""
    /**
     * Deadline date text in the same "yyyy年MM月dd日" form, written when dateMode is 2 and converted
     * the same way in onTimeSelect.
     */
    private var endDateText: String = ""
    /**
     * Date part of the execution time, read by onTimeSelect when dateMode is 3. It holds "dd日" for
     * monthly, "MM月dd日" for yearly or a weekday name for weekly, and stays empty for daily because
     * switchRepeatType clears it.
     */
    private var deadlineText: String = ""
    /**
     * Date part of the finish time, read by onTimeSelect when dateMode is 4, in the same per-cycle
     * forms as deadlineText. The week picker writes both fields, so either mode sees the chosen
     * weekday.
     */
    private var executeDate: String = ""
    private var picAdapter: NewJobPicAdapter = NewJobPicAdapter()
    /**
     * Rebuilt from selectedMedia in the submit branch just before addTask, so anything put here
     * earlier is discarded.
     */
    private var picPaths =  ArrayList<String>()
    /**
     * Every media item picked so far, in pick order. initAlbum caps the total at six,
     * onItemDeleteClick removes by position, and the submit branch decides which path to send per
     * item.
     */
    private var selectedMedia =  ArrayList<LocalMedia>()
    /**
     * Character limit handed to EmoticonFilter for the main content field and each subtask field.
     * The voice button refuses to start once the main content has reached it.
     */
    private var maxContentLength: Int = 500
    /**
     * Main executors of a timed or executor task. Result 10000 replaces the whole list, result
     * 10001 removes people from it, and onMainHistoryPersonClick toggles single entries.
     */
    private var executors: MutableList<TaskExecutor> =  ArrayList<TaskExecutor>()
    /**
     * Copy recipients, replaced by result 10004 and trimmed by result 10005. onResume sends their
     * user IDs to the history request.
     */
    private var copyExecutors: MutableList<TaskExecutor> =  ArrayList<TaskExecutor>()
    /**
     * Position i matches the i-th child of llSubtask and the index tag on that card's clickable
     * views. Adding and deleting cards must keep all three aligned.
     */
    private var subTasks: MutableList<SubTaskBean> =  ArrayList<SubTaskBean>()
    /**
     * Adapter for the main history row, created on first access through
     * getMainHistoryPersonAdapter and reused after that.
     */
    private val historyPersonAdapterLazy: Lazy<TaskHistoryPersonListAdapter> =
        lazy { TaskHistoryPersonListAdapter() }
    /**
     * Latest history list from the view model. It is never shown directly; each display gets
     * copies from copyExecutorList, so selection flags on those copies don't leak between rows.
     */
    private var historyExecutors:MutableList<TaskExecutor> =  mutableListOf()
    /**
     * Copies of historyExecutors with subTaskPosition 0, shown in the main history row. Their
     * isSelected flags are kept in step with executors by the history observer, result 10000,
     * result 10001 and switchTaskType.
     */
    private var allExecutors: List<TaskExecutor> =  mutableListOf()
    /**
     * Shared by every subtask card control and by every add tile that refreshExecutorViews builds.
     * The click handler works out the action from the view id and the index tag.
     */
    private var clickListener: View.OnClickListener = View.OnClickListener { onSubTaskChildClick(this, it) }

    /**
     * Inflates one subtask card, tags its clickable children with subTaskIndex, registers its
     * SubTaskBean and appends it to llSubtask. With isShowDeleteShow false, as when
     * switchTaskType(3) builds the first card, the delete button stays invisible and no toast or
     * timer is started.
     */
    private fun addSubTaskView(isShowDeleteShow: Boolean) {
        // Starts empty, so the first refreshExecutorViews call on the card draws only its add
        // tile.
        val tempListSubTaskExecutor: MutableList<TaskExecutor> = ArrayList()
        val view: View = LayoutInflater.from(this).inflate(LayoutRes.layout_subtask, null)
        // Every view that reaches clickListener carries the card index under task_sub_task_index.
        // The delete branch of onSubTaskChildClick rewrites these tags when an earlier card is
        // removed.
        view.setTag(ViewIds.task_sub_task_index, subTaskIndex)
        val llSubTaskHistoryPerson: LinearLayout = view.findViewById(ViewIds.llSubTaskHistoryPerson)
        val rvSubTaskHistoryPerson: RecyclerView = view.findViewById(ViewIds.rvSubTaskHistoryPerson)
        rvSubTaskHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        // Every copy gets subTaskPosition set to this card's index, so a history click can find
        // the card it belongs to. Because these are copies, toggling a person on one card leaves
        // other cards unchanged.
        val newData: List<TaskExecutor> = copyExecutorList(historyExecutors, subTaskIndex)
        this.historyPersonAdapter = TaskHistoryPersonListAdapter()
        rvSubTaskHistoryPerson.adapter = historyPersonAdapter
        historyPersonAdapter?.replaceData(newData)
        historyPersonAdapter?.setOnItemClickListener { adapter, view, position ->
            onHistoryPersonClick(this, adapter, view, position)
        }
        // Hides the card's history row when there is no history to show.
        if (newData.isNotEmpty()) {
            llSubTaskHistoryPerson.visibility = View.VISIBLE
        } else {
            llSubTaskHistoryPerson.visibility = View.GONE
        }
        view.findViewById<TextView>(ViewIds.tvSubTaskTitle).text =
            StringBuilder().append("任务").append(subTaskIndex + 1).toString()
        val etSubTask = view.findViewById<EditText>(ViewIds.etSubtaskContent)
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
        // INVISIBLE rather than GONE keeps the button's space, so the first card's header lines up
        // with later cards.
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
        // Must run before the refreshExecutorViews call below, because for a non-negative tag that
        // method reads subTasks[tag]; called first, it would index past the end of the list.
        this.subTasks.add(
            SubTaskBean(
                view,
                llSubTaskExecutor,
                historyPersonAdapter = historyPersonAdapter!!
            )
        )
        // Draws the empty executor row with only the add tile, tagged with this card's index.
        refreshExecutorViews(llSubTaskExecutor, tempListSubTaskExecutor, subTaskIndex)

        // Appending to the end keeps the card at the same position in llSubtask as its bean in
        // subTasks.
        val llSubtask: LinearLayout = findViewById(ViewIds.llSubtask)
        llSubtask.addView(view)
        // The add button is made unclickable in onClick before this call. The timer clears that
        // after 1500 ms and then cancels itself, so it fires once. Its task runs off the main
        // thread, so the flag is changed through post on the view.
        if (isShowDeleteShow) {
            ToastUtil.showBgResourceMsgColor("已添加子任务" + (subTaskIndex + 1))
            val timer = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    val tvAddSubtask: TextView = findViewById(ViewIds.tvAddSubtask)
                    tvAddSubtask.post {
                        findViewById<TextView>(ViewIds.tvAddSubtask).isClickable = true
                    }
                    timer.cancel()
                }
            }
            timer.schedule(timerTask, 1500L)
        }
        // Incremented last, so the tags and title above all carry the index this card was built
        // with.
        subTaskIndex++
    }

    // tag: -2 for the task executors, -1 for the copyers, otherwise the sub-task index
    @SuppressLint("SetTextI18n")
    private fun refreshExecutorViews(
        parentLayout: LinearLayout,
        listExecutor: List<TaskExecutor>,
        tag: Int
    ) {
        // Rebuilds the row from scratch each time, so calling it again with the same list gives
        // the same views. The header, cut button and view-all icon it updates depend on the tag:
        // the main executor header for -2, the copy header for -1, or the views inside
        // subTasks[tag] otherwise.
        parentLayout.removeAllViews()
        // A non-empty list shows the label with the count in full-width parentheses, so three
        // people give the label followed by "（3）", and reveals the matching cut button.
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
                subTasks[tag].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskExecutorNum).text =
                    this.getString(StringResources.task_executor) + "\uff08" + listExecutor.size + "\uff09"
                subTasks[tag].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskCut).visibility =
                    View.VISIBLE
            }
            // Fewer than six people are all drawn and the view-all icon is hidden. With six or
            // more, only the first five are drawn and the icon opens the full list. For example,
            // seven people give five avatars, the add tile and a visible icon.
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
                    // Both placeholder arguments use the default executor icon, so a missing or
                    // failing avatar still shows an image.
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
                    // Zero width with weight 1 makes every tile share the row equally. Five
                    // avatars plus the add tile give six equal slots.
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
            subTasks[tag].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskExecutorNum).text =
                this.getString(
                    StringResources.task_executor
                )
            subTasks[tag].subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskCut).visibility =
                View.GONE
            val ivSubTaskExecutor: ImageView = subTasks[tag].subTaskLayoutView.findViewById(
                ViewIds.ivSubTaskExecutor
            )
            ivSubTaskExecutor.visibility = View.GONE
        }
        // The add tile is always appended last. The delete branch of onSubTaskChildClick relies on
        // that when it re-tags the last child of each card's row.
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
        // The tag gives -2, -1 or a card index to onSubTaskChildClick, which uses it to choose
        // which people list the picker edits.
        view.setTag(ViewIds.task_sub_task_index, tag)
        parentLayout.addView(view)
        clPerson.setOnClickListener(clickListener)
    }

    /**
     * Returns new TaskExecutor objects so that changing isSelected on them never touches
     * sourceList. Names and the icon are copied only when non-empty, leaving the new object's own
     * defaults otherwise. Every copy gets subTaskPosition set to forSubTask, and an empty source
     * gives an empty list.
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
            targetExecutor.subTaskPosition = forSubTask
            disassemblyList.add(targetExecutor)
        }
        return disassemblyList
    }

    // 确认所选星期并弹出时间选择器
    private fun onExecutorConfirm(view: View, activity: NewTaskActivity) {

            // returnData() passes the wheel choice to the callback given in showWeekDayPicker, so
            // startWeekDay, endWeekDay and the text fields are set before the picker closes.
            activity.taskRepeatWeekOneDayDialog.returnData()
            // Closed before the time picker is built, so the two wheels never stack. dateMode is
            // left as the caller set it (3 or 4), so the time picked next goes to the execution or
            // finish row.
            activity.taskRepeatWeekOneDayDialog.dismiss()
            //弹出时分秒
            activity.showTimePicker()
            // showTimePicker builds a fresh picker with isSubTask false, so a weekly pick always
            // writes to the main recurring rows.
            activity.pvCustomTime.show()

    }


    /**
     * 当前时间，秒固定为 00
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDateTime(): String {
        // Formats the current moment in the same "yyyy-MM-dd HH:mm:ss" layout that the picked
        // times use, so compareDates can order them as strings.
        var currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        L.e("888999  currentDate--->>>$currentDate")
        // The formatted text is 19 characters long and the first 17 end with "mm:", so only the
        // seconds are replaced. A clock reading 10:37:42 becomes 10:37:00, matching the ":00" that
        // onTimeSelect appends to picked times.
        currentDate = currentDate.substring(0, 17) + "00"
        L.e("888999  currentDate--->>>$currentDate")
        return currentDate
    }

    /**--------------------------------------------------下面是独立出来的dialog------------------------------------------------- */

    @SuppressLint("SetTextI18n")
    private fun showDateDialog(context: Context, window: Window, isSubTask: Boolean, listener: DialogHelper.ViewClickListener) {

        // Builds a bottom-anchored calendar dialog and presets the date field for the current
        // dateMode, so tapping finish without choosing a day still leaves a usable date. Both
        // buttons forward their id to listener and close the dialog. Callers only act on the
        // finish id.
        val currentDate: IntArray
        var view = View.inflate(context, LayoutRes.dialog_bottom_newtask_date_show, null)
        val dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)


        calendarView = view.findViewById(ViewIds.calendar)
        val tvDate = view.findViewById<TextView>(ViewIds.tvDate)
        val tvFinish = view.findViewById<TextView>(ViewIds.tvFinish)

        // For a timed task the date is the final step, so the button reads "确认"; other task types
        // go on to the time picker, so it reads the next-step text.
        if(taskType == 1){
            //确认
            tvFinish.text = "确认"
        }else{
            //下一步
            tvFinish.text = getString(StringResources.task_next_step)
        }

        val tvCancel = view.findViewById<TextView>(ViewIds.tvCancel)
        var ivLastMonth = view.findViewById<ImageView>(ViewIds.ivLastMonth)
        var ivNextMonth = view.findViewById<ImageView>(ViewIds.ivNextMonth)
        //获取当前时间
        currentDate = CalendarUtil.getCurrentDate();
        Log.e("okhttp", "calendarView today::: " + currentDate[0] + "." + currentDate[1] + "." + currentDate[2])

        var startYear = currentDate[0].toString()
        // For monthly or yearly execution and finish picks the selectable range starts a year
        // back. Only the day, or the month and day, of those picks is stored, so earlier days can
        // still be chosen.
        if ((dateMode == 3 || dateMode == 4) && (cycleType == 3 || cycleType == 4))
            startYear = (currentDate[0] - 1).toString()
        monthKey = currentDate[0].toString() + "." + currentDate[1]
        var beforeDay = DateTimeUtil.getAfterDay(Calendar.getInstance())
        Log.e("okhttp", "开始年::: " + startYear + "." + currentDate[1] + "." + currentDate[2])
        Log.e("okhttp", "beforeDay::: " + beforeDay.get(Calendar.YEAR) + "." + (beforeDay.get(Calendar.MONTH)+1) + "." + beforeDay.get(Calendar.DAY_OF_MONTH))

        var startDate = startYear
        var month = currentDate[1]
        var day = currentDate[2]
        var year = currentDate[0]

        // Only the start date of a timed task opens on getAfterDay's date. Every other case opens
        // on today, or on the year-earlier start set above.
        if (taskType == 1 && dateMode == 1) {
            // 从 getAfterDay 返回的日期开始选择
            year = beforeDay.get(Calendar.YEAR)
            startDate = beforeDay.get(Calendar.YEAR).toString()
            month = beforeDay.get(Calendar.MONTH) + 1
            day = beforeDay.get(Calendar.DAY_OF_MONTH)


        }


        // Shows months from the start month to December fifty years after the opening year, and
        // disables days before the opening day. With opening values Y, 3 and 14, the range is
        // "Y.3" to "(Y+50).12" and days before "Y.3.14" are disabled.
        calendarView.setStartEndDate("$startDate.$month", "${year + 50}.12")
            .setDisableStartEndDate("$startDate.$month.$day", "${year + 50}.12.12")
            .setInitDate("$year.$month").setSingleDate("$year.$month.$day").init()
        // Adds 86,400,000 ms, one day, to the current time, and formats it like dailyDate for the
        // late-evening case below.
        var tomorrowTime = DateTimeUtil.longToString((System.currentTimeMillis() + 24 * 60 * 60 * 1000), "yyyy年MM月dd日")

        tvDate.text = "${year}年${month}月"
        // Presets the field for the current mode from the opening date, padded to two digits, so
        // month 3 and day 5 give "Y年03月05日". Modes 3 and 4 keep only the parts their cycle needs.
        when (dateMode) {
            1 -> {

                // The today text is used unless both tests fail, that is, unless the hour is 23 or
                // later and the minute is past 55. In that case tomorrow's date is used instead.
                dailyDate = if (DateTimeUtil.getHour() < 23 || DateTimeUtil.getMinute() <= 55) {
                    "${
                        padTwoDigits(
                            year
                        )
                    }年${padTwoDigits(month)}月${padTwoDigits(day)}日"
                } else {
                    tomorrowTime// 明天的日期
                }
            }
            2 -> {
                endDateText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                    "${
                        padTwoDigits(
                            year
                        )
                    }年${padTwoDigits(month)}月${padTwoDigits(day)}日"
                } else {
                    tomorrowTime // 明天的日期
                }
            }
            3 -> {
                when (cycleType) {
                    3 -> {
                        //每月
                        deadlineText = "${padTwoDigits(day)}日"

                    }
                    4 -> {
                        //每年
                        deadlineText = "${padTwoDigits(month)}月${padTwoDigits(day)}日"
                    }

                }
            }
            4 -> {
                when (cycleType) {
                    3 -> {
                        //每月
                        executeDate = "${padTwoDigits(day)}日"
                    }
                    4 -> {
                        //每年
                        executeDate = "${padTwoDigits(month)}月${padTwoDigits(day)}日"
                    }
                }
            }
        }


        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        dialog.show()
        // Anchors the dialog to the bottom edge at full screen width, giving it the same
        // bottom-sheet look as the other dialogs in this class.
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp


        tvCancel.setOnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvFinish.setOnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }

        ivLastMonth.setOnClickListener {
            onLastMonthClick()
        }

        ivNextMonth.setOnClickListener {
            onNextMonthClick()
        }

        // Paging only changes the header text. monthKey and the stored date fields keep their
        // values until a day is tapped.
        calendarView.setOnPagerChangeListener { date ->
            L.e("000  calendarView" + date.size)
            tvDate.text = "${date[0]}年${date[1]}月"
        }


        // solar holds the tapped year, month and day. It is turned into milliseconds through the
        // "yyyy年MM月dd日" pattern so that the next day's text can be built for the late-evening
        // case.
        calendarView.setOnSingleChooseListener { v, calendarDay ->
            val solar = calendarDay.solar

            L.e("111  calendarView::" + solar[0] + "-" + solar[1] + "-" + solar[2])
            val selectTime = DateTimeUtil.stringToLong(
                "${solar[0]}年${solar[1]}月${solar[2]}日",
                "yyyy年MM月dd日"
            )
            val tomorrow = "yyyy年MM月dd日"
            // 24 * 60 * 60 * 1000 为一天的毫秒数
            var tomorrowTime = DateTimeUtil.longToString((selectTime + 24 * 60 * 60 * 1000), tomorrow)
            L.e("789  calendarView--------$selectTime")

            // A tap in a month other than monthKey is checked against the calendar's start date,
            // compared as strings. If the start sorts after the tapped day, the calendar jumps
            // back to the start date.
            if (monthKey != "${solar[0]}.${solar[1]}") {
                // 选中日期早于起始日期时跳回起始日期
                val result = compareDates(
                    startYear + "." + padTwoDigits(
                        currentDate[1]
                    ) + "." + currentDate[2], "${solar[0]}.${solar[1]}.${solar[2]}"
                )
                if (result > 0) {
                    calendarView.toSpecifyDate(startYear.toInt(), currentDate[1], currentDate[2])

                    // Overwrites the tapped date in place, so the field updates below use the
                    // start date rather than the refused day.
                    solar[0] = startYear.toInt()
                    solar[1] = currentDate[1]
                    solar[2] = currentDate[2]
                } else {
                    calendarView.toSpecifyDate(solar[0], solar[1], solar[2])
                }

                L.e("222  calendarView---$monthKey------${solar[0]}.${solar[1]}")
                // 记录当前年月
                monthKey = "${solar[0]}.${solar[1]}"

            }

            // Mirrors the preset block above but uses the tapped or snapped day. A yearly finish
            // tap on the 7th of month 11 makes executeDate "11月07日".
            when (dateMode) {
                1 -> {
                    dailyDate = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${
                            padTwoDigits(
                                solar[0]
                            )
                        }年${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                    } else {
                        tomorrowTime
                    }
                }

                2 -> {
                    endDateText = if (DateTimeUtil.getHour() <= 23 || DateTimeUtil.getMinute() <= 55) {
                        "${
                            padTwoDigits(
                                solar[0]
                            )
                        }年${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                    } else {
                        tomorrowTime
                    }
                }
                3 -> {
                    when (cycleType) {
                        3 -> {
                            //每月
                            deadlineText = "${padTwoDigits(solar[2])}日"
                        }

                        4 -> {
                            //每年
                            deadlineText = "${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                        }
                    }

                }
                4 -> {
                    when (cycleType) {
                        3 -> {
                            //每月
                            executeDate = "${padTwoDigits(solar[2])}日"
                        }

                        4 -> {
                            //每年
                            executeDate = "${padTwoDigits(solar[1])}月${padTwoDigits(solar[2])}日"
                        }
                    }

                }
            }

        }

    }

    /**
     * Pads values below ten with one leading zero, so 7 gives "07" and 12 stays "12". Years pass
     * through unchanged.
     */
    private fun padTwoDigits(date: Int): String {
        return if (date < 10) "0$date" else date.toString()
    }




    /**
     * Bottom sheet offering the three task types plus cancel. Every button forwards its own id and
     * closes the sheet; the cancel id matches none of the checks in onClick, so cancelling changes
     * nothing.
     */
    private fun showTaskTypeDialog(context: Context, window: Window, listener: DialogHelper.ViewClickListener) {

        val view = View.inflate(context, Layouts.dialog_bottom_newtask_show, null)

        var dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)

        val tvNewTimedTask = view.findViewById<TextView>(Id.tvNewTimedTask)
        val tvNewExecutorsTask = view.findViewById<TextView>(Id.tvNewExecutorsTask)
        val tvNewMoreTask = view.findViewById<TextView>(Id.tvNewMoreTask)
        val tvCancel = view.findViewById<TextView>(Id.tvCancel)
        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        dialog.show()
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp

        val clickListener = View.OnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvNewTimedTask.setOnClickListener(clickListener)
        tvNewExecutorsTask.setOnClickListener(clickListener)
        tvNewMoreTask.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }

    /**
     * Same bottom-sheet pattern as the task type dialog, with four repeat choices. onClick maps
     * them to switchRepeatType 1 to 4, and cancel changes nothing.
     */
    private fun showRepeatDialog(context: Context, window: Window, listener: DialogHelper.ViewClickListener) {

        val view = View.inflate(context, Layouts.dialog_bottom_newtask_repeat_show, null)
        val dialogBuilder = AlertDialog.Builder(context)
        val dialog = dialogBuilder.create()
        dialog.setView(view)

        val tvNewTaskEveryDay = view.findViewById<TextView>(Id.tvNewTaskEveryDay)
        val tvNewTaskEveryWeek = view.findViewById<TextView>(Id.tvNewTaskEveryWeek)
        val tvNewTaskEveryMonth = view.findViewById<TextView>(Id.tvNewTaskEveryMonth)
        val tvNewTaskEveryYear = view.findViewById<TextView>(Id.tvNewTaskEveryYear)
        val tvCancel = view.findViewById<TextView>(Id.tvCancel)
        dialog.window?.setBackgroundDrawableResource(DrawableRes.bg_soffffff_c5)
        dialog.window?.setWindowAnimations(StyleRes.BottomDialogStyle)
        dialog.show()
        val lp = dialog.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp

        val clickListener = View.OnClickListener {
            listener.onViewClick(it.id)
            dialog.dismiss()
        }
        tvNewTaskEveryDay.setOnClickListener(clickListener)
        tvNewTaskEveryWeek.setOnClickListener(clickListener)
        tvNewTaskEveryMonth.setOnClickListener(clickListener)
        tvNewTaskEveryYear.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
    }


    /**
     * Builds a new weekday wheel on each call. type 1 records the execution weekday and type 2 the
     * finish weekday, and the finish button goes on to the time picker through onExecutorConfirm.
     */
    private fun showWeekDayPicker(type: Int) {
        taskRepeatWeekOneDayDialog =
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                if (type == 1) {
                    // options1 is zero-based, so Monday gives 1 and Sunday gives 7. The same
                    // mapping applies to endWeekDay.
                    startWeekDay = options1 + 1
                } else if (type == 2) {
                    endWeekDay = options1 + 1
                }
                Log.e("okhttp", "options1::: " + options1 + "  dataItem[options1]::: " + weekDays[options1])

                // Both fields get the weekday name, so onTimeSelect finds it whether dateMode is 3
                // or 4.
                deadlineText = weekDays[options1]
                executeDate = weekDays[options1]
            }.setLayoutRes(LayoutRes.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(ViewIds.tvFinish)
                tvFinish.text = getString(StringResources.task_next_step)
                val ivCancel = v.findViewById<TextView>(ViewIds.tvCancel)
                //下一步
                tvFinish.setOnClickListener {
                    onExecutorConfirm(it, this@NewTaskActivity)
                }
                ivCancel.setOnClickListener {
                    onRepeatWeekDismissClick()
                }
            }.isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.5f).build()

        // Opens the wheel on today's weekday, so confirming without scrolling picks today.
        taskRepeatWeekOneDayDialog.setSelectOptions(getWeekDayIndex())

        taskRepeatWeekOneDayDialog.setPicker(weekDays)

    }

    /**
     * Returns today's position in weekDays, for example 2 on a Wednesday. It falls back to 1 if
     * the name is not found, but getWeekDay returns one of the seven names for every DAY_OF_WEEK
     * value.
     */
    private fun getWeekDayIndex(): Int {
        val days = getWeekDay()
        var result = 1
        for (i in weekDays.indices) {
            if (days == weekDays[i]) {
                result = i
                break
            }
        }
        return result
    }

    /**
     * 获取当前星期
     */
    private fun getWeekDay(): String? {
        val mCalendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting one gives 0 for
        // Sunday and 1 to 6 for Monday to Saturday, which the when maps to names.
        val weekNum = mCalendar[Calendar.DAY_OF_WEEK] - 1
        var currentWeekday = ""
        when (weekNum) {
            1 -> currentWeekday = "星期一"
            2 -> currentWeekday = "星期二"
            3 -> currentWeekday = "星期三"
            4 -> currentWeekday = "星期四"
            5 -> currentWeekday = "星期五"
            6 -> currentWeekday = "星期六"
            0 -> currentWeekday = "星期日"
        }
        return currentWeekday
    }

    /**
     * 弹出时间选择器
     */
    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun showTimePicker(isSubTask: Boolean = false) {

        // Builds a wheel showing only hours and minutes; the type array enables positions 3 and 4
        // only. Minutes step by five, from 0 to 55. isSubTask is captured in the callback, so
        // onTimeSelect knows whether to write into the card at copyIndex or into the main rows.
        val selectedDate = Calendar.getInstance()
        pvCustomTime =
            TimePickerBuilder(this) { date, v ->
                onTimeSelect(isSubTask, date, v)
            }
                .setDate(selectedDate)
                ?.setLayoutRes(LayoutRes.pickerview_custom_time) { v ->
                    bindDatePickerView(this, v)
                }?.setContentTextSize(18)
                ?.setType(booleanArrayOf(false, false, false, true, true, false))
                ?.setLabel("年", "月", "日", "", "", "秒")
                ?.setLineSpacingMultiplier(2.5f)
                ?.setMinuteList(arrayListOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55))
                ?.setTextXOffset(0, 0, 0, 40, 0, -40)
                ?.isCenterLabel(false)?.build()!!
    }

    /**
     * 时间选择回调：校验所选时间后写入对应的时间控件
     */
    private fun onTimeSelect(isSubTask: Boolean, date: Date, v: View?) {
        // Seconds are always "00", so a pick of 9:05 gives "09:05:00". This matches the seconds
        // that getCurrentDateTime forces to zero.
        val taskTime: String = padTwoDigits(date.hours) + ":" + padTwoDigits(date.minutes) + ":00"

        L.e("888999 " + " taskTime--->>>" + taskTime)
        // Shadows the field of the same name. "Y年03月05日" becomes "Y-03-05", giving the
        // "yyyy-MM-dd" date half of the stored times.
        val dailyDate: String = dailyDate.replace("年", "-").replace("月", "-").replace("日", "")
        val endDate: String = endDateText.replace("年", "-").replace("月", "-").replace("日", "")

        // 所选时间不能早于当前时间
        when (dateMode) {
            // Both sides are zero-padded "yyyy-MM-dd HH:mm:ss" strings, so string order is time
            // order. A result above zero means now is later than the pick, and equal times pass.
            1 -> {
                val state: Int = compareDates(getCurrentDateTime(), "$dailyDate $taskTime")
                if (state > 0) {
                    val msg: String = getString(StringResources.task_start_time_later_current_time)
                    ToastUtil.showBgResourceMsgColor(msg)
                    return
                }
            }

            2 -> {
                val state: Int = compareDates(getCurrentDateTime(), "$endDate $taskTime")
                if (state > 0) {
                    val msg: String = getString(StringResources.task_deadline_later_current_time)
                    ToastUtil.showBgResourceMsgColor(msg)
                    return
                }
            }
        }

        // dateMode selects the field being set: 1 is the start (tvSetStartTime or a subtask start),
        // 2 is the deadline (tvSetEndTime or a subtask end), 3 is tvExecuteTime and 4 is
        // tvSetFinishTime.
        when (dateMode) {
            1 -> {
                if (isSubTask) {
                    //子任务开始时间，不能早于主任务的开始时间
                    if (compareDates("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) < 0) {
                        val msg: String = getString(StringResources.sub_task_deadline_main_task_later)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    val startSubTask = subTasks.get(copyIndex)
                    // With no subtask deadline yet, any start passes. Otherwise the start must be
                    // strictly earlier than the deadline and at least 30 minutes before it, so a
                    // start of 10:00 against a deadline of 10:25 is refused.
                    if (startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.isEmpty()) {
                        startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text = "$dailyDate $taskTime"
                    } else {
                        val stateStartSubTask: Int = compareDates("$dailyDate $taskTime", startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString())
                        val minuteStartTime: Long = DateTimeUtil.getMinuteBetween("$dailyDate $taskTime", startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString())
                        Log.e("okhttp", "时间间隔-子任务开始时间 >>> $minuteStartTime")
                        //开始时间需早于截止时间，间隔最少为30分钟
                        if (stateStartSubTask >= 0 || minuteStartTime < 30) {
                            val msg: String = getString(StringResources.task_start_time_earlier_task_deadline)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        startSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text = "$dailyDate $taskTime"
                    }
                } else {
                    // With no main deadline yet, a taskType 3 start is checked only against the
                    // subtask cards. Other task types accept it as is.
                    if (findViewById<TextView>(ViewIds.tvSetEndTime).text.isEmpty()) {
                        if (taskType == 3) {
                            if (subTasks.size > 0) {
                                var startNumber = -1
                                // Finds the first card whose start is earlier than the new main
                                // start. Equal times pass, and cards without a start are skipped.
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间不能晚于子任务的开始时间
                                        val startStartSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startStartSubTaskTime > 0) {
                                            startNumber = i
                                            break
                                        }
                                    }
                                }
                                if (startNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${startNumber + 1}个子任务的开始时间")
                                    return
                                }
                                var endNumber = -1
                                // Finds the first card whose deadline is at or before the new main
                                // start, which would leave that subtask no time inside the main
                                // task.
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间需早于子任务的截止时间
                                        val startEndSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startEndSubTaskTime >= 0) {
                                            endNumber = i
                                            break
                                        }
                                    }
                                }
                                if (endNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${endNumber + 1}个子任务的截止时间")
                                    return
                                }
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            }
                        } else {
                            findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                        }
                    } else {
                        // With a main deadline set, the new start must be strictly earlier and at
                        // least 30 minutes before it, so 14:00 against 14:20 is refused. taskType
                        // 3 then also runs the two card scans.
                        val state: Int = compareDates("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString())
                        val minuteEndTime: Long = DateTimeUtil.getMinuteBetween("$dailyDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString())
                        if (taskType == 3) {
                            if (state >= 0 || minuteEndTime < 30) {
                                val msg: String = getString(StringResources.minimum_interval_thirty_minutes)
                                ToastUtil.showBgResourceMsgColor(msg)
                                return
                            }
                            if (subTasks.size > 0) {
                                var startNumber = -1
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间不能晚于子任务的开始时间
                                        val startStartSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startStartSubTaskTime > 0) {
                                            startNumber = i
                                            break
                                        }
                                    }
                                }
                                if (startNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${startNumber + 1}个子任务的开始时间")
                                    return
                                }
                                var endNumber = -1
                                for (i in subTasks.indices) {
                                    val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                    if (subTaskAt.length > 0) {
                                        //主任务的开始时间需早于子任务的截止时间
                                        val startEndSubTaskTime: Int = compareDates("$dailyDate $taskTime", subTaskAt)
                                        if (startEndSubTaskTime >= 0) {
                                            endNumber = i
                                            break
                                        }
                                    }
                                }
                                if (endNumber != -1) {
                                    ToastUtil.showBgResourceMsgColor("主任务的开始时间需早于第${endNumber + 1}个子任务的截止时间")
                                    return
                                }
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            } else {
                                findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                            }
                        } else {
                            if (state >= 0 || minuteEndTime < 30) {
                                val msg: String = getString(StringResources.minimum_interval_thirty_minutes)
                                ToastUtil.showBgResourceMsgColor(msg)
                                return
                            }
                            findViewById<TextView>(ViewIds.tvSetStartTime).text = "$dailyDate $taskTime"
                        }
                    }
                }
            }

            2 -> {
                if (isSubTask) {
                    //子任务截止时间，不能晚于主任务的截止时间
                    if (compareDates("$endDate $taskTime", findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()) > 0) {
                        val msg: String = getString(StringResources.sub_task_deadline_main_task_deadline)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    val executeTime: String = "$endDate $taskTime"
                    val executeSubTask = subTasks.get(copyIndex)

                    val stateExecuteSubTask: Int = compareDates(executeTime, executeSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString())
                    // Start is passed first and end second, so a positive gap means the end is
                    // later. A subtask running from 09:00 to 09:40 gives 40 and passes.
                    val minuteEndTime: Long = DateTimeUtil.getMinuteBetween(executeSubTask.subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString(), "$endDate $taskTime")
                    Log.e("okhttp", "时间间隔-子任务结束时间 >>> $minuteEndTime")
                    //截止时间需晚于开始时间，间隔最少为30分钟
                    if (stateExecuteSubTask <= 0 || minuteEndTime < 30) {
                        val msg: String = getString(StringResources.deadline_task_later_start_time)
                        ToastUtil.showBgResourceMsgColor(msg)
                        return
                    }
                    subTasks.get(copyIndex).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text = "$endDate $taskTime"
                } else {
                    // The main deadline must be strictly after the main start and at least 30
                    // minutes later. The rlEndTime branch refuses to open the dialog until the
                    // start is set.
                    val currentTime: String = "$endDate $taskTime"
                    val stateCurrentTime: Int = compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString())
                    val minuteCurrentTime: Long = DateTimeUtil.getMinuteBetween(findViewById<TextView>(ViewIds.tvSetStartTime).text.toString(), "$endDate $taskTime")
                    if (taskType == 3) {
                        if (stateCurrentTime <= 0 || minuteCurrentTime < 30) {
                            val msg: String = getString(StringResources.deadline_minimum_interval_thirty_minutes)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        if (subTasks.size > 0) {
                            var startNumber = -1
                            // Finds the first card whose start is at or after the new main
                            // deadline.
                            for (i in subTasks.indices) {
                                val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetStartTime).text.toString()
                                if (subTaskAt.length > 0) {
                                    //主任务的截止时间需晚于子任务的开始时间
                                    val endStartSubTaskTime: Int = compareDates("$endDate $taskTime", subTaskAt)
                                    if (endStartSubTaskTime <= 0) {
                                        startNumber = i
                                        break
                                    }
                                }
                            }
                            if (startNumber != -1) {
                                ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${startNumber + 1}个子任务的开始时间")
                                return
                            }
                            var endNumber = -1
                            // Finds the first card whose deadline is strictly later than the new
                            // main deadline. A card deadline equal to it passes.
                            for (i in subTasks.indices) {
                                val subTaskAt = subTasks.get(i).subTaskLayoutView.findViewById<TextView>(ViewIds.tvSubTaskSetEndTime).text.toString()
                                if (subTaskAt.length > 0) {
                                    //主任务的截止时间不能早于子任务的截止时间
                                    val endEndSubTaskTime: Int = compareDates("$endDate $taskTime", subTaskAt)
                                    if (endEndSubTaskTime < 0) {
                                        endNumber = i
                                        break
                                    }
                                }
                            }
                            if (endNumber != -1) {
                                ToastUtil.showBgResourceMsgColor("主任务的截止时间需晚于第${endNumber + 1}个子任务的截止时间")
                                return
                            }
                            findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                        } else {
                            findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                        }
                    } else {
                        if (stateCurrentTime <= 0 || minuteCurrentTime < 30) {
                            val msg: String = getString(StringResources.deadline_minimum_interval_thirty_minutes)
                            ToastUtil.showBgResourceMsgColor(msg)
                            return
                        }
                        findViewById<TextView>(ViewIds.tvSetEndTime).text = "$endDate $taskTime"
                    }
                }
            }

            // Execution time of a recurring task. A yearly "03月15日" becomes "03-15", a monthly
            // "15日" is kept, a weekly weekday name is kept, and the daily date part is empty, so
            // the row reads as a space followed by the time.
            3 -> {
                // 选择期望完成时间
                var mExecuteDate = if (cycleType == 4) deadlineText.replace("月", "-").replace("日", "") else deadlineText
                // 获取期望完成时间的内容
                if (findViewById<TextView>(ViewIds.tvSetFinishTime).text.isNotEmpty()) {
                    // 周期任务
                    if (cycleType == 2) {
                        // 获取截止期望完成时间 开始时间  结束时间
                        val tvTime = findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString().split(" ")
                        // Weekly order is decided by weekday position first. Only when both fall
                        // on the same weekday are the time parts compared, needing at least 30
                        // minutes between them.
                        if (weekDays.indexOf(mExecuteDate) > weekDays.indexOf(tvTime[0])) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        } else if (weekDays.indexOf(mExecuteDate) == weekDays.indexOf(tvTime[0])) {
                            val state: Int = compareDates(taskTime, tvTime[1])
                            val minuteBetween: Long = DateTimeUtil.getOnlyMinuteBetween(taskTime, tvTime[1])
                            Log.e("okhttp", "时间间隔-111111 >>> $minuteBetween $state ${findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString()}")
                            // 如果时间间隔小于0或者小于三十分钟，提示：任务开始时间需早于截止时间，间隔最少为30分钟
                            if (state >= 0 || minuteBetween < 30) {
                                ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                                return
                            }
                        }
                    } else {
                        // 发布时间 结束时间
                        val stateFinish: Int = compareDates("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                        Log.e("okhttp", "时间间隔-定时任务开始时间state >>> $mExecuteDate $taskTime ${findViewById<TextView>(ViewIds.tvSetFinishTime).text}")
                        // The gap helper depends on the cycle. Yearly and monthly use
                        // DateTimeUtil's year and month variants on the full texts, and daily
                        // compares only the time after the last space of the finish text.
                        val minuteFinishTime: Long = when (cycleType) {
                            4 -> {
                                DateTimeUtil.getOnlyYearBetween("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                            }

                            3 -> {
                                DateTimeUtil.getOnlyMonthBetween("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString())
                            }

                            else -> {
                                var FinishTimeSplit = findViewById<TextView>(ViewIds.tvSetFinishTime).text.toString().split(" ")
                                Log.e("okhttp", "时间间隔-定时任务开始时间split >>> ${FinishTimeSplit[FinishTimeSplit.size - 1]}")
                                DateTimeUtil.getOnlyMinuteBetween(taskTime, FinishTimeSplit[FinishTimeSplit.size - 1])
                            }
                        }
                        Log.e("okhttp", "时间间隔-定时任务开始时间 >>> $minuteFinishTime")
                        // The same refusal is used for every non-weekly cycle: the execution time
                        // must sort before the finish time and the gap must be at least 30.
                        if (stateFinish >= 0 || minuteFinishTime < 30) {
                            ToastUtil.showBgResourceMsgColor("任务开始时间需早于结束时间，间隔最少为30分钟")
                            return
                        }
                    }
                }
                Log.e("okhttp", "dateStr :: $mExecuteDate   taskTime::$taskTime")
                findViewById<TextView>(ViewIds.tvExecuteTime).text = "$mExecuteDate $taskTime"
            }

            4 -> {
                // 选择截止期望完成时间
                // 日期
                var mExecuteDate = if (cycleType == 4) executeDate.replace("月", "-").replace("日", "") else executeDate

                if (cycleType == 2) {
                    //周期任务结束时间
                    // 获取开始时间的星期和时间
                    val tvTime = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString().split(" ")
                    // The mirror of the execution check: a finish weekday earlier than the
                    // execution weekday is refused, and the same weekday needs a later time at
                    // least 30 minutes away.
                    if (weekDays.indexOf(mExecuteDate) < weekDays.indexOf(tvTime[0])) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    } else if (weekDays.indexOf(mExecuteDate) == weekDays.indexOf(tvTime[0])) {
                        val state: Int = compareDates(taskTime, tvTime[1])
                        val minuteBetween: Long = DateTimeUtil.getOnlyMinuteBetween(tvTime[1], taskTime)
                        // 如果时间间隔小于0或者小于三十分钟，提示：任务结束时间需晚于开始时间，间隔最少为30分钟
                        if (state <= 0 || minuteBetween < 30) {
                            ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                            return
                        }
                    }
                } else {
                    //定时任务结束时间
                    // 发布时间 结束时间
                    val stateFinish: Int = compareDates("$mExecuteDate $taskTime", findViewById<TextView>(ViewIds.tvExecuteTime).text.toString())
                    Log.e("okhttp", "时间间隔-定时任务结束时间state >>>$stateFinish - $executeDate - $mExecuteDate - $taskTime - ${findViewById<TextView>(ViewIds.tvExecuteTime).text}")
                    // Arguments run from execution to finish here, the reverse of the execution
                    // branch, so a positive gap again means the finish comes later.
                    val minuteFinishTime: Long = when (cycleType) {
                        4 -> {
                            DateTimeUtil.getOnlyYearBetween(findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(), "$mExecuteDate $taskTime")
                        }

                        3 -> {
                            DateTimeUtil.getOnlyMonthBetween(findViewById<TextView>(ViewIds.tvExecuteTime).text.toString(), "$mExecuteDate $taskTime")
                        }

                        else -> {
                            var FinishTimeSplit = findViewById<TextView>(ViewIds.tvExecuteTime).text.toString().split(" ")
                            Log.e("okhttp", "时间间隔-定时任务结束时间split >>> ${FinishTimeSplit[FinishTimeSplit.size - 1]}")
                            DateTimeUtil.getOnlyMinuteBetween(FinishTimeSplit[FinishTimeSplit.size - 1], taskTime)
                        }
                    }
                    Log.e("okhttp", "时间间隔-定时任务结束时间 >>> $minuteFinishTime")
                    if (stateFinish <= 0 || minuteFinishTime < 30) {
                        ToastUtil.showBgResourceMsgColor("任务结束时间需晚于开始时间，间隔最少为30分钟")
                        return
                    }
                }

                // Shows the finish time in the same "date time" layout that the submit branch
                // later slices into month, day and time fields.
                findViewById<TextView>(ViewIds.tvSetFinishTime).text = "$mExecuteDate $taskTime"
            }
        }

        // Reached only when every check passes. Each rejection returns early with a toast and
        // leaves the picker open, so the user can pick again without reopening it. pvCustomTime
        // must be assigned before any time is picked, or this line throws. A dateMode outside 1 to
        // 4 writes nothing and only closes the picker.
        pvCustomTime.dismiss()
    }

    private fun onPreviewMedia(
        activity: NewTaskActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Nothing to preview when no media has been picked.
        if (activity.selectedMedia.isEmpty()) return

        val info = adapter.getItem(position) as LocalMedia
        // Images open the full-screen gallery at the tapped position over the whole selectedMedia
        // list. Videos play from androidQToPath on Android Q and later, or from path otherwise.
        // Any other MIME type does nothing.
        if (info.mimeType.contains("image")) {
            PictureSelector
                .create(activity)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .openExternalPreview(position, activity.selectedMedia)
        }
        if (info.mimeType.contains("video")) {
            PictureSelector.create(activity).themeStyle(R.style.picture_default_style)
                .externalPictureVideo(if (PictureAppConfig.IS_ANDROID_Q) info.androidQToPath else info.path)
        }
    }

    /**
     * 子任务点击事件
     */
    private fun onSubTaskChildClick(activity: NewTaskActivity, it: View) {
        L.e("00it.tag===>>>" + it.getTag(R.id.task_sub_task_index) + "-------" + activity.subTaskIndex + "-----" + activity.subTasks.size)
        // The cast assumes every view using this listener carries an Int under
        // task_sub_task_index, which addSubTaskView and refreshExecutorViews both set.
        val copyIndex = it.getTag(R.id.task_sub_task_index) as Int
        activity.copyIndex = copyIndex
        activity.clicked = true
        when (it.id) {
            // Opens the removal screen with the card's current executors. The people it returns
            // under request 10003 are removed from this card.
            R.id.tvSubTaskCut -> {
                L.e("11it.tag===>>>" + it.getTag(R.id.task_sub_task_index))
                //剪切
                activity.startActivityForResult(
                    Intent(activity, AddTaskExecutorActivity::class.java)
                        .putExtra("person_type", -3)
                        .putExtra(
                            "person_list",
                            activity.subTasks[copyIndex].mListSubTaskExecutor as Serializable
                        ), 10003
                )
            }
            R.id.ivSubTaskExecutor -> {
                //查看子任务执行人
                activity.startActivity(
                    Intent(activity, TaskExecutorActivity::class.java)
                        .putExtra("isTaskDetail", false)
                        .putExtra("person_list", activity.subTasks[copyIndex].mListSubTaskExecutor as Serializable)
                        .putExtra(
                            "person_type",
                            -2
                        )
                )
            }
            // Add tiles carry -2 for main executors (result 10000), -1 for copy recipients (result
            // 10004), or a card index for that card's executors (result 10002). Each request
            // passes the current list and, in idList, the user IDs of the other role.
            R.id.clPerson -> {
                when (it.getTag(R.id.task_sub_task_index)) {
                    -2 -> {
                        val idList = ArrayList<String>()
                        if(activity.copyExecutors.isNotEmpty()) {
                            for (index in 0 until activity.copyExecutors.size) {
                                idList.add(activity.copyExecutors[index].userId.toString())
                            }
                        }
                        Log.e("ssssssssssssssss", "== idList11111:::: " + idList)
                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra(
                                    "person_type",
                                    -2
                                )
                                .putExtra("isTaskDetailEdit",false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.executors as Serializable
                                ), 10000
                        )
                    }
                    -1 -> {
                        val idList = ArrayList<String>()
                        // For copy recipients, idList holds every subtask executor when cards
                        // exist and the main executors otherwise.
                        if(activity.subTasks.size>0){
                            for(index in 0 until activity.subTasks.size){
                                val bean=activity.subTasks[index]
                               for(index in 0 until bean.mListSubTaskExecutor.size){
                                   idList.add((bean.mListSubTaskExecutor[index] as TaskExecutor).userId.toString())
                               }
                            }
                        }else{
                            if(activity.executors.isNotEmpty())
                            for(index in 0 until activity.executors.size){
                                idList.add(activity.executors[index].userId.toString())
                            }
                        }
                        Log.e("ssssssssssssssss", "== idList222222:::: " + idList)
                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra(
                                    "person_type",
                                    -1
                                )
                                .putExtra("isTaskDetailEdit",false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.copyExecutors as Serializable
                                ), 10004
                        )
                    }
                    else -> {
                        val idList = ArrayList<String>()
                        if (activity.copyExecutors.isNotEmpty()) {
                            for (index in 0 until activity.copyExecutors.size) {
                                idList.add(activity.copyExecutors[index].userId.toString())
                            }
                        }
                        Log.e("ssssssssssssssss", "== idList33333:::: " + idList)
                        //选择子任务执行人
                        activity.startActivityForResult(
                            Intent(activity, AddExecutorListActivity::class.java)
                                .putExtra(
                                    "person_type",
                                    -2
                                )
                                .putExtra("isTaskDetailEdit",false)
                                .putExtra("idList", idList)
                                .putExtra(
                                    "person_list",
                                    activity.subTasks[copyIndex].mListSubTaskExecutor as Serializable
                                ), 10002
                        )
                    }
                }

            }
            //子任务设置开始时间
            R.id.rlSubTaskStartTime -> {
                // A subtask start can only be picked after the main start is set, because
                // onTimeSelect compares it with the main start text.
                val startTime = activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.toString().isEmpty()) {
                    val error = activity.getString(R.string.task_please_first_select_main_task_start_time)
                    ToastUtil.showBgResourceMsgColor(error)
                } else {
                    // dateMode must be set before showDateDialog so the picker title reads
                    // dailyDate.
                    activity.dateMode = 1
                    showDateDialog(activity, activity.window, true,
                        object : DialogHelper.ViewClickListener {
                            override fun onViewClick(viewId: Int) {
                                if (viewId == R.id.tvFinish) {
                                    activity.showTimePicker(true)
                                    activity.pvCustomTime.show()
                                }
                            }
                        })
                }
            }
            //子任务设置结束时间
            R.id.rlSubTaskEndTime -> {
                // A subtask deadline needs the main start, the main deadline and the card's own
                // start, because onTimeSelect compares it with the last two.
                val startTime = activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.toString().isEmpty()) {
                    val error = activity.getString(R.string.task_please_first_select_main_task_start_time)
                    ToastUtil.showBgResourceMsgColor(error)
                } else {
                    val endTime = activity.findViewById<TextView>(R.id.tvSetEndTime).text
                    if (endTime.toString().isEmpty()) {
                        val error = activity.getString(R.string.task_please_first_select_main_task_end_time)
                        ToastUtil.showBgResourceMsgColor(error)
                    } else {
                        val subtaskStartTime = activity.subTasks[copyIndex].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetStartTime).text
                        if (subtaskStartTime.toString().isEmpty()) {
                            val error = activity.getString(R.string.task_please_first_select_son_task_start_time)
                            ToastUtil.showBgResourceMsgColor(error)
                        } else {
                            activity.dateMode = 2
                            showDateDialog(activity, activity.window, true,
                                object : DialogHelper.ViewClickListener {
                                    override fun onViewClick(viewId: Int) {
                                        if (viewId == R.id.tvFinish) {
                                            activity.showTimePicker(true)
                                            activity.pvCustomTime.show()
                                        }
                                    }
                                })
                        }
                    }
                }
            }
            //删除子任务
            R.id.tvSubTaskDelete -> {
                // Removes the card view and its bean at the same position, which keeps llSubtask
                // and subTasks aligned.
                activity.findViewById<LinearLayout>(R.id.llSubtask).removeViewAt(copyIndex)
                activity.subTasks.removeAt(copyIndex)

                //然后重新排序
                for (index in copyIndex until activity.subTasks.size) {
                    L.e("00index===>>>" + index)
                    activity.subTasks[index].subTaskLayoutView.setTag(
                        R.id.task_sub_task_index,
                        index
                    )
                    activity.subTasks[index].subTaskLayoutView.findViewById<LinearLayout>(R.id.llSubTaskHistoryPerson)
                        .setTag(R.id.task_sub_task_index, index)
                    //然后重新给子任务的历史执行人员列表赋值
                    for (index2 in activity.subTasks[index]
                        .historyPersonAdapter.data.indices) {
                        activity.subTasks[index].historyPersonAdapter.data[index2].subTaskPosition =
                            index
                    }
                    activity.subTasks[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskTitle).text =
                        "任务${index + 1}"
                    activity.subTasks[index].subTaskLayoutView.findViewById<EditText>(R.id.etSubtaskContent)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskLayoutView.findViewById<ImageView>(R.id.ivSubTaskExecutor)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskLayoutView.findViewById<RelativeLayout>(R.id.rlSubTaskStartTime)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskLayoutView.findViewById<RelativeLayout>(R.id.rlSubTaskEndTime)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskDelete)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskCut)
                        .setTag(R.id.task_sub_task_index, index)
                    activity.subTasks[index].subTaskExecutorLl.getChildAt(activity.subTasks[index]
                        .subTaskExecutorLl.childCount - 1).setTag(R.id.task_sub_task_index, index)
                }

                // Lowering the count means the next card added gets the index freed at the end of
                // the list.
                activity.subTaskIndex -= 1
                ToastUtil.showBgResourceMsgColor(activity.getString(R.string.delete_success))
            }
        }
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle; points exactly on an edge count as outside. A null or non-EditText
     * focus returns false, so the keyboard is left alone.
     */
    private fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false;
    }

    //隐藏软键盘
    private fun hideKeyboard(token: IBinder?) {
        // Does nothing without a window token, for example when no view has focus.
        if (token != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Sets isSelected on each history entry whose userName equals any executor's userName. It
     * never clears flags, so callers hand it freshly copied lists whose flags start from the copy
     * source.
     */
    private fun markSelectedHistoryPersons(
        taskHistoryPersonList: List<TaskExecutor>,
        executorList: List<TaskExecutor>
    ) {
        for (i in taskHistoryPersonList.indices) {
            for (j in executorList.indices) {
                if (taskHistoryPersonList[i].userName == executorList[j].userName) {
                    taskHistoryPersonList[i].isSelected = true
                }
            }
        }
    }

    /**
     * Copies company, department, group and profession data from the first taskList entry with the
     * same userId onto each listTotal entry. Names are copied only when non-empty. Entries with no
     * match are left as they are.
     */
    private fun fillExecutorDetails(taskList: List<TaskExecutor>, listTotal: List<TaskExecutor>) {
        for (i in listTotal.indices) {
            for (j in taskList.indices) {
                if (listTotal[i].userId == taskList[j].userId) {
                    listTotal[i].companyId = taskList[j].companyId
                    if (!taskList[j].companyName.isNullOrEmpty()) {
                        listTotal[i].companyName = taskList[j].companyName
                    }
                    listTotal[i].departmentId = taskList[j].departmentId
                    if (!taskList[j].departmentName.isNullOrEmpty()) {
                        listTotal[i].departmentName = taskList[j].departmentName

                    }
                    listTotal[i].groupId = taskList[j].groupId
                    if (!taskList[j].groupName.isNullOrEmpty()) {
                        listTotal[i].groupName = taskList[j].groupName
                    }
                    listTotal[i].professionId = taskList[j].professionId
                    if (!taskList[j].professionName.isNullOrEmpty()) {
                        listTotal[i].professionName = taskList[j].professionName
                    }
                    break
                }
            }
        }
    }

    /**
     * Toggles a history person in the main row. An existing executor who is now unselected is
     * removed, and a person who is not yet an executor and is now selected is added as a new copy.
     * The executor row is redrawn after either change.
     */
    private fun onMainHistoryPersonClick(
        activity: NewTaskActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //历史执行人员
        activity.allExecutors[position].isSelected = !activity.allExecutors.get(position).isSelected
        activity.getMainHistoryPersonAdapter().notifyDataSetChanged()
        var delExecutor = TaskExecutor()
        var isHave = false

        for (j in activity.executors.indices) {
            if (activity.allExecutors.get(position).userId == activity.executors[j].userId) {
                if (!activity.allExecutors.get(position).isSelected) {
                    delExecutor = activity.executors[j]
                }
                isHave = true
            }
        }
        if (isHave) {
            activity.executors.remove(delExecutor)
            activity.refreshExecutorViews(
                activity.findViewById(R.id.llExecutor),
                activity.executors, -2
            )
        }
        if (!isHave && activity.allExecutors.get(position).isSelected) {
            val newExecutor = TaskExecutor()
            newExecutor.companyId = activity.allExecutors.get(position).companyId
            if (!activity.allExecutors.get(position).companyName
                    .isNullOrEmpty()) {
                newExecutor.companyName = activity.allExecutors.get(position).companyName
            }

            newExecutor.departmentId = activity.allExecutors.get(position).departmentId
            if (!activity.allExecutors.get(position).departmentName
                    .isNullOrEmpty()) {
                newExecutor.departmentName = activity.allExecutors.get(position).departmentName

            }
            newExecutor.groupId = activity.allExecutors.get(position).groupId
            if (!activity.allExecutors.get(position).groupName
                    .isNullOrEmpty()) {
                newExecutor.groupName = activity.allExecutors.get(position).groupName
            }
            newExecutor.professionId = activity.allExecutors.get(position).professionId
            if (!activity.allExecutors.get(position).professionName.isNullOrEmpty()) {
                newExecutor.professionName = activity.allExecutors.get(position).professionName
            }
            newExecutor.userId = activity.allExecutors.get(position).userId
            if (!activity.allExecutors.get(position).userName.isNullOrEmpty()) {
                newExecutor.userName = activity.allExecutors.get(position).userName
            }
            if (!activity.allExecutors.get(position).headIcon.isNullOrEmpty()) {
                newExecutor.headIcon = activity.allExecutors.get(position).headIcon
            }
            newExecutor.isSelected = activity.allExecutors.get(position).isSelected
            activity.executors.add(newExecutor)
            activity.refreshExecutorViews(
                activity.findViewById(R.id.llExecutor),
                activity.executors, -2
            )
        }
    }

    /**
     * Sets the initial header and hidden rows for the default executor task, applies the emoticon
     * filter to the content field, lays out the media strip and history grid, and subscribes to
     * the two view model results.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.new_task_title), true)
        tvTaskType.text = getString(R.string.task_new_executors_task)
        setupDefaultVisibility()
        initSpeech()
        setICheckSDPermissionListener(this)
        with(EmoticonFilter) {
            edContent.noEmoticons(maxContentLength)
        }
        rePic.layoutManager =
            FullyGridManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        rvHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        rvHistoryPerson.adapter = getMainHistoryPersonAdapter()
        
        observe(getViewModel().taskHistoryExecutorListItemBean) {
            // The observer runs again after each history request, from onResume and from
            // switchTaskType. Each run rebuilds allExecutors and the card lists from fresh copies,
            // and restores their selection from the current people lists.
            historyExecutors = it as MutableList<TaskExecutor>
            llHistoryPerson.visibility =
                if (historyExecutors.isEmpty() || taskType == 3) View.GONE else View.VISIBLE

            allExecutors = copyExecutorList(historyExecutors, 0)

            //加载并显示更多任务的执行人，设置selected值
            if (llSubtask.childCount > 0) {//更多任务添加了子任务
                // Gives each card fresh history copies tagged with its position and marks those
                // already in that card's list. The adapter replaced is the same object held in the
                // card's SubTaskBean.
                for (i in 0 until llSubtask.childCount) {
                    val rvSubTaskHistoryPerson =
                        llSubtask.getChildAt(i).findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson)
                    val adapter = rvSubTaskHistoryPerson.adapter as TaskHistoryPersonListAdapter
                    val personList = copyExecutorList(
                        historyExecutors,
                        i
                    )

                    markSelectedHistoryPersons(personList, subTasks[i].mListSubTaskExecutor)
                    adapter.replaceData(personList)
                }
                Log.e(
                    "sssssssssss",
                    "subTaskIndex :: " + subTaskIndex + "  llSubtask.size = " + llSubtask.childCount
                )
            } else {
                markSelectedHistoryPersons(allExecutors, executors)
            }


            getMainHistoryPersonAdapter().replaceData(allExecutors)
        }
         // On success: shows a toast, posts MessageTypeBean(1) on the default EventBus, and closes
         // the screen.
         observe(getViewModel().addTaskSuccess){
            ToastUtil.showBgResourceMsgColor(getString(R.string.task_add_task_success))
            EventBus.getDefault().post(MessageTypeBean(1))
             finish()
        }
    }

    /**
     * 设置默认隐藏状态
     */
    private fun setupDefaultVisibility() {
        // Matches the executor task layout that taskType starts with, with recurring rows hidden
        // and the end time row shown.
        rlRepeatTime.visibility = View.GONE
        rlExecuteTime.visibility = View.GONE
        rlFinishTime.visibility = View.GONE
        tvAddSubtask.visibility = View.GONE
        rlIsContinue.visibility = View.GONE
        rlEndTime.visibility = View.VISIBLE
    }

    /**
     * 新建任务：拍摄
     */
    fun initPicture() {
        // Camera and album results both come back under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 新建任务：相册
     */
    fun initAlbum() {
        // Allows six items in total, so with four already picked the gallery allows two more. If
        // the first picked item is an image, only images are offered; otherwise, or when nothing
        // is picked yet, every type is offered, with at most one video.
        var maxCount = 6
        if (selectedMedia != null && !selectedMedia!!.isEmpty()) {
            maxCount -= selectedMedia.size
        }
        var selectType = PictureMimeType.ofImage()
        if (selectedMedia != null && selectedMedia.size > 0) {
            val mimeType = selectedMedia[0].mimeType
            val isImage = mimeType.contains("image")
            selectType = if (isImage) PictureMimeType.ofImage() else PictureMimeType.ofAll()
        } else {
            selectType = PictureMimeType.ofAll()
        }
        PictureSelector.create(this@NewTaskActivity)
            .openGallery(selectType!!) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style) //主题样式
            .imageEngine(GlideEngineFactory.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .maxVideoSelectNum(1)
            .maxSelectNum(maxCount)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isEnableCrop(false)
            .isCompress(true)
            .withAspectRatio(1, 1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Closes straight away only when nothing was clicked and the content is empty. Otherwise it
     * asks first and closes on the positive button.
     */
    private fun onBackClick(activity: NewTaskActivity, view: View) {
        if (!activity.clicked && activity.edContent.text.isEmpty()) {
            activity.finish()
            return
        }
        DialogHelper.getInstance()!!.getDialog(
            activity,
            activity.getString(R.string.title_tips),
            content = activity.getString(R.string.task_new_task_back_hint),
            cancelColor = R.color.common_color_8E8E93,
            confirmColor = R.color.common_color_007AFF,
            clickListener = object : DialogHelper.OnDialogClickListener {
                override fun onDialogClick(di: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        activity.finish()
                    }
                }
            },
            cancelListener = object : DialogHelper.OnDialogCancelListener {
                override fun onCancel(dialog: DialogInterface?) {}
            }
        )
    }

    /**
     * 切换任务类型
     *
     * @param type 1-定时任务
     * 2-定人任务
     * 3-多人协作
     */
    private fun switchTaskType(type: Int) {
        // Picking the current type returns before anything is cleared. Any other type wipes the
        // content, media, dates, both people lists, history selection and every subtask card, then
        // sets up the rows for the new type.
        if (taskType == type) {
            return
        }
        taskType = type
        edContent.setText("")
        picPaths.clear()
        selectedMedia.clear()
        picAdapter.notifyDataSetChanged()
        dailyDate = ""
        endDateText = ""
        deadlineText = ""
        executeDate = ""
        tvRepeatTime.text = ""
        tvExecuteTime.text = ""
        tvSetStartTime.setText("")
        tvSetEndTime.setText("")
        tvSetFinishTime.setText("")

        executors.clear()
        llExecutor.removeAllViews()
        refreshExecutorViews(llExecutor, executors, -2)

        copyExecutors.clear()
        llCopyEr.removeAllViews()
        refreshExecutorViews(llCopyEr, copyExecutors, -1)
        // Clears the flags in place on the list the main history adapter shows, so the notify
        // below redraws every entry as unselected.
        for (executor in allExecutors) {
            executor.isSelected = false
        }
        getMainHistoryPersonAdapter().notifyDataSetChanged()

        tvAddSubtask.visibility = View.GONE
        llSubtask.removeAllViews()
        llSubtask.visibility = View.GONE
        // Reset after the old cards are gone and before type 3 builds its first card, so that card
        // is created as index 0.
        subTaskIndex = 0
        copyIndex = 0
        subTasks.clear()
        startWeekDay = 0
        endWeekDay = 0
        dateMode = 0
        when (type) {
            1 -> {//定时任务
                tvTaskType.text = getString(R.string.task_new_timed_task)
                clExecutor.visibility = View.VISIBLE
                llHistoryPerson.visibility = if (historyExecutors.isEmpty()) View.GONE else View.VISIBLE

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

            2 -> {//定人任务
                tvTaskType.text = getString(R.string.task_new_executors_task)
                clExecutor.visibility = View.VISIBLE
                llHistoryPerson.visibility = if (historyExecutors.isEmpty()) View.GONE else View.VISIBLE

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

            3 -> {//多人协作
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
                // The first card has no delete button, so a taskType 3 task keeps at least one
                // card.
                addSubTaskView(false)
                dividerCopy.visibility = View.GONE
                rlIsContinue.visibility = View.GONE
            }
        }

        // Requests history with no excluded IDs. The observer then shows or hides the history row,
        // hiding it for taskType 3.
        getViewModel().getTaskHistoryPerson(ArrayList())
    }

    /**
     * 切换每天为1，每周为2，每月为3，每年为4
     */
    private fun switchRepeatType(repeatType: Int) {
        // Repeating the current choice keeps the entered times. A new choice sets the label from
        // repeatOptions, so 2 gives "每周", and clears both recurring times, because their date
        // formats differ between cycles.
        if (cycleType == repeatType) return

        cycleType = repeatType
        tvRepeatTime.text = repeatOptions[repeatType - 1]

        deadlineText = ""
        executeDate = ""
        tvExecuteTime.text = ""
        tvSetFinishTime.text = ""
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a finger-down outside the focused edit field hides the keyboard. The event is
        // always passed on to super, so the touch still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 执行人 抄送人ListExecutor去重
     */
    fun getRemoveRepeatSet(list: List<TaskExecutor>): Set<TaskExecutor> {
        // Makes new objects carrying only userId, name, icon and selection. The set drops
        // duplicates by TaskExecutor's own equality and keeps first-seen order. Callers restore
        // the organisation fields afterwards with fillExecutorDetails.
        val copiedSet = mutableSetOf<TaskExecutor>()
        for (listExecutor in list) {
            val i = TaskExecutor()
            i.userId = listExecutor.userId
            if (listExecutor.userName != null && listExecutor.userName!!
                    .isNotEmpty()
            ) {
                i.userName = listExecutor.userName
            }
            if (listExecutor.headIcon != null && listExecutor.headIcon!!
                    .isNotEmpty()
            ) {
                i.headIcon = listExecutor.headIcon
            }
            i.isSelected = listExecutor.isSelected
            copiedSet.add(i)
        }
        return copiedSet
    }

    override fun initData() {
        // Draws both people rows with only their add tiles, so the add buttons exist before any
        // person is chosen.
        initVideo(rl, tvTaskSpeech)
        rePic.adapter = picAdapter
        picAdapter.setOnItemListener(this)
        picAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onPreviewMedia(
                this,
                adapter,
                view,
                i
            )
        }
        refreshExecutorViews(llExecutor, executors, -2)
        refreshExecutorViews(llCopyEr, copyExecutors, -1)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers return nothing here, so the current lists stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 图片、视频选择结果回调
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectedList: ArrayList<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                            ?: return
                    if (selectedList[0] == null) return
                    // Only the first returned item is checked. If it is a video without an mp4
                    // suffix, the whole batch is refused and selectedMedia is left unchanged.
                    if (selectedList[0].mimeType.contains("video")
                        && !FileUtils.isSuffixOfMp4(
                            selectedList[0].fileName
                        )
                    ) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.not_support_format_to_mp4))
                        return
                    }
                    // New items are appended to the existing ones, and the strip scrolls to its
                    // end so they are visible.
                    selectedMedia.addAll(selectedList)
                    picAdapter.setNewData(selectedMedia)
                    val rvPic = findViewById<RecyclerView>(ViewIds.rePic)
                    rvPic.smoothScrollToPosition(selectedMedia.size)
                    picAdapter.notifyDataSetChanged()
                    hasPicChanged = true
                }
                10000 -> {//执行人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                    // The returned list replaces the executors. History flags are cleared and then
                    // set again for every returned userId, so deselected people lose their mark.
                    executors.clear()
                    executors.addAll(getRemoveRepeatSet(mSelectedExecutors))
                    //先清除所有执行人的选中状态
                    allExecutors.forEach {
                        it.isSelected = false
                    }
                    fillExecutorDetails(mSelectedExecutors, executors)
                    for (i in executors.indices) {
                        allExecutors.forEach {
                            if (it.userId == executors[i].userId) {
                                it.isSelected = true
                            }
                        }
                    }
                    getMainHistoryPersonAdapter().notifyDataSetChanged()
                    val llExecutor = findViewById<LinearLayout>(ViewIds.llExecutor)
                    refreshExecutorViews(llExecutor, executors, -2)
                    L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + executors.size)
                }
                10004 -> {//抄送人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                    // Same replacement as for executors, without history syncing, because copy
                    // recipients are not shown in a history row.
                    copyExecutors.clear()
                    copyExecutors.addAll(getRemoveRepeatSet(mSelectedExecutors))
                    fillExecutorDetails(mSelectedExecutors, copyExecutors)
                    val llExecutor = findViewById<LinearLayout>(ViewIds.llCopyEr)
                    refreshExecutorViews(llExecutor, copyExecutors, -1)
                    L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + copyExecutors.size)
                }
                10005 -> {//抄送人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    // Removes every copy recipient whose userId appears in the returned cut list.
                    // The row is redrawn only if something was removed.
                    if (mSelectedExecutors.isNotEmpty()) {
                        val removedExecutors = arrayListOf<TaskExecutor>()
                        for (i in mSelectedExecutors.indices) {
                            for (j in copyExecutors.indices) {
                                if (copyExecutors[j].userId == mSelectedExecutors[i].userId) {
                                    removedExecutors.add(copyExecutors[j])
                                }
                            }
                        }
                        if (removedExecutors.isNotEmpty()) {
                            copyExecutors.removeAll(removedExecutors)
                            val llExecutor = findViewById<LinearLayout>(ViewIds.llCopyEr)
                            refreshExecutorViews(llExecutor, copyExecutors, -1)
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_TASK_CUT_COPYERS:10005———" + copyExecutors.size)
                }
                10001 -> {//执行人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    // Like the copy recipient cut, but history flags are rebuilt from the
                    // remaining executors so removed people are unmarked.
                    if (mSelectedExecutors.isNotEmpty()) {
                        val removedExecutors = arrayListOf<TaskExecutor>()
                        for (i in mSelectedExecutors.indices) {
                            for (j in executors.indices) {
                                if (executors[j].userId == mSelectedExecutors[i].userId) {
                                    removedExecutors.add(executors[j])
                                }
                            }
                        }
                        if (removedExecutors.isNotEmpty()) {
                            allExecutors.forEach {
                                it.isSelected = false
                            }
                            executors.removeAll(removedExecutors)

                            for (i in executors.indices) {
                                allExecutors.forEach {
                                    if (it.userId == executors[i].userId) {
                                        it.isSelected = true
                                    }
                                }
                            }
                            getMainHistoryPersonAdapter().notifyDataSetChanged()
                            val llExecutor = findViewById<LinearLayout>(ViewIds.llExecutor)
                            refreshExecutorViews(llExecutor, executors, -2)
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_TASK_CUT_EXECUTORS:10001———" + executors.size)
                }
                10002 -> {//子任务执行人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>

                    Log.e("sssssssssss", "listSelectedExecutor:: $mSelectedExecutors")
                    Log.e("sssssssssss", "subTaskCurrent11111111111:: $copyIndex")

                    // Applies the returned people to the card at copyIndex, which was set when its
                    // add tile was clicked, then syncs that card's history marks and redraws its
                    // row.
                    subTasks[copyIndex].mListSubTaskExecutor.clear()
                    subTasks[copyIndex].mListSubTaskExecutor.addAll(
                        getRemoveRepeatSet(mSelectedExecutors)
                    )
                    Log.e("sssssssssss", "mListSubTaskBeans:: $subTasks")
                    //先清除所有执行人的选中状态
                    subTasks[copyIndex].historyPersonAdapter.data.forEach {
                        it.isSelected = false
                    }
                    fillExecutorDetails(
                        mSelectedExecutors,
                        subTasks[copyIndex].mListSubTaskExecutor
                    )
                    for (i in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                        subTasks[copyIndex].historyPersonAdapter.data.forEach {
                            if (it.userId == subTasks[copyIndex].mListSubTaskExecutor[i].userId) {
                                L.e("userId---->>>" + it.userId)
                                it.isSelected = true
                            }
                        }
                    }
                    subTasks[copyIndex].historyPersonAdapter.notifyDataSetChanged()
                    refreshExecutorViews(
                        subTasks[copyIndex].subTaskExecutorLl,
                        subTasks[copyIndex].mListSubTaskExecutor,
                        copyIndex
                    )
                    L.e("onActivityResult---->>>TYPE_SUB_TASK_EXECUTORS:10002———" + subTasks[copyIndex].mListSubTaskExecutor.size)
                }
                10003 -> {//子任务执行人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    // Removes the returned people from the card at copyIndex and re-marks that
                    // card's history from who is left.
                    if (mSelectedExecutors.isNotEmpty()) {
                        val removedExecutors = arrayListOf<TaskExecutor>()
                        for (k in mSelectedExecutors.indices) {
                            for (j in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                                if (subTasks[copyIndex].mListSubTaskExecutor[j].userId == mSelectedExecutors[k].userId) {
                                    removedExecutors.add(subTasks[copyIndex].mListSubTaskExecutor[j])
                                }
                            }
                        }
                        if (removedExecutors.isNotEmpty()) {
                            //所有历史执行人去掉选中状态，剪头更新时重新选中
                            subTasks[copyIndex].historyPersonAdapter.data.forEach {
                                it.isSelected = false
                            }
                            subTasks[copyIndex].mListSubTaskExecutor.removeAll(removedExecutors)
                            for (i in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                                subTasks[copyIndex].historyPersonAdapter.data.forEach {
                                    if (it.userId == subTasks[copyIndex].mListSubTaskExecutor[i].userId) {
                                        it.isSelected = true
                                    }
                                }
                            }
                            subTasks[copyIndex].historyPersonAdapter.notifyDataSetChanged()
                            refreshExecutorViews(
                                subTasks[copyIndex].subTaskExecutorLl,
                                subTasks[copyIndex].mListSubTaskExecutor,
                                copyIndex
                            )
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_CUT_SUB_TASK_EXECUTORS:10003———" + subTasks[copyIndex].mListSubTaskExecutor.size)
                }
                else -> {

                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Any click counts as user activity, so leaving afterwards asks for confirmation.
        clicked = true
        when (v!!.id) {
            R.id.reTaskType -> {
                showTaskTypeDialog(this, window, object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvNewTimedTask){
                            //定时任务
                            switchTaskType(1)
                        }else if(checkedViewId == R.id.tvNewExecutorsTask){
                            //执行人任务
                            switchTaskType(2)
                        }else if(checkedViewId == R.id.tvNewMoreTask){
                            //子任务（更多任务）
                            switchTaskType(3)
                        }
                    }
                })
            }
            R.id.ivVoice -> {
                // At 500 characters or more the voice button only shows a toast. Otherwise the
                // permission check runs, and recordAudioPermissionSuccess opens the speech panel
                // once access is granted.
                if (edContent.text.length >= maxContentLength) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                    return
                }else{
                    checkSDPermission()
                }
            }
            R.id.rlRepeatTime -> {

                showRepeatDialog(this, window, object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvNewTaskEveryDay){
                            //每天
                            switchRepeatType(1)
                        }else if(checkedViewId == R.id.tvNewTaskEveryWeek){
                            //每周
                            switchRepeatType(2)
                        }else if(checkedViewId == R.id.tvNewTaskEveryMonth){
                            //每月
                            switchRepeatType(3)
                        }else if(checkedViewId == R.id.tvNewTaskEveryYear){
                            //每年
                            switchRepeatType(4)
                        }
                    }
                })
            }
            R.id.rlExecuteTime -> {
                if(tvRepeatTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_select_recurrence))
                    return
                }
                // Each time row sets its own dateMode before opening a dialog: 1 start, 2 deadline,
                // 3 execution time, 4 finish time.
                dateMode = 3
                // Daily goes straight to the time wheel; weekly opens the weekday wheel first, and
                // monthly and yearly open the calendar first. Each path ends in onTimeSelect with
                // dateMode 3.
                when (cycleType) {
                    1->{
                        showTimePicker()
                        pvCustomTime.show()
                    }
                    2->{
                        showWeekDayPicker(1)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3->{
                        showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    showTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                    4->{
                        showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    showTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                }
            }
            R.id.rlStartTime ->{
                dateMode = 1
                showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvFinish){
                            // A timed task's start is a date only, written as "yyyy-MM-dd"; the
                            // submit branch appends " 00:00:00". Other types continue to the time
                            // wheel.
                            if(taskType == 1){
                                tvSetStartTime.text = dailyDate.replace("年","-").replace("月","-").replace("日","")
                            }else{
                                showTimePicker()
                                pvCustomTime.show()
                            }
                        }
                    }
                })
            }
            R.id.rlFinishTime -> {
                if(tvRepeatTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_select_recurrence))
                    return
                }
                // The finish time is validated against the execution time, so the execution time
                // must be picked first.
                if(tvExecuteTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_select_start_time))
                    return
                }
                dateMode = 4
                when (cycleType) {
                    1->{
                        showTimePicker()
                        pvCustomTime.show()
                    }
                    2->{
                        showWeekDayPicker(2)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3->{
                        showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    showTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                    4->{
                        showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    showTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                }
            }
            R.id.rlEndTime ->{
                // The deadline is validated against the start, so the start must be picked first.
                if(tvSetStartTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_please_first_select_task_start_time))
                    return
                }
                dateMode = 2
                showDateDialog(this, window, false, listener = object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvFinish){
                            showTimePicker()
                            pvCustomTime.show()
                        }
                    }
                })
            }
            R.id.rlIsContinue -> {
                DialogHelper.instance?.getCommonBottomDialog(this,true,getString(R.string.continue_complete),getString(R.string.no_need_complete),object :DialogHelper.TwoChoiceListener {
                    override fun onOneClick() {
                        //始终允许完成
                        tvIsContinue.text = getString(R.string.continue_complete)
                        alwaysAllowCompletion = "0"
                    }
                    override fun onTwoClick() {
                        //无需完成
                        tvIsContinue.text = getString(R.string.no_need_complete)
                        alwaysAllowCompletion = "1"
                    }
                })
            }
            R.id.tvAddSubtask ->{
                //添加子任务
                tvAddSubtask.isClickable = false
                addSubTaskView(true)
            }
            R.id.ivExecutor -> {
                startActivity(
                    Intent(this, TaskExecutorActivity::class.java).putExtra(
                        "isTaskDetail",
                        false
                    ).putExtra("person_type", -2).putExtra("person_list", (executors as Serializable))
                )
            }
            R.id.ivCopyEr -> {
                startActivity(
                    Intent(this, TaskExecutorActivity::class.java).putExtra(
                        "isTaskDetail",
                        false
                    ).putExtra("person_type", -1).putExtra("person_list", (copyExecutors as Serializable))
                )
            }
            R.id.tvExecutorCut -> {
                startActivityForResult(
                    Intent(
                        this,
                        AddTaskExecutorActivity::class.java
                    ).putExtra("person_type", -3).putExtra("person_list", (executors as Serializable)),
                    10001
                )
            }
            R.id.tvCopyErCut -> {
                startActivityForResult(
                    Intent(
                        this,
                        AddTaskExecutorActivity::class.java
                    ).putExtra("person_type", -3).putExtra("person_list", (copyExecutors as Serializable)),
                    10005
                )
            }
            R.id.imgTaskInput -> {
                reTaskSpeech.visibility = View.GONE
                edContent.isFocusable = true
                edContent.isFocusableInTouchMode = true
                edContent.requestFocus()
                KeyboardUtil.openKeyBord(edContent, this)
            }
            R.id.reTaskSpeech -> {
                reTaskSpeech.visibility = View.GONE
            }
            R.id.tvSure -> {
                // Content made only of whitespace counts as empty.
                if (edContent.text.trim().toString().isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.input_task_content))
                    return
                }
                //新建任务
                val map = LinkedHashMap<String, Any>()
                when(taskType){
                    // Checks run in display order and stop at the first missing field. The start
                    // must not be earlier than now, with seconds ignored.
                    1->{
                        if(executors.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.add_executor))
                            return
                        }
                        if(tvRepeatTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_recurrence))
                            return
                        }
                        if(tvExecuteTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_start_time))
                            return
                        }
                        if(tvSetFinishTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_finish_time))
                            return
                        }
                        if(tvSetStartTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_delivery_time))
                            return
                        }
                        val currDateTime = getCurrentDateTime()
                        val startDate = tvSetStartTime.text.toString()
                        if (compareDates(currDateTime,startDate) > 0) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.task_start_time_later_current_time))
                            return
                        }
                        if(tvIsContinue.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_deadline_completed))
                            return
                        }
                        map["type"] = 1
                        map["content"] = edContent.text.toString()
                        //允许延期 0-始终允许完成 1-指定时间后无需完成
                        map["alwaysAllowCompletion"] = alwaysAllowCompletion
                        //执行人
                        val mExecutorIdsList: MutableList<Int> = ArrayList()
                        for (executor in executors) {
                            mExecutorIdsList.add(executor.userId)
                        }
                        map["handlerIds"] = mExecutorIdsList

                        //定期重复时间
                        map["periodType"] = cycleType//周期类型
                        // Each time is sent with a fixed date prefix, so the server receives only
                        // the time of day from it. A daily row reads as a space and a time, and
                        // trim removes the space.
                        when(cycleType){
                            1->{//每日
                                map["periodTime"] = "2021-08-08 ${tvExecuteTime.text.toString().trim()}"//执行时间
                                map["periodEndTime"] = "2021-08-08 ${tvSetFinishTime.text.toString().trim()}"//结束时间
                            }
                            2->{//每周
                                // A weekly row reads "星期三 09:00:00", so index 1 after splitting on
                                // the space is the time.
                                val start = tvExecuteTime.text.toString().split(" ")
                                val end = tvSetFinishTime.text.toString().split(" ")
                                map["periodWeek"] = startWeekDay//执行日期
                                map["periodTime"] = "2021-08-08 ${start[1]}"//执行时间
                                map["periodEndWeek"] = endWeekDay//结束日期
                                map["periodEndTime"] = "2021-08-08 ${end[1]}"//结束时间
                                L.e("periodEndWeek---->>>${startWeekDay} / ${endWeekDay}")
                            }
                            3->{//每月
                                // A monthly row such as "05日 09:30:00" gives periodDay "05" and
                                // periodTime built from "09:30:00".
                                val d = tvExecuteTime.text.toString().indexOf("日")
                                val s = tvExecuteTime.text.toString().indexOf(" ")
                                val ed = tvSetFinishTime.text.toString().indexOf("日")
                                val es = tvSetFinishTime.text.toString().indexOf(" ")
                                map["periodDay"] = tvExecuteTime.text.toString().substring(0,d)//执行日期
                                map["periodTime"] = "2021-08-08 ${tvExecuteTime.text.toString().substring(s+1)}"//执行时间
                                map["periodEndDay"] = tvSetFinishTime.text.toString().substring(0,ed)//结束日期
                                map["periodEndTime"] = "2021-08-08 ${tvSetFinishTime.text.toString().substring(es+1)}"//结束时间
                            }
                            4->{//每年
                                // A yearly row such as "03-15 18:00:00" gives month "03", day "15"
                                // and time "18:00:00". The finish row is split the same way.
                                val m = tvExecuteTime.text.toString().indexOf("-")
                                val d = tvExecuteTime.text.toString().indexOf(" ")
                                val s = tvExecuteTime.text.toString().indexOf(" ") + 1
                                val em = tvSetFinishTime.text.toString().indexOf("-")
                                val ed = tvSetFinishTime.text.toString().indexOf(" ")
                                val es = tvSetFinishTime.text.toString().indexOf(" ") + 1
                                map["periodMonth"] = tvExecuteTime.text.toString().substring(0,m)//执行月
                                map["periodDay"] = tvExecuteTime.text.toString().substring(m+1,d)//执行日
                                map["periodTime"] = "2021-08-08 ${tvExecuteTime.text.toString().substring(s)}"//执行时间
                                map["periodEndMonth"] = tvSetFinishTime.text.toString().substring(0,em)//结束月
                                map["periodEndDay"] = tvSetFinishTime.text.toString().substring(em+1,ed)//结束日
                                map["periodEndTime"] = "2021-08-08 ${tvSetFinishTime.text.toString().substring(es)}"//结束时间
                                L.e("periodTime---->>>${map["periodTime"]}")
                            }
                        }
                        // The start row holds only "yyyy-MM-dd" for this type, so midnight is
                        // appended.
                        map["beginTime"] = tvSetStartTime.text.toString() + " 00:00:00"//开始时间
                        //抄送人
                        val mCopyIdsList: MutableList<Int> = ArrayList()
                        for (executor in copyExecutors) {
                            mCopyIdsList.add(executor.userId)
                        }
                        map["copyIds"] = mCopyIdsList
                    }
                    2->{
                        if(executors.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.add_executor))
                            return
                        }
                        if(tvSetStartTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_start_time))
                            return
                        }
                        val currDateTime = getCurrentDateTime()
                        val startDate = tvSetStartTime.text.toString()
                        if (compareDates(currDateTime,startDate) > 0) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.task_start_time_later_current_time))
                            return
                        }
                        if(tvSetEndTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_deadline))
                            return
                        }
                        map["type"] = 2
                        map["content"] = edContent.text.toString()
                        //执行人
                        val mExecutorIdsList: MutableList<Int> = ArrayList()
                        for (executor in executors) {
                            mExecutorIdsList.add(executor.userId)
                        }
                        map["handlerIds"] = mExecutorIdsList
                        map["beginTime"] = tvSetStartTime.text.toString()//开始时间
                        map["endTime"] = tvSetEndTime.text.toString()//结束时间
                        //抄送人
                        val mCopyIdsList: MutableList<Int> = ArrayList()
                        for (executor in copyExecutors) {
                            mCopyIdsList.add(executor.userId)
                        }
                        map["copyIds"] = mCopyIdsList
                    }
                    3->{
                        if(tvSetStartTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_start_time))
                            return
                        }
                        val currDateTime = getCurrentDateTime()
                        val startDate = tvSetStartTime.text.toString()
                        if (compareDates(currDateTime,startDate) > 0) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.task_start_time_later_current_time))
                            return
                        }
                        if(tvSetEndTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_deadline))
                            return
                        }
                        if(subTasks.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.add_subtasks))
                            return
                        }
                        // Cards are checked in order for content, executors, start and deadline,
                        // and the first gap is reported by its 1-based number. handlerIds collects
                        // every card's executor IDs, so a person on two cards appears twice.
                        val mSubTaskExecutorIdsList: MutableList<Int> = ArrayList()
                        if (!subTasks.isEmpty()) {
                            for (i in subTasks.indices) {
                                if(subTasks[i].subTaskLayoutView.findViewById<TextView>(R.id.etSubtaskContent).text.toString().isEmpty()){
                                    ToastUtil.showBgResourceMsgColor("请输入子任务${i + 1}内容")
                                    return
                                }
                                if (subTasks[i].mListSubTaskExecutor.isEmpty()) {
                                    ToastUtil.showBgResourceMsgColor("请添加子任务${i + 1}执行人")
                                    return
                                }
                                if(subTasks[i].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetStartTime).text.toString().isEmpty()){
                                    ToastUtil.showBgResourceMsgColor("请选择子任务${i + 1}开始时间")
                                    return
                                }
                                if(subTasks[i].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetEndTime).text.toString().isEmpty()){
                                    ToastUtil.showBgResourceMsgColor("请选择子任务${i + 1}截止时间")
                                    return
                                }
                            }
                            val mSubTaskList: MutableList<Any> = ArrayList()
                            for (i in subTasks.indices) {
                                val retConent: MutableMap<Any, Any> = LinkedHashMap()
                                retConent["content"] = subTasks[i].subTaskLayoutView.findViewById<EditText>(R.id.etSubtaskContent).text.toString()
                                retConent["beginTime"] = subTasks[i].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetStartTime).text.toString()
                                retConent["endTime"] = subTasks[i].subTaskLayoutView.findViewById<TextView>(R.id.tvSubTaskSetEndTime).text.toString()
                                val lis: MutableList<Int> = ArrayList()
                                for (executor in subTasks[i].mListSubTaskExecutor) {
                                    lis.add(executor.userId)
                                    mSubTaskExecutorIdsList.add(executor.userId)
                                }
                                retConent["handlerIds"] = lis
                                mSubTaskList.add(retConent)
                            }
                            map["subtaskList"] = mSubTaskList
                        }
                        //所有的执行人
                        map["type"] = 3
                        map["content"] = edContent.text.toString()
                        map["handlerIds"] = mSubTaskExecutorIdsList
                        map["beginTime"] = tvSetStartTime.text.toString()//开始时间
                        map["endTime"] = tvSetEndTime.text.toString()//结束时间
                        //抄送人
                        val mCopyIdsList: MutableList<Int> = ArrayList()
                        for (executor in copyExecutors) {
                            mCopyIdsList.add(executor.userId)
                        }
                        map["copyIds"] = mCopyIdsList
                    }
                }
                // If the first item is a video, every item sends realPath. Otherwise each item
                // sends its compressed path when non-empty, or else androidQToPath on Android Q
                // and later and path before that.
                picPaths.clear()
                for (i in selectedMedia.indices) {
                    if (selectedMedia[0].mimeType.contains("video")) {
                        picPaths.add(selectedMedia[i].realPath)
                        isRemindEnabled = true
                    } else {
                        var compressPath: String? = null
                        if (selectedMedia[i].compressPath != null) {
                            compressPath = selectedMedia[i].compressPath
                        }
                        if (compressPath != null) {
                            if (compressPath.length > 0) {
                                picPaths.add(selectedMedia[i].compressPath)
                            } else {
                                picPaths.add(if (PictureAppConfig.IS_ANDROID_Q) selectedMedia[i].androidQToPath else selectedMedia[i].path)
                            }
                        } else {
                            picPaths.add(if (PictureAppConfig.IS_ANDROID_Q) selectedMedia[i].androidQToPath else selectedMedia[i].path)
                        }
                        isRemindEnabled = false
                    }
                }
                getViewModel().addTask(map, picPaths, isRemindEnabled)
            }
        }
    }

    //====================================图片相关
    override fun onItemAddClick() {
        // Offers album or camera; both results come back under PictureConfig.CHOOSE_REQUEST.
        DialogHelper.getInstance()?.getBottomDialog(this,
            true, object : DialogHelper.PictureChoiceListener {
                override fun onAlbumClick() {
                    initAlbum()
                }

                override fun onPictureClick() {
                    initPicture()
                }
            })

    }

    override fun onItemDeleteClick(position: Int) {
        // Removes the tapped item and redraws the strip. hasPicChanged is cleared only when the
        // list was already empty.
        if (selectedMedia.size > 0) {
            selectedMedia.removeAt(position)
            picAdapter.setNewData(selectedMedia)
            picAdapter.notifyDataSetChanged()
        } else {
            hasPicChanged = false
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Same rule as onBackClick. A which value of -1 is DialogInterface.BUTTON_POSITIVE. The
        // key is always consumed, so the system back action never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!clicked) {
                val contentText = findViewById<EditText>(ViewIds.edContent).text
                if (contentText.isEmpty()) {
                    finish()
                    return true
                }
            }

            DialogHelper.getInstance()!!.getDialog(
                this,
                getString(StringResources.title_tips), null,
                getString(StringResources.task_new_task_back_hint),
                null, null,
                ColorResources.common_color_8E8E93,
                ColorResources.common_color_007AFF, false, true,
                object : DialogHelper.DialogClickListener {
                    override fun onDialogClick(dialog: DialogInterface?, which: Int) {
                        if (which == -1) {
                            finish()
                        }
                    }
                },
                DialogCancelListener()
            )
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()

        L.e("mListCopyEr===>>>$copyExecutors")
        // Runs on every return to the screen, including after the people pickers, so the history
        // row is refreshed with the current copy recipient IDs.
        val userIds = mutableListOf<String>()
        if (copyExecutors.isNotEmpty()) {
            for (i in copyExecutors.indices) {
                userIds.add(copyExecutors[i].userId.toString())
            }
        }

        viewModel.getTaskHistoryPerson(userIds)
    }

    override fun recordAudioPermissionSuccess() {
        // Runs after the audio permission is granted: hides the keyboard and shows the speech
        // panel.
        initVideo(findViewById<RelativeLayout>(ViewIds.rl),
            findViewById<TextView>(ViewIds.tvTaskSpeech))
        KeyboardUtil.closeKeyBord(findViewById<EditText>(ViewIds.edContent), this@NewTaskActivity)
        findViewById<RelativeLayout>(ViewIds.reTaskSpeech).visibility = (View.VISIBLE)
    }

    /**
     * Routes each row and button to onClick, the main history row to onMainHistoryPersonClick, and
     * the toolbar back arrow to onBackClick.
     */
    override fun setListener() {
        findViewById<RelativeLayout>(ViewIds.reTaskType).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlStartTime).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlEndTime).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlFinishTime).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvAddSubtask).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivExecutor).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivCopyEr).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvExecutorCut).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvCopyErCut).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivVoice).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.reTaskSpeech).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.imgTaskInput).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlRepeatTime).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlExecuteTime).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvSure).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.rlIsContinue).setOnClickListener(this)

        getMainHistoryPersonAdapter().setOnItemClickListener { adapter, view, pos ->
            onMainHistoryPersonClick(this, adapter, view, pos)
        }

        getMToolbar()?.setLeftTitleClickListener { v ->
            onBackClick(this, v)
        }
        // Keep the parent from intercepting scroll gestures on the content field
        findViewById<EditText>(ViewIds.edContent).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch to the field's own handling, so the text can still
            // be edited.
            false
        }

    }

    override fun speechResult(text: String) {
        super.speechResult(text)
        // Appends the recognised text to the current content and moves the cursor to the end. No
        // length check runs on this path.
        findViewById<EditText>(ViewIds.edContent).setText(
            findViewById<EditText>(ViewIds.edContent).text.toString() + text)
        findViewById<EditText>(ViewIds.edContent).setSelection(findViewById<EditText>(ViewIds.edContent).text.length)
        L.e("speech:newJob==$text")
    }


    private fun onNextMonthClick() {
        calendarView.nextMonth()
    }

    private fun onLastMonthClick() {
        calendarView.lastMonth()
    }

    private fun onRepeatWeekDismissClick() {
        taskRepeatWeekOneDayDialog.dismiss()
    }

    private fun onCustomTimeConfirmClick() {
        // Sends the current wheel values to the builder's callback, which runs onTimeSelect; that
        // method dismisses the picker only when every check passes.
        pvCustomTime.returnData()
    }

    private fun onCustomTimeCancelClick() {
        pvCustomTime.dismiss()
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_new_task
    }

    private fun compareDates(date1: String, date2: String): Int {
        // Plain String.compareTo. It matches time order only when both strings share the same
        // zero-padded layout, as the picker and getCurrentDateTime strings do.
        return date1.compareTo(date2)
    }


    private fun getMainHistoryPersonAdapter(): TaskHistoryPersonListAdapter {
        return historyPersonAdapterLazy.value
    }

    companion object {
        /**
         * Toggles a person on one card's history row. It finds the card through the item's
         * subTaskPosition, which the delete branch keeps current, and then adds or removes that
         * person the same way as the main history click.
         */
        private val onHistoryPersonClick: (activity: NewTaskActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit =
            { activity, adapter, view, position ->
                val taskExecutors: MutableList<TaskExecutor> = adapter.data as MutableList<TaskExecutor>
                taskExecutors[position].isSelected = !taskExecutors[position].isSelected
                val llSubTaskHistoryPerson: LinearLayout = activity.findViewById(ViewIds.llSubtask)
                if (llSubTaskHistoryPerson.childCount > 0) {
                    val llSubtask: LinearLayout = activity.findViewById(ViewIds.llSubtask)
                    val subtaskChildCount: Int = llSubtask.childCount
                    // Redraws every card's history list, not only the one that was tapped.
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

                for (taskExecutor in activity.subTasks[taskExecutors[position].subTaskPosition].mListSubTaskExecutor) {
                    if (taskExecutors[position].userId == taskExecutor.userId) {
                        if (!taskExecutors[position].isSelected) {
                            tempTaskExecutor = taskExecutor
                        }
                        isSamePerson = true
                    }
                }

                if (isSamePerson) {
                    activity.subTasks[taskExecutors[position].subTaskPosition]
                        .mListSubTaskExecutor.remove(tempTaskExecutor)
                    activity.refreshExecutorViews(
                        activity.subTasks[taskExecutors[position].subTaskPosition].subTaskExecutorLl,
                        activity.subTasks[taskExecutors[position].subTaskPosition]
                            .mListSubTaskExecutor, taskExecutors[position].subTaskPosition
                    )
                }
                if (!isSamePerson && taskExecutors[position].isSelected) {
                    val executor = TaskExecutor()
                    executor.companyId = taskExecutors[position].companyId

                    if (!taskExecutors[position].companyName.isNullOrEmpty()) {
                        executor.companyName = taskExecutors[position].companyName
                    }
                    executor.departmentId = taskExecutors[position].departmentId
                    if (!taskExecutors[position].departmentName.isNullOrEmpty()) {
                        executor.departmentName = taskExecutors[position].departmentName
                    }
                    executor.groupId = taskExecutors[position].groupId
                    if (!taskExecutors[position].groupName.isNullOrEmpty()) {
                        executor.groupName = taskExecutors[position].groupName
                    }
                    executor.professionId = taskExecutors[position].professionId
                    if (!taskExecutors[position].professionName.isNullOrEmpty()) {
                        executor.professionName = taskExecutors[position].professionName
                    }
                    executor.userId = taskExecutors[position].userId
                    if (!taskExecutors[position].userName.isNullOrEmpty()) {
                        executor.userName = taskExecutors[position].userName
                    }
                    if (!taskExecutors[position].headIcon.isNullOrEmpty()) {
                        executor.headIcon = taskExecutors[position].headIcon
                    }
                    executor.isSelected = taskExecutors[position].isSelected
                    activity.subTasks[taskExecutors[position].subTaskPosition].mListSubTaskExecutor.add(
                        executor
                    )
                    activity.refreshExecutorViews(
                        activity.subTasks[taskExecutors[position].subTaskPosition].subTaskExecutorLl,
                        activity.subTasks[taskExecutors[position].subTaskPosition]
                            .mListSubTaskExecutor, taskExecutors[position].subTaskPosition
                    )
                }
            }

        /**
         * 绑定布局
         */
        private fun bindDatePickerView(context: NewTaskActivity, root: View) {
            // Restyles the time wheel's title bar for the current dateMode and wires its two
            // buttons to the activity's confirm and cancel handlers.
            val titleBar = root.findViewById<RelativeLayout>(R.id.rlTitleBar)
            val tvSubmit = root.findViewById<TextView>(R.id.tvFinish)
            val ivCancel = root.findViewById<TextView>(R.id.tvCancel)
            val tvTitle = root.findViewById<TextView>(R.id.tvDate)
            tvSubmit.text = "确认"
            // dateMode picks the title text. 1 gives dailyDate, 2 gives endDateText, 3 gives
            // deadlineText and 4 gives executeDate. Any other value leaves the layout's own title.
            // For 3 and 4 with cycleType 1 the button reads "完成" instead of "确认".
            when (context.dateMode) {
                1 -> {
                    tvTitle.text = context.dailyDate
                }
                2 -> {
                    tvTitle.text = context.endDateText
                }
                3 -> {
                    if (context.cycleType == 1) {
                        tvSubmit.text = "完成"
                    }
                    tvTitle.text = context.deadlineText
                }
                4 -> {
                    if (context.cycleType == 1) {
                        tvSubmit.text = "完成"
                    }
                    tvTitle.text = context.executeDate
                }
            }
            // Clears any click handling on the title bar and title, so tapping them does nothing.
            titleBar.setOnClickListener(null)
            tvTitle.setOnClickListener(null)

            //确认按钮
            tvSubmit.setOnClickListener { context.onCustomTimeConfirmClick() }
            //取消按钮
            ivCancel.setOnClickListener { context.onCustomTimeCancelClick() }
        }

    }
}
