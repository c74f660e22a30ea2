package com.zenvonex.workbench.ui.task

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import config.PictureAppConfig
import app.image.transform.GlideEngineFactory as GlideEngine
import picker.LoadingDialog
import toast.ToastUtil
import workbench.R
import java.io.Serializable

// This file holds part of the NewTaskActivity class: the date and time picker binding, the media
// preview, the touch hit test, hiding the soft keyboard, the sub-task child click handling, the
// executor detail filling and selection helpers. Members declared in the other parts and used here:
//   private fun refreshExecutorViews(parent: LinearLayout, listExecutor: List<TaskExecutor>, tag: Int)
//   private fun showDateDialog(context: Context, window: Window, isSubTask: Boolean, onClickListener: DialogHelper.ViewClickListener)
//   private fun showTimePicker(isSubTask: Boolean)
//   private fun onCustomTimeConfirmClick(activity: NewTaskActivity, view: View)
//   private fun onCustomTimeCancelClick(activity: NewTaskActivity, view: View)
//   private fun getHistoryPersonAdapter3(): TaskHistoryPersonListAdapter
public class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {

    private lateinit var pvCustomTime: LoadingDialog

    companion object {
        /**
         * 绑定布局
         */
        private fun bindDatePickerView(context: NewTaskActivity, root: View) {
            val titleBar = root.findViewById<RelativeLayout>(R.id.rlTitleBar)
            val tvSubmit = root.findViewById<TextView>(R.id.tvFinish)
            val ivCancel = root.findViewById<TextView>(R.id.tvCancel)
            val tvTitle = root.findViewById<TextView>(R.id.tvDate)
            tvSubmit.text = "确认"
            // endHour picks the title text. 1 gives dailyDate, 2 gives endDateText, 3 gives
            // deadlineText and 4 gives executeDate. Any other value leaves the layout's own title.
            // For 3 and 4 with cycleType 1 the button reads "完成" instead of "确认".
            when (context.endHour) {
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
            // Clears click listeners on the title bar and title, so taps there do nothing while
            // the picker is open.
            titleBar.setOnClickListener(null)
            tvTitle.setOnClickListener(null)

            //确认按钮
            tvSubmit.setOnClickListener { onCustomTimeConfirmClick(context, it) }
            //取消按钮
            ivCancel.setOnClickListener { onCustomTimeCancelClick(context, it) }
        }

    }

    private var cycleType:Int=0
    private var clicked = false
    private var endHour = 0//日期序号
    private var subTaskIndex = 0
    private var copyIndex = 0

    private var weekDays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
    private var dailyDate = ""
    private var endDateText = ""
    private var deadlineText = ""
    private var executeDate = ""
    private var selectedMedia: ArrayList<LocalMedia> = arrayListOf() //已选的图片列表
    private var executors: MutableList<TaskExecutor> = arrayListOf()
    private var copyExecutors: MutableList<TaskExecutor> = arrayListOf()
    private var subTasks: MutableList<SubTaskBean> = arrayListOf()
    private var allExecutors: MutableList<TaskExecutor> = arrayListOf()

    private fun onPreviewMedia(
        activity: NewTaskActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // With nothing selected there is nothing to preview. The position is used both for the
        // adapter item and as the index into selectedMedia, so the two lists must stay in the same
        // order.
        if (activity.selectedMedia.isEmpty()) return

        val info = adapter.getItem(position) as LocalMedia
        // Image and video are checked separately. A mimeType containing neither does nothing.
        if (info.mimeType.contains("image")) {
            PictureSelector
                .create(activity)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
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
        // The cast throws if the clicked view has no Int tag. For clPerson the tag may be -2 or -1
        // rather than a sub-task position. Only the else branch of that block indexes subTasks
        // with it.
        val copyIndex = it.getTag(R.id.task_sub_task_index) as Int
        activity.copyIndex = copyIndex
        activity.clicked = true
        when (it.id) {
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
            R.id.clPerson -> {
                // The tag picks the target. -2 is the main task's executors (request 10000). -1
                // uses copyExecutors (request 10004). Any other value is a sub-task position
                // (request 10002).
                when (it.getTag(R.id.task_sub_task_index)) {
                    -2 -> {
                        // idList carries the userIds already chosen to the picker. An empty list
                        // is sent when copyExecutors is empty.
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
                        // With any sub-tasks present, ids come from every sub-task's executors,
                        // and a person on two sub-tasks appears twice. Only with no sub-tasks are
                        // the main executors used.
                        if(activity.subTasks.size>0){
                            for(index in 0 until activity.subTasks.size){
                                val bean=activity.subTasks[index]
                               for(index in 0 until bean.mListSubTaskExecutor.size){
                                   // Each element of mListSubTaskExecutor is cast to TaskExecutor
                                   // and throws on any other type.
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
                val startTime = activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.toString().isEmpty()) {
                    val error = activity.getString(R.string.task_please_first_select_main_task_start_time)
                    ToastUtil.showBgResourceMsgColor(error)
                } else {
                    // endHour must be set before showDateDialog so the picker title reads
                    // dailyDate.
                    activity.endHour = 1
                    showDateDialog(activity, activity.window, true,
                        object : DialogHelper.ViewClickListener {
                            override fun onViewClick(viewId: Int) {
                                // Only the tvFinish button moves on to the time picker.
                                // pvCustomTime is lateinit, so reading it before it is assigned
                                // throws.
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
                // The checks run in order: the main start time, then the main end time, then this
                // sub-task's start time. Each one must be non-empty before an end time can be
                // picked.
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
                            // Value 2 makes the picker title read endDateText.
                            activity.endHour = 2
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
                // Removing the view and the list entry at the same index assumes the children of
                // llSubtask line up one to one with subTasks. Both must shrink together, or later
                // indexes point at the wrong sub-task.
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
                    // Only the last child of subTaskExecutorLl is retagged, so that child is the
                    // one whose clicks read task_sub_task_index.
                    activity.subTasks[index].subTaskExecutorLl.getChildAt(activity.subTasks[index]
                        .subTaskExecutorLl.childCount - 1).setTag(R.id.task_sub_task_index, index)
                }

                // Keeps subTaskIndex one lower after each deletion, matching the shrunken subTasks
                // list.
                activity.subTaskIndex -= 1
                ToastUtil.showBgResourceMsgColor(activity.getString(R.string.delete_success))
            }
        }
    }


    /**
     * Returns false for a null view or one that is not an EditText. The bounds come from
     * getLocationInWindow and are compared directly with ev.x and ev.y, so the event must be in
     * window coordinates. The comparisons are strict, so a touch exactly on an edge counts as
     * outside. Example: left 100 and width 200 treat x from 101 to 299 as inside.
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
        // A null token is ignored. HIDE_NOT_ALWAYS does not close a keyboard that was opened
        // explicitly by the user.
        if (token != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Persons are matched by userName, not userId. The flag is only ever set to true here and
     * never cleared.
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
     * Entries are matched by userId, and only the first match in taskList is used. Ids are copied
     * even when null. Names are copied only when non-empty, so an existing name survives a blank
     * one.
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

    private fun onHistoryPersonClick2(
        activity: NewTaskActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //历史执行人员
        activity.allExecutors[position].isSelected = !activity.allExecutors.get(position).isSelected!!
        activity.getHistoryPersonAdapter3().notifyDataSetChanged()
        var delExecutor = TaskExecutor()
        var isHave = false

        // delExecutor is set only when the toggle turned the person off. isHave records that the
        // person was already an executor, whatever the new state.
        for (j in activity.executors.indices) {
            if (activity.allExecutors.get(position).userId == activity.executors[j].userId) {
                if (!activity.allExecutors.get(position).isSelected!!) {
                    delExecutor = activity.executors[j]
                }
                isHave = true
            }
        }
        if (isHave) {
            // Whenever the person was already present, the executor views are redrawn from
            // executors with tag -2.
            activity.executors.remove(delExecutor)
            activity.refreshExecutorViews(
                activity.findViewById(R.id.llExecutor),
                activity.executors, -2
            )
        }
        // A newly selected person is added as a fresh TaskExecutor. Later toggles on allExecutors
        // change the history entry but not this copy. Names and the head icon are copied only when
        // non-empty.
        if (!isHave && activity.allExecutors.get(position).isSelected!!) {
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

}
