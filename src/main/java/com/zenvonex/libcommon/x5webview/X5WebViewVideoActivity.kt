/*
 * Full-screen web page activity that loads a URL from intent extras into an X5 web view. It sends
 * request headers built from the device ID and the stored encrypted string. initView reads the
 * extras, syncs cookies and configures the web view, its download handling and full-screen video.
 * initData then loads the page. Downloads go through ApkDownloader, which is gated by the
 * showDownload extra and by the storage-permission flow in SdPermissionUtils. Permission results
 * come back here and are forwarded to that flow.
 */
package com.zenvonex.libcommon.x5webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import sdk.core.SdkClient as DeviceIdClient
import app.storage.FileCacheManager
import toast.ToastUtil
import com.zenvonex.libcommon.R
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.luck.picture.lib.tools.ToastUtils
import kotlinx.android.synthetic.main.activity_webview_video.*
import permissions.dispatcher.PermissionRequest

class X5WebViewVideoActivity : BaseActivity<NoViewModel, ViewDataBinding>(), ApkDownloader.DownloadListener {

    /**
     * Both flags start true, but loadIntentParams replaces them with the extras, which default to
     * false when absent.
     */
    private var showDownload = true
    private var showScreen = true
    private var url: String? = ""
    private var title: String? = ""
    private var webId: String? = ""
    private var webName: String? = ""
    private var showRightTitle = false

