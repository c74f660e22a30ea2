/*
 * Fetches catalog lists for three levels from a work order API and publishes each level through
 * its own LiveData. All three request methods share one lazily built API service and follow the
 * same path: put parentId and type into a map, convert it to a request body, call the endpoint,
 * then either publish the result or show the server message. Thrown failures go to the error
 * lambda, which shows a toast and logs the code and message. No call order is enforced; each
 * method can run alone.
 */
package com.zenvonex.workbench.ui.system

import android.util.Log
import androidx.lifecycle.MutableLiveData
import toast.ToastUtil
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.SystemMainBean
import com.zenvonex.workbench.data.entity.SystemSamllBean
import com.zenvonex.workbench.data.entity.SystemThreeItemBean
import app.network.interceptor.ResultWrapInterceptor
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import app.network.result.ResultCode

class SystemViewModel:BaseViewModel()  {

    /**
     * Each list is set with value, which LiveData allows only on the main thread, so the launch
     * block must run there.
     */
    val systemBean= MutableLiveData<List<SystemMainBean.SystemItemBean>>()
    val systemSecondBean= MutableLiveData<List<SystemSamllBean.SystemSecondItemBean>>()
    val systemThereBean= MutableLiveData<List<SystemThreeItemBean>>()

    /**
     * Runs once, on the first getApiService call, so the URL is logged only at creation and every
     * later request reuses this service with ResultWrapInterceptor attached.
     */
    private val apiServiceLazy by lazy {

        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()//interceptors
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java,
                AppConfig.URL_MAIN)
    }
    private fun getApiService():WorkOrderApi=apiServiceLazy

    //获取工单系统分类
    fun getServiceCatalogList(parentId:String,type:Int){
        // On a success code the list is replaced. On a code that equalsCodeIsInvalid accepts,
        // nothing happens: there is no toast and no update, so observers keep the previous list.
        // isShowDialog is true for all three methods.
        launch(
            block = {
                val params = mutableMapOf<String, Any>()
                params["parentId"] = parentId
                params["type"] = type
                val requestBody = HttpClient.HttpHelper.getInstance().strToRequestBody(params)
                val resultWrap = getApiService().getServiceCatalogList(requestBody)
                if (ResultCode.equalsCode(resultWrap.code)) {
                    systemBean.value = resultWrap.result
                } else if (!ResultCode.equalsCodeIsInvalid(resultWrap.code)) {
                    ToastUtil.showBgResourceMsgColor(resultWrap.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==","code "+it.code+" errMsg " +it.errMsg)
                 },
            complete = { }, isShowDialog = true
        )
    }
    //获取二级分类
    fun getServiceCatalogListByParentId(parentId:String,type:Int){
        // Same flow as getServiceCatalogList with the same map keys, but it calls a different
        // endpoint and fills systemSecondBean.
        launch(
            block = {
                val params = mutableMapOf<String, Any>()
                params["parentId"] = parentId
                params["type"] = type
                val requestBody = HttpClient.HttpHelper.getInstance().strToRequestBody(params)
                val resultWrap = getApiService().getServiceCatalogListByParentId(requestBody)
                if (ResultCode.equalsCode(resultWrap.code)) {
                    systemSecondBean.value = resultWrap.result
                } else if (!ResultCode.equalsCodeIsInvalid(resultWrap.code)) {
                    ToastUtil.showBgResourceMsgColor(resultWrap.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==","code "+it.code+" errMsg " +it.errMsg)
                 },
            complete = { }, isShowDialog = true
        )
    }

    //获取三级
    fun getServiceCatalogListByParentIdThree(parentId:String,type:Int){
        // Calls getServiceCatalogListByParentIdThere and fills systemThereBean, whose element type
        // differs from the other two lists.
        launch(
            block = {
                val params = mutableMapOf<String, Any>()
                params["parentId"] = parentId
                params["type"] = type
                val requestBody = HttpClient.HttpHelper.getInstance().strToRequestBody(params)
                val resultWrap = getApiService().getServiceCatalogListByParentIdThere(requestBody)
                if (ResultCode.equalsCode(resultWrap.code)) {
                    systemThereBean.value = resultWrap.result
                } else if (!ResultCode.equalsCodeIsInvalid(resultWrap.code)) {
                    ToastUtil.showBgResourceMsgColor(resultWrap.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==","code "+it.code+" errMsg " +it.errMsg)
                 },
            complete = { }, isShowDialog = true
        )
    }

}
