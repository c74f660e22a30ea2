/*
 * Holds the company search screen's data as three LiveData lists of strings, each filled by its
 * own server call: a search by company name, the top search records, and the responsible
 * companies. All three calls use one lazily built WorkOrderApi service and run through
 * BaseViewModel.launch with a success block, an error block, an empty third block and a flag. If a
 * success block's result code passes ResultCode.equalsCode, the result list is published.
 * Otherwise the server message is toasted, unless equalsCodeIsInvalid accepts the code, in which
 * case nothing happens. The error block toasts and logs the error's code and message.
 */
package com.zenvonex.workbench.ui.companysearch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import toast.ToastUtil

class CompanySearchViewModel : BaseViewModel() {
    val topCompanySearchRecord = MutableLiveData<List<String>>()
    val responsibleCompanyBean = MutableLiveData<List<String>>()
    val companySearchBean = MutableLiveData<List<String>>()

    /**
     * Built once, on first use, so the main URL is read at that moment and later changes to it are
     * not seen; the ResultWrapInterceptor is part of the client behind this service.
     */
    private val apiService: WorkOrderApi by lazy {
        val appConfig = AppConfig
        Log.e("RequestBody->>>URL==", appConfig.getURL_MAIN())
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, appConfig.getURL_MAIN())
    }

    fun getCompanySearch(companyName: String) {
        // LinkedHashMap keeps key order in the request body; the name is sent as given, an empty
        // string included.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["companyName"] = companyName
        launch(
            {
                apiService.getCompanySearch(
                    HttpClient.BodyConverter.getInstance().strToRequestBody(map)
                ).run {
                    when {
                        // Assigning value directly is only allowed on the main thread, so this
                        // block must run there; observers get the new list even when it is empty.
                        ResultCode.equalsCode(this.code) -> companySearchBean.value = this.result
                        !ResultCode.equalsCodeIsInvalid(this.code) -> {
                            ToastUtil.showBgResourceMsgColor(this.message)
                        }
                    }
                }
            }, {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            }, {

            }, true
        )
    }

    fun fetchTopCompanySearchRecord() {
        launch(
            {
                apiService.getTopCompanySearchRecord().run {
                    when {
                        ResultCode.equalsCode(this.code) -> topCompanySearchRecord.value =
                            this.result
                        !ResultCode.equalsCodeIsInvalid(this.code) -> {
                            ToastUtil.showBgResourceMsgColor(this.message)
                        }
                    }
                }
            }, {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            }, {

            }, false
        )
    }

    fun getResponsibleCompany() {
        launch(
            {
                apiService.getResponsibleCompany().run {
                    when {
                        ResultCode.equalsCode(this.code) -> responsibleCompanyBean.value =
                            this.result
                        !ResultCode.equalsCodeIsInvalid(this.code) -> {
                            ToastUtil.showBgResourceMsgColor(this.message)
                        }
                    }
                }
            }, {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            }, {

            }, false
        )

    }

}
