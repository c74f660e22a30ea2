/*
 * Every public call goes through request, which turns a parameter map into a request body and
 * calls one LoginApi method on a lazily built service. It then sends the outcome either to a
 * LiveData or to a toast. The LiveData fields are the only state shared with the screen, and each
 * keeps the last accepted answer.
 */
package com.zenvonex.login.ui.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.login.api.LoginApi
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import appconfig.AppConfig
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.entity.UnReadCountByTypeBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.login.data.entity.DoauthCodeBean
import com.zenvonex.login.data.entity.LoginCodeBean
import com.zenvonex.login.data.entity.UserInfoBean
import toast.ToastUtil

/**
 * The sign-in screens' view model: each step's answer is posted to its LiveData, which the screen
 * observes to start the next step. A refused step shows the server's message and ends the chain.
 */
class LoginViewModule : BaseViewModel() {
    val mSendCodeDetailResponse = MutableLiveData<LoginCodeBean>()
    val mDoauthCodeDetailResponse = MutableLiveData<DoauthCodeBean>()
    val mEncryptedDetailResponse = MutableLiveData<EncryptedBean>()
    val mLongTermNotesDetailResponse = MutableLiveData<EncryptedBean>()
    val mUserInfoDetailResponse = MutableLiveData<UserInfoBean>()
    val mUserUserInfoDetailResponse = MutableLiveData<UserAccount>()
    val unreadCountBean = MutableLiveData<UnReadCountByTypeBean>()

    /**
     * Built on first use and then reused for every call of this view model, with
     * ResultWrapInterceptor added and AppConfig.URL_MAIN as the base address.
     */
    private val service by lazy {
        HttpClient.InterceptorBuilder().addIntercept(ResultWrapInterceptor()).builder()
            .getService(LoginApi::class.java, AppConfig.URL_MAIN)
    }

    /** Sends the request built from params and posts the answer to live when the server accepts. */
    private fun <T> request(params: Map<String, String?>, live: MutableLiveData<T>, call: suspend LoginApi.(okhttp3.RequestBody) -> BaseResult<T>) {
        launch({
            val result = service.call(HttpClient.instance.strToRequestBody(params))
            // Needs both a success code and a non-null result; a success code with no result
            // counts as a refusal and shows result.message.
            if (ResultCode.equalsCode(result.code) && result.result != null) {
                live.value = result.result
            } else {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, { ToastUtil.showBgResourceMsgColor(it.errMsg) })
    }

    /**
     * Null when there is no account or the account holds no jwt, and that null then goes into the
     * parameter map as it is.
     */
    private fun jwt() = AccountManager.getAccount()?.jwt

    fun sendCode(context: Context, mobile: String) =
        request(mapOf("mobileNum" to mobile), mSendCodeDetailResponse) { sendCode(it) }

    fun doAuthCode(context: Context, type: String, mobile: String, smsCode: String, loginName: String, password: String) =
        request(mapOf("authType" to type, "mobileNum" to mobile, "smsCode" to smsCode, "loginName" to loginName, "password" to password),
            mDoauthCodeDetailResponse) { doAuthCode(it) }

    fun getEncrypted(jwt: String) = request(mapOf("jwt" to jwt), mEncryptedDetailResponse) { getEncrypted(it) }

    fun getUserName(encryptedString: String) =
        request(mapOf("encryptedString" to encryptedString), mLongTermNotesDetailResponse) { getUserName(it) }

    fun getUserId(jwt: String) = request(mapOf("jwt" to jwt), mUserInfoDetailResponse) { getUserId(it) }

    fun getUserInfo() = request(mapOf("jwt" to jwt()), mUserUserInfoDetailResponse) { getUserInfo(it) }

    /**
     * Sends the signed-in jwt with a fixed appType of Android.
     */
    fun getUnreadCount() = request(mapOf("jwt" to jwt(), "appType" to "Android"), unreadCountBean) { getUnreadCount(it) }
}