    /**
     * Non-null exactly while a full-screen video view is attached to fl_full_video; it guards
     * against showing or hiding twice.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private lateinit var downloadUtils: ApkDownloader

    private val savePath = FileCacheManager.getWritableXDPath(BaseApp.instance) + FileCacheManager.downloadZenvonex

    override fun layoutId(): Int = R.layout.activity_webview_video

    companion object {
        @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
        fun initProgressWebView(x5WebViewVideoActivity: X5WebViewVideoActivity) {
            // Reads url, so loadIntentParams must run before this in initView.
            X5WebHelper.synchronousWebCookies(x5WebViewVideoActivity, x5WebViewVideoActivity.url)
        }
    }

    private fun loadIntentParams() {
        intent?.apply {
            showDownload = getBooleanExtra("web_show_download", false)
            showScreen = getBooleanExtra("web_show_screen", false)
            url = getStringExtra("web_url")
            title = getStringExtra("web_title")
            webId = getStringExtra("web_id")
            webName = getStringExtra("web_name")
        }
        // supportFinishAfterTransition only schedules the finish, so the caller keeps running
        // after it returns.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(getString(R.string.input_address))
            supportFinishAfterTransition()
        }
    }

    private fun applySecureFlag() {
        if (!showScreen) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun initData() {
        // Encrypt and access_jwt both carry the stored encrypted string, or an empty string when
        // there is no account. A null url loads an empty address.
        val stringRequestInfo = HashMap<String, String>()
        val encryptedString = AccountManager.getAccount()?.encryptedString ?: ""
        stringRequestInfo["DeviceID"] = DeviceIdClient.Builder().getDeviceID(this@X5WebViewVideoActivity)
        stringRequestInfo["Encrypt"] = encryptedString
        stringRequestInfo["access_jwt"] = encryptedString
        webViewVideo.loadUrl(url ?: "", stringRequestInfo)
    }

    override fun setListener() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)
        loadIntentParams()
        initProgressWebView(this)
        downloadUtils = ApkDownloader(this@X5WebViewVideoActivity)
        downloadUtils.setonDownLoadListener(this@X5WebViewVideoActivity)
        updateToolbar(true)
        // FLAG_SECURE is set when the showScreen extra is false; the window then counts as secure,
        // which blocks screenshots and non-secure displays.
        applySecureFlag()
        val settings = webViewVideo.settings
        settings.javaScriptEnabled = true
        // 缩放至屏幕的大小
        settings.useWideViewPort = true
        // 缩放操作
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        // 设置是否支持变焦
        settings.setSupportZoom(true)
        // 允许JS打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // 通过反射开启 setAllowUniversalAccessFromFileURLs
        try {
            val clazz: Class<*> = settings.javaClass
            val method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", java.lang.Boolean.TYPE)
            method?.invoke(settings, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        settings.mixedContentMode = settings.mixedContentMode
        // With showDownload on, the URL goes to ApkDownloader with a callback that starts the
        // storage-permission check. A null URL throws at url!!.
        webViewVideo.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (showDownload) {
                downloadUtils.checkPer({ this@X5WebViewVideoActivity.checkSDPermission() }, url!!, webId, webName)
            } else {
                ToastUtils.s(this@X5WebViewVideoActivity, getString(R.string.common_not_download))
            }
        }

        webViewVideo.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // A second full-screen request while one is showing is refused by reporting it
                // hidden at once.
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                updateToolbar(false)
                customView?.visibility = View.VISIBLE
                customViewCallback = callback
                fl_full_video?.visibility = View.VISIBLE
                fl_full_video?.addView(view)
                customView = view
                Log.e("webView", "==requestedOrientation点击全屏==" + requestedOrientation)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                if (customView == null) {
                    return
                }
                updateToolbar(true)
                customView?.visibility = View.GONE
                fl_full_video.removeView(customView)
                customView = null
                fl_full_video.visibility = View.GONE
                // Errors from the callback are swallowed so the rest of the teardown has already
                // completed.
                try {
                    customViewCallback?.onCustomViewHidden()
                } catch (e: Exception) {
                }
                Log.e("webView", "==requestedOrientation关闭全屏==$requestedOrientation")
            }
        }

        // The label is "fullName-userNo", with missing parts left empty. For example, fullName "X"
        // and userNo "7" give "X-7", and no account gives "-".
        val account = AccountManager.getAccount()
        val fullName = if (account?.fullName != null) account.fullName else ""
        val userNo = if (account?.userNo != null) account.userNo else ""
        wmv_video.setParams("$fullName-$userNo")
    }

    /**
     * true shows the toolbar with title, share icon and back handling; false hides it while video
     * is full-screen. The back arrow matches onKeyDown: go back in history, else finish.
     */
    private fun updateToolbar(mForceShowTitle: Boolean) {
        if (mForceShowTitle) {
            mToolbar?.apply {
                visibility = View.VISIBLE
                setMainTitle(this@X5WebViewVideoActivity.title)
                setRightTitleDrawable(R.drawable.icon_shared)
                findViewById<TextView>(R.id.txt_right_title).run {
                    visibility = if (showRightTitle) View.VISIBLE else View.GONE
                }
                setLeftTitleClickListener { view ->
                    if (webViewVideo.canGoBack()) {
                        webViewVideo.goBack()
                    } else {
                        finish()
                    }
                }
            }
        } else {
            mToolbar?.apply {
                visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // The web view is detached from its parent, blanked, stopped and destroyed before
        // super.onDestroy. This order lets it tear down while still owned by the activity.
        webViewVideo?.apply {
            (parent as ViewGroup).removeView(this)
            removeAllViews()
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            stopLoading()
            webChromeClient = null
            destroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always consumes the key: it steps back through web history and only finishes when
        // there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webViewVideo.canGoBack()) {
                webViewVideo.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so loadIntentParams reads the new extras. Only the page reload
        // repeats; the rest of initView does not run again.
        setIntent(intent)
        loadIntentParams()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Forwarding lifecycle calls lets the web view pause and resume its own work with the
        // activity.
        webViewVideo.onResume()
    }

    override fun onPause() {
        super.onPause()
        webViewVideo.onPause()
    }

    fun interOpenThirdApp(webView: com.tencent.smtt.sdk.WebView?, url: String?): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the SdPermissionUtils extension, which handles the
        // storage request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // 说明申请存储权限的原因后继续申请
    fun showWhyApplySD(p: PermissionRequest) {
        // Shows the explanation and continues at once, so the permission is requested again right
        // after.
        downloadUtils.showWhyApplySD()
        p.proceed()
    }

    fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    @SuppressLint("WrongConstant")
    fun applySD() {
        // Reached once storage permission is held; opens the downloader's progress dialog.
        downloadUtils.showDownloadingDialog()
    }

    fun dispatchBackEvent(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    override fun onComplete(path: String, title: String?) {
        // Only a success toast is shown; the saved path and title are not used.
        val msg = getString(R.string.common_download_success)
        ToastUtil.show(msg)
    }
}
