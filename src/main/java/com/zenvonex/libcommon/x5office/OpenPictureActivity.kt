/*
 * Shows one picture passed in intent extras under a watermark of the signed-in user's name and
 * number, optionally blocking screenshots and offering a download. A download click goes to
 * ApkDownloader.checkPer with checkSDPermission as a callback. That callback runs the permission
 * check generated from the @RuntimePermissions annotations, which on grant calls applySD to show
 * the downloading dialog. The generated code also routes the denial, rationale and never-ask-again
 * cases to the annotated methods, each delegating to ApkDownloader. onComplete, reached because
 * the activity registers itself as the download listener, disables the button once the file is
 * saved.
 */
package com.zenvonex.libcommon.x5office

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.logutil.L
import app.image.transform.ImageLoader2
import kotlinx.android.synthetic.main.activity_picture.*
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import res.R
import app.storage.FileCacheManager
import app.storage.FileUtils
import toast.ToastUtil

@RuntimePermissions
class OpenPictureActivity : BaseActivity<NoViewModel, ViewDataBinding>(), ApkDownloader.DownloadListener {
    /**
     * lateinit: assigned in initView, which must run before the download click handler uses it.
     */
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Fixed at construction; the saved file's path is this directory followed directly by the id
     * and the file name.
     */
    private val mSaveDir = FileCacheManager.getWritableXDPath(BaseApp.getInstance())+FileCacheManager.downloadZenvonex
    private var mPicPath: String? = ""
    private var mPicName: String? = ""
    private var mId:String?=""

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_picture
    }

    override fun setListener() {
        download.setOnClickListener {
            downloadUtils.checkPer({ checkSDPermission() }, mPicPath, mId, mPicName)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent
        // These true defaults apply only without an intent; otherwise a missing extra reads as
        // false.
        var showDownload = true
        var showScreen = true
        if (intent != null) {
            showDownload = intent.getBooleanExtra("key_pic_show_download", false)
            showScreen = intent.getBooleanExtra("key_pic_show_screen", false)
            mPicPath = intent.getStringExtra("key_pic_path")
            mPicName = intent.getStringExtra("key_pic_filename")
            mId = intent.getStringExtra("key_pic_id")
            L.e("openPic===>>>picPath==" + mPicPath + ">>>mPicName===" + mPicName + ">>>mId===" + mId)
        }

        // Title is the file name without its last extension, e.g. "plan.v2.png" becomes "plan.v2";
        // an empty name falls back to the app name.
        setToolBar(if (mPicName!!.isNotEmpty()) mPicName!!.substringBeforeLast(".") else getString(R.string.app_name),true)

        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)

        val account = AccountManager.account
        val name = account?.fullName ?: ""
        val userNo = account?.userNo ?: ""

        wmv_picture.setParams(name + "-" + userNo)

        ImageLoader2.load(imgView, mPicPath, R.drawable.default_zenvonex_p9, R.drawable.default_zenvonex_p9)

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays when screen
        // capture is not allowed.
        if (!showScreen) {
            val window = window
            window?.addFlags(WindowManager
                    .LayoutParams.FLAG_SECURE)
        }
        if (showDownload) {
            download.visibility = View.VISIBLE
            if (mPicPath == null || mPicPath == "") {
                download.isEnabled = false
                ToastUtil.show(getString(R.string.input_address))
                return
            }
            //设置下载是否可点击
            download.isEnabled = !FileUtils.isFileExists(mSaveDir + mId + FileUtils.getFileNameAndExt(mPicName!!))
            L.e("$mSaveDir${mId}${FileUtils.getFileNameAndExt(mPicPath)}")
        } else {
            download.visibility = View.INVISIBLE
        }
    }

    /**
     * 申请软件存储权限
     */
    private fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    @SuppressLint("WrongConstant")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun applySD() {
        downloadUtils.showDownloadingDialog()
    }

    override fun onComplete(path: String, title: String?) {
        ToastUtil.show(getString(R.string.common_download_success))
        download.isEnabled = false
    }

    /**
     * Forwards results to the generated dispatcher, which calls applySD or the denial handlers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showWhyApplySD(request: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        // Proceeds with the request right after calling showWhyApplySD, not in response to any
        // user choice.
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }


    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }
}
