/*
 * Adds two requests to the news view model: recording that a message was read, and fetching an
 * encrypted string into mEncryptedDetailResponse. Each sends a map holding the account's jwt as
 * the request body, through a lazily built service whose client carries ResultWrapInterceptor. A
 * success code posts the result to LiveData. Another code shows its message unless
 * equalsCodeIsInvalid matches it. A failed request is only logged.
 */
package com.zenvonex.news.ui.msglist

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import app.news.api.NoticeService
import appconfig.AppConfig
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.news.ui.NewsViewModel
import toast.ToastUtil.showBgResourceMsgColor

/**
 * The message lists' model: NewsViewModel's requests plus marking a message read and fetching the
 * encrypted string a link message opens with.
 */
class MsgListViewModel : NewsViewModel() {
    /**
     * The service is built once, on first use, and both requests share it.
     */
    private val apiService by lazy {
        HttpClient.InterceptorBuilder().addIntercept(ResultWrapInterceptor())
            .builder().getService(NoticeService::class.java, AppConfig.URL_MAIN)
    }

    val mEncryptedDetailResponse = MutableLiveData<EncryptedBean>()

    fun getInsertReadInfo(id: String) {
        val api = mutableMapOf<String, String?>()
        api["id"] = id
        // With no signed-in account, the jwt value is null.
        api["jwt"] = AccountManager.getAccount()?.jwt
        launch({
            val result = apiService.getInsertReadInfo(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                // insertReadInfo is inherited from NewsViewModel. A null result is posted as an
                // empty string rather than null.
                insertReadInfo.value = result.result ?: ""
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            // A request failure only writes a log line, so observers of the LiveData receive
            // nothing.
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        })
    }

    fun getEncrypted() {
        val api = mutableMapOf<String, String?>()
        api["jwt"] = AccountManager.getAccount()?.jwt
        launch({
            val result = apiService.getEncrypted(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                // Unlike the read call, a null result is posted as null here.
                mEncryptedDetailResponse.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        })
    }
}
