package com.zenvonex.workbench.ui.order.new_order

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.zenvonex.workbench.ui.task.TaskHistoryPersonListAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.othershe.calendarview.weiget.CalendarView
import kotlinx.android.synthetic.main.activity_new_task.*
import picker.OptionsDialog
import timepicker.CustomTimePicker
import java.util.Calendar

class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    private lateinit var calendarView: CalendarView

    private lateinit var taskRepeatWeekOneDayDialog: OptionsDialog<Any>

    private lateinit var pvCustomTime: CustomTimePicker

    private var hasChanges = false

    private var hasPicture = false

    private var picAdapter = NewJobPicAdapter()

    private var selectedMedia = ArrayList<LocalMedia>()

    private var copyExecutorList = mutableListOf<TaskExecutor>()

    private val historyPersonAdapterLazy = lazy { TaskHistoryPersonListAdapter() }

    private var currentDate: String? = null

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
                // Returning false lets the EditText still handle the touch itself, for scrolling
                // and cursor placement.
                false
            })
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_new_task
    }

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

    override fun onItemDeleteClick(index: Int) {
        // index must lie within selectedMedia, otherwise removeAt throws.
        if (selectedMedia.size > 0) {
            selectedMedia.removeAt(index)
            picAdapter.setNewData(selectedMedia)
            picAdapter.notifyDataSetChanged()
        } else {
            hasPicture = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaves at once only when nothing was changed and the input is empty; otherwise the
            // user must confirm.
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
                        // Only the positive button closes the screen; the other button just
                        // dismisses the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish()
                        }
                    }
                },
                cancelListener = object : DialogInterface.OnCancelListener {
                    // Cancelling the dialog keeps the user on this screen.
                    override fun onCancel(dialog: DialogInterface?) {
                    }
                }
            )
            // Consumes the back key so the default handling does not also close the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        L.e("mListCopyEr===>>>$copyExecutorList")
        val ids = ArrayList<String>()
        // Runs on every resume, so history is reloaded after returning from another screen; with
        // no copy executors an empty id list is still requested.
        if (copyExecutorList.isNotEmpty()) {
            for (i in copyExecutorList.indices) {
                ids.add(copyExecutorList[i].userId.toString())
            }
        }
        viewModel.getTaskHistoryPerson(ids)
    }

    override fun recordAudioPermissionSuccess() {
        initVideo(rl, tvTaskSpeech)
        // Hides the soft keyboard before the speech panel is shown.
        KeyboardUtil.closeKeyBord(edContent, this)
        reTaskSpeech.visibility = View.VISIBLE
    }

    override fun speechResult(text: String) {
        super.speechResult(text)
        // Appends the recognised text to what is already typed instead of replacing it.
        edContent.setText(edContent.text.toString() + text)
        // Moves the cursor to the end so further input follows the appended text.
        edContent.setSelection(edContent.text.length)
        L.e("speech:newJob==$text")
    }


    // 日期比较
    private fun compareDates(date1: String, date2: String): Int {
        // Plain string comparison, so it orders dates correctly only when both strings use the
        // same zero-padded, most-significant-field-first format. Returns negative, zero or
        // positive like compareTo.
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

    private fun onCustomTimeSubmit(view: View) {
        pvCustomTime.returnData()
    }

    private fun onCustomTimeCancel(view: View) {
        pvCustomTime.dismiss()
    }

    // 当前是星期几，周一为 0，周日为 6
    private fun getCurrentWeekIndex(): Int {
        // Maps Calendar's Sunday-first numbering (SUNDAY = 1 … SATURDAY = 7) to a Monday-first
        // index, e.g. SUNDAY (1) gives 6. MONDAY falls through to the else branch and gives 0.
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

    companion object

    private fun getHistoryPersonAdapter(): TaskHistoryPersonListAdapter {
        // The adapter is created on first call here, which setListener triggers.
        return historyPersonAdapterLazy.value
    }
}
