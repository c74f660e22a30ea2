/*
 * Fetches a URL into a local file on a background thread while a modal progress dialog shows the
 * bytes received. checkPer must come first, because it stores the url, id and name that
 * showDownloadingDialog reads. On success the listener gets the file path and the stored name. On
 * failure the partial file is deleted and a toast is shown. The show* methods at the end give the
 * permission check's messages.
 */
package com.zenvonex.libcommon.util

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import app.storage.FileCacheManager
import app.storage.FileUtils
import com.zenvonex.staff.R
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import toast.ToastUtil

/**
 * Downloads a file into the download folder (folder + id + file name, where the viewers look for it) behind the
 * caller's storage-permission check: checkPer remembers the file and runs the check, which ends in
 * showDownloadingDialog(); the dialog shows the progress, and onComplete gets the file.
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

    /**
     * The fields are stored before check() runs, so the check can end in showDownloadingDialog.
     */
    fun checkPer(check: () -> Unit, url: String?, id: String?, name: String?) {
        this.url = url
        this.id = id
        this.name = name
        check()
    }

    fun showDownloadingDialog() {
        // A null url returns before any dialog appears.
        val from = url ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null)
        view.findViewById<TextView>(R.id.messageTv).setText(R.string.downloading_ing)
        val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).show()
        // The file name comes from name when it is set, otherwise from the URL. The id is inserted
        // between the folder and the name.
        val file = File(FileCacheManager.getWritableXDPath(activity) + FileCacheManager.downloadZenvonex + id + FileUtils.getFileNameAndExt(name ?: from))
        thread {
            val done = try {
                // execute() blocks, so the call runs inside the worker thread. A non-2xx status is
                // turned into an IOException so it takes the same cleanup path.
                OkHttpClient().newCall(Request.Builder().url(from).build()).execute().use { r ->
                    if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
                    // contentLength() is -1 when the server sends no length. showProgress then
                    // updates only the byte labels.
                    val total = r.body!!.contentLength()
                    file.parentFile?.mkdirs()
                    r.body!!.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            var read = 0L
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                read += n
                                // The running total is copied into a val before each post, so
                                // every queued UI update shows the count at that moment.
                                val now = read
                                activity.runOnUiThread { showProgress(view, now, total) }
                            }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                // Removes a partly written file so no truncated download stays behind.
                file.delete()
                false
            }
            // This runs after success or failure and always dismisses the dialog.
            activity.runOnUiThread {
                dialog.dismiss()
                if (done) listener?.onComplete(file.path, name)
                else ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_service_error))
            }
        }
    }

    private fun showProgress(view: android.view.View, read: Long, total: Long) {
        view.findViewById<TextView>(R.id.currentTv).text = FileUtils.byte2FitMemorySize(read)
        view.findViewById<TextView>(R.id.totalTv).text = FileUtils.byte2FitMemorySize(total)
        // The percentage is computed in Long arithmetic. For example, 5242880 bytes of 10485760
        // gives 5242880 * 100 / 10485760 = 50.
        if (total > 0) view.findViewById<ProgressBar>(R.id.currentPb).progress = (read * 100 / total).toInt()
    }

    fun showWhyApplySD() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_need))

    fun showApplySDDenied() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_refuse))

    fun showNeverAskAgainApplySD() = ToastUtil.showBgResourceMsgColor(activity.getString(R.string.downloading_refuse_no_hint))
}
