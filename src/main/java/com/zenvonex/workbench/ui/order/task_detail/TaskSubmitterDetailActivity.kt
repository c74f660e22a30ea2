/*
 * Shows a task's details to the person who submitted it and lets them remind executors, close the
 * task, view history, open attachments and edit who takes part. Every onResume calls
 * loadTaskDetail, which reads the task number, role type and creation date from the intent and
 * asks TaskDetailViewModel for the detail. The taskDetailBean observer stores the result in
 * taskDetail and fills each section: info rows, status, video or pictures, files, person groups
 * and the operation record. Later actions read that stored taskDetail. After a close or a reminder
 * succeeds, the matching observer reloads the detail. Files that must be downloaded go through a
 * storage-permission check, and ApkDownloader calls back into onComplete when the download is
 * done.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.data.entity.RecordVOListBean
import com.zenvonex.workbench.data.entity.RemindFinishBean
import com.zenvonex.workbench.data.entity.TaskDetailBean
import com.zenvonex.workbench.data.entity.TaskDetailInfoBean
import com.zenvonex.workbench.data.entity.TaskDetailPersonBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailFileAdapter
import com.zenvonex.workbench.ui.order.order_detail.WorkOrderDetailPicAdapter
import com.zenvonex.workbench.ui.task.TaskExecutorActivity
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import com.zenvonex.workbench.ui.task.task_detail.TaskDetailViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.image.transform.GlideEngineFactory
import app.image.transform.ImageLoader2
import app.resources.ColorResources
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.StyleRes
import app.resources.ViewIds
import app.storage.FileUtils
import permissions.dispatcher.PermissionRequest
import kotlinx.android.synthetic.main.activity_task_submitter_detail.*
import java.io.Serializable

/**
 * Implements ApkDownloader.DownloadListener so downloads started from the file list end in
 * onComplete. Most fields are rebuilt on each detail emission, and the remind-dialog fields are
 * set only once remindFinishDialog has run.
 */
