/*
 * Sends work-order transfer, dispatch and lookup requests through WorkOrderApi and publishes each
 * successful result to a LiveData that the UI observes. Each public method builds a key/value map
 * and turns it into a request body with HttpClient.instance.strToRequestBody. It then calls one
 * endpoint inside BaseViewModel.launch. A success code updates exactly one LiveData; any other
 * code leaves the LiveData untouched and may show the server message as a toast. uploadPicAddOrder
 * chains several calls: it uploads each attachment first and then submits the order with the
 * collected URLs. The only shared state is the LiveData fields and the lazily built apiService.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.HistoryItemBean
import com.zenvonex.workbench.data.entity.NewJobBean
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean
import com.zenvonex.workbench.data.entity.QuickReplyBean
import com.zenvonex.workbench.data.entity.TransferJobBean
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean
import app.network.result.ResultCode
import java.io.File

class TransferJobViewModel : BaseViewModel() {
    /**
     * Filled by getOrderPriority with the full priority list. priorityBean, by contrast, holds a
     * single entry looked up by id.
     */
    val orderPriorityItemBean = MutableLiveData<List<OrderPriorityItemBean>>()
    /**
     * Written by both getServiceGroupList and getServicePersonalList. An observer cannot tell from
     * the value alone which request produced it.
     */
    val groupAndPersonBean = MutableLiveData<TransferJobBean>()
    val historySuccess = MutableLiveData<List<HistoryItemBean>>()
    val replyListSuccess = MutableLiveData<List<QuickReplyBean>>()
    /**
     * Receives the orderPasson result at the end of uploadPicAddOrder, after all attachments have
     * been uploaded.
     */
    val transferSuccess = MutableLiveData<Any>()
    /**
     * Receives the orderAllot result.
     */
    val dispatchOrderSuccess = MutableLiveData<Any>()
    val orderTypeListItemBean = MutableLiveData<List<TransferOrderTypeBean>>()
    val priorityBean = MutableLiveData<NewJobBean>()

    /**
     * Built on the first request and then cached. AppConfig.URL_MAIN is therefore read once, and
     * later changes to it are not seen by this instance. ResultWrapInterceptor is attached to
     * every call made through this service.
     */
    private val apiService by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }

    /**
     * Loads the quick-reply entries for the given type into replyListSuccess.
     */
    fun getFastReplyList(type: String) {
        val jsonMap = mutableMapOf<String, Any>()
        jsonMap["type"] = type
        launch(request = {
            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.getFastReplyList(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                // LiveData.value may only be set on the main thread, so this assignment relies on
                // launch running the request block there.
                replyListSuccess.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Fetches the handler history for one order in the given state and posts it to historySuccess.
     */
    fun getHistoryServicePersonalList(state: String, orderNo: String) {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["state"] = state
        jsonMap["orderNo"] = orderNo
        launch(request = {
            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.getHistoryServicePersonalList(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                historySuccess.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Looks up a single priority entry by id and posts it to priorityBean.
     */
    fun getOrderPriorityById(id: Int) {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["id"] = id
        launch(request = {
            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.getOrderPriorityById(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                priorityBean.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Dispatches the order to a handler in a group. The current account id is sent as userId.
     */
    fun orderAllot(detail: String, groupId: String, handlerId: String, orderNo: String) {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["detail"] = detail
        jsonMap["groupId"] = groupId
        jsonMap["handlerId"] = handlerId
        jsonMap["orderNo"] = orderNo
        // Evaluated before launch, so with no signed-in account the !! throws here. That exception
        // reaches the caller, not the error callback.
        jsonMap["userId"] = AccountManager.getAccount()!!.id.toString()
        launch(request = {
            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.orderAllot(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                dispatchOrderSuccess.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Every path in pictureFile is handled as video or as image according to the single isVideo
     * flag. The uploads run one after another inside one launch. If any upload or the final submit
     * throws, the remaining steps are skipped and the order is not submitted. The error callback
     * in this method only logs; it shows no toast, and no isShowDialog argument is passed.
     */
    fun uploadPicAddOrder(isSave: Boolean,
                          detail: String,//细节
                          pictureFile: ArrayList<String>,//图片文件 []
                          handlerGroupId: String,//服务组ID
                          handlerId: String,//派发人员ID
                          orderNo: String,//工单号
                          orderType: Int,//工单类型
                          priorityId: String,// 工单优先级ID
                          serviceCatalogId: Int,//服务目录ID

                          isVideo: Boolean) {

        val picUploadList = arrayListOf<String>()
        val videoUploadList = arrayListOf<String>()
        picUploadList.clear()
        videoUploadList.clear()
        launch(request = {
            for (i in 0 until pictureFile.size) {
                // Each file first obtains a fresh upload descriptor. Its accessUrl, dir, saveFile
                // and host build the public URL and pick the upload target.
                val apiResponseUpload = apiService.upLoad()
                val upHeadIconBean = apiResponseUpload.getResult()
                // getResult() is called again here only to log it. The descriptor used below is
                // the one already stored in upHeadIconBean.
                L.e("111 picLoad--->>>" + apiResponseUpload.getResult())
                if (isVideo) {
                    // No separator is inserted between dir and saveFile. For example, accessUrl
                    // "A", dir "d/", saveFile "f" and a file clip.mp4 give "A/d/f.mp4".
                    val picLoadUrl = upHeadIconBean.accessUrl + "/" + upHeadIconBean.dir + upHeadIconBean.saveFile + "." + FileUtils.getFileExtension(pictureFile[i])
                    videoUploadList.add(picLoadUrl)//视频
                    L.e("222 picLoadVideo--->>>" + picLoadUrl)
                } else {
                    // Images always get a ".jpg" suffix whatever the source file's extension. With
                    // accessUrl "A", dir "d/" and saveFile "f" this gives "A/d/f.jpg".
                    val picLoadUrl = upHeadIconBean.accessUrl + "/" + upHeadIconBean.dir + upHeadIconBean.saveFile + "." + "jpg"
                    picUploadList.add(picLoadUrl)//图片
                    L.e("222 picLoadImage--->>>" + picLoadUrl)
                }

                // 将附件文件发送到web服务器中
                val file = File(pictureFile[i])//图片文件
                L.e("222 picLoad--fileSuffixFormat->>>" + FileUtils + ".fileSuffixFormat(file.path)")
                // The URL was added to the list before this upload. The upload response is
                // discarded, so only a thrown exception stops the flow.
                apiService.upLoadHeadIcon(upHeadIconBean.host, HttpClient.instance.fileToRequestBody(file, upHeadIconBean, isVideo))
            }

            val jsonMap = mutableMapOf<String, Any?>()
            jsonMap["createUser"] = AccountManager.getAccount()!!.id.toString()
            jsonMap["detail"] = detail
            jsonMap["handlerGroupId"] = handlerGroupId
            if (!isSave) {
                jsonMap["handlerId"] = handlerId
            }
            jsonMap["orderNo"] = orderNo //工单号
            jsonMap["orderType"] = orderType
            jsonMap["videoFile"] = videoUploadList//视频
            jsonMap["pictureFile"] = picUploadList//图片
            jsonMap["priorityId"] = priorityId
            jsonMap["serviceCatalogId"] = serviceCatalogId

            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.orderPasson(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                // transferSuccess only fires after every upload and the submit have succeeded.
                transferSuccess.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = {
            L.e("upHeadIcon--->>>" + it.code + " + " + it.errMsg)
        })
    }

    /**
     * Loads all order priorities for selection. It takes no request body.
     */
    fun getOrderPriority() {
        launch(request = {
            val apiResponse = apiService.getOrderPriorityList()
            if (ResultCode.equalsCode(apiResponse.code)) {
                orderPriorityItemBean.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Loads the available order types into orderTypeListItemBean. It takes no request body.
     */
    fun getOrderType() {
        launch(request = {
            val apiResponse = apiService.getOrderTypeList()
            if (ResultCode.equalsCode(apiResponse.code)) {
                orderTypeListItemBean.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * Pages through service groups filtered by name. The result lands in the same LiveData as the
     * personnel list.
     */
    fun getServiceGroupList(name: String, pageNo: Int, pageSize: Int) {
        launch(request = {
            val jsonMap = mutableMapOf<String, Any?>()
            jsonMap["name"] = name
            jsonMap["pageNo"] = pageNo
            jsonMap["pageSize"] = pageSize

            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            val apiResponse = apiService.getOrderServiceGroupList(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                groupAndPersonBean.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }

    /**
     * userId, groupId and the paging values are sent on both branches of the endpoint choice
     * below.
     */
    fun getServicePersonalList(userName: String, groupId: String, pageNo: Int, pageSize: Int, userId: String) {
        launch(request = {
            val jsonMap = mutableMapOf<String, Any?>()
            jsonMap["userId"] = userId
            jsonMap["userName"] = userName
            jsonMap["groupId"] = groupId
            jsonMap["pageNo"] = pageNo
            jsonMap["pageSize"] = pageSize

            val string2RequestBody = HttpClient.instance.strToRequestBody(jsonMap)
            // A non-empty user name uses the search endpoint instead of the plain list
            val apiResponse = if (userName.isNotEmpty()) apiService.searchServicePersonalList(string2RequestBody) else apiService.getServicePersonalList(string2RequestBody)
            if (ResultCode.equalsCode(apiResponse.code)) {
                // Because this overwrites groupAndPersonBean, a group list loaded earlier is
                // replaced by the personnel page.
                groupAndPersonBean.value = apiResponse.getResult()
            } else if (!ResultCode.equalsCodeIsInvalid(apiResponse.code)) {
                ToastUtil.showBgResourceMsgColor(apiResponse.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + e.code + " errMsg " + e.errMsg)
        }, complete = {

        }, isShowDialog = true)
    }
}
