package com.zenvonex.workbench.ui.order.new_order

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.AddTaskExecutorActivity
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskExecutorActivity
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter
import com.luck.picture.lib.entity.LocalMedia
import dialog.LoadingDialog
import config.PictureAppConfig
import picker.CommonBottomListDialog
import java.io.Serializable

/**
 * Screen for creating a task of one of three types. Each type is checked field by field, the
 * inputs are gathered into a parameter map, and the map goes to viewModel.addTask together with
 * the selected media paths.
 */
class NewTaskCopyActivity :
    BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {
    companion object

    /**
     * Set on every click this handler receives, before the click is dispatched.
     */
    private var hasClicked: Boolean = false
    private var taskType: Int = 2 //1周期性任务，2一次性任务，3流程性任务
    private var repeatType: Int = 0 //1每日，2每周，3每月，4每年
    private var dailyRepeatText: String = ""
    private lateinit var taskRepeatWeekOneDayDialog: CommonBottomListDialog<Any>
    /**
     * Sent as periodWeek for weekly tasks; endDay is sent alongside it as periodEndWeek.
     */
    private var dayOfWeekOption = 0
    private var endDay: Int = 0
    /**
     * Rebuilt from selectedMedia on every submit.
     */
    private var picPaths: ArrayList<String> = ArrayList()
    private var selectedMedia: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
    private var dateMode: Int = 0 //0收起 1执行时间开始时间 2执行时间结束时间 3重复开始时间 4重复结束时间
    private var maxContentLength: Int = 500 // 最多只可以输入500字
    private var executorList: MutableList<TaskExecutor> = mutableListOf()
    private var copyExecutorList: MutableList<TaskExecutor> = mutableListOf()
    private lateinit var pvCustomTime: LoadingDialog
    /**
     * Despite its name, this is written at submit time and holds whether the first selected media
     * item is a video. It is passed as the third argument to addTask.
     */
    private var isSubTaskEnabled = false
    /**
     * One entry per added subtask. Each entry carries its own layout view, and at submit the
     * content and times are read back from that view.
     */
    var subTaskBeans: MutableList<SubTaskBean> = mutableListOf()
    private var historyPersonAdapter: TaskHistoryPersonListAdapter? = null //历史人员

    /**
     * The base handler runs first. A null view throws at the !! before anything below runs.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        hasClicked = true
        when (v!!.id) {
            ViewIds.reTaskType -> { //选择类型
                showNewTaskDialog(this, getWindow(), object : DialogHelper.ViewClickListener {
                    override fun onViewClick(viewId: Int) {
                        // Ids other than the three task entries leave taskType unchanged.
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
                // At 500 or more characters the voice button only shows a toast, and the
                // permission check that leads to speech input never starts.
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
            ViewIds.rlExecuteTime -> { //执行时间
                // The execution time depends on the recurrence, so a recurrence must be picked
                // first; its shown text is the test.
                if (findViewById<TextView>(ViewIds.tvRepeatTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_recurrence))
                    return
                }
                // Set before any picker opens. By the field's legend, 3 is the repeat start time;
                // the finish-time branch uses 4.
                dateMode = 3
                when (repeatType) {
                    1 -> {
                        //每日
                        updatePickerState()
                        pvCustomTime.show()
                    }
                    // Weekly uses the weekday list dialog. Argument 1 is passed here and 2 for the
                    // finish time.
                    2 -> {
                        //每周
                        showRepeatWeekPicker(1)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    // Monthly and yearly first show an intermediate dialog. The time picker opens
                    // only when that dialog reports tvFinish.
                    3 -> {
                        //每月
                        showPickerDialog(this,
                            getWindow(),
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        updatePickerState()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                    4 -> {
                        //每年
                        showPickerDialog(this,
                            getWindow(),
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        updatePickerState()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            ViewIds.rlStartTime -> { //选择开始时间
                dateMode = 1
                showPickerDialog(this,
                    getWindow(),
                    onClickListener = object : DialogHelper.ViewClickListener {
                        override fun onViewClick(viewId: Int) {
                            if (viewId == ViewIds.tvFinish) {
                                // For periodic tasks no picker is shown. The repeat text is copied
                                // in as a dashed date, so yyyy年MM月dd日 becomes yyyy-MM-dd. Submit
                                // later appends a midnight time to it.
                                if (taskType == 1) {
                                    val reTaskDate = dailyRepeatText.replace("年", "-")
                                        .replace("月", "-")
                                        .replace("日", "")
                                    findViewById<TextView>(ViewIds.tvSetStartTime).setText(reTaskDate)
                                } else {
                                    updatePickerState()
                                    pvCustomTime.show()
                                }
                            }
                        }
                    }
                )
            }
            ViewIds.rlFinishTime -> { //选择结束时间
                // The finish time needs both the recurrence and the execution time first, checked
                // in that order.
                if (findViewById<TextView>(ViewIds.tvRepeatTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_recurrence))
                    return
                }
                if (findViewById<TextView>(ViewIds.tvExecuteTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_select_start_time))
                    return
                }
                // By the field's legend, 4 is the repeat end time.
                dateMode = 4
                when (repeatType) {
                    1 -> {
                        //每日
                        updatePickerState()
                        pvCustomTime.show()
                    }
                    2 -> {
                        //每周
                        showRepeatWeekPicker(2)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3 -> {
                        //每月
                        showPickerDialog(this,
                            getWindow(),
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        updatePickerState()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                    4 -> {
                        //每年
                        showPickerDialog(this,
                            getWindow(),
                            onClickListener = object : DialogHelper.ViewClickListener {
                                override fun onViewClick(viewId: Int) {
                                    if (viewId == ViewIds.tvFinish) {
                                        updatePickerState()
                                        pvCustomTime.show()
                                    }
                                }
                            }
                        )
                    }
                }
            }
            ViewIds.rlEndTime -> { //选择截止时间
                // A deadline cannot be picked until a start time is shown.
                if (findViewById<TextView>(ViewIds.tvSetStartTime).text.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.task_please_first_select_task_start_time))
                    return
                }
                dateMode = 2
                showPickerDialog(this,
                    getWindow(),
                    onClickListener = object : DialogHelper.ViewClickListener {
                        override fun onViewClick(viewId: Int) {
                            if (viewId == ViewIds.tvFinish) {
                                updatePickerState()
                                pvCustomTime.show()
                            }
                        }
                    }
                )
            }
            ViewIds.tvAddSubtask ->  //添加子任务
            {
                // Made unclickable before the subtask is added, so a quick second tap adds
                // nothing.
                findViewById<TextView>(ViewIds.tvAddSubtask).setClickable(false) //不可再点
                addSubTaskView(true)
            }
            // person_type -2 marks the executor list and -1 the copy list. The current selection
            // is handed over as a Serializable extra.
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
            // Both "cut" screens use person_type -3, so only the request codes 10001 and 10005
            // tell the executor and copy results apart.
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
            // The speech panel is hidden and the field is made focusable and focused before the
            // keyboard is opened on it.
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
            ViewIds.tvSure -> { //确认提交
                var edContent: Editable = findViewById<EditText>(ViewIds.edContent).text
                // Only the trimmed text is tested for emptiness; the untrimmed text is what gets
                // sent as content.
                if (edContent.toString().trim().isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.input_task_content))
                    return
                }
                // A LinkedHashMap, so the parameters keep the order in which they are put.
                val taskParams = LinkedHashMap<String, Any>()
                when (taskType) {
                    1 -> { //发起周期性任务
                        // Checks run in this order: executors, recurrence, execution time, finish
                        // time, start date, start not before now, continue option. The first
                        // failure shows its prompt and stops the submit.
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
                            val currentTime = getCurrentDateTime()
                            // A positive result from comparing now with the start text rejects the
                            // start time.
                            if (compareDates(currentTime, findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()) > 0) {
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.task_start_time_later_current_time))
                                return
                            }
                        }
                        if (findViewById<TextView>(ViewIds.tvIsContinue).text.isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.select_deadline_completed))
                            return
                        }
                        taskParams["type"] = 1
                        taskParams["content"] = findViewById<EditText>(ViewIds.edContent).text.toString()
                        // Executors are reduced to their userIds in list order, and duplicates are
                        // kept.
                        val idList = mutableListOf<Int>()
                        for (handler in executorList) {
                            idList.add(handler.userId)
                        }
                        taskParams["handlerIds"] = idList
                        taskParams["periodType"] = repeatType //1每日，2每周，3每月，4每年
                        // Every period time gets the same constant date in front of it, so only
                        // the time part depends on the user's choice.
                        when (repeatType) {
                            1 -> {
                                // For daily repeats the shown texts hold the time alone, so they
                                // are used whole.
                                taskParams["periodTime"] =
                                    "2021-08-08 " + findViewById<TextView>(ViewIds.tvExecuteTime).text
                                taskParams["periodEndTime"] =
                                    "2021-08-08 " + findViewById<TextView>(ViewIds.tvSetFinishTime).text

                            }
                            // Weekly texts are split on spaces and element 1 is taken as the time,
                            // e.g. "X 09:00" gives "09:00". A text without a space throws here.
                            // The weekday itself comes from dayOfWeekOption and endDay, not from
                            // the text.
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
                            // Monthly texts are read as "<day>日 <time>". For "15日 09:00",
                            // periodDay is "15" and periodTime is "09:00". Without "日", indexOf
                            // returns -1 and substring(0, -1) throws. Without a space, the whole
                            // text becomes the time.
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
                            // Yearly texts are read as "<month>-<day> <time>". For "03-15 09:00"
                            // this gives month "03", day "15" and time "09:00". re7 is always re6
                            // + 1. The dash must come before the first space, or substring throws.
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
                        // The periodic start field holds only a date (see the start-time branch),
                        // so midnight is appended to make it a full datetime.
                        taskParams["beginTime"] =
                            findViewById<TextView>(ViewIds.tvSetStartTime).text.toString() + " 00:00:00"
                        val copyIdList = mutableListOf<Int>()
                        for (handler in copyExecutorList) {
                            copyIdList.add(handler.userId)
                        }
                        taskParams["copyIds"] = copyIdList
                    }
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
                        // One-off start and end are sent exactly as shown, with no reformatting.
                        taskParams["beginTime"] = findViewById<TextView>(ViewIds.tvSetStartTime).text.toString()
                        taskParams["endTime"] = findViewById<TextView>(ViewIds.tvSetEndTime).text.toString()
                        val copyIdList = mutableListOf<Int>()
                        for (handler in copyExecutorList) {
                            copyIdList.add(handler.userId)
                        }
                        taskParams["copyIds"] = copyIdList
                    }
                    // No top-level executor check here; handlerIds are gathered from the subtasks
                    // instead.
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
                                // Every subtask is validated before any of them is built into the
                                // payload, so a failure leaves no partial subtaskList. The prompts
                                // number subtasks from 1.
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
                                        // Every subtask executor also goes into the top-level
                                        // handlerIds. A user on two subtasks appears there twice.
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

                // Cleared first so repeated submits do not pile up paths.
                picPaths.clear()
                for (i in selectedMedia.indices) {
                    // Only the first item's MIME type is read, so all entries take the video
                    // branch or the image branch together. The loop body never runs on an empty
                    // list, so index 0 always exists inside it.
                    if (selectedMedia[0].mimeType.contains("video")) {
                        isSubTaskEnabled = true

                        // 选中的是视频
                        picPaths.add(selectedMedia[i].realPath)
                    } else {
                        isSubTaskEnabled = false
                        // Image path order: a non-empty compressPath first, then androidQToPath
                        // when PictureAppConfig.IS_ANDROID_Q is set, otherwise path.
                        picPaths.add(
                            if (selectedMedia[i].compressPath?.isNotEmpty() == true) selectedMedia[i].compressPath
                            else (if (PictureAppConfig.IS_ANDROID_Q) selectedMedia[i].androidQToPath
                            else selectedMedia[i].path)
                        )
                    }
                }
                // Reached only after the checks for the chosen type pass. The map, the paths and
                // the video flag go to the view model in one call.
                viewModel.addTask(taskParams, picPaths, isSubTaskEnabled)
            }
            // If getInstance() returns null, no dialog opens. Either choice writes its label into
            // tvIsContinue, and a periodic submit needs that text to be non-empty.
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

}
