/*
 * Rewrites API reply bodies into one BaseResult shape before callers parse them. An empty or
 * literal "null" body becomes a network error. The token endpoint's raw OAuth reply is wrapped as
 * a success. Other replies with an invalid-login code post an EventBus event and pass through
 * untouched. Any failure falls back to the original response.
 */
package app.network.interceptor

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.entity.OauthResp
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libnetwork.ResERROR
import com.zenvonex.libnetwork.ResponseThrowable
import org.greenrobot.eventbus.EventBus
import interceptor.ResponseInterceptor
import message.MessageUnreadCount
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.network.result.ResultCode

/**
 * 拦截器
 */
class ResultWrapInterceptor : ResponseInterceptor() {
    @Throws(ResponseThrowable::class)
    override fun intercept(response: Response, url: String, body: String): Response {
        // The "null" check ignores case, so "NULL" is rejected too.
        if (TextUtils.isEmpty(body) || "null".equals(body, true)) {
            throw ResponseThrowable(ResERROR.NETWORK_ERROR)
        }

        try {
            var jsonBody: String? = null
            //登录接口特殊处理
            if (url.contains("/oauth2/token")) {
                //登录结果拦截
                val oauthResp = Gson().fromJson(body, OauthResp::class.java)
                // The one parsed OAuth object fills both payload slots, with code "1" and an empty
                // errors string.
                val baseResult = BaseResult("1", "", "操作成功", oauthResp, oauthResp)
                jsonBody = Gson().toJson(baseResult)
            } else {
                //通用结果拦截
                val baseResult = Gson().fromJson(body, BaseResult::class.java)

                //用户失效通知
                if (ResultCode.equalsCodeIsInvalid(baseResult.code)) {
                    EventBus.getDefault().post(
                        MessageEvent.OnMessageLoginInvalid(
                            MessageEvent.LOGIN_INVALID,
                            MessageUnreadCount("")
                        )
                    )
                } else {
                    // Replies whose payloads are null, a string or an int are re-serialised with
                    // two Any() instances, which Gson writes as {}. The templates turn a null
                    // code, errors or message into the text "null". Any other payload leaves
                    // jsonBody null and the response untouched.
                    if ((null == baseResult.body || baseResult.body is String || baseResult.body is Int) && (null == baseResult.result || baseResult.result is Int)) {
                        jsonBody = Gson().toJson(
                            BaseResult("${baseResult.code}", "${baseResult.errors}", "${baseResult.message}", Any(), Any()))
                    }
                }
            }

            if (jsonBody == null) {
                return response
            }

            val contentType = response.body?.contentType()
            val wrappedBody = jsonBody.toResponseBody(contentType)
            return response.newBuilder().body(wrappedBody).build()
        } catch (e: Exception) {
            // A Gson parse error or any other exception is only printed; the original response is
            // returned below.
            e.printStackTrace()
        }

        return response
    }

    /**
     * 判断某个activity是否在前台
     */
    fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            if (className == cpn?.className) {
                return true
            }
        }
        return false
    }
}
