/*
 * Collects user feedback, optionally uploads pictures first, and reports outcomes through
 * LiveData. Every request goes through the lazily built apiService inside BaseViewModel.launch,
 * with a success block and an error block. getFeedBackTypeList fills feedbackTypeListBean.
 * submitFeedBack posts the given image URLs. uploadPic uploads each local file first, then posts
 * the same body with the server paths it built. A success code sets LiveData, codes accepted by
 * equalsCodeIsInvalid are dropped silently, and any other code shows the server message.
 */
package com.zenvonex.my.ui.setting.feedback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.my.entity.FeedbackTypeItemBean
import app.network.result.ResultCode
import api.ImprintApiService
import java.io.File

class FeedBackViewModel : BaseViewModel() {
    /**
     * Updated only when the type list request returns a success code; a failed request leaves the
     * last value in place.
     */
    val feedbackTypeListBean = MutableLiveData<List<FeedbackTypeItemBean?>>()
    /**
     * Both submit paths set this to the response result on success, so observers cannot tell which
     * path ran.
     */
    val submitSuccess = MutableLiveData<Any>()
    /**
     * Built on first access, so AppConfig.URL_MAIN is read at that moment, and
     * ResultWrapInterceptor wraps every call made through this service.
     */
    internal val apiService: ImprintApiService by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder().getService(ImprintApiService::class.java, AppConfig.URL_MAIN)
    }

    fun submitFeedBack(
        contact: String,
        detail: String,
        imageUrls: ArrayList<String>,
        typeId: ArrayList<String>
    ) {
        // LinkedHashMap keeps the fields in insertion order.
        val map: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
        map["contact"] = contact
        map["detail"] = detail
        map["imageUrls"] = imageUrls
        // The !! throws a NullPointerException when getAccount() returns null, here before any
        // request is launched.
        map["longinName"] = AccountManager.getAccount()!!.fullName.toString()
        map["typeId"] = typeId

        launch(
            {
                val feedbackResult: BaseResult<Any?> =
                    apiService.submitFeedBack(HttpClient.getInstance().strToRequestBody(map))
                if (ResultCode.equalsCode(feedbackResult.code)) {
                    // LiveData.setValue only works on the main thread, so this success block has
                    // to run there.
                    submitSuccess.setValue(feedbackResult.result)
                } else if (!ResultCode.equalsCodeIsInvalid(feedbackResult.code)) {
                    ToastUtil.showBgResourceMsgColor(feedbackResult.message)
                }
            },
            { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e(
                    "RequestBody->>>Respo==",
                    "code " + error.code.toString() + " errMsg " + error.errMsg
                )
            },
            { },
            true
        )
    }

    //上传图片后提交反馈
    fun uploadPic(filePath: ArrayList<String>, contact: String, detail: String, typeId: ArrayList<String>) {
        val picUploadList: MutableList<String> = ArrayList()
        picUploadList.clear()

        launch(
            {

                // Uploads run one after another. An empty filePath skips the loop and submits with
                // an empty imageUrls list.
                for (i in 0 until filePath.size) {
                    // Each round first fetches upload parameters; the result is cast to
                    // UpHeadIconBean below, and any other type throws ClassCastException.
                    val res = apiService.upLoad()

                    L.e("111 picLoad--->>>" + res.result)
                    val accessUrl = (res.result as UpHeadIconBean).accessUrl
                    val dir = (res.result as UpHeadIconBean).dir
                    val saveFile = (res.result as UpHeadIconBean).saveFile
                    // 拼接后图片路径: fileToRequestBody stores every picture under ".jpg"
                    val pic =
                        "$accessUrl/$dir$saveFile" + ".jpg"
                    // Paths are collected in the same order as filePath. For example, accessUrl
                    // "h", dir "d/" and saveFile "f" give "h/d/f.jpg".
                    picUploadList.add(pic)

                    L.e("222 picLoad--->>>" + pic)
                    val urlPic = File(filePath[i])
                    L.e("222 picLoad--fileSuffixFormat->>>$FileUtils.fileSuffixFormat(file.path)")

// 上传文件
                    val fileUpData =
                        HttpClient.getInstance().fileToRequestBody(urlPic, res.result, false)
                    // The file goes to the host named in the bean rather than URL_MAIN. The
                    // response is not read, and the path was already added to picUploadList above.
                    apiService.upLoadHeadIcon(
                        (res.result as UpHeadIconBean).host,
                        fileUpData
                    )
                }

                // Same body layout as submitFeedBack, with the server paths built in the loop in
                // place of caller-supplied URLs.
                val map: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
                map["contact"] = contact
                map["detail"] = detail
                map["imageUrls"] = picUploadList
                map["longinName"] = AccountManager.getAccount()!!.fullName.toString()
                map["typeId"] = typeId
                val feedbackResult: BaseResult<Any?> =
                    apiService.submitFeedBack(HttpClient.getInstance().strToRequestBody(map))
                if (ResultCode.equalsCode(feedbackResult.code)) {
                    submitSuccess.setValue(feedbackResult.result)
                } else if (!ResultCode.equalsCodeIsInvalid(feedbackResult.code)) {
                    ToastUtil.showBgResourceMsgColor(feedbackResult.message)
                }

            }, { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                L.e("upHeadIcon--->>>" + error.code.toString() + " + " + error.errMsg)

            })


    }


    /**
     * Requests the selectable feedback types and publishes them to feedbackTypeListBean.
     */
    fun getFeedBackTypeList() {
        launch(
            {
                val feedbackTypeList: BaseResult<List<FeedbackTypeItemBean?>> =
                    apiService.getFeedBackTypeList()
                if (ResultCode.equalsCode(feedbackTypeList.code)) {
                    feedbackTypeListBean.setValue(feedbackTypeList.result)
                } else if (!ResultCode.equalsCodeIsInvalid(feedbackTypeList.code)) {
                    ToastUtil.showBgResourceMsgColor(feedbackTypeList.message)
                }
            },
            { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                // Errors are both shown as a toast and logged with their code.
                Log.e(
                    "RequestBody->>>Respo==",
                    "code " + error.code.toString() + " errMsg " + error.errMsg
                )
            },
            { },
            true
        )

    }

}
