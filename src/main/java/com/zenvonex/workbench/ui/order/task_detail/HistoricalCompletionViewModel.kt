/*
 * Fetches a task's historical completion records and publishes them through LiveData. The request
 * method puts the date range, assignment type and task number into an ordered map and sends it
 * through a lazily built API service. Only a success code updates the LiveData that the activity
 * observes.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.HistoricalCompletionBean
import com.zenvonex.libcommon.util.HttpClient
import app.network.result.ResultCode
import app.network.interceptor.ResultWrapInterceptor
import toast.ToastUtil

class HistoricalCompletionViewModel : BaseViewModel() {
    private val historicalCompletionLiveData =
        MutableLiveData<List<HistoricalCompletionBean>>()
    fun getHistoricalCompletionBean(): MutableLiveData<List<HistoricalCompletionBean>> {
        return historicalCompletionLiveData
    }

    /**
     * Built on the first apiService call and reused afterwards, so the interceptor and base URL
     * are fixed at that point.
     */
    private val apiServiceLazy = lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.Builder()
            .addIntercept(ResultWrapInterceptor())
            .builder().getService(
                WorkOrderApi::class.java,
                AppConfig.URL_MAIN
            )
    }

    fun getHistoricalCompletionBean(
        context: Context,
        endDate: String,
        startDate: String,
        taskAssignmentType: Int,
        taskNo: String?
    ) {
        // LinkedHashMap keeps the keys in insertion order for the request body; taskNo stays null
        // when the intent had no task number.
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["endDate"] = endDate
        map["startDate"] = startDate
        // The type is sent as text, so 2 becomes "2".
        map["taskAssignmentType"] = "$taskAssignmentType"
        map["taskNo"] = taskNo
        launch({
            apiService().getHistoricalCompletion(
                HttpClient.getInstance().strToRequestBody(map)
            ).apply {
                // A success code pushes result to observers, an invalid code is ignored here, and
                // any other code shows the server message.
                if (ResultCode.equalsCode(code)) { //成功
                    historicalCompletionLiveData.setValue(result)
                } else if (ResultCode.equalsCodeIsInvalid(
                        code
                    )
                ) { //失效

                } else {
                    ToastUtil.showBgResourceMsgColor(message)
                }
            }
        }, {
            // The second block toasts the received errMsg and logs it together with its code.
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {

        }, true)
    }

    private fun apiService(): WorkOrderApi {
        return apiServiceLazy.value
    }
}
