/*
 * Loads one page of app version records. getImprintList builds a parameter map, turns it into a
 * request body and calls the lazily created service inside launch. A success code puts the result
 * into meListBean, which the activity observes. Other codes and request errors show a toast
 * instead, so meListBean changes only on success.
 */
package com.zenvonex.my.ui.setting.imprint

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.result.ResultCode
import toast.ToastUtil
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import api.ImprintApiService
import com.zenvonex.my.entity.ImprintBean

class ImprintModel : BaseViewModel() {

    val meListBean = MutableLiveData<ImprintBean>()

    /**
     * apiService
     */
    private val apiService: ImprintApiService by lazy {
        // The service is built on first use, and the base URL is logged at that point.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)

        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(
                ImprintApiService::class.java,
                AppConfig.URL_MAIN
            )
    }

    /**
     * 版本列表
     */
    fun getImprintList(pageNo: Int, pageSize: Int) {
        val params = mutableMapOf<String, Any>()
        // These fixed filters go with every page: the Android app type, isForceUpdate "1" and an
        // empty search parameter.
        params["appType"] = "Android"
        params["isForceUpdate"] = "1"
        params["searchParam"] = ""

        // Paging values come from the caller, which passes its current pageNo and a pageSize of
        // 10.
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize

        launch({
            val body = HttpClient.getInstance().strToRequestBody(params)
            val baseBean = apiService.getAppVersionList(body)
            if (ResultCode.equalsCode(baseBean.code)) {
                // Setting the value triggers the activity's observer, which stops the refresh and
                // updates the list.
                meListBean.value = baseBean.result
            } else {
                // Codes that ResultCode treats as invalid show no toast here, while any other
                // failure code shows the server message.
                if (!ResultCode.equalsCodeIsInvalid(baseBean.code)) {
                    ToastUtil.showBgResourceMsgColor(baseBean.message)
                }
            }
        }, { error ->
            ToastUtil.showBgResourceMsgColor(error.errMsg)
            // A failed request only shows a toast and writes a log entry. meListBean is not
            // updated, so the list keeps its current rows.
            Log.e("RequestBody->>>ResPo==", "code " + error.code + " errMsg " + error.errMsg)
        }, { }, true)
    }

}
