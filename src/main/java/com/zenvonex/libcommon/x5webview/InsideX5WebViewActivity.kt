/*
 * Hosts a Tencent X5 web view that loads the page named in the intent extras, with custom headers
 * and cookies, and exposes a JavaScript bridge to it as ZenvonexStaff. When the page asks for the
 * camera permission or for a scan, the code sets type, runs a permission check and reports back by
 * evaluating JsBackParamMethod with a JSON payload. A file input on the page parks its callback in
 * upload until a camera or content-picker result arrives in onActivityResult, and the cancel paths
 * answer it with null. Timestamps from onStop and onResume drive a session timeout that blurs the
 * screen and closes the activity.
 */
package com.zenvonex.libcommon.x5webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.zenvonex.libcommon.R
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.entity.DataBean
import com.zenvonex.libcommon.entity.ForeignX5Bean
import com.zenvonex.libcommon.entity.GET_CAMERA_PERMISSIONS_METHOD
import com.zenvonex.libcommon.entity.PERMISSION_CODE_ERROR
import com.zenvonex.libcommon.entity.PERMISSION_CODE_SUCCESS
import com.zenvonex.libcommon.entity.SCAN_METHOD
import com.zenvonex.libcommon.entity.SUCCESS_CODE
import com.zenvonex.libcommon.entity.SUCCESS_MSG
import com.zenvonex.libcommon.util.BlurUtil
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.zxing.ZxingScanBuilder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import app.image.transform.GlideEngineFactory
import kotlinx.android.synthetic.main.activity_foreign_webview.*
import permissions.dispatcher.PermissionRequest
import toast.ToastUtil
import java.util.HashMap

class InsideX5WebViewActivity : BaseActivity<NoViewModel, ViewDataBinding>(), JsBridge.JsBridgeListener {
    private var lastBackPressTime: Long = 0
    private var lastStopTime: Long = 0 // 上一次 onStop 的时间
    private var lastResumeTime: Long = 0 // 上一次 onResume 的时间
    /**
     * Set by onShowFileChooser and nulled after each answer, so the page gets at most one reply
     * per request.
     */
    var upload: ValueCallback<Array<Uri>>? = null
    private var url: String? = ""
    private var title: String? = ""
    /**
     * Default 20 minutes: 1000 * 60 * 20 = 1,200,000 ms. initView may replace it with a stored
     * preference.
     */
    private var sessionTimeout = 1000 * 60 * 20
    /**
     * Holds "capture" or "scan", set by the JS callback that started the permission check; applySD
     * and both denial handlers branch on it.
     */
    var type = ""

