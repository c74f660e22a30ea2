/*
 * Backs the settings screen: it logs the user out, sends a voice setting to the server, and reads
 * or clears the local cache size. The two network methods build an ordered string map, turn it
 * into a request body with HttpClient, and run the call through the base class's launch with a
 * success block and an error block. Logout has an extra third block. Observers learn of logout
 * only through meLogoutBean, which always gets a locally built empty UserAccount. The server's
 * logout reply is only logged.
 */
package com.zenvonex.my.ui.setting

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import app.network.result.ResultCode
import api.ImprintApiService

class MeSettingListModel : BaseViewModel() {
    /**
     * 退出登录结果
     */
    val meLogoutBean = MutableLiveData<UserAccount>()
    /**
     * 是否开启语音
     */
    val updateSuccess = MutableLiveData<Any>()

    /**
     * 退出登录
     */
    fun getLogout() {
        // The account is read twice. With no account, both values are null and are still put into
        // the map.
        val jwt = AccountManager.getAccount()?.jwt
        val fullName = AccountManager.getAccount()?.fullName
        // 测试账号的 token 不请求接口，直接返回空账号
        if ("DEBUG_JWT_PLACEHOLDER" == jwt) {
            // This branch makes no network call. It posts the same empty account as the network
            // path's third block, so observers see one outcome either way.
            val apiResponse =
                BaseResult("", "", "", UserAccount("", "", "", "", "", "", "", "", "", "", "", "", ""), UserAccount("", "", "", "", "", "", "", "", "", "", "", "", ""))
            meLogoutBean.value = apiResponse.result
        } else {
            // LinkedHashMap keeps insertion order, so jwt is placed before loginName when
            // strToRequestBody builds the body.
            val map = LinkedHashMap<String, String?>()
            map["jwt"] = jwt
            map["loginName"] = fullName
            launch({
                val apiResponse =
                    getApiService().getLogout(HttpClient.instance.strToRequestBody(map))
                Log.e("RequestBody->>>Respo==", "errMsg " + apiResponse.message)

            }, { error ->
                Log.e(
                    "RequestBody->>>Respo==",
                    "code " + error.code + " errMsg " + error.errMsg
                )
            }, {
                // The value posted here is built locally and never taken from the response.
                val apiResponse =
                    BaseResult("", "", "", UserAccount("", "", "", "", "", "", "", "", "", "", "", "", ""), UserAccount("", "", "", "", "", "", "", "", "", "", "", "", ""))
                meLogoutBean.value = apiResponse.result
            })

        }

    }

    /**
     * A reply counts as success only when ResultCode.equalsCode accepts the code and the result is
     * non-null; only then is the result posted to updateSuccess. Any other reply shows its message
     * as a toast, unless equalsCodeIsInvalid flags the code. Errors from launch show errMsg as a
     * toast and log it.
     */
    fun updateVoiceState(voice: String) {
        val map = LinkedHashMap<String, String?>()
        map["jwt"] = AccountManager.getAccount()?.jwt
        map["voice"] = voice
        launch({
            val apiResponse =
                getApiService().updateVoiceState(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(apiResponse.code) && apiResponse.result != null) {
                updateSuccess.value = apiResponse.result
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, { error ->
            ToastUtil.showBgResourceMsgColor(error.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + error.code + " errMsg " + error.errMsg)
        })
    }

    fun getCacheSize(): String {
        return FileUtils.getTotalCacheSize();
    }


    /**
     * Returns the recomputed total cache size after a successful clear. It returns an empty string
     * when FileUtils.clearCache reports false, so callers can tell failure by the empty result.
     */
    fun clearCache(): String {
        var cache = ""
        val clearCache = FileUtils.clearCache()
        if (clearCache) {
            cache = FileUtils.getTotalCacheSize()
        }
        return cache
    }

    /**
     * 接口服务，首次使用时创建
     */
    private val serviceLazy: ImprintApiService by lazy {
        // The lazy block runs once per view model. The base URL is read at that moment, so a later
        // change to AppConfig.URL_MAIN does not reach a service that has already been built.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder().addIntercept(ResultWrapInterceptor()).builder().getService(ImprintApiService::class.java, AppConfig.URL_MAIN)
    }

    private fun getApiService(): ImprintApiService {
        return serviceLazy
    }
}
