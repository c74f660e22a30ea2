/*
 * Hosts a web page in an X5 WebView and links it to native features. A JsBridge registered as
 * "ZenvonexStaff" lets page scripts ask for a QR scan or a camera-permission check, and results go
 * back as Gson-serialized ForeignX5Bean objects passed to JsBackParamMethod. initView reads the
 * URL and title, syncs cookies, loads the page with custom headers and applies a stored session
 * timeout; initData routes file-chooser requests to a camera picker or a system content picker.
 * onActivityResult answers the shared upload callback, and onStop/onResume together close the
 * screen after too long in the background.
 */
package com.zenvonex.libcommon.x5webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.base.ColorRes
import app.base.DrawableRes
import app.base.Id
import app.base.LayoutRes
import app.base.StringIds
import app.image.transform.GlideEngineFactory
import toast.ToastUtil
import com.google.gson.Gson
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
import permissions.dispatcher.PermissionRequest

class ForeignX5WebViewActivity : BaseActivity<NoViewModel, ViewDataBinding>(), JsBridge.JsBridgeListener {
    companion object {
        /**
         * Sends a JSON payload to the page's JsBackParamMethod; whatever the script returns goes
         * to onJsValueReceived, which ignores it.
         */
        private fun evaluateJsCallback(activity: ForeignX5WebViewActivity, json: String) {
            activity.findViewById<ProgressX5WebView>(Id.pWebView).webView.evaluateJavascript("javascript:JsBackParamMethod($json)") { value -> onJsValueReceived(value) }
        }

        private fun onJsValueReceived(value: String) {
            // nothing
        }

        private fun onScanJsValueReceived(value: String) {
            // nothing
        }

        private fun onWebScroll(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
            // nothing
        }

        /**
         * Toolbar back steps back through web history, and closes the screen only when there is
         * none.
         */
        private fun onToolbarBackClick(activity: ForeignX5WebViewActivity, view: View) {
            activity.navigateBack()
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastBackPressTime = 0L

	/**
	 * Zero until the first onStop, which checkSessionTimeout treats as "never backgrounded" and
	 * skips the check.
	 */
	private var stopTime = 0L
	private var resumeTime = 0L
	/**
	 * Pending file-chooser callback from the page, set in onShowFileChooser and answered in
	 * onActivityResult or cleared on cancel or permission denial.
	 */
	var upload: ValueCallback<Array<Uri>>? = null
	private var webUrl: String? = ""
	private var webTitle: String? = ""
	/**
	 * Default is 1000 * 60 * 20 = 1,200,000 ms; initView replaces it when a nonzero minute value
	 * is stored.
	 */
	private var sessionTimeoutMillis: Int = (1000 * 60 * 20) // 会话超时时间(毫秒)
	/**
	 * Records which native request triggered the permission check, "scan" or "capture", so applySD
	 * and the denial handlers know how to answer.
	 */
	var type = ""

	/**
	 * If the time between onStop and this resume exceeds the timeout, covers the page with a
	 * blurred image and finishes. Example: stopped at 0 and resumed at 1,300,000 ms with the
	 * 1,200,000 ms default, so the screen closes.
	 */
	private fun checkSessionTimeout() {
		resumeTime = System.currentTimeMillis()
		if (stopTime == 0L) {
			return
		}
		if ((resumeTime - stopTime) > sessionTimeoutMillis) {
			val imageView: ImageView = findViewById(Id.img)
			imageView.setImageBitmap(BlurUtil.getBlurBackgroundDrawer(this))
			imageView.visibility = View.VISIBLE

			// One-second timer with an empty onTick; it keeps the blurred overlay visible for that
			// second before finish.
			object : CountDownTimer(1000, 1000) {
				override fun onTick(millisUntilFinished: Long) {
				}

				override fun onFinish() {
					finish()
				}
			}.start()
		}
	}


    /**
     * First press, or any press more than 2000 ms after the last toast, only shows the toast; a
     * second press within 2000 ms finishes. Both paths return true, so the hardware back key never
     * walks web history.
     */
    private fun handleBackPress(): Boolean {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtil.showBgResourceMsgColor(getString(StringIds.login_double_click_quit))
            return true // 表示事件已被处理
        }
        finish()

        return true // 表示事件已被处理
    }

    /**
     * Either extra may be null; setTitle treats a null or empty title as "hide the toolbar".
     */
    private fun readIntentExtras() {
        intent?.let {
            webTitle = it.getStringExtra("web_title")
            webUrl = it.getStringExtra("web_url")
        }
    }

    /**
     * js回调回来 权限申请的返回值
     */
    private fun sendPermissionResultToJs(pCode: Int, msg: String) {
        // The method and code are fixed; the actual permission outcome travels only in the last
        // DataBean argument, pCode.
        val zxingBean = ForeignX5Bean(
            GET_CAMERA_PERMISSIONS_METHOD,
            SUCCESS_CODE,
            msg,
            DataBean(null, null, null, 0, "", pCode)
        )
        val json = Gson().toJson(zxingBean)
        // Posted to the UI thread so the script is evaluated there whatever thread called this
        // method.
        runOnUiThread { evaluateJsCallback(this, json) }
    }

    private fun setTitle() {
        if (webTitle.isNullOrEmpty()) {
            getMToolbar()?.visibility = View.GONE
        } else {
            setToolBar(webTitle!!)
            getMToolbar()?.apply {
                visibility = View.VISIBLE
                setMainTitle(webTitle)
                setLeftTitleClickListener { onToolbarBackClick(this@ForeignX5WebViewActivity, it) }
            }
        }
    }

    /**
     * Hides the error overlay first so it does not stay over the previous page after goBack.
     */
    private fun navigateBack() {
		findViewById<View>(Id.view).visibility = View.GONE
        if (findViewById<ProgressX5WebView>(Id.pWebView).webView.canGoBack()) {
            findViewById<ProgressX5WebView>(Id.pWebView).webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * onActivityResult treats requestCode 1 with a "code" extra as this scanner's result.
     */
    private fun startScan() {
        ZxingScanBuilder.create(this).setStyle(1003).setPlayAudio(true).setLimitRect(true).setScanSize(800, 0, 0)
            .setShowFrame(false)
            .setShowShadow(false).setShaowColor(ColorRes.common_transparent).setScanBitmapId(DrawableRes.zxing_line).buidler()
            .startScanActivity()
    }

    /**
     * Answers the page with null, then drops the reference so the same callback is not answered
     * again.
     */
    private fun clearUploadCallback() {
        if (upload != null) {
            upload?.onReceiveValue(null)
            upload = null
        }
    }

    /**
     * Runs after the permission check passes: "scan" opens the scanner, "capture" reports
     * PERMISSION_CODE_SUCCESS to the page, and any other type does nothing.
     */
    @SuppressLint("WrongConstant")
    fun applySD() {
        when (type) {
            "scan" -> startScan()
            "capture" -> sendPermissionResultToJs(PERMISSION_CODE_SUCCESS, "")
        }

    }

	/**
	 * Extras must be read before setTitle and setCookies use them, and cookies are synced before
	 * loadUrl so the first request carries them.
	 */
	override fun initView(savedInstanceState: Bundle?) {
		findViewById<View>(Id.view).visibility = View.GONE
		readIntentExtras()
		setTitle()
		setCookies()
		findViewById<ProgressX5WebView>(Id.pWebView).webView.setOnScrollListener { left, top, oldLeft, oldTop ->
			onWebScroll(left, top, oldLeft, oldTop)
		}
		findViewById<ProgressX5WebView>(Id.pWebView).webView.loadUrl(webUrl, webViewHeaders())
		// 绑定对象，这里JsBridge是辅助类，用于js调用java的原生方法
		findViewById<ProgressX5WebView>(Id.pWebView).webView.addJavascriptInterface(JsBridge(this, findViewById<ProgressX5WebView>(Id.pWebView).webView).apply {
			setOnJSInterfaceListener(this@ForeignX5WebViewActivity)
		}, "ZenvonexStaff")
		findViewById<ImageView>(Id.img).visibility = View.GONE

        // Stored in minutes; 0 or missing keeps the 20-minute default. Example: 5 gives 5 * 60 *
        // 1000 = 300,000 ms.
        val spSessionTimeoutMinute: Int = PreferenceHelper.instance.getInt(this, "user_type", "sp_session_overdue_minutes", 0)
        if (spSessionTimeoutMinute != 0) {
            sessionTimeoutMillis = spSessionTimeoutMinute * 60 * 1000
        }
    }

    /**
     * The checks below are separate ifs, so one result can pass through several of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // scan zxing
        if (resultCode == RESULT_OK && requestCode == 1 && data != null && data.extras != null) {
            val bundle: Bundle = data.extras!!
            val content: String? = bundle.getString("code")
            val zxingBean = ForeignX5Bean(
                SCAN_METHOD,
                SUCCESS_CODE,
                SUCCESS_MSG,
                DataBean(null, null, null, 0, content, 0)
            )
            val json = Gson().toJson(zxingBean)
            findViewById<ProgressX5WebView>(Id.pWebView).webView.evaluateJavascript("javascript:JsBackParamMethod($json)") { value -> onScanJsValueReceived(value) }
        }

        // Any non-OK result, from any request, answers the pending chooser with null.
        if (resultCode != RESULT_OK) {
            clearUploadCallback()
        }

        if (resultCode == RESULT_OK && requestCode == 188) {
            // upload is nulled after the first item, so only the first selected path reaches the
            // page.
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            for (i in selectList.indices) {
                val uri = Uri.parse(selectList[i].path)
                val results = arrayOf(uri)
                upload?.onReceiveValue(results)
                upload = null
            }
        }

        // REQUEST_SELECT_FILE comes from the ACTION_GET_CONTENT picker started in initData; the
        // single chosen Uri is in data.data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_FILE && data != null && data.data != null) {
            val uri = data.data!!
            val results = arrayOf(uri)
            upload?.onReceiveValue(results)
            upload = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Loads an empty page, stops loading and detaches both clients before destroy releases the
        // WebView.
        findViewById<ProgressX5WebView>(Id.pWebView).webView.removeAllViews()
        findViewById<ProgressX5WebView>(Id.pWebView).webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        findViewById<ProgressX5WebView>(Id.pWebView).webView.stopLoading()
        findViewById<ProgressX5WebView>(Id.pWebView).webView.setWebChromeClient(null)
        findViewById<ProgressX5WebView>(Id.pWebView).webView.setWebViewClient(null)
        findViewById<ProgressX5WebView>(Id.pWebView).webView.destroy()
    }

    override fun onGetCameraPermissionsMethod() {
        // type is set before the check so the grant or denial path knows to answer the page with a
        // permission code.
        type = "capture"
        checkSDPermission()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        findViewById<ProgressX5WebView>(Id.pWebView).webView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super<BaseActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument overload, which dispatches the outcome to applySD or the
        // denial handlers.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        findViewById<ProgressX5WebView>(Id.pWebView).webView.onResume()
        findViewById<ProgressX5WebView>(Id.pWebView).webView.resumeTimers()

		// Runs after the WebView has resumed, so a timeout closes a fully resumed screen.
		checkSessionTimeout()
	}

    override fun onStartScan() {
        // "scan" makes applySD open the scanner; a denial for scan sends nothing to the page.
        type = "scan"
        checkSDPermission()
    }
	override fun onStop() {
		super.onStop()
		stopTime = System.currentTimeMillis()
	}

	/**
	 * Denial clears any pending upload; only "capture" reports PERMISSION_CODE_ERROR back to the
	 * page.
	 */
	fun showApplySDDenied() {
		clearUploadCallback()
		when (type) {
			"capture" -> sendPermissionResultToJs(PERMISSION_CODE_ERROR, "")
		}
	}

	/**
	 * Same as a denial, plus a toast and a message asking the user to enable the permission in
	 * settings.
	 */
	fun showNeverAskAgainApplySD() {
		ToastUtil.showCenter(getString(StringIds.setting_open_permission))
		clearUploadCallback()
		when (type) {
			"capture" -> sendPermissionResultToJs(PERMISSION_CODE_ERROR, getString(StringIds.setting_open_permission))
		}
	}

	/**
	 * The rationale step proceeds at once without showing any explanation.
	 */
	fun showWhyApplySD(request: PermissionRequest) {
		request.proceed()
	}

	private fun checkSDPermission() {
		applySDWithPermissionCheck()
	}

	private fun webViewHeaders(): HashMap<String, String> {
		return X5WebHelper.setWebViewHeader(this)
	}

	override fun initData() {
        findViewById<ProgressX5WebView>(Id.pWebView).setProxyListener(object : ProxyListener() {

			// Stores the callback before launching so onActivityResult can answer it.
			// Capture-enabled requests open the camera with request 188; others pick any file
			// type. A null fileChooserParams throws here.
			override fun onShowFileChooser(uploadMsg: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?) {
				super.onShowFileChooser(uploadMsg, fileChooserParams)
				upload = uploadMsg
				if (fileChooserParams!!.isCaptureEnabled) {
					PictureSelector.create(this@ForeignX5WebViewActivity).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngineFactory.createGlideEngine())
						.isCompress(true).forResult(188)
				} else {
					val intent = Intent(Intent.ACTION_GET_CONTENT)
					intent.addCategory(Intent.CATEGORY_OPENABLE)
					intent.type = "*/*"
					startActivityForResult(intent, REQUEST_SELECT_FILE)
				}
			}

			// Shows the error overlay; navigateBack and initView hide it again.
			override fun showErrorView() {
				super.showErrorView()
				findViewById<View>(Id.view).visibility = View.VISIBLE
			}
		})
	}

	override fun layoutId(): Int = LayoutRes.activity_foreign_webview

	@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
	fun setCookies() {
		X5WebHelper.synchronousWebCookies(this, webUrl)
	}

	override fun setListener() {
	}
}
