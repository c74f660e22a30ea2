package com.zenvonex.workbench.ui.task

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig
import kotlinx.android.synthetic.main.activity_new_task.*
import picker.OptionsPicker
import timepicker.CustomTimePicker
import toast.ToastUtil
import workbench.R
import java.io.Serializable

/**
 * 添加任务
 */
class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    private lateinit var taskRepeatWeekOneDayDialog: OptionsPicker<Any>
    private lateinit var pvCustomTime: CustomTimePicker
    private var clicked: Boolean = false
    private var maxContentLength = 500
    /**
     * 选中的结果集
     */
    private var selectedMedia = ArrayList<LocalMedia>()
    /**
     * [执行人、抄送人]
     */
    private var executors: MutableList<TaskExecutor> = ArrayList()
    private var copyExecutors: MutableList<TaskExecutor> = ArrayList()
    /**
     * 子任务数据
     */
    private var subTasks: MutableList<SubTaskBean> = ArrayList()
    private var isRemindEnabled: Boolean = false
    private var picPaths = ArrayList<String>()
    /**
     * 任务类型  1 定时任务  2 执行人任务  3 子任务(更多任务)
     */
    private var taskType = 2
    /**
     * 0 means no recurrence has been chosen; the when blocks below have no branch for it.
     */
    private var cycleType = 0
    private var weekDayStart = 0
    private var weekDayEnd = 0
    private var endHour = 0
    private var dailyDate:String = ""
    /**
     * Starts as "1", matching the "no need to complete" choice before the user opens that dialog.
     */
    private var alwaysAllowCompletion:String = "1"
    private var weekDays: List<String> = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
    private val picAdapter by lazy { NewJobPicAdapter() }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Set on every click, including clicks that return early on a failed check.
        clicked = true
        // A null view throws here, because every branch depends on the id.
        when (v!!.id) {
            R.id.reTaskType -> {
                getTaskTypeDialog(this, window, object :DialogHelper.ViewClickListener {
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
                // Voice input is refused once the content already has maxContentLength (500)
                // characters.
                if (edContent.text.length >= maxContentLength) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                    return
                }else{
                    checkSDPermission()
                }
            }
            R.id.rlRepeatTime -> {

                getRepeatTaskDialog(this, window, object :DialogHelper.ViewClickListener {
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
                // The execution-time picker depends on cycleType, so a recurrence has to be chosen
                // first.
                if(tvRepeatTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_select_recurrence))
                    return
                }
                // Each time row sets its own endHour before opening a dialog: 1 start, 2 deadline,
                // 3 execution time, 4 finish time.
                endHour = 3
                when (cycleType) {
                    1->{
                        initCustomTimePicker()
                        pvCustomTime.show()
                    }
                    2->{
                        showWeekDayPicker(1)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3->{
                        getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    initCustomTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                    4->{
                        getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    initCustomTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                }
            }
            R.id.rlStartTime ->{
                endHour = 1
                getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvFinish){
                            if(taskType == 1){
                                // For timed tasks the start row takes only a date: dailyDate in
                                // the form "Y年M月D日" becomes "Y-M-D", and no time picker opens.
                                tvSetStartTime.text = dailyDate.replace("年","-").replace("月","-").replace("日","")
                            }else{
                                initCustomTimePicker()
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
                // The finish time also needs the execution time to be set already.
                if(tvExecuteTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_select_start_time))
                    return
                }
                endHour = 4
                when (cycleType) {
                    1->{
                        initCustomTimePicker()
                        pvCustomTime.show()
                    }
                    2->{
                        showWeekDayPicker(2)
                        taskRepeatWeekOneDayDialog.show()
                    }
                    3->{
                        getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    initCustomTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                    4->{
                        getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                            override fun onViewClick(checkedViewId: Int) {
                                if(checkedViewId == R.id.tvFinish){
                                    initCustomTimePicker()
                                    pvCustomTime.show()
                                }
                            }
                        })
                    }
                }
            }
            R.id.rlEndTime ->{
                // The deadline row stays blocked until a start time is set.
                if(tvSetStartTime.text.isEmpty()){
                    ToastUtil.showBgResourceMsgColor(getString(R.string.task_please_first_select_task_start_time))
                    return
                }
                endHour = 2
                getMonthDailyTaskDialog(this, window, onClickListener = object :DialogHelper.ViewClickListener {
                    override fun onViewClick(checkedViewId: Int) {
                        if(checkedViewId == R.id.tvFinish){
                            initCustomTimePicker()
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
                        // "0" means completion is always allowed and "1" means no completion is
                        // needed after the set time, as noted where the field is sent.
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
                // The field has to be focusable before requestFocus, otherwise the focus request
                // and the keyboard have nothing to act on.
                edContent.isFocusable = true
                edContent.isFocusableInTouchMode = true
                edContent.requestFocus()
                KeyboardUtil.openKeyBord(edContent, this)
            }
            R.id.reTaskSpeech -> {
                reTaskSpeech.visibility = View.GONE
            }
            R.id.tvSure -> {
                // Whitespace-only content is rejected, but the untrimmed text is what gets sent.
                if (edContent.text.trim().toString().isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(R.string.input_task_content))
                    return
                }
                //新建任务
                val map = LinkedHashMap<String, Any>()
                when(taskType){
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
                        val currDateTime = getCurrentTimeText()
                        val startDate = tvSetStartTime.text.toString()
                        // A positive result from compareDates(current time, start) blocks
                        // submission, so the start may not lie before the current time.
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
                        // IDs keep the selection order, and duplicates in executors are not
                        // removed.
                        map["handlerIds"] = mExecutorIdsList

                        //定期重复时间
                        map["periodType"] = cycleType//周期类型
                        when(cycleType){
                            1->{//每日
                                // Only the time of day varies per cycle; the date part is the same
                                // constant text in every periodTime and periodEndTime.
                                map["periodTime"] = "2021-08-08 ${tvExecuteTime.text}"//执行时间
                                map["periodEndTime"] = "2021-08-08 ${tvSetFinishTime.text}"//结束时间
                            }
                            2->{//每周
                                // The weekday and time are split on a single space, so "星期三 09:30"
                                // gives start[1] = "09:30"; the text must contain that space.
                                val start = tvExecuteTime.text.toString().split(" ")
                                val end = tvSetFinishTime.text.toString().split(" ")
                                map["periodWeek"] = weekDayStart//执行日期
                                map["periodTime"] = "2021-08-08 ${start[1]}"//执行时间
                                map["periodEndWeek"] = weekDayEnd//结束日期
                                map["periodEndTime"] = "2021-08-08 ${end[1]}"//结束时间
                                L.e("periodEndWeek---->>>${weekDayStart} / ${weekDayEnd}")
                            }
                            3->{//每月
                                // The monthly text holds the day before "日" and the time after the
                                // first space, so "15日 09:30" gives periodDay "15" and time
                                // "09:30".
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
                                // The yearly text is month, "-", day, a space, then time, so "6-15
                                // 09:30" gives month "6", day "15" and time "09:30".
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
                        // Timed tasks pick a start date with no time, so midnight is appended to
                        // make a full date-time, e.g. "Y-M-D" becomes "Y-M-D 00:00:00".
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
                        val currDateTime = getCurrentTimeText()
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
                        val currDateTime = getCurrentTimeText()
                        val startDate = tvSetStartTime.text.toString()
                        if (compareDates(currDateTime,startDate) > 0) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.task_start_time_later_current_time))
                            return
                        }
                        if(tvSetEndTime.text.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.select_deadline))
                            return
                        }
                        // A subtask task needs at least one subtask row before its rows are
                        // checked.
                        if(subTasks.isEmpty()){
                            ToastUtil.showBgResourceMsgColor(getString(R.string.add_subtasks))
                            return
                        }
                        val mSubTaskExecutorIdsList: MutableList<Int> = ArrayList()
                        if (!subTasks.isEmpty()) {
                            for (i in subTasks.indices) {
                                // Every subtask is checked before any request data is built, so a
                                // failure never leaves a partial subtaskList; the message gives
                                // the first bad subtask's 1-based position.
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
                        // For subtask tasks the top-level handler list is every subtask's
                        // executors joined in order, so a person on two subtasks appears twice,
                        // and the executors field is not used.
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
                // Cleared first so a second tap on the confirm button does not send the previous
                // tap's paths again.
                picPaths.clear()
                for (i in selectedMedia.indices) {
                    // The MIME type of the first selected item decides the branch for every item,
                    // so a selection that starts with a video sends each item's realPath and skips
                    // compression.
                    if (selectedMedia[0].mimeType.contains("video")) {
                        picPaths.add(selectedMedia[i].realPath)
                        // isRemindEnabled ends up holding the value set for the last item, and an
                        // empty selection leaves the value from an earlier submit unchanged.
                        isRemindEnabled = true
                    } else {
                        // A non-empty compressPath wins; a null or empty one falls back to
                        // androidQToPath when IS_ANDROID_Q is set, otherwise to path.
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
                // The request map, the media paths and the video flag are handed over together;
                // this class builds no request on its own.
                getViewModel().addTask(map, picPaths, isRemindEnabled)
            }
        }
    }

    companion object
}
