/*
 * Sends work-order requests to a backend and publishes each successful payload into a LiveData
 * that screens observe. The requests cover the order list, detail, filter options, quick replies,
 * reminder, close, withdraw, reject and the withdrawal-approval check. Each public method builds a
 * parameter map, usually adding the current account id, and turns it into a request body through
 * HttpClient. It then runs the call through BaseViewModel's launch with block, error and complete
 * lambdas plus a trailing flag. In every block, a code that ResultCode.equalsCode accepts posts
 * the result. Any other code toasts the server message, unless ResultCode.equalsCodeIsInvalid
 * matches it, in which case nothing is shown.
 */
package com.zenvonex.workbench.ui.order

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.resources.StringResources
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import appconfig.AppSettings
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.workbench.data.entity.OrderScreenBean
import com.zenvonex.workbench.data.entity.QuickReplyBean
import com.zenvonex.workbench.data.entity.WorkOrderBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import app.network.result.ResultCode

class WorkOrderViewModel: BaseViewModel() {

    /**
     * Filled only by getWorkOrderList when the response code is a success; failures leave the
     * previous page in place.
     */
    val workOrderListBean: MutableLiveData<WorkOrderBean> = MutableLiveData()

    val orderFilterListBean: MutableLiveData<OrderScreenBean> = MutableLiveData()

    val orderDetailBean: MutableLiveData<WorkOrderDetailBean> = MutableLiveData()

    /**
     * Typed as Any, so observers learn only that the reminder call succeeded; the payload has no
     * fixed shape here.
     */
    val orderReminderBean: MutableLiveData<Any> = MutableLiveData()

    val orderBackOutBean: MutableLiveData<Any> = MutableLiveData()

    val orderCloseBean: MutableLiveData<Any> = MutableLiveData()

    /**
     * Set only by orderReject on a success code.
     */
    var orderRejectSuccess = MutableLiveData<Any>()

    val replyListSuccess = MutableLiveData<List<QuickReplyBean>>()

    /**
     * Set only by getBackOutPassOn on a success code.
     */
    val backOutPassOnBean: MutableLiveData<Any> = MutableLiveData()

