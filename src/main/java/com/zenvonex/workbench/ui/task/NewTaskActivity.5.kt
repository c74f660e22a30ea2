package com.zenvonex.workbench.ui.task

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.image.transform.GlideEngineFactory
import kotlinx.android.synthetic.main.activity_new_task.*
import message.MessageTypeBean
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

/**
 * 新建任务
 */
class NewTaskActivity :
    BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {
    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    private var weekDays = listOf(
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六",
        "星期日"
    )
    /**
     * Starts as type 2, which matches the title set in initView and the layout set by
     * setupDefaultVisibility.
     */
    private var taskType = 2
    /**
     * 0 means no repeat cycle has been chosen yet. switchRepeatType takes 1 to 4.
     */
    private var cycleType = 0
    private var dailyDate = ""
    private var dailyOption = 0
    private var copyExecutorCount = 0
    private var endHour = 0
    private var subTaskIndex = 0
    private var copyIndex = 0
    private var endDateText = ""
    private var deadlineText = ""
    private var executeDate = ""
    private var picAdapter = NewJobPicAdapter()
    private var picPaths = ArrayList<String>()
    private var selectedMedia = ArrayList<LocalMedia>()
    private var maxContentLength = 500
    private var executors: MutableList<TaskExecutor> = ArrayList()
    private var copyExecutors: MutableList<TaskExecutor> = ArrayList()
    private var subTasks: MutableList<SubTaskBean> = ArrayList()
    private var historyExecutors: MutableList<TaskExecutor> = ArrayList()
    private var allExecutors: List<TaskExecutor> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.new_task_title), true)
        tvTaskType.text = getString(R.string.task_new_executors_task)
        setupDefaultVisibility()
        initSpeech()
        setICheckSDPermissionListener(this)
        with(EmoticonFilter) {
            // Passes maxContentLength (500) to the content filter.
            edContent.noEmoticons(maxContentLength)
        }
        // Lays the picked pictures out in one horizontal row.
        rePic.layoutManager =
            FullyGridManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        // History persons are shown five per row.
        rvHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        rvHistoryPerson.adapter = getHistoryPersonAdapter3()
        
        observe(getViewModel().getTaskHistoryExecutorListItemBean()) {
            historyExecutors = it as MutableList<TaskExecutor>
            // Multi-person collaboration (type 3) never shows the shared history row, even when
            // history exists.
            llHistoryPerson.visibility =
                if (historyExecutors.isEmpty() || taskType == 3) View.GONE else View.VISIBLE

            allExecutors = copyExecutorList(historyExecutors)

            //加载并显示更多任务的执行人，设置selected值
            if (llSubtask.childCount > 0) {//更多任务添加了子任务
                for (i in 0 until llSubtask.childCount) {
                    val rvSubTaskHistoryPerson =
                        llSubtask.getChildAt(i).findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson)
                    val adapter = rvSubTaskHistoryPerson.adapter as TaskHistoryPersonListAdapter
                    // Each child row reads its own adapter's data at the child index i, so that
                    // adapter must hold at least i + 1 entries.
                    val data = adapter.data as MutableList<*>
                    val personList = copyExecutorList(
                        historyExecutors,
                        (data[i] as TaskExecutor).subTaskPosition
                    )

                    // subTasks must hold one entry per llSubtask child, in the same order. A
                    // shorter list throws here.
                    markSelectedHistoryPersons(personList, subTasks[i].mListSubTaskExecutor)
                    adapter.replaceData(personList)
                }
                Log.e(
                    "sssssssssss",
                    "subTaskIndex :: " + subTaskIndex + "  llSubtask.size = " + llSubtask.childCount
                )
            } else {
                // Without sub-tasks, the current executors are marked in the shared history list.
                markSelectedHistoryPersons(allExecutors, executors)
            }


            getHistoryPersonAdapter3().replaceData(allExecutors)
        }
         observe(getViewModel().getAddTaskSuccess()){
            ToastUtil.showBgResourceMsgColor(getString(R.string.task_add_task_success))
            // Posts MessageTypeBean(1) on the default EventBus before this page finishes.
            EventBus.getDefault().post(MessageTypeBean(1))
             finish()
        }
    }

    /**
     * 设置默认隐藏状态
     */
    private fun setupDefaultVisibility() {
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
        // Camera results come back under request code 188. Album results come back under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(188)
    }

    /**
     * 新建任务：相册
     */
    fun initAlbum() {
        // The cap is 6 items in total. For example, with 2 already picked, up to 4 more can be
        // chosen.
        var maxCount = 6
        if (selectedMedia != null && !selectedMedia!!.isEmpty()) {
            maxCount -= selectedMedia.size
        }
        // If the first picked item is an image, only images may be added. Otherwise, or with
        // nothing picked yet, any type may be added.
        var selectType = PictureMimeType.ofImage()
        if (selectedMedia != null && selectedMedia.size > 0) {
            val mimeType = selectedMedia[0].mimeType
            val mimeTypeIsAll = mimeType.contains("image")
            selectType = if (mimeTypeIsAll) PictureMimeType.ofImage() else PictureMimeType.ofAll()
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

    private fun onBackClick(activity: NewTaskActivity, view: View) {
        // Leaves at once only if clicked is false and the content is empty. Otherwise it asks
        // first, and only the positive button finishes.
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
                // Cancelling the dialog keeps the page open.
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
        // Picking the current type again returns early, so its entered data is not wiped.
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
        // Uses the same -2 tag for llExecutor that initData uses.
        refreshExecutorViews(llExecutor, executors, -2)

        copyExecutors.clear()
        llCopyEr.removeAllViews()
        // Uses the same -1 tag for llCopyEr that initData uses.
        refreshExecutorViews(llCopyEr, copyExecutors, -1)
        // Clears stale selection flags so the history grid shows nobody chosen under the new type.
        for (executor in allExecutors) {
            executor.isSelected = false
        }
        getHistoryPersonAdapter3().notifyDataSetChanged()

        tvAddSubtask.visibility = View.GONE
        llSubtask.removeAllViews()
        llSubtask.visibility = View.GONE
        subTaskIndex = 0
        copyIndex = 0
        subTasks.clear()
        dailyOption = 0
        copyExecutorCount = 0
        endHour = 0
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
                // llSubtask was emptied above, so type 3 starts with exactly one sub-task view.
                addSubTaskView(false)
                dividerCopy.visibility = View.GONE
                rlIsContinue.visibility = View.GONE
            }
        }

        // Requests history again. Its observer rebuilds allExecutors and the sub-task person lists
        // for the new type.
        getViewModel().getTaskHistoryPerson(ArrayList())
    }

    /**
     * 切换每天为1，每周为2，每月为3，每年为4
     */
    private fun switchRepeatType(repeatType: Int) {
        // Re-selecting the same cycle keeps the chosen deadline and execute date.
        if (cycleType == repeatType) return

        cycleType = repeatType
        // repeatType is 1-based: 1 gives "每天" and 4 gives "每年". Values outside 1..4 throw.
        tvRepeatTime.text = repeatOptions[repeatType - 1]

        deadlineText = ""
        executeDate = ""
        tvExecuteTime.text = ""
        tvSetFinishTime.text = ""
    }

    private var clicked: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN. It hides the keyboard when the touch lands outside the focused
        // edit text. The event is always passed on.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 执行人 抄送人ListExecutor去重
     */
    fun getRemoveRepeatSet(list: List<TaskExecutor>): Set<TaskExecutor> {
        // Builds fresh TaskExecutor objects. Duplicates merge only if TaskExecutor's
        // equals/hashCode treat them as equal.
        val copiedSet = mutableSetOf<TaskExecutor>()
        for (listExecutor in list) {
            val i = TaskExecutor()
            i.userId = listExecutor.userId
            // A null or empty userName is not copied, so the new object keeps its default.
            if (listExecutor.userName != null && listExecutor.userName!!
                    .isNotEmpty()
            ) {
                i.userName = listExecutor.userName
            }
            // A null or empty headIcon is not copied, so the new object keeps its default.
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
        initVideo(rl, tvTaskSpeech)
        rePic.adapter = picAdapter
        picAdapter.setOnItemListener(this)
        picAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onPreviewMedia(
                adapter,
                view,
                i
            )
        }
        refreshExecutorViews(llExecutor, executors, -2)
        refreshExecutorViews(llCopyEr, copyExecutors, -1)

    }

    companion object

}
