/*
 * Handles the appraisal of work orders: it uploads photos or videos, submits a new evaluation and
 * loads an existing one. Each call runs inside the base class's launch with a success block and an
 * error block. Results reach observers through the three LiveData fields. Every request goes
 * through one lazily built API service with a result interceptor. uploadFile builds each file's
 * URL from the upload slot the server returns for that file.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.AppraiseBean
import com.zenvonex.workbench.data.entity.NewJobUploadFileBean
import app.network.result.ResultCode
import java.io.File

class AppraiseModel : BaseViewModel() {
    /**
     * Receives the server result of a new evaluation, but only when the response code counts as
     * success.
     */
    val appraiseSuccess = MutableLiveData<Any>()

    val appraiseDetailSuccess = MutableLiveData<AppraiseBean>()

    val uploadFileBean = MutableLiveData<NewJobUploadFileBean>()

    @get:JvmName("lazyApiService")
    private val apiService: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN);
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }

    /**
     *上传文件
     */
    fun uploadFile(pictureFile: ArrayList<String>, isVideo: Boolean) {

        val imageList = arrayListOf<String>()
        imageList.clear()

        val videoList = arrayListOf<String>()
        videoList.clear()

        // This local bean shadows the LiveData field of the same name, which is why the assignment
        // at the end qualifies the field with this@AppraiseModel.
        val uploadFileBean = NewJobUploadFileBean()
        launch(
            {
                // Files are handled one after another, with a fresh slot request per file. Any
                // exception in the loop goes to the error block, and then no value is posted at
                // all.
                for (i in pictureFile.indices) {
                    // Request an upload slot (host, directory and file name) for each file
                    val upLoad = getApiService().upLoad()
                    val headIconBean = upLoad.result
                    L.e(
                        "111 picLoad--->>>" + upLoad
                            .result
                    )
                    if (isVideo) {
                        // The URL joins the parts with no slash between dir and saveFile. For
                        // example, accessUrl "h", dir "d/", saveFile "f" and file "a.mp4" give
                        // "h/d/fa.mp4".
                        val picLoadVideo =
                            upLoad.result.accessUrl + "/" + upLoad.result.dir +
                                    upLoad.result.saveFile +
                                    "." + FileUtils.getFileExtension(pictureFile[i])
                        videoList.add(picLoadVideo)
                        L.e("222 picLoadVideo--->>>$picLoadVideo")
                    } else {
                        // Images always get ".jpg", whatever the local file's extension is.
                        val picLoadImage =
                            upLoad.result.accessUrl + "/" +
                                    upLoad.result.dir + upLoad.result.saveFile + ".jpg"
                        imageList.add(picLoadImage)
                        L.e("222 picLoadImage--->>>$picLoadImage")
                    }
                    val file = File(pictureFile[i])
                    // The slot's host value is passed as the first argument of the upload call.
                    val tokenHead = headIconBean.host
                    val fileToRequestBody = HttpClient.HttpHelper.getInstance()
                        .fileToRequestBody(file, headIconBean, isVideo)
                    // The upload response is ignored, and the URL was already added to its list
                    // before this call.
                    getApiService().upLoadHeadIcon(tokenHead, fileToRequestBody)

                }
                // Only one of the two lists is filled, chosen by isVideo, so the other is set
                // empty.
                uploadFileBean.uploadPicList = imageList
                uploadFileBean.uploadVideoList = videoList


                this@AppraiseModel.uploadFileBean.value = uploadFileBean
            },
            {
                L.e("upOrderFile--->>>${it.code} + ${it.errMsg}")
            }
        )
    }

    /**
     *评价-新增评价
     */
    fun getEvaluateAdd(
        completionScore: Int,
        completionTimeScore: Int,
        content: String,
        createUser: String,
        handlerGroupId: Int,
        handlerId: Int,
        orderNo: String,
        pictureFile: ArrayList<String>,
        responseSpeedScore: Int,
        title: String,
        videoFile: String
    ) {
        launch(
            {
                // A linked map keeps its keys in the order they are inserted below.
                val token = linkedMapOf<String, Any>()

                token["completionScore"] = completionScore
                token["completionTimeScore"] = completionTimeScore
                token["content"] = content
                token["createUser"] = createUser
                token["handlerGroupId"] = handlerGroupId
                token["handlerId"] = handlerId
                token["orderNo"] = orderNo
                token["pictureFile"] = pictureFile
                token["responseSpeedScore"] = responseSpeedScore
                token["title"] = title
                token["videoFile"] = videoFile

                val response = getApiService().getEvaluateAdd(
                    HttpClient.HttpHelper.getInstance().strToRequestBody(token)
                )
                // A success code posts the result. A code judged invalid is left with no action
                // here. Any other code shows the server's message.
                when {
                    ResultCode.equalsCode(response.code) -> {
                        appraiseSuccess.value = response.result
                    }
                    ResultCode.equalsCodeIsInvalid(response.code) -> {

                    }
                    else -> {
                        ToastUtil.showBgResourceMsgColor(response.message)
                    }
                }

            },
            {
                // Failures that throw reach this block, which shows the error message and logs its
                // code.
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                L.e("evaluateAdd--->>>${it.code} + ${it.errMsg}")
            }
        )
    }

    /**
     *评价-评价详情
     */
    fun getEvaluateDetail(orderNo: String) {
        launch(
            {
                val response = getApiService().getEvaluateDetail(orderNo)
                when {
                    // On success the detail bean is posted for observers. The other branches
                    // follow the same rules as getEvaluateAdd.
                    ResultCode.equalsCode(response.code) -> {
                        appraiseDetailSuccess.value = response.result
                    }
                    ResultCode.equalsCodeIsInvalid(response.code) -> {

                    }
                    else -> {
                        ToastUtil.showBgResourceMsgColor(response.message)
                    }
                }
            },
            {
                ToastUtil.showBgResourceMsgColor(it.errMsg)
                Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
            },
            {
            },
            true
        )
    }

    /**
     * The first call triggers the lazy build of the service.
     */
    private fun getApiService(): WorkOrderApi {
        return apiService
    }
}