    /**
     *  获取是否可以同意申请撤回
     */
    fun getBackOutPassOn(orderNo: String) {
        // Values are nullable because the account may be absent; unlike the other requests, this
        // one sends a null userId instead of throwing.
        val map = mutableMapOf<String, String?>()
        map["orderNo"] = orderNo
        map["userId"] = AccountManager.getAccount()?.id
        // The error lambda both toasts and logs, so network failures are visible to the user for
        // this call.
        launch(block = {
            val result = apiService.getBackOutPassOn(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                backOutPassOnBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                // Codes matched by equalsCodeIsInvalid show no toast here.
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     *  获取快捷回复列表
     */
    fun getFastReplyList(type: String) {
        // The map is typed String to Any? although only the string type is put in.
        val map = mutableMapOf<String, Any?>()
        map["type"] = type
        launch(block = {
            val result = apiService.getFastReplyList(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                replyListSuccess.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     * 撤回工单
     */
    fun getOrderBackOut(
        context: Context,
        orderNo: String?,
        detail: String?
    ) {
        val map = mutableMapOf<String, String?>()
        map["orderNo"] = orderNo
        map["detail"] = detail
        // Precondition: an account must be logged in, otherwise the non-null assertion throws
        // before any request is launched.
        map["userId"] = AccountManager.getAccount()!!.id
        launch(block = {
            val result = apiService.getOrderBackOut(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                // The flag is written before the LiveData is set, so an observer that reads
                // BACK_OUT_ORDER_TYPE on delivery sees 1 for the primary success code.
                AppSettings.BACK_OUT_ORDER_TYPE = 1
                orderBackOutBean.value = result.result
                // The primary success path shows a local success string rather than the server
                // message.
                ToastUtil.showBgResourceMsgColor(BaseApp.instance.getString(StringResources.repeal_order_success_tips))
            } else if (result.code != null && ("info.common.success" == result.code || result.code == "0")
            ) {
                // Reached when equalsCode rejects the code but it is literally
                // "info.common.success" or "0". This is treated as a second kind of success: flag
                // 2, result still posted, and the server's own message is toasted.
                AppSettings.BACK_OUT_ORDER_TYPE = 2
                orderBackOutBean.value = result.result
                ToastUtil.showBgResourceMsgColor(result.message)
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     * 关闭工单
     */
    fun getOrderClose(
        context: Context,
        orderNo: String?,
        state: String?
    ) {
        val map = mutableMapOf<String, String?>()
        map["orderNo"] = orderNo
        map["state"] = state
        // Same precondition as the withdraw call: no logged-in account means a thrown exception
        // before launch.
        map["userId"] = AccountManager.getAccount()!!.id
        launch(block = {
            val result = apiService.getOrderClose(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                // Written before orderCloseBean is set, so observers can tell this branch (1) from
                // the fallback success branch (2).
                AppSettings.CLOSE_ORDER_TYPE = 1
                orderCloseBean.value = result.result
                ToastUtil.showBgResourceMsgColor(BaseApp.instance.getString(StringResources.close_order_success_tips))
            } else if (result.code != null && ("info.common.success" == result.code || result.code == "0")
            ) {
                // Fallback for the codes "info.common.success" or "0" when equalsCode does not
                // accept them; the result is still posted and the server message is toasted.
                AppSettings.CLOSE_ORDER_TYPE = 2
                orderCloseBean.value = result.result
                ToastUtil.showBgResourceMsgColor(result.message)
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     * 工单提醒
     */
    fun getOrderReminder(
        context: Context,
        orderNo: String?,
        state: String?
    ) {
        val map = mutableMapOf<String, String?>()
        map["orderNo"] = orderNo
        map["state"] = state
        map["userId"] = AccountManager.getAccount()!!.id
        launch(block = {
            val result = apiService.getOrderReminder(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                // Unlike close and withdraw, the reminder sets no AppSettings flag. Both success
                // branches post the result, and only the fallback branch toasts.
                orderReminderBean.value = result.result
            } else if (result.code != null && ("info.common.success" == result.code || result.code == "0")) {
                orderReminderBean.value = result.result
                ToastUtil.showBgResourceMsgColor(result.message)
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }


    /**
     * 获取工单详情
     */
    fun getWorkOrderDetail(
        orderNo: String?,
        state: String
    ) {
        val map = mutableMapOf<String, String?>()
        map["orderNo"] = orderNo
        map["state"] = state
        // Throws if no account is logged in.
        map["userId"] = AccountManager.getAccount()!!.id
        // The trailing argument here is false, where every other request passes true. The error
        // lambda only logs, so a failed detail load shows nothing to the user.
        launch(block = {
            val result = apiService.getOrderDetail(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                orderDetailBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, false)
    }

    /**
     * 获取工单列表
     */
    fun getWorkOrderList(
        pageNo: Int,
        orderListType: Int? = 0,
        beginTime: String? = null,
        endTime: String? = null,
        createUser: String? = null,
        handler: String? = null,
        transferUser: String? = null,
        orderPriorities: ArrayList<Int>? = null,
        orderStates: ArrayList<Int>? = null,
        orderTypes: ArrayList<Int>? = null,
        orderEvaluateStates: ArrayList<Int>? = null
    ) {
        val map = mutableMapOf<String, Any?>()
        map["pageNo"] = pageNo
        // Page size is fixed at 10; callers control only pageNo.
        map["pageSize"] = 10
        // Throws if no account is logged in.
        map["userId"] = AccountManager.getAccount()!!.id

        // Filters left at their null defaults are still put into the map, as keys holding null.
        map["beginTime"] = beginTime
        map["endTime"] = endTime
        map["createUser"] = createUser
        map["handler"] = handler
        map["transferUser"] = transferUser
        // Defaults to 0, but a caller may pass null explicitly, which is then placed in the map as
        // is.
        map["orderListType"] = orderListType

        map["orderPriorities"] = orderPriorities
        map["orderStates"] = orderStates
        map["orderTypes"] = orderTypes
        map["orderEvaluateStates"] = orderEvaluateStates

        // On transport errors this call only logs and does not toast, so a failed list load is
        // silent.
        launch(block = {
            val result = apiService.getOrderList(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                workOrderListBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            Log.e("RequestBody->>>RePo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     * Sends a rejection with a reason text and a reject type for one order. On a success code it
     * posts the result to orderRejectSuccess; otherwise it toasts the server message unless the
     * code is invalid.
     */
    fun orderReject(
        detail: String,
        orderNo: String,
        rejectType: String
    ) {
        val map = mutableMapOf<String, Any?>()
        map["detail"] = detail
        map["orderNo"] = orderNo
        map["rejectType"] = rejectType
        // The non-null assertion throws when no account is logged in; the id is converted to text
        // before it is sent.
        map["userId"] = AccountManager.getAccount()!!.id.toString()

        launch(block = {
            val result = apiService.orderReject(HttpClient.instance.strToRequestBody(map))
            if (ResultCode.equalsCode(result.code)) {
                orderRejectSuccess.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")

        }, complete = {

        }, true)
    }

    /**
     * Takes no parameters and sends no body. It loads the options for the order filter screen into
     * orderFilterListBean.
     */
    fun getOrderFilterList() {
        launch(block = {
            val result = apiService.getOrderFilterList()
            if (ResultCode.equalsCode(result.code)) {
                orderFilterListBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, error = { e ->
            ToastUtil.showBgResourceMsgColor(e.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${e.code} errMsg ${e.errMsg}")
        }, complete = {

        }, true)
    }

    /**
     * Built on the first request from any method, and the same service is reused afterwards. Its
     * client adds ResultWrapInterceptor and targets AppConfig.URL_MAIN as read at that moment.
     */
    private val apiService: WorkOrderApi by lazy {
        // Runs only once, at the first access, because it sits inside the lazy initializer.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }

}
