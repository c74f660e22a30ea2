package com.zenvonex.workbench.ui.order.new_order

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.transform.GlideEngineFactory
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.FullyGridManager
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_new_task_copy.*
import message.MessageTypeBean
import workbench.R
import org.greenrobot.eventbus.EventBus as c_2

class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    private var hasClicked = false
    private var repeatType = 0
    private var taskType = 2
    private var dailyRepeatText = ""
    private var endDate = ""
    private var executeDate = ""
    private var finishDate = ""
    private var picAdapter = NewJobPicAdapter()
    private var picPaths = ArrayList<String>()
    private var selectedMedia = ArrayList<LocalMedia>()
    private var maxContentLength = 500
    private var subTaskIndex = 0
    private var executorList: MutableList<TaskExecutor> = mutableListOf()
    private var copyExecutorList: MutableList<TaskExecutor> = mutableListOf()
    private var subTaskBeans: MutableList<SubTaskBean> = mutableListOf()
    private var historyExecutorList: MutableList<TaskExecutor> = ArrayList()
    private var allExecutors: List<TaskExecutor> = ArrayList()

    private var currentSubTaskIndex = 0 // 当前选择添加执行人的子任务 默认0


    override fun initData() {
        initVideo(rl, tvTaskSpeech)

        //图片选择
        rePic.adapter=picAdapter
        picAdapter.setOnItemListener(this)
        picAdapter.setOnItemClickListener{adapter, view, position ->
            previewMedia(adapter, view, position)
        }


        refreshExecutorViews(llExecutor, executorList, -2)
        refreshExecutorViews(llCopyEr, copyExecutorList, -1)

    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.new_task_title),true)

        tvTaskType.text = getString(R.string.task_new_executors_task)
        // The initial layout matches the type 2 branch of switchTaskType, because taskType starts
        // at 2.
        hideTimeFields()
        initSpeech()
        setICheckSDPermissionListener(this)
        //内容最多输入500字符
        EmoticonFilter.noEmoticons(
            edContent,
            maxContentLength
        )
        // A one-span horizontal grid lays the picked pictures out in a single scrolling row.
        rePic.layoutManager = FullyGridManager(this, 1, GridLayoutManager.HORIZONTAL, false)

        rvHistoryPerson.layoutManager = GridLayoutManager(this, 5)
        rvHistoryPerson.adapter = historyPersonAdapter2

        observe(viewModel.taskHistoryExecutorListItemBean) {
            historyExecutorList = it as MutableList<TaskExecutor>
            // Multi-subtask tasks (type 3) hide the shared history row, since each sub-task row
            // carries its own.
            if (historyExecutorList.isNotEmpty() && taskType != 3) {
                llHistoryPerson.visibility = View.VISIBLE
            } else {
                llHistoryPerson.visibility = View.GONE
            }
            allExecutors = copyExecutorsForPosition(historyExecutorList)
            if (llSubtask.childCount > 0) {
                for (index in 0 until llSubtask.childCount) {
                    val adapter = llSubtask.getChildAt(index)
                        .findViewById<RecyclerView>(R.id.rvSubTaskHistoryPerson).adapter as TaskHistoryPersonListAdapter
                    val datas = adapter.data as MutableList<TaskExecutor>
                    // Each sub-task row's history list is rebuilt from the fresh history, using
                    // the subTaskPosition already held in that row's data. Its selections are then
                    // restored from subTaskBeans at the same index, so the rows in llSubtask and
                    // subTaskBeans must stay in the same order.
                    val datasTemp = copyExecutorsForPosition(historyExecutorList, datas[index].subTaskPosition)
                    markSelectedPersons(datasTemp, subTaskBeans[index].mListSubTaskExecutor)

                    adapter.replaceData(datasTemp)
                }

                Log.e("sssssssssss", "subTaskIndex :: $subTaskIndex  llSubtask.size = ${llSubtask.childCount}")
            } else {
                // With no sub-task rows, the shared history list shows the top-level executors as
                // selected.
                markSelectedPersons(allExecutors, executorList)
            }
            historyPersonAdapter2.replaceData(allExecutors)
        }

        //新增任务成功通知刷新页面
        observe(viewModel.addTaskSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(R.string.task_add_task_success))
            c_2.getDefault().post(MessageTypeBean(1))
            finish()
        }

    }

    private fun hideTimeFields() {
        rlRepeatTime.visibility = View.GONE
        rlExecuteTime.visibility = View.GONE
        rlFinishTime.visibility = View.GONE
        tvAddSubtask.visibility = View.GONE
        rlIsContinue.visibility = View.GONE
        rlEndTime.visibility = View.VISIBLE
    }


    private var dayOfWeekOption = 0

    private var endDay = 0;
    private var dateMode = 0;

    private fun switchTaskType(type: Int) {
        // Choosing the current type again keeps what was entered. Any real switch wipes content,
        // media, dates, executors and sub-tasks.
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

        // executorList was just emptied, so the shared history flags are reset to match.
        allExecutors.forEach {
            it.isSelected=false
        }
        historyPersonAdapter2.notifyDataSetChanged()

        tvAddSubtask.visibility = View.GONE
        llSubtask.removeAllViews()
        llSubtask.visibility = View.GONE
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
                // The sub-task list was cleared above, so this adds the first sub-task row again.
                // A type 3 task therefore always starts with one row.
                addSubTaskView(false)
                dividerCopy.visibility = View.GONE
                rlIsContinue.visibility = View.GONE
            }
        }
        // Refetching the history makes the observer rebuild the history lists against the cleared
        // selections.
        viewModel.getTaskHistoryPerson(ArrayList())
    }

    private var repeatOptions = listOf("每天", "每周", "每月", "每年")
    private fun switchRepeatType(newRepeatType: Int) {
        if (repeatType == newRepeatType) {
            return
        }
        repeatType = newRepeatType
        // repeatType is 1-based here: 1 shows "每天" and 4 shows "每年". A value of 0 or above 4 would
        // index outside repeatOptions. Changing the repeat type clears the execute and finish
        // dates, because they were chosen for the old cycle.
        tvRepeatTime.text = repeatOptions[repeatType - 1]
        executeDate = ""
        finishDate = ""

        tvExecuteTime.setText("")
        tvSetFinishTime.setText("")

    }

    companion object {
        private fun confirmExit(activity: NewTaskCopyActivity, view: View) {
            // A confirmation dialog appears only after something was clicked or content was typed.
            // Otherwise the screen closes at once.
            if (activity.hasClicked || activity.edContent.text.isNotEmpty()) {
                DialogHelper.getInstance()!!.getDialog(activity, activity.getString(R.string.title_tips),
                    content = activity.getString(R.string.task_new_task_back_hint),
                    cancelColor = R.color.common_color_8E8E93, confirmColor = R.color.common_color_007AFF,
                    listener = object : DialogHelper.DialogClickListener {
                        override fun onDialogClick(di: DialogInterface, which: Int) {
                            // Only the positive button leaves the screen. Cancelling the dialog
                            // keeps the user on the page.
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

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN outside the focused EditText hides the keyboard. The event is always
        // passed on to super, so the touch still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 去重方法，针对TaskExecutor类中的特定字段
     *
     * @param list 待去重的列表
     * @return 去重后的列表
     */
    fun getRemoveRepeatSet(list: MutableList<TaskExecutor>): MutableSet<TaskExecutor> {
        // Each entry becomes a fresh TaskExecutor that carries only userId, userName, headIcon and
        // isSelected. Blank names and icons keep the TaskExecutor defaults. Duplicates collapse by
        // TaskExecutor equality, and the first occurrence order is kept.
        val linkedHashSet = LinkedHashSet<TaskExecutor>()
        for (e in list) {
            val filteredTaskExecutor = TaskExecutor()
            filteredTaskExecutor.userId = e.userId
            if (!e.userName.isNullOrEmpty()) {
                filteredTaskExecutor.userName = e.userName
            }
            if (!e.headIcon.isNullOrEmpty()) {
                filteredTaskExecutor.headIcon = e.headIcon
            }
            filteredTaskExecutor.isSelected = e.isSelected
            linkedHashSet.add(filteredTaskExecutor)
        }
        return linkedHashSet
    }

    fun initPicture() {
        // The camera result uses the same CHOOSE_REQUEST code as the gallery, so one result
        // handler serves both.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .isCompress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun initAlbum() {
        //限制图片的张数
        var maxSelectNum = 6
        if (selectedMedia.isNotEmpty()) {
            // At most six media items can be attached in total. For example, with 2 already picked
            // the gallery allows 4 more.
            maxSelectNum = 6 - selectedMedia.size;
        }

        // Once the first picked item is an image, the gallery is limited to images. Otherwise
        // every media type stays selectable.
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
}
