/*
 * Fetches and adds attachment records for a work-order task and publishes them to the screen. Each
 * public method packs its arguments into a map keyed by request field names. Inside launch it
 * turns the map into a request body, calls the matching WorkOrderApi endpoint, and posts the
 * result to one of three LiveData fields. All three methods share one lazily built API service
 * that adds a result-wrapping interceptor. Problems reach the user as toasts: the server message
 * for non-success codes, or errMsg from launch's failure callback.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.util.Log

import androidx.lifecycle.MutableLiveData

import appconfig.AppConfig

import app.network.interceptor.ResultWrapInterceptor

import app.workbench.api.WorkOrderApi

import toast.ToastUtil

import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.AttachmentBean
import com.zenvonex.workbench.data.entity.RecentVisitorsBean

import app.network.result.ResultCode

class AttachmentViewModel : BaseViewModel() {
    /**
     * Receives the untyped result of getAddFileRecord; its shape is not checked here.
     */
    val addFileRecord = MutableLiveData<Any>(); //新增附件
    /**
     * Filled by getTaskFileList.
     */
    val attachmentBean = MutableLiveData<List<AttachmentBean>>();
    /**
     * Filled by getFileRecordList with RecentVisitorsBean items.
     */
    val recentVisitorsBean = MutableLiveData<List<RecentVisitorsBean>>();

    /**
     * Built on the first request, not on construction, so the base URL is logged once per
     * ViewModel instance and every later call reuses this service.
     */
    private val apiService: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }


    fun getFileRecordList(
        groupId: String?,
        taskCreateDate: String?,
        taskNo: String?,
        type: String?,
        handlerId: String?
    ) {
        // Null arguments are still stored as keys with null values; the launch block captures this
        // map.
        val mMap = mutableMapOf<String, Any?>()
        mMap["groupId"] = groupId
        mMap["taskCreateDate"] = taskCreateDate
        mMap["taskNo"] = taskNo
        mMap["type"] = type
        mMap["handlerId"] = handlerId
        // launch receives the request block, a failure callback, an empty third callback and the
        // flag true; only the first two act here.
        launch(
            {
                val body = HttpClient.HttpHelper.getInstance().strToRequestBody(mMap)
                val result = apiService.getFileRecordList(body);
                // A success code posts the list; codes accepted by equalsCodeIsInvalid are dropped
                // silently, and any other code shows the server message.
                if (ResultCode.equalsCode(result.code)) {
                    recentVisitorsBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            {
                // Failure callback: shows errMsg to the user and logs it with its code.
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            {
            },
            true
        )
    }

    fun getTaskFileList(
        taskCreateDate: String?,
        taskNo: String?,
        type: String?,
        handlerId: String?
    ) {
        val mMap = mutableMapOf<String, Any?>()
        mMap["taskCreateDate"] = taskCreateDate
        mMap["taskNo"] = taskNo
        mMap["type"] = type
        mMap["handlerId"] = handlerId
        launch(
            {
                val body = HttpClient.HttpHelper.getInstance().strToRequestBody(mMap)
                val result = apiService.getTaskFileList(body);
                if (ResultCode.equalsCode(result.code)) {
                    attachmentBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            {
            },
            true
        )
    }

    /**
     * Unlike the two fetch methods, groupId is an Int and handlerId is non-null, so both always
     * reach the map as real values.
     */
    fun getAddFileRecord(
        taskCreateDate: String?,
        taskNo: String?,
        type: String?,
        groupId: Int,
        handlerId: String
    ) {
        val mMap = mutableMapOf<String, Any?>()
        mMap["taskCreateDate"] = taskCreateDate
        mMap["taskNo"] = taskNo
        mMap["type"] = type
        mMap["groupId"] = groupId
        mMap["handlerId"] = handlerId
        launch(
            {
                val body = HttpClient.HttpHelper.getInstance().strToRequestBody(mMap)
                val result = apiService.getAddFileRecord(body);
                if (ResultCode.equalsCode(result.code)) {
                    addFileRecord.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            {
            },
            true
        )
    }

}
