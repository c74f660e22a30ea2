/*
 * Fetches one page of commission sales records and publishes it through LiveData that the activity
 * observes. getSalesList puts the dates, the account token and the paging values into an ordered
 * map. It sends the map as a request body through a Retrofit service that is built on first use.
 * It posts the result only when the response code counts as success.
 */
package com.zenvonex.selririo.ui.commission

import android.util.Log

import androidx.lifecycle.MutableLiveData

import toast.ToastUtil

import app.network.interceptor.ResultWrapInterceptor
import appconfig.AppConfig

import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libnetwork.ResponseThrowable
import com.zenvonex.selririo.data.entity.CommissionListBean

import app.network.result.ResultCode

import selririo.api.SalesListApi

class CommissionListViewModel : BaseViewModel() {
    private var commissionList: MutableLiveData<CommissionListBean> = MutableLiveData()
    /**
     * Built once, on first access, with ResultWrapInterceptor, against AppConfig.URL_MAIN.
     */
    private val apiService: SalesListApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)

        HttpClient.RetrofitBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(SalesListApi::class.java, AppConfig.URL_MAIN)
    }

    /**
     * Assigning a new value replaces the backing instance, and observers on the old instance get
     * nothing further.
     */
    var commissionListBean: MutableLiveData<CommissionListBean>
        get() = commissionList
        set(value) {
            commissionList = value
        }

    /**
     * 销售单列表
     */
    fun getSalesList(beginDate: String, endDate: String, pageNo: Int, pageSize: Int) {
        val hashMap = LinkedHashMap<String, Any>()
        hashMap["beginDate"] = beginDate
        hashMap["endDate"] = endDate
        // AccountManager.account and its jwt must both be non-null, or the !! throws before any
        // request starts.
        hashMap["jwt"] = AccountManager.account?.jwt!!
        hashMap["pageNo"] = pageNo
        hashMap["pageSize"] = pageSize

        launch(
            {
                val body = HttpClient.getInstance().strToRequestBody(hashMap)
                val response = apiService.getSalesList(body)
                // On any other code nothing is posted, so the activity's observer does not run. A
                // message is toasted unless equalsCodeIsInvalid matches.
                if (ResultCode.equalsCode(response.code)) {
                    commissionListBean.value = response.result
                } else if (!ResultCode.equalsCodeIsInvalid(response.code)) {
                    ToastUtil.showBgResourceMsgColor(response.message)
                }
            }, { error: ResponseThrowable ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e("RequestBody->>>ResPo==", "code " + error.code + " errMsg " + error.errMsg)
            }, {}, true
        )
    }
}
