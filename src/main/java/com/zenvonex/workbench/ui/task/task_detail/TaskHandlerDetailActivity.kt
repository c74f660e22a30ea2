/*
 * Shows one task to the person handling it and lets them complete it. initView looks up the views
 * inside the included layouts, and setListener wires the clicks, the remark counter and the
 * attachment adapter. onResume calls loadTaskDetail, and its result arrives in the taskDetailBean
 * observer set up in initData, which rebuilds the page for task type 1, 2 or 3 and the current
 * state. That observer then fills the info rows, video or pictures, files and attachments.
 * Attachments uploaded on another screen come back through onActivityResult into attachmentList,
 * which the finish dialog submits with the remark; a finished task reloads the detail and posts an
 * EventBus message.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.storage.FileUtils

import toast.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.libcommon.util.EmoticonFilter as InputFilterUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.TaskDetailAttachmentListBean
import com.zenvonex.workbench.data.entity.TaskDetailBean
import com.zenvonex.workbench.data.entity.TaskDetailInfoBean
import com.zenvonex.workbench.data.entity.UploadAttachmentListBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailFileAdapter
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailPicAdapter
import com.zenvonex.workbench.ui.order.task_detail.HistoricalCompletionActivity
import com.zenvonex.workbench.ui.order.task_detail.TaskDetailInfoAdapter
import com.zenvonex.workbench.ui.order.task_detail.TaskDetailSubTaskAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_task_handler_detail.*
import message.MessageTypeBean
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.PermissionRequest

/**
 * Reached through its route path. It is its own download listener, so files fetched by
 * downloadUtils end in onComplete, and its own delete listener for the attachment rows.
 */
