package com.zenvonex.libcommon.util

import android.app.Activity
import android.app.AlertDialog
import com.zenvonex.staff.R
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import toast.ToastUtil

/**
 * Downloads a file to the app's files folder behind the caller's storage-permission check:
 * checkPer remembers the file and runs the check, which ends in showDownloadingDialog().
 */
class ApkDownloader(private val activity: Activity) {
    private var listener: DownloadListener? = null
    private var url: String? = null
    private var id: String? = null
    private var name: String? = null

    interface DownloadListener {
        fun onComplete(path: String, title: String?)
    }

    fun setonDownLoadListener(listener: DownloadListener) {
        this.listener = listener
    }

    fun checkPer(check: () -> Unit, url: String?, id: String?, name: String?) {
        this.url = url
        this.id = id
        this.name = name
        check()
    }

    fun showDownloadingDialog() {
        val from = url ?: return
        val dialog = AlertDialog.Builder(activity).setMessage(R.string.downloading_ing).setCancelable(false).show()
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "${id}_${name ?: from.substringAfterLast('/')}")
        thread {
            val done = try {
                OkHttpClient().newCall(Request.Builder().url(from).build()).execute().use { r ->
                    if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
                    file.outputStream().use { r.body!!.byteStream().copyTo(it) }
                }
                true
            } catch (e: IOException) {
                false
            }
            activity.runOnUiThread {
                dialog.dismiss()
                if (done) listener?.onComplete(file.path, name)
                else ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_service_error))
            }
        }
    }

    fun showWhyApplySD() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_need))

    fun showApplySDDenied() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_refuse))

    fun showNeverAskAgainApplySD() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_refuse_no_hint))
}
