/*
 * Sends a work-order feedback along with its picture or video files, and publishes the server's
 * reply. For each local path, in list order, it first asks the server for an upload slot. It
 * builds the public URL the file will have from that slot, then posts the file's bytes to the
 * slot's host. Once the loop ends, one feedback request carries the detail, the order number, the
 * collected URLs and the current user's id. Work and failures run through BaseViewModel's launch,
 * whose error lambda toasts the message.
 */
package com.zenvonex.workbench.ui.feedbackjob

import android.util.Log

import androidx.lifecycle.MutableLiveData

import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor
import app.network.result.ResultCode
import app.storage.FileUtils
import toast.ToastUtil

import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L

import java.io.File
import java.util.ArrayList

class FeedBackResultViewModel:BaseViewModel() {
    /**
     * Set only when the feedback call returns a success code, so observers never see a value for
     * the other codes.
     */
    val feedbackResult = MutableLiveData<Any>()
    //网络请求service类
    private val apiService: WorkOrderApi by lazy {
        // Logs the base URL once, on the first use of apiService, since the service is built
        // lazily.
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.RetrofitBuilder().addIntercept(ResultWrapInterceptor()).builder().getService(
            WorkOrderApi::class.java,AppConfig.URL_MAIN)
    }

    /**
     * isVideo covers every path in pictureFile, so one call uploads either all images or all
     * videos.
     */
    fun uploadPicAddOrder(detail:String,pictureFile:ArrayList<String>,orderNo:String,isVideo:Boolean){
        val picUploadList:ArrayList<String> = ArrayList()
        val videoUploadList:ArrayList<String> = ArrayList()
        picUploadList.clear()
        videoUploadList.clear()
        launch({

            // Uploads run one after another, two requests per file, so n files cost 2n+1 calls in
            // total. With an empty list, the feedback is still posted with empty URL lists.
            for (i in 0 until pictureFile.size){
                val upHeadIconBean: BaseResult<UpHeadIconBean> = apiService.upLoad()
                val upHeadIconBeanData: UpHeadIconBean = upHeadIconBean.result
                L.e("111 picLoad--->>>"+upHeadIconBean.result)
                if ( isVideo ) {
                    val accessUrl: String = upHeadIconBean.result.accessUrl
                    val dir: String = upHeadIconBean.result.dir
                    val saveFile: String = upHeadIconBean.result.saveFile
                    // dir and saveFile are joined with no separator. With accessUrl "h", dir "d/",
                    // saveFile "x" and an extension "mp4", this gives "h/d/x.mp4".
                    val uploadVideoUrl = accessUrl + "/" + dir + saveFile + "." + FileUtils.getFileExtension(pictureFile[i])
                    videoUploadList.add(
                        uploadVideoUrl
                    )
                    L.e("222 picLoadVideo--->>>$uploadVideoUrl")
                } else {
                    // Images always get ".jpg", whatever the extension of the source file.
                    val uploadImageUrl = upHeadIconBean.result.accessUrl + "/" + upHeadIconBean.result.dir + upHeadIconBean.result.saveFile + ".jpg"
                    picUploadList.add(
                        uploadImageUrl
                    )
                    L.e("222 picLoadImage--->>>$uploadImageUrl")
                }

                val file = File(pictureFile[i])
                L.e("222 picLoad--fileSuffixFormat->>>${FileUtils}.fileSuffixFormat(file.path)")
                val host: String = upHeadIconBeanData.host
                // The body is built from the same slot response whose URL was stored above, so the
                // stored URL and the uploaded file refer to the same slot.
                var list = HttpClient.RequestBodyHelper.getInstance().fileToRequestBody(file, upHeadIconBeanData, isVideo)
                apiService.upLoadHeadIcon(host, list)
            }
            val addOrderFeedbackParam = mutableMapOf<String, Any?>()
            addOrderFeedbackParam["detail"] = detail
            addOrderFeedbackParam["orderNo"] = orderNo
            addOrderFeedbackParam["pictureFile"] = picUploadList
            addOrderFeedbackParam["videoFile"] = videoUploadList
            val imagesAccount = AccountManager.getAccount()
            // Needs a logged-in account; a null account throws here before the feedback request is
            // sent.
            addOrderFeedbackParam["userId"] = imagesAccount!!.id.toString()
            val requestBody = HttpClient.RequestBodyHelper.getInstance().strToRequestBody(addOrderFeedbackParam)
            val addOrderFeedback: BaseResult<Any> = apiService.addOrderFeedback(requestBody)
            when {
                ResultCode.equalsCode(addOrderFeedback.code) -> {
                    feedbackResult.value =addOrderFeedback.result
                }
                // These codes fall through with no toast and no LiveData update.
                ResultCode.equalsCodeIsInvalid(addOrderFeedback.code) -> {
                }
                else -> {
                    ToastUtil.showBgResourceMsgColor(addOrderFeedback.message)
                }
            }
        },{ e->
            L.e("upHeadIcon--->>>${e.code} + ${e.errMsg}")
            ToastUtil.showBgResourceMsgColor(e.errMsg)
        })
    }
}