@Route(path = "/task/TaskHandlerDetailActivity")
class TaskHandlerDetailActivity : BaseActivity<TaskDetailViewModel, ViewDataBinding>(),
    ApkDownloader.DownloadListener, TaskDetailAttachmentListAdapter.OnDeleteBtnClickListener {

    /**
     * These three views live in the included llRemark layout and are assigned only in initView, so
     * they stay null until it has run.
     */
    private var etRemark: EditText? = null
    private var tvRemarkNum: TextView? = null
    private var tvSubTaskFinish: TextView? = null

    private var picAdapter: WorkOrderDetailPicAdapter? = null
    /**
     * Rows for the info list. The list is replaced on every detail load, so rows never pile up
     * across reloads.
     */
    private var infoList: ArrayList<TaskDetailInfoBean>? = null
    /**
     * Latest detail from the view model. It is null until the first emission, yet the finish
     * click, initVideo, initPicture and setOnClickData all read it.
     */
    private var taskDetail: TaskDetailBean? = null

    private var infoAdapter: TaskDetailInfoAdapter? = null
    private var fileAdapter: WorkOrderDetailFileAdapter? = null

    private var attachmentAdapter: TaskDetailAttachmentListAdapter? = null
    private var videoCover: ImageView? = null
    private var picRecycler: RecyclerView? = null
    private var videoLayout: RelativeLayout? = null
    private var fileRecycler: RecyclerView? = null
    /**
     * Assigned in initView. The attachment click, file clicks and permission callbacks all use it
     * after that.
     */
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Copy of the task state, which the remark TextWatcher reads to decide whether to show the
     * length toast.
     */
    var state = 0
    private val subTaskAdapter by lazy { TaskDetailSubTaskAdapter(this, 2) }
    /**
     * Ids for attachments added in this session. The first upload gets 1, the next 2, and so on;
     * the counter is never reset while the activity lives.
     */
    private var uploadSeq = 1
    /**
     * Picture URLs split from pictureFile. Their order matches localMediaList so a tapped position
     * previews the right image.
     */
    private var picUrls: List<String> = mutableListOf()
    private var localMediaList = ArrayList<LocalMedia>()
    /**
     * Attachments uploaded in this session. They go out with the finish request and are shown only
     * when the server returns no attachment files.
     */
    private var attachmentList = mutableListOf<TaskDetailAttachmentListBean>()
    private var fileDetailList = mutableListOf<WorkOrderFileDetailsBean>()
    private var maxRemarkLength = 200 //备注输入最大长度
    override fun layoutId(): Int {
        return R.layout.activity_task_handler_detail
    }

    /**
     * Besides the toolbar and downloader, looks up views that sit inside the included layouts
     * llRemark and layout_pic_video_file, which the synthetic imports here do not expose directly.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.task_detail_title), true)
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
        etRemark = llRemark.findViewById(R.id.etDetailRemark)
        tvRemarkNum = llRemark.findViewById(R.id.tvDetailRemarkNum)
        tvSubTaskFinish = llRemark.findViewById(R.id.tvSubTaskDetailFinish)
        videoCover = layout_pic_video_file.findViewById(R.id.ivDetailVideoCover)
        picRecycler = layout_pic_video_file.findViewById(R.id.rvDetailPic)
        videoLayout = layout_pic_video_file.findViewById(R.id.rlDetailVideo)
        fileRecycler = layout_pic_video_file.findViewById(R.id.rvDetailFile)
        // Applies the emoticon filter with the maxRemarkLength cap of 200.
        InputFilterUtil.noEmoticons(etRemark!!, maxRemarkLength)
        // Stops the parent from intercepting touches, so the scrolling page does not steal a drag
        // inside the remark box. Returning false still lets the EditText handle the event itself.
        etRemark?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Used only when the task has a videoFile. The cover is loaded from the video URL with a
     * processing query that asks for a JPEG snapshot, and the same default drawable is passed for
     * both fallback images.
     */
    private fun initVideo() {
        videoLayout?.visibility = View.VISIBLE
        ImageLoader2.load(
            videoCover!!,
            taskDetail?.videoFile + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            , R.drawable.default_zenvonex_p9, R.drawable.default_zenvonex_p9
        )
        // A tap plays the video URL through PictureSelector's external video player.
        videoLayout?.setOnClickListener {
            PictureSelector.create(this).externalPictureVideo(taskDetail?.videoFile)
        }
    }

    override fun onClick(view: View?){
        super.onClick(view)
        when(view?.id) {
            R.id.tvCheckHistorical -> {
                //查看历史完成情况
                val intent = Intent(this, HistoricalCompletionActivity::class.java)
                // Forwards this screen's own "roleType" extra under the key "roleCalendarType", or
                // -1 if it is missing.
                intent.putExtra("roleCalendarType", this.intent.getIntExtra("roleType", -1))
                intent.putExtra("taskNo", taskDetail?.taskNo)
                startActivity(intent)
            }
            // Reads the task content and trimmed remark now, and the dialog submits those values.
            // taskDetail must already be loaded, because its type is read with !!.
            R.id.tvTaskHandlerFinish -> {
                val taskNo = intent.getStringExtra("taskNo")
                val taskContent = tvTaskHandlerContent?.text.toString().trim()
                val finishContent = etRemark?.text.toString().trim()
                showFinishDialog(taskNo, taskContent, finishContent, taskDetail!!.type)
            }
            // Totals what has already been uploaded and passes it to the upload screen. Type 1
            // entries add their size in MB and type 2 entries add their URL count. For example,
            // videos of "3.2MB" and "1.8MB" plus picture entries with 3 and 2 URLs give 5.0 and 5.
            R.id.ivUpload -> {
                var size = 0.0
                var picCount = 0
               attachmentList.forEach {
                    when (it.type) {
                        1 -> {
                            // Strips "MB" and parses the rest, so "12.5MB" becomes 12.5. A size in
                            // any other form throws NumberFormatException.
                            size += it.size!!.replace("MB", "").toDouble()
                            Log.e(
                                "okhttp",
                                "substring:: " + size + "  ---  " + it.size!!.replace("MB", "")
                                    .toDouble()
                            )
                        }
                        2 -> {
                            picCount += it.url!!.size
                            Log.e("okhttp", "picCount:: " + picCount)
                        }
                    }
                }
                val intent = Intent(this@TaskHandlerDetailActivity, UploadAttachmentActivity::class.java)
                intent.putExtra("uploadPictureCount", picCount)
                intent.putExtra("uploadVideoTotalSize",size)
                // Request code 10005 is matched in onActivityResult.
                startActivityForResult(intent, 10005)
            }
        }
    }

    /**
     * Only a RESULT_OK reply to request 10005 is handled. The returned UploadAttachmentListBean
     * becomes a local row with the next uploadSeq id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 10005) {
            val uploadedAttachment = data?.getSerializableExtra("uploadAttachmentBean") as UploadAttachmentListBean

            // Null fields from the upload screen become empty strings or an empty list, so the row
            // never holds nulls.
            val attachmentListBean = TaskDetailAttachmentListBean(
                uploadSeq++,
                uploadedAttachment.type,
                uploadedAttachment.desc?:"",
                uploadedAttachment.videoSize?:"",
                uploadedAttachment.videoName?:"",
                uploadedAttachment.videoDuration?:"",
                uploadedAttachment.urlList?: arrayListOf()
            )
            attachmentList.add(attachmentListBean)
            // Multi-tasks (type 3) keep the list hidden. onResume runs after this and reloads the
            // detail, and showAttachments then decides which list ends up on screen.
            if (taskDetail?.type != 3 && attachmentList.isNotEmpty()) {
                rvAttachmentList.visibility = View.VISIBLE
                attachmentAdapter?.replaceData(attachmentList)
                attachmentAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initData() {

        // Rebuilds the whole page on every detail emission. The shared state, type-independent
        // status label and content come first, then a branch per task type, then media, files and
        // the info list.
        observe(this, viewModel.taskDetailBean) {
            svHandlerDetail.visibility = View.VISIBLE
            taskDetail = it
            infoList = ArrayList()
            infoList?.clear()
            // Sets the default status text and color; the type 1 branch overrides them for states
            // 4 and 8.
            tvTaskHandlerStatus.setTaskStateColor(it.state)
            state = it.state
            tvTaskHandlerContent.text = it.content
            when (it.type) { // 任务类型 1：定时任务；2：邀请协作任务；3：多任务
                1 -> {
                    tvTaskHandlerType.text = getString(R.string.task_new_timed_task)
                    // Sets up the single-task layout first; the state checks below then hide parts
                    // of it.
                    initHandlerLayout()
                    tvCheckHistorical.visibility = View.VISIBLE
                    tvTaskHandlerFinish.visibility = View.VISIBLE
                    // Deadline label and finish button are exclusive. With canFinish "1" and state
                    // 4 the deadline shows and the button hides; any other combination does the
                    // opposite.
                    tvTaskDeadline.visibility = if (it.canFinish == "1" && state == 4) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    tvTaskHandlerFinish.visibility = if (it.canFinish == "1" && state == 4) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    when (it.state) {
                        // Done or closed: the remark becomes read-only and uploads are hidden. If
                        // there is no saved remark, the whole remark section is hidden instead.
                        3,5,8-> { // 任务状态（1未开始、2进行中、3已完成、4未完成、5已完成(已提交)）8关闭
                            tvTaskHandlerFinish.visibility = View.GONE
                            tvRemarkNum?.visibility = View.GONE
                            llUploadAttachment?.visibility = View.GONE
                            if (!it.remark.isNullOrEmpty()) {
                                etRemark?.setText(it.remark)
                            } else {
                                llRemark.visibility = View.GONE
                            }
                            InputFilterUtil.setEditTextEnable(etRemark, false)
                            // State 8 first gets its closed label from setTaskStateColor, and this
                            // overwrites it with the unfinished text in red.
                            if (it.state == 8) {
                                ToastUtil.showBgResourceMsgColor(getString(R.string.task_close_tips))
                                tvTaskHandlerStatus.text =
                                    getString(R.string.task_unfinished)
                                tvTaskHandlerStatus.setTextColor(
                                    resources.getColor(R.color.common_color_FF5C5C)
                                )
                            }
                        }
                        4 -> { // 任务状态（1未开始、2进行中、3已完成、4未完成、5已完成）
                            tvTaskHandlerStatus.text = getString(R.string.task_unfinished)
                            tvTaskHandlerStatus.setTextColor(
                                resources.getColor(R.color.common_color_FF5C5C)
                            )
                        }
                    }
                    // When the caller passes isGoneTaskDetailBottom = 1, the history link always
                    // hides, but the bottom bar hides only for states 3 and 5.
                    if (intent.getIntExtra("isGoneTaskDetailBottom", -1) == 1) {
                        tvCheckHistorical.visibility = View.GONE
                        if (it.state == 3 || it.state == 5) {
                            llBottomFinish.visibility = View.GONE
                        }
                    }
                    infoList?.add(
                        TaskDetailInfoBean(
                            getString(R.string.executor_text),
                            getString(R.string.me_text)
                        )
                    )
                    // A finished timed task adds a completion-time row, and its attachments can no
                    // longer be deleted.
                    if (it.state == 3 || it.state == 5) {
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.task_finish_time_tips),
                                it.completeTime ?: ""
                            )
                        )
                        attachmentAdapter?.setIsDelete(false)
                    }
                    showAttachments(it)
                }
                // Collaboration task. When done (3 or 5) it is read-only with four info rows;
                // otherwise it gets two rows and the finish button.
                2 -> {
                    tvTaskHandlerType.text = getString(R.string.task_new_executors_task)
                    tvTaskDeadline.visibility = View.GONE
                    initHandlerLayout()
                    if (it.state == 3 || it.state == 5) {
                        llBottomFinish.visibility = View.GONE
                        tvRemarkNum?.visibility = View.GONE
                        llUploadAttachment?.visibility = View.GONE
                        if (!it.remark.isNullOrEmpty()) {
                            etRemark?.setText(it.remark)
                        } else {
                            llRemark.visibility = View.GONE
                        }
                        InputFilterUtil.setEditTextEnable(etRemark, false)
                        attachmentAdapter?.setIsDelete(false)
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.task_creator),
                                it.createUser ?: ""
                            )
                        )
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.executor_text),
                                getString(R.string.me_text)
                            )
                        )
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.task_start_time),
                                it.beginTime ?: ""
                            )
                        )
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.task_end_time),
                                it.endTime ?: ""
                            )
                        )
                    } else {
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.executor_text),
                                getString(R.string.me_text)
                            )
                        )
                        infoList?.add(
                            TaskDetailInfoBean(
                                getString(R.string.task_end_time),
                                it.endTime ?: ""
                            )
                        )
                        tvTaskHandlerFinish.visibility = View.VISIBLE
                    }
                    showAttachments(it)
                }
                // Multi-task: no remark, uploads or bottom bar; its subtasks are listed instead.
                3 -> {
                    tvTaskHandlerType.text = getString(R.string.task_new_more_task)
                    tvTaskDeadline.visibility = View.GONE
                    rvTaskHandlerSubTask.visibility = View.VISIBLE
                    llUploadAttachment.visibility = View.GONE
                    llRemark.visibility = View.GONE
                    llBottomFinish.visibility = View.GONE
                    tvTaskHandlerFinish.visibility = View.GONE
                    infoList?.add(
                        TaskDetailInfoBean(
                            getString(R.string.task_start_time),
                            it.beginTime ?: ""
                        )
                    )
                    infoList?.add(
                        TaskDetailInfoBean(
                            getString(R.string.task_end_time),
                            it.endTime ?: ""
                        )
                    )
                    // The subtask adapter is bound only when a list is present; otherwise the
                    // recycler keeps whatever adapter it had.
                    if (it.subtaskList != null) {
                        rvTaskHandlerSubTask.adapter = subTaskAdapter
                        subTaskAdapter.setNewData(it.subtaskList)
                    }
                }
            }
            // 是否初始化视频
            if (!it.videoFile.isNullOrEmpty()) {
                // A video takes precedence; pictures are shown only when there is no video, and
                // initPicture also hides the video block.
                initVideo()
            } else {
                initPicture()
            }
            // files is a comma-separated URL string; an empty value hides the file list.
            showFiles(it.files ?: "")
            // A new adapter is created on every load, holding this load's rows.
            infoAdapter = TaskDetailInfoAdapter()
            rvTaskHandlerInfo.adapter = infoAdapter
            infoAdapter?.setNewData(infoList)
        }
        // After finishing, shows the label with the returned value, reloads the detail so the page
        // switches to its finished layout, and posts MessageTypeBean(2) on the default EventBus.
        observe(this, viewModel.finishTaskBean) {
            ToastUtil.showBgResourceMsgColor(
                getString(R.string.task_finish_time_tips) + ":" + it.toString()
            )
            loadTaskDetail()
            EventBus.getDefault().post(MessageTypeBean(2))
        }
        observe(this, viewModel.deleteFileByUrlBean) {}
    }

    // 单任务：隐藏子任务列表，显示备注和底部完成栏
    private fun initHandlerLayout() {
        rvTaskHandlerSubTask.visibility = View.GONE
        llRemark.visibility = View.VISIBLE
        llRemark.findViewById<LinearLayout>(R.id.llSubUploadAttachment).visibility = View.GONE
        llRemark.findViewById<RecyclerView>(R.id.rvSubAttachmentList).visibility = View.GONE
        llBottomFinish.visibility = View.VISIBLE
        tvSubTaskFinish?.visibility = View.GONE
    }

    /**
     * Reads taskNo, roleType (-1 if absent) and taskCreateDate (empty if absent) from the launch
     * intent. The result comes back through taskDetailBean.
     */
    private fun loadTaskDetail(){
        val taskNo = intent.getStringExtra("taskNo")
        val roleType = intent.getIntExtra("roleType", -1)
        val taskCreateDate = intent.getStringExtra("taskCreateDate")
        viewModel.getTaskDetail(this,taskCreateDate?:"", taskNo,roleType)
    }

    /**
     * Reloading here refreshes the page each time it returns to the foreground, including after
     * the upload and history screens.
     */
    override fun onResume() {
        super.onResume()
        loadTaskDetail()
    }

    override fun setListener() {
        tvCheckHistorical.setOnClickListener(this)
        tvTaskHandlerFinish.setOnClickListener(this)
        ivUpload.setOnClickListener(this)
        etRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length out of 200, for example "57/200".
                tvRemarkNum?.text = "${s.length}/200"
                // At the cap, the limit toast is shown unless the task is in a read-only state.
                if (s.length >= maxRemarkLength ) {
                    // Finished (3, 5) and closed (8) tasks show a prefilled read-only remark, so
                    // reaching the limit must not raise the ceiling toast.
                    if (state == 3||state==5||state==8) {
                        return
                    }
                    ToastUtil.showBgResourceMsgColor(getString(R.string.me_feed_ceiling_prompt))
                }
            }
        })

        // The attachment adapter is created here. Until this runs, the attachmentAdapter calls in
        // initData and onActivityResult do nothing.
        attachmentAdapter = TaskDetailAttachmentListAdapter(this,this)
        rvAttachmentList.adapter = attachmentAdapter
        attachmentAdapter?.setOnClickDetailFileListener(object :
            TaskDetailAttachmentListAdapter.OnClickDetailFileListener {
            override fun onClick(
                position: Int,
                taskDetailAttachmentListBean: TaskDetailAttachmentListBean
            ) {
                // Downloads the first URL of the tapped attachment with "0" as the id. The
                // permission callback leads to applySD, and the finished file reaches onComplete.
                downloadUtils.checkPer(
                    ApplySdPermissionAction(this@TaskHandlerDetailActivity),
                    taskDetailAttachmentListBean.url!![0],
                    "0",
                    taskDetailAttachmentListBean.name
                )
            }
        })
    }

    /**
     * Server attachments win: only the first taskFileVOList entry's fileList is used. If that is
     * empty, the session's uploads are shown, and if those are empty too the list is hidden.
     */
    private fun showAttachments(it: TaskDetailBean) {
        if (it.taskFileVOList.isNullOrEmpty() || it.taskFileVOList[0].fileList.isNullOrEmpty()) {
            if (attachmentList.size == 0) {
                rvAttachmentList.visibility = View.GONE
            } else {
                attachmentAdapter?.setNewData(attachmentList)
            }
        } else {
            attachmentAdapter?.setNewData(it.taskFileVOList[0].fileList)
        }
    }

    /**
     * Hides the video block, then shows pictureFile as a horizontal strip, or hides the strip when
     * the field is null or empty.
     */
    private fun initPicture() {
        videoLayout?.visibility = View.GONE
        if (taskDetail?.pictureFile == null || TextUtils.isEmpty(taskDetail?.pictureFile)) {
            picRecycler?.visibility = View.GONE
            return
        }
        picRecycler?.visibility = View.VISIBLE
        // Commas separate URLs, so "a.jpg,b.jpg" gives two pictures.
        picUrls = taskDetail?.pictureFile!!.split(",")
        // A one-span grid with horizontal orientation lays the pictures out in a single scrolling
        // row.
        picRecycler?.layoutManager = GridLayoutManager(this, 1).apply {
            orientation = GridLayoutManager.HORIZONTAL
        }
        picAdapter = WorkOrderDetailPicAdapter(1)
        picRecycler?.adapter = picAdapter
        picAdapter!!.setNewData(picUrls)
        // Rebuilt in the same order as picUrls, so the tapped position opens the matching preview
        // with downloading turned off.
        localMediaList.clear()
        for (i in picUrls.indices) {
            val localMedia = LocalMedia()
            localMedia.path = picUrls[i]
            localMediaList.add(localMedia)
        }
        picAdapter!!.setOnItemClickListener { adapter, view, position ->
            PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .openExternalPreview(position, localMediaList)
        }
    }

    /**
     * Called by downloadUtils when a download ends. Every file except .rar and .zip is opened in
     * the X5 office viewer; archives are just left at savePath.
     */
    override fun onComplete(savePath: String, fileName: String?) { // 下载完成，savePath:文件的保存路径
        //打开文件
        val fileEndWitsh = FileUtils.getFileExtension(savePath)
        if ("rar" != fileEndWitsh && "zip" != fileEndWitsh) {
            X5WebHelper.openX5Office(
                this,
                savePath,
                FileUtils.getFileNameAndExt(savePath),
                fileName,
                true,
                true
            )
        }
    }

    /**
     * Shows downloadUtils' explanation and then proceeds with the permission request right away.
     */
    fun showWhyApplySD(request: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        request.proceed()
    }

    /**
     * Runs once the storage permission check passes, through checkSDPermission, and shows the
     * downloader's progress dialog.
     */
    @SuppressLint("WrongConstant")
    fun applySD() {
        downloadUtils.showDownloadingDialog()
    }

    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    /**
     * Rebuilds fileDetailList from a comma-separated URL string. Each entry gets id 0, its name,
     * URL and a type code from DisplayHelper.setFileType.
     */
    private fun showFiles(files: String?) {
        fileDetailList.clear()
        if (TextUtils.isEmpty(files)) {
            fileRecycler?.visibility = View.GONE
            return
        }
        fileRecycler?.visibility = View.VISIBLE
        files!!.split(",").forEach {
            // "dir/report.pdf" gives name "report.pdf" and extension "pdf". Without a slash the
            // whole entry is the name; without a dot the whole name is the extension.
            val fileName = it.substring(it.lastIndexOf("/") + 1)
            val fileExt = fileName.substring(fileName.lastIndexOf(".") + 1)
            fileDetailList.add(
                WorkOrderFileDetailsBean(
                    0,
                    fileName,
                    it,
                    DisplayHelper().setFileType(fileExt),
                    ""
                )
            )
        }
        fileRecycler?.layoutManager = LinearLayoutManager(this)
        fileAdapter = WorkOrderDetailFileAdapter()
        fileRecycler?.adapter = fileAdapter
        fileAdapter?.setNewData(fileDetailList)
        fileAdapter?.setOnClickDetailFileListener(object : WorkOrderDetailFileAdapter.OnFileClickListener {
            override fun onClick(position: Int, fileDetailsBean: WorkOrderFileDetailsBean) {
                setOnClickData(position, fileDetailsBean)
            }
        })
    }

    /**
     * Opens a tapped file based on its type code. Each file gets an id made of the task creation
     * time and the list position.
     */
    fun setOnClickData(position: Int, fileDetails: WorkOrderFileDetailsBean) {
        // Parses createDate with the pattern "yyyy-MM-dd HH:mm:ss" into a long value.
        val createTime = DateTimeUtil.stringToLong(
            taskDetail?.createDate.toString(),
            "yyyy-MM-dd HH:mm:ss"
        )
        val fileUrl = fileDetails.fileUrl ?: ""
        val fileId = fileDetails.id

        // String concatenation, not addition: createTime 5000 and position 2 give "50002".
        val memberId = "" + createTime + position
        val fileName = fileDetails.fileName ?: ""
        // Types 1 to 4 are downloaded through the permission check and then opened in onComplete.
        // Type 5 opens as a picture, type 6 opens in the X5 viewer activity, and any other type
        // shows an unsupported-format toast.
        when (fileDetails.fileType) {
            "1", "2", "3" -> {
                downloadUtils.checkPer(ApplySdPermissionAction(this), fileUrl, memberId, fileName)
            }
            "4" -> {
                downloadUtils.checkPer(ApplySdPermissionAction(this), fileUrl, memberId, fileName)
            }
            "5" -> { // image
                X5WebHelper.openPicture(this, fileUrl, fileName, memberId, true, true)
            }
            "6" -> {
                X5WebHelper.openX5Act(
                    this,
                    fileUrl,
                    FileUtils.getFileNameNoExtension(fileName),
                    memberId,
                    fileName,
                    1,
                    true, true
                )
            }
            else -> {
                ToastUtil.showBgResourceMsgColor(getString(R.string.no_support_file_format))
            }
        }
    }

    /**
     * A callback object for downloadUtils.checkPer; calling invoke sends it back into this
     * activity's permission-checked applySD.
     */
    private class ApplySdPermissionAction(private val activity: TaskHandlerDetailActivity) :
        Function0<Unit> {
        override fun invoke() {
            activity.checkSDPermission()
        }
    }

    /**
     * Internal so the nested ApplySdPermissionAction can reach it. It calls
     * applySDWithPermissionCheck, which leads to applySD.
     */
    internal fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    /**
     * Cancelling the delete dialog does nothing.
     */
    class DialogCancelListener : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface?) {}
    }

    /**
     * Builds the finish confirmation from a custom layout, with the screen behind dimmed and the
     * task content scrollable. Confirming calls finishTaskClick with the values captured at tap
     * time.
     */
    private fun showFinishDialog(taskNo: String?, history: String?, remark: String, type: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_xdialog_task_finish, null)
        val dialog = DialogHelper.getInstance()?.getCustomViewDialog(this, view, true, true)
        dialog?.show()
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.dimAmount = 0.7f//设置对话框外的透明度
        window.attributes = lp
        val llDialogTaskContent = view.findViewById<LinearLayout>(R.id.llDialogTaskContent)
        val tvDialogTaskContent = view.findViewById<TextView>(R.id.tvDialogTaskContent)
        tvDialogTaskContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Empty task content hides the content section instead of showing a blank area.
        if (!TextUtils.isEmpty(history)) {
            tvDialogTaskContent.text = history
        } else {
            llDialogTaskContent.visibility = View.GONE
        }
        val tv_task_finish_cancel = view.findViewById<TextView>(R.id.tvTaskFinishCancel)
        tv_task_finish_cancel.setOnClickListener { v ->
            dismissDialog5(dialog, v)
        }

        val tv_task_finish_sure = view.findViewById<TextView>(R.id.tvTaskFinishSure)
        tv_task_finish_sure.setOnClickListener { v ->
            finishTaskClick(dialog, this@TaskHandlerDetailActivity, taskNo, remark, type, v)
        }
    }

    /**
     * Submits only while the dialog is still showing and then dismisses it, so a tap after
     * dismissal sends nothing. attachmentList goes with the remark.
     */
    private fun finishTaskClick(
        dialog: AlertDialog?,
        activity: TaskHandlerDetailActivity,
        taskNo: String?,
        remark: String,
        type: Int,
        v: View
    ) {
        if (dialog!!.isShowing) {
            // taskCreateDate is sent only for timed tasks (type 1); other types send an empty
            // string.
            activity.viewModel.getFinishTask(
                activity,
                taskNo,
                remark,
                type,
                if (type == 1) intent.getStringExtra("taskCreateDate")
                    ?: "" else "", attachmentList
            )
            dialog.dismiss()
        }
    }

    /**
     * Dismisses only a showing dialog.
     */
    private fun dismissDialog5(dialog: AlertDialog, v: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Maps a state code to a label and color, with 3 and 5 sharing the finished look. Any other
     * code leaves the current text and color unchanged.
     */
    private fun TextView.setTaskStateColor(taskState:Int){ // 任务状态（1未开始、2进行中、3已完成、4未完成）
        when(taskState){
            1 ->{
                text = getString(R.string.task_not_start)
                setTextColor(this@TaskHandlerDetailActivity.resources.getColor(R.color.common_color_C4C2C0))
            }
            2 ->{
                text = getString(R.string.task_processing)
                setTextColor(this@TaskHandlerDetailActivity.resources.getColor(R.color.common_color_ff8833))
            }
            3, 5->{
                text = getString(R.string.task_finish)
                setTextColor(this@TaskHandlerDetailActivity.resources.getColor(R.color.common_color_00BB71))
            }
            4 ->{
                text = getString(R.string.task_overdue)
                setTextColor(this@TaskHandlerDetailActivity.resources.getColor(R.color.common_color_FF5C5C))
            }
            8->{
                text = getString(R.string.task_close)
                setTextColor(this@TaskHandlerDetailActivity.resources.getColor(R.color.common_color_FF5C5C))
            }

        }
    }

    /**
     * Called by the attachment adapter when a row's delete button is tapped.
     */
    override fun onDeleteBtnClick(view: View?, bean: TaskDetailAttachmentListBean?, position: Int) {
        showDeleteDialog(bean,position)
    }

    /**
     * Only the positive button acts: the row is removed from the adapter at once, and then one
     * delete request goes out for each of the bean's URLs.
     */
    private fun showDeleteDialog(bean: TaskDetailAttachmentListBean?, position: Int) {
        DialogHelper.getInstance()!!
            .getDialog(
                this@TaskHandlerDetailActivity,
                content = getString(R.string.delete_attachment_dialog_tips),
                leftColor = R.color.common_color_8E8E93,
                rightColor = R.color.common_color_007AFF,
                listener = object : DialogHelper.DialogClickListener {
                    override fun onDialogClick(di: DialogInterface?, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                // The row disappears before any delete request answers, and the
                                // response observer in initData does nothing with the result.
                                attachmentAdapter?.removeData(position)
                                for (i in bean?.url?.indices!!) {
                                    viewModel.getDeleteFileByUrl(bean!!.url!![i])
                                }
                            }
                        }
                    }
                },
                cancelListener = DialogCancelListener()
            )
    }

}