@Route(path = "/task/TaskSubmitterDetailActivity ")
class TaskSubmitterDetailActivity : BaseActivity<TaskDetailViewModel, ViewDataBinding>(),
    ApkDownloader.DownloadListener {
    /**
     * Latest detail from the view model. It is null until the first emission, so dialogs, file
     * clicks and intent extras built before then get null or empty values.
     */
    private var taskDetail: TaskDetailBean? = null
    /**
     * Picture URLs from the comma-separated pictureFile string. They are reset whenever
     * showPictures runs with pictures present.
     */
    private var picUrls: List<String> = ArrayList()
    /**
     * Preview entries built from picUrls in the same order, so a clicked adapter position opens
     * the matching image in the external preview.
     */
    private var localMediaList = ArrayList<LocalMedia>()
    private var picAdapter: WorkOrderDetailPicAdapter? = null
    /**
     * Rows for the info list. They are cleared at the start of each showTaskInfo, so reloads do
     * not stack duplicate rows.
     */
    private var infoList = ArrayList<TaskDetailInfoBean>()
    /**
     * Person groups handed to the person adapter. showPersons clears this list and the two
     * executor lists below before refilling them.
     */
    private var personGroups = ArrayList<TaskDetailPersonBean>()
    private var handlerExecutors = ArrayList<TaskExecutor>()
    private var carbonCopyExecutors = ArrayList<TaskExecutor>()
    /**
     * Whether the record list is collapsed. It survives reloads, so the user's expand or collapse
     * choice stays in place after onResume refreshes the data.
     */
    private var showOnlyFive = true

    /**
     * The explicit JVM name keeps the getter of this lazy property from clashing with the private
     * getInfoAdapter() function, which would otherwise compile to the same JVM signature. The same
     * reason applies to the three adapters below.
     */
    @get:JvmName("infoAdapterLazy")
    private val infoAdapter by lazy { TaskDetailInfoAdapter() }
    @get:JvmName("subTaskAdapterLazy")
    private val subTaskAdapter by lazy { TaskDetailSubTaskAdapter(this, 1) }
    @get:JvmName("personAdapterLazy")
    private val personAdapter by lazy { TaskDetailPersonAdapter(this) }
    @get:JvmName("recordAdapterLazy")
    private val recordAdapter by lazy { TaskDetailRecordAdapter(this, this) }
    /**
     * File rows built by showFiles. Click positions from the file adapter index into this list's
     * order.
     */
    private var fileDetailList: MutableList<WorkOrderFileDetailsBean> = mutableListOf()

    /**
     * 页面类型
     */
    var taskRoleType: Int = -1

    /**
     * Created in initView. Any use before initView runs would throw, because the property is
     * lateinit.
     */
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Kept as a field so the cancel and confirm listeners can dismiss the bottom sheet.
     */
    private var remindDialog: AlertDialog? = null
    /**
     * Last non-empty list returned for the remind dialog. Confirm reads each item's isSelect flag
     * from it to build the id list.
     */
    var remindList: List<RemindFinishBean> = emptyList()

    /**
     * Both views are found in the remind dialog's view and stay null until remindFinishDialog
     * runs, so the calls that use them here do nothing before then.
     */
    private var allSelectIcon: ImageView? = null
    private var sureRemindView: TextView? = null
    /**
     * These views live inside the included layout_pic_video_file section and are looked up once in
     * initView.
     */
    private var videoCover: ImageView? = null
    private var picRecyclerView: RecyclerView? = null
    private var videoLayout: RelativeLayout? = null
    private var fileRecyclerView: RecyclerView? = null
    private var fileAdapter: WorkOrderDetailFileAdapter? = null
    /**
     * Filled by loadTaskDetail with the part of the taskCreateDate extra before the first space,
     * or with an empty string.
     */
    var createDate: String? = "" //如果是定时任务日历时要拼上该时间条件
    var taskNo: String? = ""
    var type: String? = "" // 任务类型

    /**
     * Layout that the base activity inflates and binds.
     */
    override fun layoutId(): Int = LayoutRes.activity_task_submitter_detail

    /**
     * The downloader gets this activity as its listener here, before any file click can start a
     * download.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.task_detail_title), true)
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
        videoCover =
            layout_pic_video_file?.findViewById(ViewIds.ivDetailVideoCover) as ImageView
        picRecyclerView =
            layout_pic_video_file?.findViewById(ViewIds.rvDetailPic) as RecyclerView
        videoLayout =
            layout_pic_video_file?.findViewById(ViewIds.rlDetailVideo) as RelativeLayout
        fileRecyclerView =
            layout_pic_video_file?.findViewById(ViewIds.rvDetailFile) as RecyclerView

    }

    /**
     * Registers the three observers that drive the screen. Their results arrive after
     * loadTaskDetail and after the close or remind requests.
     */
    override fun initData() {
        observe(viewModel.taskDetailBean) {
            // The scroll view is shown only once a detail has arrived.
            svSubmitterDetail.visibility = View.VISIBLE
            taskDetail = it
            taskNo = it.taskNo
            type = it.type.toString()
            // The task state goes to the person adapter before showPersons sets its data, so rows
            // are bound knowing the state.
            getPersonAdapter().setTaskState(it.state)
            showTaskInfo(it)
            showTaskStatus(tvTaskSubmitterStatus, it.state)
            tvTaskSubmitterContent.text = it.content

            // A non-empty video wins over pictures. A null videoFile counts as length 0, so the
            // picture branch runs.
            if (it.videoFile?.length ?: 0 > 0) {
                showVideo()
            } else {
                showPictures()
            }
            showFiles(it.files ?: "")
            showPersons(it)
            // The expand toggle appears only when there are more than five records. For example, 6
            // records show it and 5 hide it. Only then is the collapse flag pushed to the adapter.
            if (it.recordVOList.isNullOrEmpty() || it.recordVOList.size <= 5) {
                tvRecordShow.visibility = View.GONE
            } else {
                tvRecordShow.visibility = View.VISIBLE
                getRecordAdapter().setShowOnlyFive(showOnlyFive)
            }
            // The adapter is set again on each emission, and then its data is replaced with the
            // new records.
            rvTaskSubmitterRecord.adapter = getRecordAdapter()
            getRecordAdapter().setNewData(it.recordVOList)
        }
        // A successful close shows a toast and reloads, so the status and the bottom bar reflect
        // the closed state.
        observe(viewModel.closeTaskBean) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.close_task_success_tips))
            loadTaskDetail()
        }

        // After reminders are sent, the detail reloads so records and person states refresh.
        observe(viewModel.remindUserCompleteBean) {
            loadTaskDetail()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            ViewIds.tvRecordShow -> {
                // The collapse flag flips, and then the arrow icon and label are set to match.
                // Collapsed shows a down arrow and the show-more text.
                showOnlyFive = !showOnlyFive
                getRecordAdapter().setShowOnlyFive(showOnlyFive)
                val drawable: Drawable = resources.getDrawable(
                    if (showOnlyFive)
                        DrawableIds.arrow_grey_down
                    else
                        DrawableIds.arrow_grey_up
                )
                // setCompoundDrawables uses the drawable's existing bounds, so they must be set
                // first or the icon would not be drawn at its size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvRecordShow.setCompoundDrawables(null, null, drawable, null)
                tvRecordShow.text = getString(
                    if (showOnlyFive)
                        StringResources.show_more
                    else
                        StringResources.order_detail_pack_up
                )
            }
            // The history screen gets the role type and the task number from the loaded detail.
            ViewIds.tvCheckHistorical -> startActivity(
                Intent(this, HistoricalCompletionActivity::class.java).putExtra(
                    "roleCalendarType",
                    taskRoleType
                ).putExtra("taskNo", taskDetail?.taskNo)
            )
            // The task number comes from the intent extra here, not from taskDetail. A missing
            // extra becomes the text "null" through toString.
            ViewIds.tvCloseTask -> showCloseTaskDialog(intent.getStringExtra("taskNo").toString())
        }
    }

    /**
     * Runs when a download finishes. Archives with the rar or zip extension are not opened, and
     * any other file opens in the X5 office viewer with export allowed.
     */
    override fun onComplete(path: String, title: String?) {
        val fileExtension = FileUtils.getFileExtension(path)
        if (!fileExtension.equals("rar") && !fileExtension.equals("zip")) {
            X5WebHelper.openX5Office(
                this, path, FileUtils.getFileNameAndExt(path), title,
                immerseStatusTrans = true, isCanExport = true
            )
        }
    }

    /**
     * After the platform handling, the request code and grant results go to the two-argument
     * overload, so the permission check started through applySDWithPermissionCheck gets its
     * outcome.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The load runs on every resume, including the first, so returning from the executor, history
     * or edit screens shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        loadTaskDetail()

    }

    /**
     * 查看执行人详情
     */
    fun personToCheckTaskExecutor(item: TaskDetailPersonBean) {
        // Opens the executor list for one person group. The group title decides the mode. An
        // executor title sends person_type -2 plus the full detail, state and calendar time for
        // editing. A copier title sends -1. If both labels match, the later putExtra leaves -1. A
        // null personTitle throws at the !! check.
        startActivity(
            Intent(this, TaskExecutorActivity::class.java)
                .putExtra("isTaskDetail", true)
                .apply {
                    if (item.personTitle!!.contains(getString(StringResources.task_executor))) {
                        putExtra("person_type", -2)
                        putExtra("taskDetailBean", taskDetail as Serializable)
                        putExtra("taskState", taskDetail?.state)
                        putExtra("calendarTaskTime", createDate)
                        putExtra("isTaskDetailEdit", true)
                    }
                    if (item.personTitle.contains(getString(StringResources.task_copyer))) {
                        putExtra("person_type", -1)
                    }
                    putExtra("roleType", taskRoleType)
                    putExtra("person_list", item.personList as Serializable)
                })
    }

    /**
     * 显示个人信息窗
     */
    fun personalInfoDialog(recordVOList: List<RecordVOListBean>, position: Int) {
        // Shows a popup card for the record at position, with name, employee number and
        // department. The position must be a valid index into recordVOList.
        val view = LayoutInflater.from(this)
            .inflate(LayoutRes.dialog_xdialog_personal_info, null)
        val personalDialog =
            DialogHelper.instance?.getCustomViewDialog(this, view, true, true)
        personalDialog?.show()
        // The window exists once the dialog is shown. Its dim amount is set to 0.7 after show so
        // it overrides the dialog's default dim.
        val window = personalDialog!!.window!!
        val attributes = window.attributes
        attributes.dimAmount = 0.7f
        window.attributes = attributes
        val ivPersonalClose = view.findViewById<ImageView>(ViewIds.ivPersonalClose)
        val tvPersonalName = view.findViewById<TextView>(ViewIds.tvPersonalName)
        val tvPersonalNumber = view.findViewById<TextView>(ViewIds.tvPersonalNumber)
        val tvPersonalCompany = view.findViewById<TextView>(ViewIds.tvPersonalCompany)
        tvPersonalName.text = recordVOList[position].userName
        tvPersonalNumber.text =
            getString(StringResources.employee_number) + recordVOList[position].userNo
        tvPersonalCompany.text =
            getString(StringResources.company) + recordVOList[position].departmentName
        // The close icon dismisses the same dialog instance that was created above.
        ivPersonalClose.setOnClickListener {
            personalDialog.dismiss()
        }
    }

    /**
     * 催促用户完成任务弹窗
     */
    fun remindFinishDialog(createDate: String) {
        // Builds a new bottom-sheet reminder dialog on every call. The first request, with an
        // empty keyword, loads every remindable user as soon as it opens. The createDate parameter
        // shadows the field, but requestRemindCompletion only uses it for timed tasks.
        val view = LayoutInflater.from(this)
            .inflate(LayoutRes.dialog_task_remind_finish, null)
        remindDialog = DialogHelper.instance?.getCustomBottomViewDialog(this, view, true, true)
        remindDialog?.show()
        requestRemindCompletion("", createDate)
        val etSearch = view.findViewById<EditText>(ViewIds.etSearchContent)
        val tvSearch = view.findViewById<TextView>(ViewIds.tvSearch)
        val rlSelectedAll = view.findViewById<RelativeLayout>(ViewIds.rlSelectedAll)
        allSelectIcon = view.findViewById(ViewIds.ivAllSelect)
        val rvSearch = view.findViewById<RecyclerView>(ViewIds.rvSearch)
        val tvNull = view.findViewById<TextView>(ViewIds.tvNull)
        val tvRemindDefault = view.findViewById<TextView>(ViewIds.tvRemindDefault)
        val tvDefaultLine = view.findViewById<TextView>(ViewIds.tvDefaultLine)
        val tvRemindDefine = view.findViewById<TextView>(ViewIds.tvRemindDefine)
        val tvDefineLine = view.findViewById<TextView>(ViewIds.tvDefineLine)
        val tvDefaultText = view.findViewById<TextView>(ViewIds.tvDefaultText)
        val etDefineText = view.findViewById<EditText>(ViewIds.etDefineText)
        val tvCancel = view.findViewById<TextView>(ViewIds.tvCancel)
        sureRemindView = view.findViewById<TextView>(ViewIds.tvSureRemind)
        EmoticonFilter.noEmoticonsInputSpace(etSearch, 100)
        EmoticonFilter.noEmoticonsInputSpace(etDefineText, 100)

        val remindFinishAdapter = RemindFinishAdapter(this)
        rvSearch.layoutManager = LinearLayoutManager(this)
        rvSearch.adapter = remindFinishAdapter
        // Default reminder text that embeds the task number. It is sent when the custom mode is
        // not selected.
        tvDefaultText.text =
            "您的任务" + this.taskDetail?.taskNo + "未完成，请查看后及时完成任务!"
        // Tracks the chosen message mode. The two tab listeners and the confirm listener all
        // capture this same local variable.
        var isSelectDefine = false // 自定义
        // Switches to the default message: highlights its tab, shows the default text and
        // underline, and hides the custom editor.
        tvRemindDefault.setOnClickListener {
            if (tvRemindDefault.isClickable) {
                isSelectDefine = false
                tvRemindDefine.setTextColor(resources.getColor(ColorResources.common_color_494644))
                tvRemindDefault.setTextColor(resources.getColor(ColorResources.common_color_FF632B))
                tvDefaultText.visibility = View.VISIBLE
                tvDefaultLine.visibility = View.VISIBLE
                tvDefineLine.visibility = View.INVISIBLE
                etDefineText.visibility = View.GONE
            }
        }
        // Switches to the custom message and shows the editor. Confirm then requires non-blank
        // text from it.
        tvRemindDefine.setOnClickListener {
            if (tvRemindDefine.isClickable) {
                isSelectDefine = true
                tvRemindDefault.setTextColor(resources.getColor(ColorResources.common_color_494644))
                tvRemindDefine.setTextColor(resources.getColor(ColorResources.common_color_FF632B))
                etDefineText.visibility = View.VISIBLE
                tvDefineLine.visibility = View.VISIBLE
                tvDefaultLine.visibility = View.INVISIBLE
                tvDefaultText.visibility = View.GONE
            }
        }
        // 关键字搜索的监听
        tvSearch.setOnClickListener {
            // Searches with the trimmed keyword, so a keyword of only spaces searches the same as
            // an empty one.
            requestRemindCompletion(etSearch.text.trim().toString(), createDate)
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the search box brings back the full list without a tap on search. Deleting
            // characters that leave text behind does nothing.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    requestRemindCompletion("", createDate)
                }
            }
        })
        // 催促列表
        viewModel.remindCompletionBean.removeObservers(this)
        // The observer removal just above keeps observers from earlier dialogs, which hold views
        // from dialogs already gone, from stacking on the same LiveData. An empty result shows the
        // empty hint and leaves remindList unchanged. A non-empty result replaces both remindList
        // and the adapter data.
        observe(viewModel.remindCompletionBean) {
            if (it.isNullOrEmpty()) {
                tvNull.visibility = View.VISIBLE
                rlSelectedAll.visibility = View.GONE
                rvSearch.visibility = View.GONE
            } else {
                rlSelectedAll.visibility = View.VISIBLE
                rvSearch.visibility = View.VISIBLE
                tvNull.visibility = View.GONE
                remindList = it
                remindFinishAdapter.replaceData(it)
            }
        }
        // Flips the select-all icon, copies its new state onto every row, and then recomputes
        // whether confirm is enabled. Selecting all three rows enables it, and deselecting them
        // disables it.
        rlSelectedAll.setOnClickListener {
            allSelectIcon?.apply { isSelected = !isSelected }
            remindFinishAdapter.data.forEach { it.isSelect = allSelectIcon!!.isSelected }
            isRemindEnable(remindFinishAdapter.data)
            remindFinishAdapter.notifyDataSetChanged()
        }
        tvCancel.setOnClickListener {
            remindDialog?.dismiss()
        }
        // In custom mode, empty or whitespace-only text stops the send with a toast. For example,
        // three spaces pass the isEmpty check but fail the trimmed check. Otherwise the ids of the
        // selected users are sent with the chosen message.
        sureRemindView?.setOnClickListener {
            if (isSelectDefine) {
                if (TextUtils.isEmpty(etDefineText.text.toString())) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.please_input_remind_content))
                    return@setOnClickListener
                } else {
                    if (etDefineText.text.isNotEmpty()) {
                        if (etDefineText.text.trim().toString().isEmpty()) {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.please_input_remind_content))
                            return@setOnClickListener
                        }
                    }
                }
            }
            // Ids are collected in list order from the rows whose isSelect flag is set.
            val remindIdList = ArrayList<Int>()
            for (i in remindList.indices) {
                if (remindList[i].isSelect) {
                    remindIdList.add(remindList[i].id)
                }
            }
            // The creation date is sent only for type 1 tasks. The message is the trimmed custom
            // text or the default text.
            viewModel.getRemindUserComplete(
                taskDetail?.taskNo ?: "", remindIdList,
                if (taskDetail?.type == 1) createDate.orEmpty() else "",
                if (isSelectDefine) (etDefineText.text.trim()).toString() else tvDefaultText.text.toString()
            )
            // The dialog closes right after the request is issued, without waiting for the result.
            // The remindUserCompleteBean observer then reloads the detail.
            remindDialog?.dismiss()
        }
    }

    /**
     * Confirm is enabled only when at least one row is selected. Zero selected rows disable it.
     */
    fun isRemindEnable(list: MutableList<RemindFinishBean>) {
        var count = 0
        list.forEach { if (it.isSelect) count++ }
        sureRemindView?.isEnabled = count > 0
    }

    /**
     * 是否全选
     */

    fun isAllSelected(list: List<RemindFinishBean>): Boolean {
        // Returns false at the first unselected row. An empty list returns true.
        list.forEach {
            if (!it.isSelect) return false
        }
        return true
    }

    /**
     * 设置🔘选中状态
     */
    fun setIvAllSelectedState(isAllSelected: Boolean) {
        // Only updates the icon. Rows are not changed, unlike the select-all click.
        this.allSelectIcon?.isSelected = isAllSelected
    }

    /**
     * 查看子任务执行
     */
    fun subTaskToCheckExecutor(mHandlerExecutorList: List<TaskExecutor>, position: Int) {
        // Opens the executor list for one subtask. The position indexes subtaskList to get that
        // subtask's number and state, while the rest of the extras describe the parent task.
        startActivity(
            Intent(this, TaskExecutorActivity::class.java)
                .putExtra("isTaskDetail", true)
                .putExtra("person_type", -2)
                .putExtra("taskDetailBean", taskDetail as Serializable)
                .putExtra("subTaskNo", taskDetail?.subtaskList?.get(position)?.taskNo)
                .putExtra("taskState", taskDetail?.subtaskList?.get(position)?.state)
                .putExtra("calendarTaskTime", createDate)
                .putExtra("isTaskDetailEdit", true)
                .putExtra("roleType", taskRoleType)
                .putExtra("person_list", mHandlerExecutorList as Serializable)
        )
    }

    /**
     * All three bottom and record controls go to the shared onClick.
     */
    override fun setListener() {
        tvRecordShow.setOnClickListener(this)
        tvCheckHistorical.setOnClickListener(this)
        tvCloseTask.setOnClickListener(this)
    }

    /**
     * Opens a tapped attachment according to its fileType. Types 1 to 4 go through the
     * permission-checked download, 5 opens as a picture, 6 opens in the X5 viewer, and anything
     * else shows an unsupported-format toast. The id joins the task creation time with the
     * position as text, so time 123 and position 4 give "1234".
     */
    fun setOnClickData(position: Int, fileDetails: WorkOrderFileDetailsBean) {
        val createTime = DateTimeUtil.stringToLong(
            taskDetail?.createDate.toString(),
            DateTimeUtil.datePattern
        )
        val fileUrl = fileDetails.fileUrl ?: ""
        val id = "" + createTime + position
        val fileName = fileDetails.fileName ?: ""

        when (fileDetails.fileType ?: "") {
            "1", "2", "3", "4" -> {
                // The lambda lets the downloader start the storage-permission check only when it
                // needs one.
                downloadUtils.checkPer(
                    { checkSDPermission() },
                    fileUrl,
                    id,
                    fileName
                )
            }
            "5" -> {
                // 跳转查看图片
                X5WebHelper.openPicture(
                    this,
                    fileUrl,
                    fileName,
                    id,
                    true,
                    isCanExport = true
                )
            }
            "6" -> {
                X5WebHelper.openX5Act(
                    this, fileUrl,
                    FileUtils.getFileNameNoExtension(fileName),
                    id,
                    fileName, 1, true, isCanExport = true
                )
            }
            else -> ToastUtil.showBgResourceMsgColor(getString(StringResources.no_support_file_format))
        }
    }

    /**
     * Starts the permission request, which ends in applySD or one of the denial handlers below.
     */
    private fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    /**
     * Runs once storage access is available and shows the download progress dialog.
     */
    @SuppressLint("WrongConstant")
    fun applySD() {
        downloadUtils.showDownloadingDialog()
    }

    /**
     * Shows the reason for the request and then proceeds at once, without waiting for the user to
     * answer the rationale.
     */
    fun showWhyApplySD(p: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        p.proceed()
    }

    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    companion object

    /**
     * 加载任务详情
     */
    private fun loadTaskDetail() {
        // Extras are read again on each load. The date keeps only the text before the first space,
        // so "A B" becomes "A". A missing or empty extra gives an empty string, so the !! below
        // never sees null.
        taskRoleType = intent.getIntExtra("roleType", -1)
        val taskNo = intent.getStringExtra("taskNo")
        val taskCreateDate = intent.getStringExtra("taskCreateDate")
        createDate = if (!TextUtils.isEmpty(taskCreateDate)) {
            taskCreateDate?.split(" ")?.get(0) ?: ""
        } else {
            ""
        }
        viewModel.getTaskDetail(this, createDate!!, taskNo, taskRoleType)
    }

    /**
     * 设置任务状态
     */
    private fun showTaskStatus(tv: TextView, state: Int) {
        // Maps a state code to a label and color. States 3 and 5 share the finish label. A code
        // not listed leaves the view's previous text and color.
        when (state) {
            1 -> {
                tv.text = getString(StringResources.task_not_start)
                tv.setTextColor(resources.getColor(ColorResources.common_color_C4C2C0))
            }
            2 -> {
                tv.text = getString(StringResources.task_processing)
                tv.setTextColor(resources.getColor(ColorResources.common_color_ff8833))
            }
            3 -> {
                tv.text = getString(StringResources.task_finish)
                tv.setTextColor(resources.getColor(ColorResources.common_color_00BB71))
            }
            4 -> {
                tv.text = getString(StringResources.task_overdue)
                tv.setTextColor(resources.getColor(ColorResources.common_color_FF5C5C))
            }
            5 -> {
                tv.text = getString(StringResources.task_finish)
                tv.setTextColor(resources.getColor(ColorResources.common_color_00BB71))
            }
            8 -> {
                tv.text = getString(StringResources.task_close)
                tv.setTextColor(resources.getColor(ColorResources.common_color_FF5C5C))
            }
        }
    }

    /**
     * 设置任务详情信息
     */
    private fun showTaskInfo(it: TaskDetailBean) {
        // Fills the info rows and sets the bottom bar by task type. Type 1 is a timed task with
        // period rows. Types 2 and 3 show start and deadline rows and hide the bottom bar, and
        // type 3 also shows subtasks. Any other type adds no rows and leaves the type label
        // unchanged.
        infoList.clear()
        when (it.type) {
            1 -> {
                tvTaskSubmitterType.text = getString(StringResources.task_new_timed_task)
                // The start and end texts begin as hour and minute. The period type then prefixes
                // the weekday, day or month, and an unknown period type blanks all three values.
                var periodTime = DateTimeUtil.getHourMinute(it.periodTime)
                var periodEndTime = DateTimeUtil.getHourMinute(it.periodEndTime)
                val periodType: String?
                when (it.periodType) {
                    1 -> {
                        periodType = "每天"
                    }
                    2 -> {
                        periodType = "每周"
                        periodTime = "${getWeekName(it.periodWeek)} $periodTime"
                        periodEndTime = "${getWeekName(it.periodEndWeek)} $periodEndTime"
                    }
                    3 -> {
                        periodType = "每月"
                        // Days below 10 get a leading zero, so day 5 with a time of 08:30 becomes
                        // "05日 08:30".
                        val start = if (it.periodDay < 10) "0${it.periodDay}" else "${it.periodDay}"
                        val end =
                            if (it.periodEndDay < 10) "0${it.periodEndDay}" else "${it.periodEndDay}"
                        periodTime = "$start${"日 "}$periodTime"
                        periodEndTime = "$end${"日 "}$periodEndTime"
                    }
                    4 -> {
                        periodType = "每年"
                        val start =
                            if (it.periodMonth < 10) "0${it.periodMonth}" else "${it.periodMonth}"
                        val end =
                            if (it.periodEndMonth < 10) "0${it.periodEndMonth}" else "${it.periodEndMonth}"
                        periodTime = "$start${"月 "}$periodTime"
                        periodEndTime = "$end${"月 "}$periodEndTime"
                    }
                    else -> {
                        periodType = ""
                        periodTime = ""
                        periodEndTime = ""
                    }
                }
                // The dispatch row goes in first, and then each of the next three rows is inserted
                // at index 0. The final order is period, start, end, dispatch.
                infoList.add(
                    TaskDetailInfoBean(
                        "派发时间",
                        DateTimeUtil.getUserDate(it.beginTime ?: "")
                    )
                )
                infoList.add(0, TaskDetailInfoBean("结束时间", periodEndTime))

                infoList.add(0, TaskDetailInfoBean("开始时间", periodTime))
                infoList.add(0, TaskDetailInfoBean("重复周期", periodType))

                rvTaskSubmitterSubTask.visibility = View.GONE
                llTaskDetailBottom.visibility = View.VISIBLE
                // For a task that is not closed (state 8) and a role other than 3, the extra set
                // to 1 hides only the history button and divider. Otherwise the close button and
                // divider are hidden, and the same extra hides the whole bar.
                if (it.state != 8 && taskRoleType != 3) {
                    if (intent.getIntExtra("isGoneTaskDetailBottom", -1) == 1) {
                        tvCheckHistorical.visibility = View.GONE
                        v.visibility = View.GONE
                    }
                } else {
                    tvCloseTask.visibility = View.GONE
                    v.visibility = View.GONE
                    if (intent.getIntExtra("isGoneTaskDetailBottom", -1) == 1) {
                        llTaskDetailBottom.visibility = View.GONE
                    }
                }

            }
            2 -> {
                tvTaskSubmitterType.text = getString(StringResources.task_new_executors_task)
                infoList.add(
                    TaskDetailInfoBean(
                        "开始时间",
                        DateTimeUtil.getUserTime(it.beginTime ?: "")
                    )
                )
                infoList.add(
                    TaskDetailInfoBean(
                        "截止时间",
                        DateTimeUtil.getUserTime(it.endTime ?: "")
                    )
                )
                rvTaskSubmitterSubTask.visibility = View.GONE
                llTaskDetailBottom.visibility = View.GONE
            }
            3 -> {
                tvTaskSubmitterType.text = getString(StringResources.task_new_more_task)
                infoList.add(
                    TaskDetailInfoBean(
                        "开始时间",
                        DateTimeUtil.getUserTime(it.beginTime ?: "")
                    )
                )
                infoList.add(
                    TaskDetailInfoBean(
                        "截止时间",
                        DateTimeUtil.getUserTime(it.endTime ?: "")
                    )
                )
                rvTaskSubmitterSubTask.visibility = View.VISIBLE
                llTaskDetailBottom.visibility = View.GONE
                // With a null subtask list the adapter is not touched, so it keeps any data from
                // an earlier load.
                if (it.subtaskList != null) {
                    rvTaskSubmitterSubTask.adapter = getSubTaskAdapter()
                    getSubTaskAdapter().setNewData(it.subtaskList)
                }

            }
            else -> {
            }
        }
        // The same lazy adapter is reattached and given the rebuilt rows.
        rvTaskSubmitterInfo.adapter = getInfoAdapter()
        getInfoAdapter().setNewData(infoList)
    }

    /**
     * Hides the video area and shows pictures from the comma-separated pictureFile. For example,
     * "a,b" gives two URLs, two preview entries and two cells in a one-row horizontal grid. A null
     * or empty value hides the grid. The layout manager and adapter are recreated on each call.
     */
    private fun showPictures() {
        videoLayout?.visibility = View.GONE
        val bannerSrc = taskDetail?.pictureFile
        if (bannerSrc.isNullOrEmpty()) {
            picRecyclerView?.visibility = View.GONE
        } else {
            picRecyclerView?.visibility = View.VISIBLE
            picUrls = bannerSrc.split(",")
            val gridLayoutManager = GridLayoutManager(this@TaskSubmitterDetailActivity, 1)
            gridLayoutManager.orientation = RecyclerView.HORIZONTAL
            picRecyclerView?.layoutManager = gridLayoutManager
            picAdapter = WorkOrderDetailPicAdapter(1)
            picRecyclerView?.adapter = picAdapter
            picAdapter!!.setNewData(picUrls)
            localMediaList.clear()
            for (i in picUrls.indices) {
                val localMedia = LocalMedia()
                localMedia.path = picUrls[i]
                localMediaList.add(localMedia)
            }
            // A tap opens the external preview at the tapped index over localMediaList, with
            // downloading from the preview turned off.
            picAdapter!!.setOnItemClickListener { _, _, position ->
                PictureSelector.create(this)
                    .themeStyle(StyleRes.picture_default_style)
                    .isNotPreviewDownload(true).imageEngine(GlideEngineFactory.createGlideEngine())
                    .openExternalPreview(position, localMediaList)
            }
        }
    }

    /**
     * The cover is loaded from the video URL with query parameters that ask the storage service
     * for a still frame. Tapping the area plays the video. videoCover must have been found in
     * initView, or the !! throws.
     */
    private fun showVideo() {
        videoLayout?.visibility = View.VISIBLE
        ImageLoader2.load(
            videoCover!!,
            taskDetail?.videoFile + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast",
            DrawableIds.default_zenvonex_p9, DrawableIds.default_zenvonex_p9, 4
        )
        videoLayout?.setOnClickListener {
            PictureSelector.create(this).externalPictureVideo(taskDetail?.videoFile)
        }
    }

    /**
     * Asks for confirmation before closing the task. -1 is DialogInterface.BUTTON_POSITIVE, so
     * only the confirm button sends the close request.
     */
    private fun showCloseTaskDialog(taskNo: String) {
        DialogHelper.instance!!.getDialog(this,
            content = getString(StringResources.close_task_dialog_tips),
            cancelTextColor = ColorResources.common_color_8E8E93,
            confirmTextColor = ColorResources.common_color_007AFF,
            listener = object : DialogHelper.DialogClickListener {
                override fun onDialogClick(dialog: DialogInterface?, which: Int) {
                    if (which == -1) {
                        viewModel.getCloseTask(this@TaskSubmitterDetailActivity, taskNo)
                    }
                }
            }, cancelListener = object : DialogHelper.DialogCancelListener {
                override fun onCancel(dialog: DialogInterface?) {

                }
            })
    }

    /**
     * Builds the person groups. Copiers are added at index 0 first, and then executors are
     * inserted at index 0 above them. Two handlers and one copier give "执行人(2)" followed by
     * "抄送人(1)". An empty list adds no group. Each entry needs a userId, because !! throws on null.
     */
    private fun showPersons(it: TaskDetailBean) {
        personGroups.clear()
        handlerExecutors.clear()
        carbonCopyExecutors.clear()
        if (!it.carbonCopyList.isNullOrEmpty()) {
            for (i in it.carbonCopyList.indices) {
                val bean = it.carbonCopyList[i]
                carbonCopyExecutors.add(
                    TaskExecutor(
                        userName = bean.userName ?: "",
                        headIcon = bean.headIcon ?: "",
                        userId = bean.userId!!.toInt()
                    )
                )
            }
            personGroups.add(
                0,
                TaskDetailPersonBean(
                    "抄送人(" + it.carbonCopyList.size + ")",
                    carbonCopyExecutors
                )
            )
        }

        if (!it.handlerList.isNullOrEmpty()) {
            for (i in it.handlerList.indices) {
                val bean = it.handlerList[i]
                handlerExecutors.add(
                    TaskExecutor(
                        userName = bean.userName ?: "",
                        headIcon = bean.headIcon ?: "",
                        personState = bean.state,
                        effective = bean.effective,
                        userId = bean.userId!!.toInt(),
                        groupId = bean.groupId
                    )
                )
            }
            personGroups.add(
                0,
                TaskDetailPersonBean("执行人(" + it.handlerList.size + ")", handlerExecutors)
            )
        }
        rvTaskSubmitterPerson.adapter = getPersonAdapter()
        getPersonAdapter().setNewData(personGroups)
    }

    /**
     * Turns the comma-separated file URLs into rows. The name is the text after the last '/' and
     * the type is the text after the last '.', so "dir/report.pdf" gives "report.pdf" and "pdf". A
     * name with no dot uses the whole name as the type. An empty string hides the list.
     */
    private fun showFiles(files: String) {
        fileDetailList.clear()
        if (TextUtils.isEmpty(files)) {
            fileRecyclerView?.visibility = View.GONE
        } else {
            fileRecyclerView?.visibility = View.VISIBLE
            for (file in files.split(",")) {
                val name = file.substring(file.lastIndexOf("/") + 1)
                val fileType = name.substring(name.lastIndexOf(".") + 1)
                val bean =
                    WorkOrderFileDetailsBean(
                        0,
                        name,
                        file,
                        DisplayHelper().setFileType(fileType),
                        ""
                    )
                fileDetailList.add(bean)
            }
            fileRecyclerView?.layoutManager = LinearLayoutManager(this)
            fileAdapter = WorkOrderDetailFileAdapter()
            fileRecyclerView?.adapter = fileAdapter
            fileAdapter?.setNewData(fileDetailList)

            // Row taps go to setOnClickData with the row position and bean.
            fileAdapter?.setOnClickDetailFileListener(object :
                WorkOrderDetailFileAdapter.OnFileClickListener {
                override fun onClick(position: Int, fileDetailsBean: WorkOrderFileDetailsBean) {
                    setOnClickData(position, fileDetailsBean)
                }
            })
        }
    }

    /**
     * 请求催促用户列表
     */
    private fun requestRemindCompletion(name: String, createDate: String?) {
        // The creation date goes to the server only for type 1 tasks. Other types send an empty
        // string, as getRemindUserComplete does on confirm.
        viewModel.getRemindCompletion(
            name, this.taskDetail?.taskNo ?: "",
            if (this.taskDetail?.type == 1) createDate ?: "" else ""
        )
    }

    /**
     * These four accessors return the lazy adapters and create each one on first use.
     */
    private fun getInfoAdapter(): TaskDetailInfoAdapter {
        return infoAdapter
    }

    private fun getPersonAdapter(): TaskDetailPersonAdapter {
        return personAdapter
    }

    private fun getRecordAdapter(): TaskDetailRecordAdapter {
        return recordAdapter
    }

    private fun getSubTaskAdapter(): TaskDetailSubTaskAdapter {
        return subTaskAdapter
    }


    /**
     * Maps 1 to 7 to the Monday-to-Sunday labels. Any other value gives an empty string, which
     * leaves only the time in the period text.
     */
    private fun getWeekName(weekDay: Int) = when (weekDay) {
        1 -> "周一"
        2 -> "周二"
        3 -> "周三"
        4 -> "周四"
        5 -> "周五"
        6 -> "周六"
        7 -> "周日"
        else -> ""
    }

    /**
     * Opens the executor picker in edit mode with request code 10000. It passes copier ids as
     * strings and a map from handler userId to groupId. LinkedHashMap keeps the handlers' order,
     * and a repeated userId keeps the last groupId.
     */
    fun toEditPerson() {
        val idList = ArrayList<String>()
        taskDetail?.carbonCopyList?.let {
            if (it.isNotEmpty()) {
                it.forEach { bean ->
                    idList.add(bean.userId.toString())
                }
            }
        }
        val mapList = LinkedHashMap<Int, Int>()
        taskDetail?.handlerList?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    val handlerBean = it[i]
                    mapList[handlerBean.userId!!.toInt()] = handlerBean.groupId
                }
            }
        }
        startActivityForResult(
            Intent(this, AddExecutorListActivity::class.java).putExtra("person_type", -2)
                .putExtra("isTaskDetailEdit", true)
                .putExtra("taskNo", taskDetail?.taskNo)
                .putExtra("idList", idList)
                .putExtra("MAP_USER_ID", mapList)
                .putExtra("person_list", arrayListOf<String>()), 10000
        )
    }
}
