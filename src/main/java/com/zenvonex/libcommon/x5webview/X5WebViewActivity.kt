/*
 * Reads its title, address and flag extras from the intent that X5WebHelper builds, and loads the
 * address into the ProgressX5WebView's web view. Page downloads go through ApkDownloader. Back,
 * from both the key and the toolbar's left title, steps back through page history before closing
 * the screen.
 */
package com.zenvonex.libcommon.x5webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.staff.R
import permissions.dispatcher.PermissionRequest
import toast.ToastUtil

/**
 * A web page or a file shown by its address (the agreement page, file previews): the page's downloads go
 * through the storage permission (request code 4) when allowed; screen capture is blocked unless allowed.
 */
class X5WebViewActivity : BaseActivity<NoViewModel, ViewDataBinding>(), ApkDownloader.DownloadListener {
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Looked up through findViewById on every access rather than held in a field.
     */
    private val webView get() = findViewById<ProgressX5WebView>(R.id.progressWebView).webView

    override fun layoutId(): Int = R.layout.activity_x5_webview

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(intent.getStringExtra("web_title") ?: "", true)
        mToolbar?.setLeftTitleClickListener { goBackOrFinish() }
        // web_show_screen defaults to true, and only an explicit false adds FLAG_SECURE, which
        // blocks screenshots and screen recording of this window.
        if (!intent.getBooleanExtra("web_show_screen", true)) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // downloadUtils is lateinit, so the download listener set in initData needs initView to
        // have run first.
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
    }

    override fun initData() {
        // Read once, defaulting to false, so the listener below keeps the value it had when the
        // page was set up.
        val showDownload = intent.getBooleanExtra("web_show_download", false)
        webView.setDownloadListener { url, _, _, _, _ ->
            if (showDownload) {
                downloadUtils.checkPer({ applySDWithPermissionCheck() }, url, intent.getStringExtra("web_id"), intent.getStringExtra("web_file_name"))
            } else {
                ToastUtil.show(getString(R.string.common_not_download))
            }
        }
        webView.loadUrl(intent.getStringExtra("web_url") ?: "")
    }

    private fun goBackOrFinish() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            // Returning true consumes the back key, so the default finish does not also run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the two-argument handler for the storage permission request.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun applySD() = downloadUtils.showDownloadingDialog()

    fun showWhyApplySD(request: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        // The explanation is shown and the request proceeds at once, without waiting for the user
        // to dismiss it.
        request.proceed()
    }

    fun showApplySDDenied() = downloadUtils.showApplySDDenied()

    fun showNeverAskAgainApplySD() = downloadUtils.showNeverAskAgainApplySD()

    override fun onComplete(path: String, title: String?) {
        ToastUtil.show(getString(R.string.common_download_success))
    }
}