    override fun initData() {
        pWebView.setProxyListener(object : ProxyListener() {
            override fun onShowFileChooser(
                uploadMsg: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ) {
                super.onShowFileChooser(uploadMsg, fileChooserParams)
                upload = uploadMsg
                // A capture-enabled input opens the camera and returns under request code 188. Any
                // other input opens the system content picker for every MIME type.
                if (fileChooserParams!!.isCaptureEnabled) {
                    PictureSelector.create(this@InsideX5WebViewActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngineFactory.createGlideEngine()).isCompress(true)
                        .forResult(188)
                } else {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    startActivityForResult(
                        intent,
                        RequestCodes.FILE_CHOOSER,
                    )
                }
            }

            override fun showErrorView() {
                super.showErrorView()
                // Shows the error overlay; goBackOrFinish hides it again.
                view.visibility = View.VISIBLE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.visibility = View.GONE
        // Extras are read first because setTitle, setCookies and loadUrl all use title and url.
        readIntentExtras()
        setTitle()
        // Cookies are synced before loadUrl so that the first request can carry them.
        setCookies()
        pWebView.webView.setOnScrollListener(this::onWebViewScroll)
        pWebView.webView.loadUrl(url, headers)
        val jsBridge = JsBridge(this, pWebView.webView).apply {
            setOnJSInterfaceListener(this@InsideX5WebViewActivity)
        }
        pWebView.webView.addJavascriptInterface(jsBridge, "ZenvonexStaff")
        img.visibility = View.GONE
        // 读取会话超时设置时间
        val overdueMinutes = PreferenceHelper.instance.getInt(
            this, "user_type", "sp_session_overdue_minutes", 0
        )
        // A stored 0 keeps the default. For example, 5 minutes gives 5 * 60 * 1000 = 300,000 ms.
        if (overdueMinutes != 0) {
            sessionTimeout = overdueMinutes * 60 * 1000
        }
    }

    /**
     * Rebuilt by X5WebHelper on every read.
     */
    private val headers: HashMap<String, String>
        get() = X5WebHelper.setInsideWebViewHeader(this)

    private fun readIntentExtras() {
        intent?.let { intent ->
            title = intent.getStringExtra("web_title")
            url = intent.getStringExtra("web_url")
        }
    }

    override fun layoutId() = R.layout.activity_foreign_webview

    override fun onResume() {
        super.onResume()
        pWebView.webView.onResume()
        pWebView.webView.resumeTimers()
        // Runs on every resume, including the first; there lastStopTime is still 0, so the check
        // is skipped.
        checkSessionTimeout()
    }

    override fun onStop() {
        super.onStop()
        // 记录 onStop 的时间戳
        lastStopTime = System.currentTimeMillis()
    }

    /**
     * 检查会话超时状态
     * 如果超时，则显示模糊背景并在1秒后结束当前Activity
     */
    private fun checkSessionTimeout() {
        // 记录当前 onResume 时间戳
        lastResumeTime = System.currentTimeMillis()
        // 检查是否超过允许的停留时间
        if (lastStopTime != 0L && (lastResumeTime - lastStopTime) > sessionTimeout) {
            // 开启模糊背景
            val drawable = BlurUtil.getBlurBackgroundDrawer(this@InsideX5WebViewActivity)
            // Example: stopping at t=0 and resuming at t=1,300,000 exceeds the 1,200,000 ms
            // default, so the blurred snapshot covers the page until finish runs.
            img.setImageBitmap(drawable)
            img.visibility = View.VISIBLE

            // 1秒后结束当前 Activity
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // 结束当前 Activity
                    finish()
                }
            }.start()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setCookies() {
        X5WebHelper.InsideSynchronousWebCookies(this@InsideX5WebViewActivity, url)
    }

    override fun setListener() {
    }

    override fun onGetCameraPermissionsMethod() {
        // Tells applySD to report the grant to the page instead of starting the scanner.
        type = "capture"
        checkSDPermission()
    }

    override fun onStartScan() {
        type = "scan"
        checkSDPermission()
    }

    private fun checkSDPermission() {
        // The permission outcome comes back through onRequestPermissionsResult further down.
        applySDWithPermissionCheck()
    }

    fun showApplySDDenied() {
        clearUploadCallback() // 用户拒绝权限，清除上传回调
        // Only a capture request gets an answer on denial. A denied scan ends without any message
        // to the page.
        if (type == "capture") {
            sendPermissionResult(PERMISSION_CODE_ERROR, "")
        }
    }

    fun showNeverAskAgainApplySD() {
        val open_permission_decription =
            getString(R.string.setting_open_permission)
        ToastUtil.showCenter(open_permission_decription)
        clearUploadCallback() // 清除上传回调
        if (type == "capture") {
            // Sends the settings hint as the message, while a plain denial sends an empty one.
            sendPermissionResult(
                PERMISSION_CODE_ERROR,
                getString(R.string.setting_open_permission)
            )
        }
    }

    fun showWhyApplySD(request: PermissionRequest) {
        // Skips any rationale UI and asks the system again right away.
        request.proceed() // 继续请求权限
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            // Consuming the back key stops the default finish and lets handleBackPress decide
            // instead.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        pWebView.webView.removeAllViews()
        // The page is blanked and stopped, and both clients are detached, before destroy releases
        // the view.
        pWebView.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        pWebView.webView.stopLoading()
        pWebView.webView.setWebChromeClient(null)
        pWebView.webView.setWebViewClient(null)
        pWebView.webView.destroy()
    }

    private fun handleBackPress() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at t=10,000 followed by one at t=11,500 is only 1,500 ms apart, which is not over
        // 2000, so the second press finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime =
                System.currentTimeMillis()
            val string = getString(R.string.login_double_click_quit)
            ToastUtil.showBgResourceMsgColor(string)
        } else {
            finish()
        }
    }

    private fun onWebViewScroll(x: Int, y: Int, oldX: Int, oldY: Int) {
    }

    private fun setTitle() {
        if (title.isNullOrEmpty()) {
            // A null or empty title hides the toolbar completely.
            mToolbar?.visibility = View.GONE
            return
        }
        setToolBar(title!!)
        mToolbar?.apply {
            visibility = View.VISIBLE
            setMainTitle(title)
            setLeftTitleClickListener(this@InsideX5WebViewActivity::onToolbarBackClick)
        }
    }

    private fun onToolbarBackClick(view: View?) {
        goBackOrFinish()
    }

    private fun goBackOrFinish() {
        view.visibility = View.GONE
        // Steps back through the page history first and finishes only when no history is left.
        if (pWebView.webView.canGoBack()) {
            pWebView.webView.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("WrongConstant")
    fun applySD() {
        // Runs once the permission is granted: a scan request opens the scanner, and a capture
        // request reports success to the page.
        if (type == "scan") {
            startScan()
        } else if (type == "capture") {
            sendPermissionResult(PERMISSION_CODE_SUCCESS, "")
        }
    }

    private fun startScan() {
        ZxingScanBuilder.create(this@InsideX5WebViewActivity)
            .setStyle(1003)
            .setPlayAudio(true)
            .setLimitRect(true)
            .setScanSize(800, 0, 0) // 扫描区域的大小及偏移
            .setShowFrame(false) // 是否显示扫码框
            .setShowShadow(false) // 是否显示scan区域阴影
            .setShaowColor(R.color.common_transparent) // shadow阴影部分的颜色
            .setScanBitmapId(R.drawable.zxing_line)
            .buidler().startScanActivity()
    }

    private fun sendPermissionResult(pCode: Int, msg: String) {
        // The outer code is always SUCCESS_CODE. The grant outcome travels in pCode inside
        // DataBean, and the message is empty except after a permanent denial.
        val pParentBean = ForeignX5Bean(
            GET_CAMERA_PERMISSIONS_METHOD,
            SUCCESS_CODE,
            msg,
            DataBean(null, null, null, 0, "", pCode)
        )

        val jsonData = Gson().toJson(pParentBean)
        Log.d("ssssssjsonData", jsonData)
        // Posted to the UI thread before the web view is touched.
        runOnUiThread {
            callJsBack(this, jsonData)
        }

    }

    private fun callJsBack(activity: InsideX5WebViewActivity, jsonData: String) {
        activity.pWebView.webView
            .evaluateJavascript("javascript:JsBackParamMethod($jsonData)") {
                onJsCallbackResult(it)
            }
    }

    /**
     * The value returned by the page function is ignored.
     */
    private fun onJsCallbackResult(it: String?) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // scan zxing: the code read goes back to the page
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data?.getStringExtra("code") != null) {
            callJsBack(this, Gson().toJson(ForeignX5Bean(SCAN_METHOD, SUCCESS_CODE, SUCCESS_MSG, DataBean(null, null, null, 0, data.getStringExtra("code"), 0))))
        }
        // Any non-OK result, for every request code, cancels a pending file upload.
        if (resultCode != Activity.RESULT_OK) {
            clearUploadCallback()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val results = PictureSelector.obtainMultipleResult(
                data
            ) as ArrayList<LocalMedia>
            // The first pass hands over its URI and nulls upload, so later items find no callback.
            for (i in results.indices) {
                val uri = Uri.parse(results[i].path)
                upload?.onReceiveValue(arrayOf(uri))
                upload = null
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.FILE_CHOOSER) {
            // A picker that returns OK but no URI still answers the page with null, so the input
            // is not left waiting.
            if (data == null || data.data == null) {
                clearUploadCallback()
                return
            }
            val result = data.data
            upload?.onReceiveValue(arrayOf(result!!))
            upload = null
        }
    }

    private fun clearUploadCallback() {
        upload?.onReceiveValue(null) // 取消文件选择
        // Nulling it keeps a late result from answering the page a second time.
        upload = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument overload that the permission check uses.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onPause() {
        super.onPause()
        // Pauses only the web view; its timers keep running, while onResume resumes both.
        pWebView.webView.onPause()
    }

    companion object {
    }
}
