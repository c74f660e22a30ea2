/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK with a
 * progress dialog, verifies its MD5 and passes it to the system installer. checkUpdate stores the
 * caller's callback and service, then fetches the update info and may open the update dialog.
 * Tapping update goes through checkInstallPermission, which either opens the unknown-sources
 * settings screen or runs the stored callback. showDownloadingDialog starts the download, and this
 * object also receives the download's progress reports through updateProgress. The lateinit
 * dialogs and results are set in that order, so each step depends on the one before it having run.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileCacheManager
import app.storage.FileIOUtils
import app.storage.FileUtils
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.CheckUpdateResults
import com.zenvonex.libcommon.util.logutil.L
import download.DownloadProgressListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.api.DownloadService
import java.io.File
import com.zenvonex.libcommon.util.DefaultHeaderProvider as AppInfoUtil

/**
 * Extends DownloadProgressListener so the instance itself can be handed to the HTTP client and
 * receive progress callbacks while the APK body is streamed.
 */
class CheckUpdateManager(private val activity: Activity) : DownloadProgressListener() {
    /**
     * Assigned only after a successful check in checkUpdate; showUpdateDialog reads it.
     */
    private lateinit var checkUpdateResults: CheckUpdateResults
    /**
     * True only when the server's isForceUpdate is "1"; it blocks dismissing both dialogs, hides
     * the close icon and picks the settings request code.
     */
    var isForceUpdate = false
    private lateinit var updateService: DownloadService
    /**
     * Reset to false at each check and set to true once the APK has been written; nothing in this
     * class reads it.
     */
    var isDialogShow = false
    private lateinit var upGradleDialog: AlertDialog
    /**
     * Created in showDownloadingDialog; the download callbacks and updateProgress use it, so they
     * must not run before that.
     */
    private lateinit var progressDialog: AlertDialog
    /**
     * Caller-supplied action, run when installs from unknown sources are allowed or on versions
     * below Android 8.
     */
    private lateinit var checkPermission: () -> Unit
    var targetFile: String =
        FileCacheManager.getWritablePath(BaseApp.instance) + "/staff_app.apk"
    /**
     * Stays empty unless the server sends a non-empty updateUrl, and an empty value makes
     * showDownloadingDialog refuse to download.
     */
    private var downloadUrl = ""
    /**
     * Not reassigned in this class; the update dialog shows only when the server's force flag
     * differs from this value.
     */
    private var lastForceUpdateFlag = "3"
    /**
     * Server MD5 of the APK; while it is empty, installApp never opens the file.
     */
    private var appMd5 = ""
    /**
     * 下载APK下载
     */
    private fun downloadApk(downUrl: String) {
        // This instance is added as the response listener, so bytes read from the body are
        // reported to updateProgress.
        val call = HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .addResponseListenerIntercept(this)
            .builder()
            .getService(DownloadService::class.java, AppConfig.URL_MAIN)
            .downApp(downUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                L.e("下载=====>>>下载失败")
                progressDialog.dismiss()

                // A network failure closes the progress dialog and shows an error toast; no retry
                // is attempted.
                val string = activity.getString(res.R.string.downloading_service_error)
                ToastUtil.show(string)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    L.e("下载=====>>>下载APK成功" + response.body()!!.contentLength())
                    val body = response.body()!!
                    // The body stream is written on a new thread, and the result is posted back to
                    // the UI thread because the dialogs and toasts must be touched there.
                    Thread {
                        val written = FileIOUtils.writeFileFromIS(targetFile, body.byteStream())
                        activity.runOnUiThread {
                            if (written) {
                                L.e("下载=====>>>下载APK成功+$targetFile")
                                isDialogShow = true
                                progressDialog.dismiss()
                                installApp(targetFile)
                            } else {
                                progressDialog.dismiss()
                                val string = activity.getString(res.R.string.problem_verification_retry)
                                ToastUtil.show(string)
                            }
                        }
                    }.start()
                } else {
                    // A non-2xx response is treated like a network failure.
                    progressDialog.dismiss()
                    val string = activity.getString(res.R.string.downloading_service_error)
                    ToastUtil.show(string)
                }
            }
        })
    }

    /**
     * 安装APP
     *
     * @param targetFile
     */
    private fun installApp(targetFile: String) {
        val file = File(targetFile)
        // Opens the installer only when the server MD5 is non-empty and equals the downloaded
        // file's MD5; any other case falls through to the verification-failed toast.
        if (!TextUtils.isEmpty(this.appMd5) && (this.appMd5 == FileUtils.getFileMD5New(file))) {
            FileUtils.openFile(
                BaseApp.instance,
                res.R.string.app_file_authority,
                res.R.string.app_file_type_upgrade,
                targetFile
            )
            Log.d("installApp", FileUtils.getFileMD5New(file).toString())
            return
        }
        // An empty server MD5 is logged separately, but it still ends with the same toast as a
        // mismatch.
        if (TextUtils.isEmpty(this.appMd5)) {
            L.e("UpgradeManager.showAppUpdateDialog(). server md5 isEmpty.")
        }
        ToastUtil.show(activity.getString(res.R.string.problem_verification_retry))
    }

    private fun showUpdateDialog() {
        val rootView = LayoutInflater.from(activity).inflate(res.R.layout.dialog_update, null)
        upGradleDialog = AlertDialog.Builder(activity).create()
        upGradleDialog.setView(rootView)
        // A forced update cannot be dismissed by back or outside taps, and with the close icon
        // hidden the update button is the only way forward.
        upGradleDialog.setCancelable(!isForceUpdate)
        upGradleDialog.setCanceledOnTouchOutside(!isForceUpdate)
        upGradleDialog.show()
        if (isForceUpdate) {
            rootView.findViewById<ImageView>(res.R.id.closeIv).visibility = View.GONE
        } else {
            rootView.findViewById<ImageView>(res.R.id.closeIv).visibility = View.VISIBLE
        }
        val versionTv = rootView.findViewById<TextView>(res.R.id.versionTv)
        versionTv.text = checkUpdateResults.versionName
        val upDecTv = rootView.findViewById<TextView>(res.R.id.upDecTv)
        upDecTv.text = checkUpdateResults.description
        val wm = activity.windowManager
        val d = wm.defaultDisplay
        val p = upGradleDialog.window?.attributes
        // The width is 75% of the display, e.g. a 1080 px wide display gives 810 px.
        p?.width = (d.width * 0.75).toInt()
        upGradleDialog.window?.attributes = p
        upGradleDialog.window?.setBackgroundDrawableResource(res.R.drawable.bg_c5)
        rootView.findViewById<TextView>(res.R.id.upDateTv)
            .setOnClickListener { view -> onUpdateClick(view) }
        rootView.findViewById<ImageView>(res.R.id.closeIv)
            .setOnClickListener { view -> onCloseClick(view) }
    }


    /**
     * 跳转系统页面
     */
    private fun openUnknownSourcesSettings() {
        // The result of this screen is delivered to the activity's result handling, not to this
        // class.
        val intent = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // request code tells a forced update apart from an optional one
        val code =
            if (isForceUpdate) 10081 else 10082
        activity.startActivityForResult(intent, code)
    }

    private fun checkInstallPermission() {
        // On Android 8 and above an app needs the install-unknown-apps permission to launch the
        // installer; lower versions skip straight to the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.packageManager.canRequestPackageInstalls()) {
            openUnknownSourcesSettings()
        } else {
            checkPermission()
        }
    }

    /**
     * 下载回调函数
     */
    override fun updateProgress(progress: Long, total: Long, done: Boolean) {
        // Every view update is posted to the UI thread, whichever thread reports the progress.
        activity.runOnUiThread {
            progressDialog.findViewById<TextView>(res.R.id.messageTv).text =
                activity.resources.getString(res.R.string.downloading_app)
            progressDialog.findViewById<TextView>(res.R.id.currentTv).visibility = View.VISIBLE
            progressDialog.findViewById<TextView>(res.R.id.vTv).visibility = View.VISIBLE
            progressDialog.findViewById<TextView>(res.R.id.currentTv).text =
                FileUtils.byte2FitMemorySize(progress)
            progressDialog.findViewById<TextView>(res.R.id.totalTv).text =
                FileUtils.byte2FitMemorySize(total)
            progressDialog.findViewById<ProgressBar>(res.R.id.currentPb)
                .setProgress((progress * 100 / total).toInt())
            // After the last byte, the counters are hidden and the total slot shows a checking
            // message while the file is written and verified.
            if (done) {
                progressDialog.findViewById<TextView>(res.R.id.currentTv).visibility = View.GONE
                progressDialog.findViewById<TextView>(res.R.id.vTv).visibility = View.GONE
                progressDialog.findViewById<TextView>(res.R.id.totalTv).text =
                    BaseApp.instance.getString(res.R.string.unzip_check_in_progress)
            }
        }
    }

    fun checkUpdate(block: () -> Unit, updateService: DownloadService, isManualCheck: Boolean) {
        isDialogShow = false
        this.checkPermission = block
        this.updateService = updateService
        // LinkedHashMap keeps the parameters in insertion order when they are turned into the
        // request body.
        val checkUpdateParams = LinkedHashMap<String, Any>()
        checkUpdateParams["appType"] = "Android"
        // The version gets a "V" prefix, e.g. version name 1.2.3 is sent as V1.2.3.
        checkUpdateParams["currentVersionName"] = "V" + AppInfoUtil.getVerName(activity)
        // A fresh BaseViewModel is created for each check; the block runs the request, and
        // failures go only to the error lambda.
        BaseViewModel().launch(
            block = {
                val requestBody =
                    HttpClient.HttpHelper.instance.strToRequestBody(checkUpdateParams)
                val checkUpdateResult = updateService.checkUpdate(requestBody)
                L.e("checkUpdate------>>> success -- ${checkUpdateResult.code}")
                checkUpdateResults = checkUpdateResult.result
                appMd5 = checkUpdateResults.appMd5
                val minutes = checkUpdateResults.overdueMinutes
                PreferenceHelper.putInt(
                    activity,
                    "user_type",
                    "sp_session_overdue_minutes",
                    checkUpdateResults.overdueMinutes
                )
                L.e("checkUpdate------>>> ${checkUpdateResults}-----${checkUpdateResults.isForceUpdate}")
                if (checkUpdateResults.updateOpen != null) {
                    // Example: with updateOpen "1" and isForceUpdate "0", an optional dialog
                    // appears; with isForceUpdate "1" the dialog is forced; updateOpen "0" shows
                    // nothing.
                    if ("1" == checkUpdateResults.updateOpen) {
                        if (checkUpdateResults.isForceUpdate != null &&
                            lastForceUpdateFlag != checkUpdateResults.isForceUpdate
                        ) {
                            isForceUpdate = "1" == checkUpdateResults.isForceUpdate
                            // An empty updateUrl keeps whatever downloadUrl already held.
                            if (checkUpdateResults.updateUrl.isNotEmpty()) {
                                downloadUrl = checkUpdateResults.updateUrl
                            }
                            showUpdateDialog()
                        }
                    }
                }
            },
            error = { error ->
                L.e("checkUpdate------>>>${error.code}---${error.errMsg}")
            }
        )
    }

    fun showDownloadingDialog() {
        if (downloadUrl.isNotEmpty()) {
            // Requires that showUpdateDialog has already created upGradleDialog.
            upGradleDialog.dismiss()
            val rootView = LayoutInflater.from(activity).inflate(res.R.layout.progress_dialog, null)
            rootView.findViewById<TextView>(res.R.id.messageTv).text = ""
            rootView.findViewById<TextView>(res.R.id.currentTv).visibility = View.GONE
            rootView.findViewById<TextView>(res.R.id.vTv).visibility = View.GONE
            rootView.findViewById<TextView>(res.R.id.totalTv).text =
                BaseApp.instance.getString(res.R.string.checking_download_address)
            progressDialog = AlertDialog.Builder(activity).create()
            progressDialog.setView(rootView)
            progressDialog.setCancelable(!isForceUpdate)
            progressDialog.setCanceledOnTouchOutside(!isForceUpdate)
            progressDialog.show()
            downloadApk(downloadUrl)
        } else {
            val string = activity.getString(res.R.string.upgrade_failed_download_address)
            ToastUtil.show(string)
        }
    }

    /**
     * The update button only checks the permission; showDownloadingDialog is not called from
     * inside this class.
     */
    private fun onUpdateClick(view: View) {
        checkInstallPermission()
    }

    private fun onCloseClick(view: View) {
        upGradleDialog.dismiss()
    }

    /**
     * Public toast helpers for the caller's permission handling; each one shows a single string
     * resource and changes no state.
     */
    fun showApplySDDenied() {
        val string = BaseApp.instance.getString(res.R.string.download_APK_rejected)
        ToastUtil.show(string)
    }

    fun showNeverAskAgainApplySD() {
        val string = BaseApp.instance.getString(res.R.string.download_APK_rejected_and_no_tips)
        ToastUtil.show(string)
    }
    fun showWhyApplySD() {
        val string = BaseApp.instance.getString(res.R.string.need_to_download_APK)
        ToastUtil.show(string)
    }

}
