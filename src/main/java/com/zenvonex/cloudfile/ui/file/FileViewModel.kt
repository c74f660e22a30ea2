/*
 * Fetches a page of the user's files and the user's tags from a network service and publishes each
 * result through LiveData for observers. Both requests read the current account's jwt, pack it
 * with their parameters into a request body, and run inside launch with an error callback. A
 * success code puts the response result into its LiveData, and any other code is passed to
 * ResultCode.equalsCodeIsInvalid.
 */
package com.zenvonex.cloudfile.ui.file

import android.util.Log
import androidx.lifecycle.MutableLiveData
import toast.ToastUtil
import com.zenvonex.cloudfile.data.entity.FileListBean
import com.zenvonex.cloudfile.data.entity.FileTagBean
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient.RequestBodyHelper
import app.network.result.ResultCode
import k6.FileApi
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor

class FileViewModel : BaseViewModel() {
    var fileTagBean: MutableLiveData<List<FileTagBean>>

    init {
        fileTagBean = MutableLiveData()
    }

    val fileListBean = MutableLiveData<FileListBean>()

    /**
     * The service is built on the first getApi call and then reused, so the URL is logged only
     * once.
     */
    private val apiLazy = lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        RequestBodyHelper.RetrofitBuilder().addIntercept(ResultWrapInterceptor())
            .builder().getService(
                FileApi::class.java, AppConfig.URL_MAIN
            )
    }

    fun getFileList(pageNo: Int, search: String, tagId: Int) {
        val jwt = AccountManager.getAccount()?.jwt
        // Numbers are sent as strings, so pageNo 3 becomes "3", and pageSize is always "20"; a
        // missing account leaves jwt null in the map.
        val map = linkedMapOf(
            "jwt" to jwt, "pageNo" to "$pageNo", "search" to search, "tagId" to "$tagId",
            "pageSize" to "20"
        )
        launch({
            val fileListResponse =
                getApi().getFileList(RequestBodyHelper.getInstance().strToRequestBody(map))
            if (ResultCode.equalsCode(fileListResponse.code)) {
                fileListBean.value = fileListResponse.result
            } else {
                // Here the result of the check is ignored and no message is shown.
                ResultCode.equalsCodeIsInvalid(fileListResponse.code)
            }
        }, { error ->
            Log.e("RequestBody->>>ResPo==", "code ${error.code} errMsg ${error.errMsg}")
        }, {}, false)
    }

    fun getUserAllTag() {
        val jwt = AccountManager.getAccount()?.jwt
        val map = linkedMapOf(
            "jwt" to jwt,
            "tagSearchType" to "2"
        )
        launch({
            val fileTagResponse =
                getApi().getUserAllTag(RequestBodyHelper.getInstance().strToRequestBody(map))
            if (ResultCode.equalsCode(fileTagResponse.code)) {
                fileTagBean.value = fileTagResponse.result
            } else if (!ResultCode.equalsCodeIsInvalid(fileTagResponse.code)) {
                // The server's message is shown only when equalsCodeIsInvalid returns false for
                // the code.
                ToastUtil.showBgResourceMsgColor(fileTagResponse.message)
            }
        }, { error ->
            ToastUtil.showBgResourceMsgColor(error.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${error.code} errMsg ${error.errMsg}")
        }, {}, false)
    }

    private fun getApi(): FileApi {
        return apiLazy.value
    }
}
