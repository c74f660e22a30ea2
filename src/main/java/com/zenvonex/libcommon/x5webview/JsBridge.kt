/*
 * Exposes native calls to the page loaded in an X5WebView and sends results back by calling the
 * page's JsBackParamMethod with a JSON-serialised ForeignX5Bean. The page calls the
 * @JavascriptInterface methods; some are answered locally (status bar height, closing the
 * activity), scanning and camera permission are passed to a listener set through
 * setOnJSInterfaceListener, and the encrypted-string request goes to the server first. All replies
 * go through transmitH5Param, which moves the JavaScript call onto the UI thread. Each reply
 * carries a method constant so the page can tell replies apart.
 */
package com.zenvonex.libcommon.x5webview

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import sdk.core.SdkClient as DeviceIdClient
import color.util.DensityUtils
import app.network.api.DownloadService
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import appconfig.AppConfig
import com.google.gson.Gson
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.DataBean
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.entity.ForeignX5Bean
import com.zenvonex.libcommon.entity.GET_ENCRYPTED_STRING_METHOD
import com.zenvonex.libcommon.entity.GET_STATUS_BAR_HEIGHT_METHOD
import com.zenvonex.libcommon.entity.SUCCESS_CODE
import com.zenvonex.libcommon.entity.SUCCESS_MSG
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.ScreenUtils
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsBridge(var mActivity: AppCompatActivity, var mWebView: X5WebView) {
    /**
     * Stays null until setOnJSInterfaceListener is called; until then ScanMethod and
     * GetCameraPermissionsMethod do nothing.
     */
    private var listener: JsBridgeListener? = null

    /**
     * 获取前端传递的数据，无参数
     */
    @JavascriptInterface
    fun GetEncryptedStringMethod() {
        //调用h5 方法将参数传出去
        fetchEncryptedString()

    }

    /**
     * 获取状态栏的高度
     */
    @JavascriptInterface
    fun GetStatusBarHeightMethod() {
        //调用h5 方法将参数传出去
        val dataBean = DataBean(null, null, null,
                DensityUtils.px2dp(mActivity, ScreenUtils.getStatusBarHeight(mActivity)), null, 0)
        // The dp height fills the fourth DataBean slot and the other slots stay empty;
        // GET_STATUS_BAR_HEIGHT_METHOD tags the reply for the page.
        val param = ForeignX5Bean(GET_STATUS_BAR_HEIGHT_METHOD, SUCCESS_CODE, SUCCESS_MSG, dataBean)
        transmitH5Param(param)
    }

    /**
     * 获取前端传递的数据，无参数
     */
    @JavascriptInterface
    fun CloseWebViewMethod() {
        // Closes the whole host activity, not only the web view.
        mActivity.finish()
    }

    /**
     * 获取前端传递的数据，无参数
     */
    @JavascriptInterface
    fun ScanMethod() {
        listener?.onStartScan()

    }

    /**
     * 获取前端传递的数据，无参数
     */
    @JavascriptInterface
    fun GetCameraPermissionsMethod() {
        listener?.onGetCameraPermissionsMethod()

    }

    fun setOnJSInterfaceListener(listener: JsBridgeListener?) {
        this.listener = listener
    }

    /**
     * 获取 encryptedString
     */
    private fun fetchEncryptedString() {
        // A new Retrofit service is built on every request, with ResultWrapInterceptor and the
        // AppConfig.URL_MAIN base address.
        val downloadApi = HttpClient.InterceptorBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(DownloadService::class.java, AppConfig.URL_MAIN)

        // The jwt is null when no account is stored, and the request is still sent with that null
        // value.
        val jwt = AccountManager.getAccount()?.jwt
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["jwt"] = jwt

        val stringRequestInfo: RequestBody = HttpClient.getInstance().strToRequestBody(params)
        // enqueue is asynchronous, so the JavaScript call returns at once and the page gets its
        // answer later through JsBackParamMethod.
        downloadApi.getEncryptedJS(stringRequestInfo).enqueue(object : Callback<BaseResult<EncryptedBean>> {
            override fun onResponse(call: Call<BaseResult<EncryptedBean>>, response: Response<BaseResult<EncryptedBean>>) {
                // A response without a body ends here and the page gets no reply.
                val baseResult = response.body() ?: return
                // Only a success code stores the string and replies; other codes, and network
                // failures in onFailure, send nothing to the page.
                if (ResultCode.equalsCode(baseResult.code)) {
                    val encrypted = baseResult.body
                    AccountManager.saveEncryptedString(encrypted.encryptedString)
                    //调用h5 方法将参数传出去
                    val dataBean = DataBean(DeviceIdClient.Builder().getDeviceID(mActivity),
                            encrypted.encryptedString, encrypted.encryptedString, 0, null, 0)
                    // The DataBean carries the device ID plus the encrypted string in two slots,
                    // tagged with GET_ENCRYPTED_STRING_METHOD.
                    val param = ForeignX5Bean(GET_ENCRYPTED_STRING_METHOD, SUCCESS_CODE, SUCCESS_MSG, dataBean)
                    transmitH5Param(param)
                }
            }

            override fun onFailure(call: Call<BaseResult<EncryptedBean>>, t: Throwable) {}
        })
    }

    /**
     * 传递数据给h5
     *
     * @param param
     */
    fun transmitH5Param(param: ForeignX5Bean) {
        if (mWebView == null) {
            return
        }
        // 调用js中的JsBackParamMethod()方法
        val js = Gson().toJson(param)
        // evaluateJavascript must run on the UI thread, while @JavascriptInterface methods are
        // called on a background thread. The JSON is inserted unquoted, so the page receives an
        // object: a bean becomes JsBackParamMethod({...}).
        mActivity.runOnUiThread { mWebView.evaluateJavascript("javascript:JsBackParamMethod($js)") { } }
    }

    /**
     * Implemented by the host to handle page requests that need an activity, such as starting a
     * scan or asking for camera permission.
     */
    interface JsBridgeListener {
        /**
         * 获取前端传递的数据，无参数
         */
        fun onGetCameraPermissionsMethod()

        /**
         * 获取前端传递的数据，无参数
         */
        fun onStartScan()
    }
}
