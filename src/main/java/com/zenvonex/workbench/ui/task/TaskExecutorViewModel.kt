/*
 * Loads and changes the people who can run a work-order task, for a screen that observes the four
 * LiveData fields. Each public method packs its arguments into an ordered map, turns it into a
 * request body, and runs the matching WorkOrderApi call through BaseViewModel.launch. A success
 * code publishes the response's result to that method's LiveData. Any other code shows the server
 * message as a toast unless ResultCode marks it invalid, while thrown errors toast and log errMsg.
 * The methods share only the lazily built API service, so they can be called in any order.
 */
package com.zenvonex.workbench.ui.task

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup

class TaskExecutorViewModel : BaseViewModel() {

    /**
     * Built on the first request, not when the ViewModel is created, so AppConfig.URL_MAIN is read
     * once at that moment and later changes to it do not reach this instance.
     */
    private val apiService: WorkOrderApi by lazy {
        // Runs only once, when the service is first built, not on every request.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.RetrofitBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }

    //分组-当前可执行人列表
    val taskExecutorGroupListItemBean = MutableLiveData<List<TaskExecutorGroup>>()

    //个人-可选执行人列表
    val servicePersonalSearch = MutableLiveData<List<TaskExecutor>>()

    //组-可选执行人列表
    val serviceGroupSearch = MutableLiveData<List<TaskExecutorGroup>>()

    //修改压线人员
    val handlerUpdateBean = MutableLiveData<Any?>()



    /**
     * 修改压线人员
     *
     * @param taskNo 工单号
     * @param sunTaskNo 工单号主键
     * @param handlerIds  压线人id
     */
    fun getHandlerUpdate(
        taskNo: String?,
        sunTaskNo: String,
        handlerIds: List<String>
    ) {
        // LinkedHashMap keeps the keys in insertion order: taskNo, handlerIds, sunTaskNo.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        // taskNo may be null and is stored as a null entry rather than being left out of the map.
        map["taskNo"] = taskNo
        map["handlerIds"] = handlerIds
        map["sunTaskNo"] = sunTaskNo

        // The trailing argument is true here and for the group list, but false for both search
        // calls. The complete callback is empty.
        launch(
            block = {

                val requestBody = HttpClient.instance.strToRequestBody(map)

                val result =
                    apiService.getHandlerUpdate(requestBody)
                if (ResultCode.equalsCode(result.code)) {
                    // Set only on a success code, so after any failure the previous value stays
                    // and observers get no new callback. Assigning value must happen on the main
                    // thread.
                    handlerUpdateBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    //排除token过期或者用户未登录的情况
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            complete = {
            }, true
        )
    }
    /**
     * 分组-当前可执行人列表
     *
     * @param groupName 分组名称
     * @param selectedIds  压线人id
     */
    fun getServiceGroupList(
        groupName: String,
        selectedIds: List<String>
    ) {
        // The body has the same keys as in getServiceGroupSearch. Only the endpoint, the target
        // LiveData and the trailing flag differ.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["groupName"] = groupName
        map["selectedIds"] = selectedIds


        launch(
            block = {

                val requestBody = HttpClient.instance.strToRequestBody(map)

                val result =
                    apiService.getServiceGroupList(requestBody)
                if (ResultCode.equalsCode(result.code)) {
                    // An empty list from the server is published as is, which is distinct from a
                    // failure that leaves the old list in place.
                    taskExecutorGroupListItemBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    //排除token过期或者用户未登录的情况
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            complete = {
            }, true
        )
    }

    /**
     * 组-可选执行人列表
     *
     * @param groupName 分组名称
     * @param selectedIds  压线人id
     */
    fun getServiceGroupSearch(
        groupName: String,
        selectedIds: List<String>
    ) {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["groupName"] = groupName
        map["selectedIds"] = selectedIds


        launch(
            block = {

                val requestBody = HttpClient.instance.strToRequestBody(map)

                val result =
                    apiService.getServiceGroupSearch(requestBody)
                if (ResultCode.equalsCode(result.code)) {
                    // The same type of group list as taskExecutorGroupListItemBean, but kept in a
                    // separate field so the two screens' data do not overwrite each other.
                    serviceGroupSearch.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    //排除token过期或者用户未登录的情况
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            complete = {
            }, false
        )
    }

    /**
     * 个人-可选执行人列表
     *
     * @param userName 执行人姓名
     * @param selectedIds  压线人id
     */
    fun getServicePersonalSearch(
        userName: String,
        selectedIds: List<String>
    ) {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        // Filters by userName instead of groupName and sends the same selectedIds list as the
        // group calls.
        map["userName"] = userName
        map["selectedIds"] = selectedIds


        launch(
            block = {

                val requestBody = HttpClient.instance.strToRequestBody(map)

                val result =
                    apiService.getServicePersonalSearch(requestBody)
                if (ResultCode.equalsCode(result.code)) {
                    // Holds individual TaskExecutor entries rather than groups, so observers of
                    // this field receive a flat list.
                    servicePersonalSearch.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    //排除token过期或者用户未登录的情况
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },
            error = {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
            },
            complete = {
            }, false
        )
    }


}
