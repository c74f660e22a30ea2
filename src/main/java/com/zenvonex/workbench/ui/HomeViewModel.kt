/*
 * Loads workbench home data into LiveData fields that the UI observes. Each request method reads
 * the stored account jwt and packs its parameters into an ordered map. HttpClient turns that map
 * into a request body, and the lazily built WorkOrderApi sends it inside BaseViewModel.launch.
 * When the result code passes, the payload is written to one LiveData. Any other code shows the
 * server message unless the code counts as invalid, and exceptions show their errMsg and are
 * logged. Banner data is built locally with no network call, and onClickALogin only raises a UI
 * event.
 */
package com.zenvonex.workbench.ui

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.DefaultHeaderProvider
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.BannerBean
import com.zenvonex.workbench.data.entity.EncryptedBean
import com.zenvonex.workbench.data.entity.UserAuthAppListBean
import app.network.result.ResultCode
import app.event.EventMessage

class HomeViewModel : BaseViewModel() {
    val userBannerResponse = MutableLiveData<MutableList<BannerBean>>()
    val userAuthAppListResponse = MutableLiveData<List<UserAuthAppListBean>>()
    /**
     * Written only when the code check passes and the body is non-null, so getEncrypted never
     * pushes null to observers.
     */
    var mEncryptedDetailResponse = MutableLiveData<EncryptedBean>()
    var mUserUserInfoDetailResponse = MutableLiveData<UserAccount>()
    var updatePhoneRecord = MutableLiveData<Any>()

    companion object {

    }

    /**
     * Built on first use by any request method, so the base URL is logged once and every call
     * through this service goes through ResultWrapInterceptor.
     */
    private val apiService: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }


    /**
     * 获取加密信息
     */
    fun getEncrypted(  ) {
        val jwt = AccountManager.getAccount()?.jwt
        // LinkedHashMap keeps keys in insertion order; with no logged-in account the jwt entry is
        // still added, holding null.
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["jwt"] = jwt
        // Logs only whether a jwt exists: "***" when present, "null" when absent.
        Log.e("RequestBody->>>ResPo==","params==jwt:${jwt?.let { "***" }}")
        launch(tryBlock = {
            //请求服务器数据

            val resultCode = ResultCode

            val result = apiService.getEncrypted(
                HttpClient.getInstance().strToRequestBody(params)
            )
            if (resultCode.equalsCode(result.code) && result.body != null) {
                // If the code passes but the body is null, control falls to the else branch and
                // may toast the server message.
                mEncryptedDetailResponse.value = result.body
            } else {
                // The toast is skipped when equalsCodeIsInvalid reports true; either way the block
                // returns without touching the LiveData.
                if (!resultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
                return@launch
            }
        }, catchBlock = {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==","code ${it.code} errMsg ${it.errMsg}")
        })
    }

    /**
     * 获取工作台- 首页列表
     */
    fun getHomeList(  ) {
        val jwt = AccountManager.getAccount()?.jwt
        val params: MutableMap<String, String?> = java.util.LinkedHashMap()
        params["jwt"] = jwt
        // Only this request asks launch to show a loading indicator.
        launch(showLoading = true, tryBlock = {
            //请求服务器数据

            val resultCode = ResultCode

            val result = apiService.getUserAuthAppList(
                HttpClient.getInstance().strToRequestBody(params)
            )
            if (resultCode.equalsCode(result.code)) {
                // Unlike getEncrypted, the body is not null-checked here, so observers can receive
                // null when the code passes.
                userAuthAppListResponse.value = result.body
            } else {
                if (!resultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
                return@launch
            }
        }, catchBlock = {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==","code ${it.code} errMsg ${it.errMsg}")
        }, finallyBlock = {
        })
    }


    /**
     * 安卓获取更新记录
     */
    fun getPhoneRecordUpdate(mActivity: Activity) {
        val jwt = AccountManager.getAccount()?.jwt
        // The map is typed Any? because recordType is an Int, not a String.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["recordType"] = 2
        params["phoneModel"] = DefaultHeaderProvider.getUniqueSerialNumber()
        params["system"] = "Android"
        // The version name gets a "V" prefix, for example 1.2.0 becomes "V1.2.0".
        params["version"] = "V" + DefaultHeaderProvider.getVerName(mActivity)
        Log.e("RequestBody->>>ResPo==","params==jwt:${jwt?.let { "***" }}")
        launch(tryBlock = {
            //请求服务器数据

            val resultCode = ResultCode

            val result = apiService.getUpdatePhoneRecord(
                HttpClient.getInstance().strToRequestBody(params)
            )
            if (resultCode.equalsCode(result.code)) {
                // This request reads result.result, not result.body.
                updatePhoneRecord.value = result.result
            } else {
                if (!resultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
                return@launch
            }
        }, catchBlock = {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==","code ${it.code} errMsg ${it.errMsg}")
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(  ) {
        val jwt = AccountManager.getAccount()?.jwt
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["jwt"] = jwt
        launch(tryBlock = {
            //请求服务器数据

            val resultCode = ResultCode

            val result = apiService.getUserInfo(
                HttpClient.getInstance().strToRequestBody(params)
            )
            if (resultCode.equalsCode(result.code) && result.result != null) {
                // Both a passing code and a non-null result are required; a passing code with a
                // null result takes the failure branch.
                mUserUserInfoDetailResponse.value = result.result
            } else {
                if (!resultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
                return@launch
            }
        }, catchBlock = {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==","code ${it.code} errMsg ${it.errMsg}")
        })
    }

    /**
     * 获取轮播图（本地数据）
     */
    fun getBanner(  ) {

        launch(tryBlock = {
            val result = mutableListOf<BannerBean>()
            (1 until 2).forEach(){
                result.add(BannerBean("区块链养狗领取 百度莱茨狗区块链养狗领取 百度莱茨狗"
                    ,"https://image.example/2019/11/22/201911221355300410.png"))
            }

            userBannerResponse.value = result


        })
    }

    fun onClickALogin() {
        // postValue may be called from any thread; the event carries the value 1 and does not use
        // any request data.
        defUI.msgEvent.postValue(EventMessage(1))
    }

}
