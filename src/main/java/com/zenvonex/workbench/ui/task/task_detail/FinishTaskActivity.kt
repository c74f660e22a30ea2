/*
 * Lets the user finish a subtask by entering an optional description, attaching uploaded files and
 * confirming in a dialog. The upload icon opens UploadAttachmentActivity with totals taken from
 * the current attachments. Each returned result is appended to the attachments list, which the
 * adapter also shows. The finish button checks the text, then the confirm dialog sends the
 * description, status and attachments through viewModel.getFinishTask. When finishTaskBean emits,
 * the screen shows a toast and closes. A row's delete button opens a second dialog that removes
 * the row and requests deletion of each of its URLs.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import toast.ToastUtil

import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.EmoticonFilter as InputFilterUtil
import com.zenvonex.workbench.data.entity.TaskDetailAttachmentListBean
import com.zenvonex.workbench.data.entity.UploadAttachmentListBean

import kotlinx.android.synthetic.main.activity_finish_task.*

/**
 *
 * 完成任务页面
 */
class FinishTaskActivity : BaseActivity<TaskDetailViewModel, ViewDataBinding>(),
    TaskDetailAttachmentListAdapter.OnDeleteBtnClickListener {

    // Holds the attachments in the order they were added. The same list goes to the adapter and to
    // the finish request.
    private val attachments = mutableListOf<TaskDetailAttachmentListBean>()
    // Created on first use in initData. It receives this activity, which also implements the
    // delete-button listener.
    private val attachmentAdapter by lazy { TaskDetailAttachmentListAdapter(this, this) }

    // Local id for each new attachment. It is post-incremented, so the first attachment gets 1 and
    // the second gets 2.
    private var saveId = 1

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarTitle: String = getString(StringResources.deal_with_task)
        setToolBar(toolbarTitle, true)
        // The limit of 200 passed here matches the counter and the warning in afterTextChanged.
        InputFilterUtil.noEmoticons(etDesc, 200)
    }

    override fun setListener() {
        ivUpload.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        etDesc?.setOnTouchListener { view, event ->
            this.onEditTouch(view, event)
        }
        etDesc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Typing 57 characters shows "57/200". Once the length reaches 200, the ceiling
                // toast repeats on every further change.
                tvDescNum?.text = "${s.length}/200"
                if (s.length >= 200) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.me_feed_ceiling_prompt))
                }
            }
        })
    }

    /**
     * 当EditText在父控件中(且父控件是ScrollView、NestedScrollView、RecyclerView或者其他可滚动的控件)
     * 解决滑动上下滑动冲突问题
     */
    private fun onEditTouch(v: View, event: MotionEvent): Boolean {
        // Stops a scrollable parent from taking vertical drags that start on the text field.
        // Returning false lets the EditText still handle the event itself.
        v.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun initData() {
        rvAttachmentList.adapter = attachmentAdapter
        // The list is empty at this point and only grows through onActivityResult.
        attachmentAdapter.setNewData(attachments)

        // Shows the tips string followed by the returned value, then closes the screen. This is
        // the only path that ends the screen after a successful finish.
        observe(viewModel.finishTaskBean) {
            ToastUtil.showBgResourceMsgColor("${getString(StringResources.task_finish_time_tips)}:${it}")
            finish()
        }

        observe(viewModel.deleteFileByUrlBean) {
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            ViewIds.ivUpload -> {
                openUploadAttachment()
            }
            ViewIds.tvFinish -> {
                // Rejects only non-empty text made entirely of whitespace. For example, "   " has
                // length 3 but trims to "", so it is refused. An empty description passes.
                if (etDesc.length() > 0 && TextUtils.isEmpty(etDesc.text.trim().toString())) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.cannot_enter))
                    return
                }
                val subTaskNo = intent.getStringExtra("subTaskNo")
                val subTaskContent = intent.getStringExtra("subTaskContent")
                // The status is fixed at 3 here, so the create date sent by the dialog is an empty
                // string.
                showFinishTaskDialog(subTaskNo, subTaskContent, etDesc?.text.toString(), 3)
            }
            else -> {
            }
        }
    }

    /**
     * 完成任务确认Dialog
     */
    private fun showFinishTaskDialog(
        subTaskNo: String?,
        subTaskContent: String?,
        desc: String,
        subTaskStatus: Int
    ) {
        val view =
            LayoutInflater.from(this).inflate(LayoutRes.dialog_xdialog_task_finish, null)
        // The dialog must be shown before its window attributes are read and changed.
        val dialog = DialogHelper.getInstance()?.getCustomViewDialog(this, view, true, true)
        dialog?.show()
        val window: Window = dialog!!.window!!
        val lp: WindowManager.LayoutParams = window.attributes
        lp.dimAmount = 0.7f
        window.attributes = lp
        val llTaskContent = view.findViewById<LinearLayout>(ViewIds.llDialogTaskContent)
        val tvTaskContent = view.findViewById<TextView>(ViewIds.tvDialogTaskContent)
        // Lets long subtask content scroll inside the dialog. When the content is null or empty,
        // the whole row is hidden instead.
        tvTaskContent.movementMethod = ScrollingMovementMethod.getInstance()
        if (!TextUtils.isEmpty(subTaskContent)) {
            tvTaskContent.text = subTaskContent
        } else {
            llTaskContent.visibility = View.GONE
        }
        view.findViewById<TextView>(ViewIds.tvTaskFinishCancel).setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Only sends the request while the dialog is still showing. The attachments list is passed
        // as it stands when the button is tapped.
        view.findViewById<TextView>(ViewIds.tvTaskFinishSure).setOnClickListener {
            if (dialog.isShowing) {
                viewModel.getFinishTask(
                    this,
                    subTaskNo,
                    desc,
                    subTaskStatus,
                    if (subTaskStatus == 1)
                        intent.getStringExtra("taskCreateDate") ?: "" else "",
                    attachments
                )
                dialog.dismiss()
            }
        }
    }

    /**
     * 跳转上传页面
     */
    private fun openUploadAttachment() {
        // Totals tell the upload screen what is already attached. Video sizes are parsed from
        // strings such as "4.5MB" to 4.5. Picture entries add the size of their URL list. For
        // example, videos "3MB" and "4.5MB" plus one picture entry with 2 URLs give videoSize 7.5
        // and pictureCount 2.
        var videoSize = 0.0
        var pictureCount = 0
        if (attachments.size > 0) {
            for (attachment in attachments) {
                when (attachment.type) {
                    1 -> {
                        val size = attachment.size?.replace("MB", "")!!.toDouble()
                        videoSize += size
                        Log.e("okhttp", "substring:: $videoSize  ---  $size")
                    }
                    2 -> {
                        pictureCount += attachment.url?.size!!
                        Log.e("okhttp", "picCount:: $pictureCount")
                    }
                }
            }
        }
        // The result returns to onActivityResult under REQUEST_PICKER.
        startActivityForResult(
            Intent(this, UploadAttachmentActivity::class.java).apply {
                putExtra("uploadPictureCount", pictureCount)
                putExtra("uploadVideoTotalSize", videoSize)
            }, REQUEST_PICKER
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PICKER -> {
                    // Null text fields become empty strings and a null URL list becomes an empty
                    // list. The type is copied unchanged and later decides which total the
                    // attachment counts toward.
                    val bean =
                        data?.getSerializableExtra("uploadAttachmentBean") as UploadAttachmentListBean
                    attachments.add(
                        TaskDetailAttachmentListBean(
                            saveId++,
                            bean.type,
                            bean.desc ?: "",
                            bean.videoSize ?: "",
                            bean.videoName ?: "",
                            bean.videoDuration ?: "",
                            bean.urlList ?: arrayListOf()
                        )
                    )
                    // Hands the updated list back to the adapter and redraws every row.
                    attachmentAdapter.replaceData(attachments)
                    attachmentAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun layoutId() = LayoutRes.activity_finish_task

    override fun onDeleteBtnClick(
        v: View?,
        attachment: TaskDetailAttachmentListBean?,
        position: Int
    ) {
        // Passes the adapter position straight through, so it must still match the row when the
        // user confirms.
        showDeleteAttachmentDialog(attachment, position)
    }

    private fun showDeleteAttachmentDialog(
        attachment: TaskDetailAttachmentListBean?,
        position: Int
    ) {
        DialogHelper.getInstance()!!.getDialog(
            this, content = getString(StringResources.delete_attachment_dialog_tips),
            leftColor = ColorResources.common_color_8E8E93, rightColor = ColorResources.common_color_007AFF,
            onDialogClick = object : DialogHelper.OnDialogClickListener {
                override fun onDialogClick(dialog: DialogInterface?, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // On confirm, the row is removed by position. Then one delete request is
                        // sent for each URL of that attachment.
                        attachmentAdapter.removeData(position)
                        attachment?.url?.indices!!.forEach {
                            viewModel.getDeleteFileByUrl(attachment!!.url!![it])
                        }
                    }
                }
            },
            cancelListener = object : DialogHelper.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                }
            }
        )
    }

    companion object {
        /**
         * Identifies results coming from the upload screen.
         */
        private const val REQUEST_PICKER = 10005
    }

}
