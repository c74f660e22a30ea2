/*
 * Sends the news and notice requests for the screens and publishes each result through its own
 * LiveData. Every request method builds a map of parameters, usually including the current
 * account's jwt. It turns the map into a request body with HttpClient, calls one NoticeService
 * endpoint inside launch and, on a success code, writes the result to the matching LiveData. A
 * failing code that is not matched by equalsCodeIsInvalid shows the server message in a toast
 * instead. The methods share no state besides the lazily built service, so they can be called in
 * any order.
 */
package com.zenvonex.news.ui

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.news.api.NoticeService
import app.network.interceptor.ResultWrapInterceptor
import appconfig.AppConfig
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.UnReadCountBean
import com.zenvonex.libcommon.entity.UnReadCountByTypeBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.news.data.entity.NewsNoticeListBean
import com.zenvonex.news.data.entity.NewsTagBean
import com.zenvonex.news.data.entity.OrderNoticeCheck
import app.network.result.ResultCode
import toast.ToastUtil.showBgResourceMsgColor

open class NewsViewModel : BaseViewModel() {

    // Service for the notice endpoints, built on first use against the main URL
    private val apiServiceLazy by lazy {
        // Because this runs inside the lazy initializer, the URL is logged once, on the first
        // request from this ViewModel.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder().addIntercept(ResultWrapInterceptor())
            .builder().getService(NoticeService::class.java, AppConfig.URL_MAIN)
    }
    /**
     * Each call site reads this getter, so whichever request method runs first triggers building
     * the service.
     */
    private val apiService: NoticeService get() = apiServiceLazy

    /**
     * These four are declared var, so the LiveData object itself can be reassigned; observers
     * attached to the old object would then stop receiving values.
     */
    var lastNoticeListBean = MutableLiveData<List<UnReadCountBean>>()
    var unReadCountByTypeBean = MutableLiveData<UnReadCountByTypeBean>()
    var taskRoleTypeBean = MutableLiveData<Int>()
    var userAllTagBean = MutableLiveData<List<NewsTagBean>>()
    val noticeList = MutableLiveData<NewsNoticeListBean>()
    val deleteNews = MutableLiveData<Any>()
    val orderNoticeCheck = MutableLiveData<OrderNoticeCheck>()
    val msgList = MutableLiveData<NewsNoticeListBean>()
    val allRead = MutableLiveData<Any>()
    val insertReadInfo = MutableLiveData<Any>()


    fun deleteNews(id: String) {
        // jwt is null when getAccount() returns null, and that null entry is still put into the
        // map.
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["id"] = id
        api["jwt"] = jwt

        // Unlike most requests here, both the non-success branch and the failure block surface a
        // toast, so a failed delete is always reported to the user.
        launch({
            val result = apiService.getDeleteNews(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                // The LiveData is only set on a success code, so observers get nothing when the
                // delete is refused.
                deleteNews.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        }, {
        }, true)
    }

    fun getLastNoticeList() {
        val api = mutableMapOf<String, String?>()
        api["jwt"] = AccountManager.getAccount()?.jwt
        // appType is fixed to "Android" here, while getUnreadCountByType and getMsgList take it as
        // an argument.
        api["appType"] = "Android"
        launch({
            val result = apiService.getLastNoticeList(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                lastNoticeListBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            // Transport failures are only logged, so the screen keeps its previous list with no
            // message shown.
            Log.e("RequestBody->>>ResPo==", "code 222 ==${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    fun getNewsNoticeList(pageNo: Int, search: String, tagId: String?) {
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["jwt"] = jwt
        api["pageNo"] = pageNo.toString()
        // search is always sent, even when empty, but tagId is optional. For example, a tagId of
        // "" or null adds no tagId key, while "7" sends tagId=7.
        api["search"] = search
        if (!TextUtils.isEmpty(tagId)) {
            api["tagId"] = tagId
        }

        launch({
            val result = apiService.getNoticeList(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                noticeList.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    fun getUnreadCountByType(type: String, appType: String) {
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["jwt"] = jwt
        // TextUtils.isEmpty treats null and "" alike. An empty type or appType therefore leaves
        // its key out of the body, and the server receives no filter for it.
        if (!TextUtils.isEmpty(type)) {
            api["noticeType"] = type
        }
        if (!TextUtils.isEmpty(appType)) {
            api["appType"] = appType
        }
        launch({
            val result = apiService.getUnreadCountByType(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                unReadCountByTypeBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code 222 ==${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    fun getUserAllTag() {
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["jwt"] = jwt
        // The tag search type is fixed at "1" and is not a parameter.
        api["tagSearchType"] = "1"
        launch({
            val result = apiService.getUserAllTag(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                userAllTagBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    fun getAllRead(type: String) {
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["appType"] = "Android"
        api["jwt"] = jwt
        // An empty type omits the key entirely, rather than sending an empty value.
        if (!TextUtils.isEmpty(type)) {
            api["type"] = type
        }
        launch({
            val result = apiService.getAllRead(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                allRead.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            // Like deleteNews, a failure here both toasts and logs, because marking everything
            // read is an explicit user action.
            showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    fun getMsgList(pageNum: Int, type: String, appType: String) {
        val jwt = AccountManager.getAccount()?.jwt
        val api = mutableMapOf<String, String?>()
        api["id"] = AccountManager.getAccount()?.id
        api["jwt"] = jwt
        if (!TextUtils.isEmpty(appType)) {
            api["appType"] = appType
        }
        // Pages are fixed at 20 items. For example, pageNum 3 requests items 41 to 60, if pageNo
        // counts from 1.
        api["pageNo"] = pageNum.toString()
        api["pageSize"] = "20"
        // type is sent unconditionally, even when empty, unlike appType just above.
        api["type"] = type

        launch({
            val result = apiService.getMsgList(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                msgList.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code 222 ==${it.code} errMsg ${it.errMsg}")
        }, {}, true)
    }

    fun getOrderNoticeCheck(orderNo: String, noticeId: String) {
        // This request carries no jwt and identifies the user only by the account id under userId,
        // which is null when there is no account.
        val api = mutableMapOf<String, String?>()
        api["orderNo"] = orderNo
        api["noticeId"] = noticeId
        api["userId"] = AccountManager.getAccount()?.id
        launch({
            val result = apiService.getOrderNoticeCheck(HttpClient.getInstance().strToRequestBody(api))
            if (ResultCode.equalsCode(result.code)) {
                orderNoticeCheck.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        }, {
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        }, {}, false)
    }

    /**
     * The caller supplies the whole parameter map, so no jwt or account fields are added here.
     */
    fun getTaskRoleType(params: Map<String, Any?>) {
        // Only the success block is passed, so failures use whatever defaults launch provides for
        // its other arguments.
        launch({
            val result = apiService.getTaskRoleType(
                HttpClient.getInstance().strToRequestBody(params)
            )
            if (ResultCode.equalsCode(result.code)) {
                taskRoleTypeBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                showBgResourceMsgColor(result.message)
            }
        })
    }
}
