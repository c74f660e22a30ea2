/*
 * The task-detail screen's network calls live here. Each public method puts its fields into an
 * insertion-ordered map, turns the map into a request body through HttpClient.RequestBodyHelper,
 * and calls one WorkOrderApi endpoint inside launch. On a success code the payload is posted to
 * the matching MutableLiveData field, which the UI observes. Other codes show the server message
 * as a toast, unless ResultCode.equalsCodeIsInvalid matches them. The methods share only the
 * lazily built API client and their own LiveData, so they can be called in any order.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.workbench.api.WorkOrderApi
import app.network.result.ResultCode
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.RemindFinishBean
import com.zenvonex.workbench.data.entity.TaskBean
import com.zenvonex.workbench.data.entity.TaskDetailAttachmentListBean
import com.zenvonex.workbench.data.entity.TaskDetailBean
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor
import okhttp3.RequestBody
import app.resources.StringResources
import toast.ToastUtil

class TaskDetailViewModel : BaseViewModel() {
    /**
     * The client is built on the first getApi call, with ResultWrapInterceptor attached and
     * AppConfig.URL_MAIN as the base URL. Every later request from this view model reuses the same
     * service, and the URL is logged once, at build time.
     */
    private val apiService: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.Builder().addIntercept(ResultWrapInterceptor()).builder().getService(
            WorkOrderApi::class.java,
            AppConfig.URL_MAIN
        )
    }

    private fun getApi(): WorkOrderApi {
        return apiService
    }


    /**
     * userId comes from the current account. The !! throws NullPointerException before anything is
     * launched when AccountManager has no account.
     */
    fun getCloseTask(
        context: Context,
        taskNo: String?
    ) {
        val param = LinkedHashMap<String, Any?>()
        param["taskNo"] = taskNo
        param["userId"] = AccountManager.getAccount()!!.id
        // launch takes a success block, an error block and an empty completion block. In the
        // success block, a success code sets the LiveData, codes flagged by equalsCodeIsInvalid
        // are dropped without a message, and any other code shows result.message. The same pattern
        // repeats in the methods below.
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)
            val result = getApi().getCloseTask(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                closeTaskBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            // The error block receives an object carrying code and errMsg. It shows errMsg to the
            // user and logs both values.
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    /**
     * The body mirrors getCloseTask and adds the completion fields. The type is sent as text, so 3
     * becomes "3". fileList is placed in the map as the attachment bean list, leaving its
     * serialization to strToRequestBody.
     */
    fun getFinishTask(
        context: Context,
        taskNo: String?,
        remark: String,
        type: Int,
        createDate: String,
        fileList: List<TaskDetailAttachmentListBean>
    ) {
        val param = LinkedHashMap<String, Any?>()
        param["taskNo"] = taskNo
        param["userId"] = AccountManager.getAccount()!!.id
        param["remark"] = remark
        param["type"] = type.toString()
        param["createDate"] = createDate
        param["fileList"] = fileList
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)
            val result = getApi().getFinishTask(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                finishTaskBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    fun getRemindCompletion(
        name: String, taskNo: String, createDate: String
    ) {
        val param = LinkedHashMap<String, Any?>()
        param["name"] = name
        param["taskNo"] = taskNo
        // Only the part before the first space is sent. A date followed by a space and a time
        // keeps just the date, and a value with no space passes through unchanged. The isEmpty
        // check sends "" for an empty input.
        param["createDate"] = if (!TextUtils.isEmpty(createDate)) {
            createDate.split(" ")[0]
        } else {
            ""
        }
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)
            val result = getApi().getRemindCompletion(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                remindCompletionBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    fun getRemindUserComplete(
        taskNo: String,
        userids: List<Int>,
        createDate: String,
        remindDetail: String
    ) {
        // This map is typed with non-null values, unlike the other methods, because every field
        // here is a non-null parameter.
        val param: MutableMap<String, Any> = LinkedHashMap()
        param["taskNo"] = taskNo
        param["userids"] = userids
        param["createDate"] = if (!TextUtils.isEmpty(createDate)) {
            createDate.split(" ")[0]
        } else {
            ""
        }
        param["remindDetail"] = remindDetail
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)
            val result = getApi().getRemindUserComplete(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                remindUserCompleteBean.value = result.result
                // The server message is used when it is non-empty. A null or empty message falls
                // back to the task_remind_finish_text resource, so a successful reminder always
                // produces a toast.
                ToastUtil.showBgResourceMsgColor(result.message.orEmpty().ifEmpty {
                    BaseApp.getInstance().getString(StringResources.task_remind_finish_text)
                })
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    /**
     * roleType is sent as an Int, while getFinishTask converts its type to text.
     */
    fun getTaskDetail(
        context: Context,
        createDate: String,
        taskNo: String?,
        roleType: Int
    ) {
        val param = LinkedHashMap<String, Any?>()
        param["createDate"] = createDate
        param["taskNo"] = taskNo
        param["roleType"] = roleType
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)

            val result = getApi().getTaskDetail(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                taskDetailBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            // Unlike the other methods, a failure here is only logged, so the user sees no toast
            // when loading the detail fails.
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    //获取单个任务详情数据
    val taskDetailBean =
        MutableLiveData<TaskDetailBean>()

    /**
     * The page size is fixed at 20 and the page number is sent as text: page 2 sends "2" and "20".
     * A null taskNoList is still put into the map as a null entry.
     */
    fun getCalendarMultiTaskList(
        pageNo: Int, taskNoList: ArrayList<String>?
    ) {
        val param = LinkedHashMap<String, Any?>()
        param["pageNo"] = pageNo.toString()
        param["pageSize"] = "20"
        param["taskNoList"] = taskNoList
        launch({
            val requestBody: RequestBody =
                HttpClient.RequestBodyHelper.getInstance().strToRequestBody(param)
            val list = getApi().getCalendarMultiTaskList(requestBody)
            if (ResultCode.equalsCode(list.code)) {
                taskListBean.value = list.result
            } else if (!ResultCode.equalsCodeIsInvalid(list.code)) {
                ToastUtil.showBgResourceMsgColor(list.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    /**
     * No request body is built here. The URL string is passed straight to the API method, and the
     * same result handling as the other methods applies.
     */
    fun getDeleteFileByUrl(fileUrl:String) {
        launch({
            val list = getApi().getDeleteFileByUrl(fileUrl)
            if (ResultCode.equalsCode(list.code)) {
                deleteFileByUrlBean.value = list.result
            } else if (!ResultCode.equalsCodeIsInvalid(list.code)) {
                ToastUtil.showBgResourceMsgColor(list.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {
        }, true, false)
    }

    /**
     * These fields are declared after the methods but are initialized during construction, so they
     * exist before any request can post to them. The Any-typed ones hold whatever result object
     * the server returns for that call.
     */
    val taskListBean = MutableLiveData<TaskBean>()
    val closeTaskBean = MutableLiveData<Any>()
    val finishTaskBean = MutableLiveData<Any>()
    val remindCompletionBean = MutableLiveData<List<RemindFinishBean>>()
    val remindUserCompleteBean = MutableLiveData<Any>()
    val deleteFileByUrlBean = MutableLiveData<Any>()
}
