/*
 * Fetches an encrypted string for the signed-in account and publishes it through LiveData for
 * ScheduleFragment. getEncrypted posts the account jwt to ScheduleService, which ServiceFactory
 * builds on first use. Failures are reported as toasts instead of values.
 */
package com.zenvonex.schedule.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.strings.StringResourceIds
import appconfig.AppConfig
import api.ScheduleService
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.util.HttpClient
import app.network.result.ResultCode

class ScheduleViewModel : BaseViewModel() {

    private var encryptedDetailResponse: MutableLiveData<EncryptedBean> = MutableLiveData()
    private val service by lazy(ServiceFactory)

    /**
     * The setter swaps the backing LiveData, so observers attached to the previous instance stop
     * receiving values.
     */
    var mEncryptedDetailResponse: MutableLiveData<EncryptedBean>
        get() = encryptedDetailResponse
        set(value) {
            encryptedDetailResponse = value
        }

    /**
     * Acts as the lazy initializer, so the client with ResultWrapInterceptor and base URL
     * AppConfig.URL_MAIN is built once, on the first use of service.
     */
    private object ServiceFactory : Function0<ScheduleService> {
        override fun invoke(): ScheduleService {

            Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)

            return HttpClient
                    .InterceptorBuilder()
                    .addIntercept(ResultWrapInterceptor())
                    .builder()
                    .getService(ScheduleService::class.java, AppConfig.URL_MAIN)
        }
    }

    fun getEncrypted() {
        // With no account the jwt is null, and it is still sent under the jwt key.
        val jwt = AccountManager.getAccount()?.jwt
        val map = mutableMapOf<String,String?>().apply {
            put("jwt",jwt)
        }
        launch(
                {
                    val encrypted = service.getEncrypted(HttpClient.getInstance().strToRequestBody(map))
                    // A value is published only when the code matches, the body exists and its
                    // encryptedString is non-empty. An empty string shows a resource message
                    // instead.
                    if (ResultCode.equalsCode(encrypted.code)&& encrypted.body!=null){
                        if (!encrypted.body!!.encryptedString.isNullOrEmpty()){
                            mEncryptedDetailResponse.value = encrypted.body
                        }else{
                            ToastUtil.showBgResourceMsgColor(BaseApp.instance.getString(StringResourceIds.random_captcha_exception))
                        }
                    }else if (!ResultCode.equalsCodeIsInvalid(encrypted.code)) {
                        ToastUtil.showBgResourceMsgColor(encrypted.message)
                    }

                },
                {
                    // Runs when the request fails with an error; the message is shown and then
                    // logged with its code.
                    ToastUtil.showBgResourceMsgColor(it.errMsg)
                    Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}" )
                })
    }



}
