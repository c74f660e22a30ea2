/*
 * Shows one executor's task attachments grouped by upload time and opens image, video or document
 * previews. initView reads the executor and task keys from the intent, and onResume sends them to
 * the view model, whose attachmentBean result fills the adapter. Each preview also requests an
 * access record, except when the screen is opened from the supervisor detail view. Documents go
 * through ApkDownloader after a storage-permission check, and onComplete opens the downloaded
 * file.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import app.image.transform.GlideEngineFactory
import permissions.dispatcher.PermissionRequest
import kotlinx.android.synthetic.main.activity_attachment_list.*
import kotlinx.android.synthetic.main.list_empty.view.*
import app.storage.FileUtils

class AttachmentListActivity : BaseActivity<AttachmentViewModel, ViewDataBinding>(), ApkDownloader.DownloadListener {

    private val adapter: AttachmentListAdapter by lazy { AttachmentListAdapter(this) }
    /**
     * Filled from an Int extra, so a missing extra becomes "0" rather than staying empty.
     */
    private var executorId: String = ""
    private var executorCreateData: String? = ""
    private var executorTaskNo: String? = ""
    private var executorType: String? = ""
    /**
     * Set in initView; the preview and permission callbacks assume it is already initialized.
     */
    private lateinit var downloadUtils: ApkDownloader
    var isDetail = 0 //是否来自监督人查看详情 （1是 ，0不是）


    override fun initView(savedInstanceState: Bundle?) {
        val executorName = intent.getStringExtra("executorName")
        executorId = intent.getIntExtra("executorId", 0).toString()
        executorCreateData = intent.getStringExtra("executorCreateData")
        executorTaskNo = intent.getStringExtra("executorTaskNo")
        executorType = intent.getStringExtra("executorType")
        isDetail = intent.getIntExtra("isTaskHandlerDetail", 0)

        "${executorName}的附件".let { setToolBar(it, true) }
        downloadUtils = ApkDownloader(this)
        // Registers this activity so the downloader reports finished files to onComplete.
        downloadUtils.setonDownLoadListener(this)
        rvAttachList.adapter = adapter
        observe(viewModel.attachmentBean) {
            if (!it.isNullOrEmpty()) {
                adapter.setNewData(it)
            } else {
                // Inflated against the list's parent with attachToRoot false, so the adapter can
                // own the view.
                val emptyView = LayoutInflater.from(this)
                    .inflate(R.layout.list_empty,
                        rvAttachList.parent as ViewGroup,
                        false).apply {
                        tvEmptyMsg.text = getString(R.string.no_attachments)
                    }
                adapter.setEmptyView(emptyView)
                // Passing an empty list also clears rows left from an earlier load.
                adapter.setNewData(ArrayList())
            }
        }
        observe(viewModel.addFileRecord) {

        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_attachment_list
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from a preview or the visitors
        // screen.
        getViewModel().getTaskFileList(executorCreateData, executorTaskNo, executorType, executorId)
    }

    //record
    private fun addFileRecord(groupId: Int, taskCreateData: String) {
        // Recording is skipped only when isDetail is 1; any other value, including the default 0,
        // records.
        if (isDetail != 1)
            getViewModel().getAddFileRecord(taskCreateData, executorTaskNo, executorType, groupId, executorId)
    }

    /**
     * pos indexes into url and picks which image the external preview shows first.
     */
    fun picPreview(pos: Int, url: ArrayList<LocalMedia>, groupId: Int, taskCreateData: String) {
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngineFactory.createGlideEngine())
            .openExternalPreview(pos, url)
        // The record is requested as soon as the preview is launched, whatever happens in the
        // preview.
        addFileRecord(groupId, taskCreateData)
    }

    fun videoPreview(videoFile: String, groupId: Int, taskCreateData: String) {
        PictureSelector.create(this)
            .externalPictureVideo(videoFile)
        addFileRecord(groupId, taskCreateData)

    }

    /**
     * 点击其他文档文件在X5打开的时候
     * 首先检查是否读写权限
     */
    fun filePreview(downUrl: String, id: String, name: String, groupId: Int, taskCreateData: String) {
        // The lambda starts the storage-permission check when the downloader invokes it.
        downloadUtils.checkPer(
            {
                checkSDPermission()
            }, downUrl,
            id,
            name
        )
        // Requested right after checkPer returns, before any download has finished.
        addFileRecord(groupId, taskCreateData)

    }

    private fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    //权限申请成功后显示下载对话框
    @SuppressLint("WrongConstant")
    fun applySD() {
        downloadUtils.showDownloadingDialog()
    }

    //权限申请被拒绝之后
    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    /**
     * 说明申请读写权限的原因后继续申请
     * @param p 权限申请
     */
    fun showWhyApplySD(p: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        // The permission request is resumed straight after the explanation call returns.
        p.proceed()
    }

    //权限申请不再询问
    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }


    /**
     * 文件下载完成后打开下载的文件（rar、zip压缩包除外）
     *
     * @param path
     */

    override fun onComplete(path: String, title: String?) {
        val ext = FileUtils.getFileExtension(path)

        // The comparison ignores case, so files ending in "ZIP" or "Rar" are also left unopened.
        if (ext.equals("rar", false) || ext.equals("zip", false)) {

        } else {
            X5WebHelper.openX5Office(
                this, path,
                FileUtils.getFileNameAndExt(path), title, true,
                true
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results to the two-argument overload used by the
        // permission flow started in checkSDPermission.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun intentRecentVisitors(groupId: Int, taskCreateDate: String) {
        // Uses the same extra keys this screen reads, with the group id turned into a String and
        // executorId sent as the user id.
        val intent = Intent(this, RecentVisitorsActivity::class.java).apply {
            putExtra("executorCreateData", taskCreateDate)
            putExtra("executorTaskNo", executorTaskNo)
            putExtra("executorType", executorType)
            putExtra("executorGroupId", groupId.toString())
            putExtra("executorUserId", executorId)
        }
        startActivity(intent)
    }

}
