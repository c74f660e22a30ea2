/*
 * Fetches one page of tasks from WorkOrderApi and publishes it through the taskListBean LiveData.
 * The service is built lazily on first use by ApiServiceFactory, with ResultWrapInterceptor and
 * the base URL from AppConfig, and then reused. getTaskList packs its arguments into a request
 * body and runs the call through BaseViewModel.launch.
 */
package com.zenvonex.workbench.ui.task.task_list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.TaskBean
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import toast.ToastUtil

class TaskViewModel :BaseViewModel(){

    val taskListBean = MutableLiveData<TaskBean>()

    /**
     * lazy runs the factory once, on first access, and caches the service.
     */
    private val apiServiceLazy by lazy(ApiServiceFactory.instance)

    private fun apiService(): WorkOrderApi {
        return apiServiceLazy
    }

    /**
     * Implementing the function type lets this object be passed straight to lazy as its
     * initializer.
     */
    private class ApiServiceFactory : () -> WorkOrderApi {
        override fun invoke(): WorkOrderApi {
            Log.e("RequestBody->>>URL==", AppConfig.getURL_MAIN())
            return HttpClient.InterceptorBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(WorkOrderApi::class.java, AppConfig.getURL_MAIN())
        }
        companion object {
            val instance = ApiServiceFactory()
        }
    }

    fun getTaskList(
        pageNo : Int,
        state: String,
        type: String
    ){
        //请求体
        val params = mutableMapOf<String, Any>()
        params["pageNo"] = pageNo.toString()
        // Page size is fixed at 10, and every value is sent as a string.
        params["pageSize"] = "10"
        params["state"] = state
        params["type"] = type

        launch(
            {
                val result = apiService().getTaskList(HttpClient.getInstance().strToRequestBody(params))
                // Success posts the result to observers, and other codes show their message as a
                // toast.
                if(ResultCode.equalsCode(result.code)){
                    taskListBean.setValue(result.result)
                }else if(!ResultCode.equalsCodeIsInvalid(result.code)){
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }, {
                // The failure block gets an object carrying code and errMsg, which is shown to the
                // user and logged.
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
            }, {
            }, false
        )
    }
}
