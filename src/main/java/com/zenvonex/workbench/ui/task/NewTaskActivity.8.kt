package com.zenvonex.workbench.ui.task

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.entity.LocalMedia
import picker.LoadingDialog
import dialog.Listener
import java.util.ArrayList
import java.util.Calendar
import kotlin.Lazy

class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {

    private lateinit var calendarView: com.othershe.calendarview.weiget.CalendarView

    private lateinit var taskRepeatWeekOneDayDialog: Listener<Any>


    private lateinit var pvCustomTime: LoadingDialog


    private var clicked: Boolean = false

    private var hasPicChanged = false
    private var picAdapter: NewJobPicAdapter = NewJobPicAdapter()

    private var selectedMedia = ArrayList<LocalMedia>()

    private var copyExecutors: List<TaskExecutor> = ArrayList()


    //====================================图片相关
    override fun onItemAddClick() {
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
        // When the list is already empty nothing is removed and only the changed flag is reset.
        if (selectedMedia.size > 0) {
            selectedMedia.removeAt(position)
            picAdapter.setNewData(selectedMedia)
            picAdapter.notifyDataSetChanged()
        } else {
            hasPicChanged = false
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With nothing clicked and no content typed there is nothing to lose, so the screen
            // closes without asking; in every other case the prompt is shown.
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
                ColorResources.common_color_007AFF, false, false,
                object : DialogHelper.DialogClickListener {
                    override fun onDialogClick(dialog: DialogInterface?, which: Int) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button closes
                        // the screen; the cancel button just dismisses the prompt.
                        if (which == -1) {
                            finish()
                        }
                    }
                },
                DialogCancelListener()
            )
            // Consuming the back key stops the default handling from closing the screen before the
            // user answers.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()

        L.e("mListCopyEr===>>>$copyExecutors")
        val userIds = mutableListOf<String>()
        // Runs on every resume, so the history list is reloaded after returning from other
        // screens; with no copy executors an empty id list is still sent.
        if (copyExecutors.isNotEmpty()) {
            for (i in copyExecutors.indices) {
                userIds.add(copyExecutors[i].userId.toString())
            }
        }

        viewModel.getTaskHistoryPerson(userIds)
    }

    override fun recordAudioPermissionSuccess() {
        // Called only after audio recording permission is granted; the keyboard is hidden and the
        // speech panel shown in its place.
        initVideo(findViewById<RelativeLayout>(ViewIds.rl),
            findViewById<TextView>(ViewIds.tvTaskSpeech))
        KeyboardUtil.closeKeyBord(findViewById<EditText>(ViewIds.edContent), this@NewTaskActivity)
        findViewById<RelativeLayout>(ViewIds.reTaskSpeech).visibility = (View.VISIBLE)
    }

    override fun setListener() {
        // All these views send their clicks to this activity's own click handler.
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

        getHistoryPersonAdapter3().setOnItemClickListener { adapter, view, pos ->
            onHistoryPersonItemClick(this, adapter, view, pos)
        }

        getMToolbar()?.setLeftTitleClickListener { v ->
            onToolbarLeftTitleClick(this, v)
        }
        // Keep the parent from intercepting scroll gestures on the content field
        findViewById<EditText>(ViewIds.edContent).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the field still scrolls and places
            // the cursor itself.
            false
        }

    }

    override fun speechResult(text: String) {
        super.speechResult(text)
        // Recognized speech is appended to what is already typed rather than replacing it.
        findViewById<EditText>(ViewIds.edContent).setText(
            findViewById<EditText>(ViewIds.edContent).text.toString() + text)
        // Puts the caret after the appended text so further typing or speech continues at the end.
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
        pvCustomTime.returnData()
    }

    private fun onCustomTimeCancelClick() {
        pvCustomTime.dismiss()
    }

    override fun layoutId(): Int {
        return LayoutRes.activity_new_task
    }

    private fun compareDates(date1: String, date2: String): Int {
        // Plain string comparison, so it follows date order only for zero-padded fixed-width
        // strings: "9" compares greater than "10" because '9' > '1'.
        return date1.compareTo(date2)
    }

    /**
     * Built on first use and kept for the activity's life, so the click listener set in
     * setListener stays on the same instance.
     */
    private val historyPersonAdapter2: Lazy<TaskHistoryPersonListAdapter> =
        lazy { TaskHistoryPersonListAdapter() }

    private fun getHistoryPersonAdapter3(): TaskHistoryPersonListAdapter {
        return historyPersonAdapter2.value
    }


    // Index of today in a Monday-first week (Monday = 0 ... Sunday = 6)
    private fun getWeekDayIndex(): Int {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 in the device's default time zone, so
        // SATURDAY (7) maps to 5 and SUNDAY (1) to 6.
        val index = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            else -> 0
        }
        return index
    }

    companion object

}
