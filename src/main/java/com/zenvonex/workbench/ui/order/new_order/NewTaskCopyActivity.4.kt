package com.zenvonex.workbench.ui.order.new_order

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
import app.image.transform.GlideEngineFactory
import toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.AddTaskExecutorActivity
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskExecutorActivity
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import dialog.LoadingDialog
import java.io.Serializable
import config.PictureAppConfig

class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    private var hasClicked: Boolean = false
    private var taskType = 2

    //日期控制器
    private lateinit var pvCustomTime: LoadingDialog
    private var dailyRepeatText = ""
    private var endDate = ""
    private var executeDate = ""
    private var finishDate = ""

    /**
     * subTaskIndex counts down on each deletion, while currentSubTaskIndex is read from the
     * clicked view's tag on every click.
     */
    private var subTaskIndex = 0
    private var currentSubTaskIndex = 0

    private var selectedMedia: ArrayList<LocalMedia> = ArrayList()

    private var executorList: MutableList<TaskExecutor> = mutableListOf()
    private var copyExecutorList: MutableList<TaskExecutor> = mutableListOf()
    private var subTaskBeans: MutableList<SubTaskBean> = mutableListOf()

    private fun hideSoftInput(token: IBinder?) {
        // A null token does nothing, so there is no window whose keyboard could be hidden.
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
     * Views that are not an EditText never count as outside. The comparisons are strict, so a
     * touch exactly on an edge counts as outside. For example, with left=100 and width=200, only x
     * strictly between 100 and 300 counts as inside.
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

    companion object

    /**
     * Matches by userName and only ever sets isSelected to true, never clearing an earlier mark.
     * Two entries that both have a null userName count as a match.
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
     * Updates list1 entries in place from the first entry in list with the same userId. Ids are
     * always copied, even when null. A name is copied only when non-empty, so an empty source name
     * keeps the target's current one. Entries with no match are left as they are.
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
        // An empty selection shows nothing. The position is used both for the adapter item and for
        // selectedMedia, so both must hold the same items in the same order.
        if (selectedMedia != null && selectedMedia.size != 0) {
            val media: LocalMedia = adapter.getItem(position) as LocalMedia
            if (media.mimeType.contains("image")) {
                PictureSelector.create(this@NewTaskCopyActivity).themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, selectedMedia)
            }
            // A mime type containing neither "image" nor "video" opens no preview.
            if (media.mimeType.contains("video")) {
                PictureSelector.create(this@NewTaskCopyActivity).themeStyle(R.style.picture_default_style)
                    .externalPictureVideo(
                        if (PictureAppConfig.instance.IS_ANDROID_Q) media.androidQToPath else media.path
                    )
            }
        }
    }


    /**
     * 0 until a picker opens. Values 1 to 4 select the date text in bindTimePickerView.
     */
    private var dateMode = 0
    private var repeatType = 0
    //点击事件
    private fun onSubTaskChildClick(activity: NewTaskCopyActivity, view: View) {
        L.e("00it.tag===>>>" + view.getTag(R.id.task_sub_task_index) + "-------" + activity.subTaskIndex + "-----" + activity.subTaskBeans.size)
        // Every view routed here must carry an Int tag under task_sub_task_index, or this cast
        // throws. For clPerson the tag can be -2 or -1, so currentSubTaskIndex is negative there,
        // and only the else branch below indexes subTaskBeans with it.
        activity.currentSubTaskIndex = view.getTag(R.id.task_sub_task_index) as Int
        activity.hasClicked = true
        when (view.id) {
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
                // For -2, the pre-selected ids come from copyExecutorList while the list passed
                // along is executorList. For -1 these two are swapped, and each case returns under
                // its own request code.
                when (view.getTag(R.id.task_sub_task_index)) {
                    -2 -> {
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
                        // An executor who is in several sub tasks appears once per sub task in
                        // idList.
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
            R.id.rlSubTaskStartTime -> {
                val startTime =
                    activity.findViewById<TextView>(R.id.tvSetStartTime).text
                // A sub task start time can be chosen only after the main task start time is set.
                if (startTime.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_main_task_start_time))
                } else {
                    // dateMode must be set before the picker opens, because bindTimePickerView
                    // reads it to choose which date text to show.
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
            R.id.rlSubTaskEndTime -> {
                //子任务结束时间
                val startTime =
                    activity.findViewById<TextView>(R.id.tvSetStartTime).text
                if (startTime.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(activity.getString(R.string.task_please_first_select_main_task_start_time))
                } else {
                    val endTime =
                        activity.findViewById<TextView>(R.id.tvSetEndTime).text
                    // A sub task end time needs the main start time, the main end time and this
                    // sub task's start time, checked in that order.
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
            R.id.tvSubTaskDelete -> {//删除子任务
                // The view and the bean are removed at the same index, so this relies on
                // llSubtask's children being in the same order as subTaskBeans.
                activity.findViewById<LinearLayout>(R.id.llSubtask).removeViewAt(activity.currentSubTaskIndex)
                activity.subTaskBeans.removeAt(activity.currentSubTaskIndex)
                // Tags store positions, so every later sub task shifts down by one. Deleting index
                // 1 of four turns the old items 2 and 3 into 1 and 2, titled "任务2" and "任务3".
                // Items before the deleted one keep their tags.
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

                    // The last child of subTaskExecutorLl is retagged as well. getChildAt returns
                    // null on an empty layout, so this expects at least one child.
                    activity.subTaskBeans[index].subTaskExecutorLl.getChildAt(activity.subTaskBeans[index].subTaskExecutorLl.childCount - 1)
                        .setTag(R.id.task_sub_task_index, index)
                }
                // subTaskIndex is decremented once per deletion, in step with the removeAt above.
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
        // The toggle happens first, so the checks below read the new selection state. The position
        // indexes allExecutors directly, so the adapter must list the same items in the same
        // order.
        activity.allExecutors[position].isSelected = !activity.allExecutors[position].isSelected
        activity.getHistoryPersonAdapter2().notifyDataSetChanged()

        var isExist = false
        var executor = TaskExecutor()

        activity.executorList.let { list ->
            list.forEach {
                // People are matched by userId. An entry is marked for removal only when the
                // person is now unselected.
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

            // A newly selected person is added as a fresh copy rather than the allExecutors object
            // itself. Ids are always copied, while names and headIcon are copied only when
            // non-empty.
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


    private fun bindTimePickerView(activity: NewTaskCopyActivity, view: View) {
        val tvFinish = view.findViewById<TextView>(R.id.tvFinish)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)

        val rlTitleBar: RelativeLayout = view.findViewById(R.id.rlTitleBar)
        tvFinish.text = "确认"
        // 1 shows dailyRepeatText, 2 shows endDate, 3 shows executeDate and 4 shows finishDate.
        // Any other value leaves tvDate unchanged.
        when (activity.dateMode) {
            1 -> {
                tvDate.text = activity.dailyRepeatText
            }
            2 -> {
                tvDate.text = activity.endDate
            }
            3 -> {
                // In modes 3 and 4, a repeatType of 1 relabels the confirm button "完成". Every
                // other case keeps "确认".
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

        // A null listener drops any earlier handler. setOnClickListener also marks the view
        // clickable, so taps on it are consumed and never reach the parent.
        rlTitleBar.setOnClickListener(null)
        tvDate.setOnClickListener(null)
        tvFinish.setOnClickListener { onCustomTimeConfirm(activity, it) }
        tvCancel.setOnClickListener { onCustomTimeCancel(activity, it) }
    }


    private var allExecutors: MutableList<TaskExecutor> = mutableListOf()//历史执行人员列表

}
