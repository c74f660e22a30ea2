/*
 * Checks whether the stored account token is still accepted by the server and reports the outcome
 * through two LiveData fields that a splash screen can observe. getVerify sends the jwt as a
 * request body through a lazily built service. A success code publishes the response body to
 * mVerifyResponse, while a failing code or a request error sets mToLogin to true.
 */
package com.zenvonex.staff.ui.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.login.api.LoginVerifyApi
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import app.network.result.ResultCode
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector

class SplashViewModule : BaseViewModel() {
    /**
     * Built on first access, so ServiceFactory logs the URL and builds the Retrofit service once
     * per view model instance.
     */
    private val serviceLazy by lazy { ServiceFactory.invoke() }
    private val service get() = serviceLazy
    var mVerifyResponse = MutableLiveData<Any>()
    /** set when the session is not valid: the splash routes to login and finishes */
    var mToLogin = MutableLiveData<Boolean>()
    fun getVerify() {
        val param = LinkedHashMap<String, String?>()
        // With no account, the jwt entry is null, but the request is still sent.
        param["jwt"] = AccountManager.account?.jwt
        launch({
            val result = service.getVerify(HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param))
            if (ResultCode.equalsCode(result.code)) {
                mVerifyResponse.value = result.body
            } else {
                mToLogin.value = true
            }
        }, { err ->
            run {
                mToLogin.value = true
                Log.e("RequestBody->>>ResPo==", "code " + err.code + " errMsg " + err.errMsg)
            }
        }, {
        }, true)
    }

    private object ServiceFactory : () -> LoginVerifyApi {
        override fun invoke(): LoginVerifyApi {
            Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
            return HttpClient.RetrofitBuilder().addIntercept(ResultWrapInterceptor()).builder().getService(
                    LoginVerifyApi::class.java,
                    AppConfig.URL_MAIN
            )
        }
    }

}
