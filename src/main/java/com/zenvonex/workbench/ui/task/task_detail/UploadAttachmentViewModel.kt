/*
 * Uploads local picture or video files one after another and publishes one summary through
 * LiveData. For each path it asks WorkOrderApi.upLoad for a storage target and builds the public
 * address from accessUrl, dir and saveFile. It then sends the file body to the returned host with
 * upLoadHeadIcon. Only after every file is done does it post desc and the address list; an error
 * goes to the failure callback and nothing is posted.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.UploadAttachmentListBean
import app.storage.FileUtils
import app.network.interceptor.ResultWrapInterceptor
import java.io.File
import java.util.ArrayList

/**
 * 项目名称：workbench
 */
class UploadAttachmentViewModel : BaseViewModel() {
    private val uploadAttachmentLiveData = MutableLiveData<UploadAttachmentListBean>()
    /**
     * Built on first use, so the service and its ResultWrapInterceptor are created only when an
     * upload starts.
     */
    private val apiServiceLazy: Lazy<WorkOrderApi> =
        lazy {
            Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
            HttpClient.InterceptorBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder().getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
        }

    internal fun getApiService(): WorkOrderApi = apiServiceLazy.value

    val uploadAttachmentListBean: MutableLiveData<UploadAttachmentListBean>
        get() = uploadAttachmentLiveData

    /**
     * isVideo covers the whole batch, so type ends up 1 for videos or 2 for images.
     */
    fun upLoadAttachment(desc: String, pictureFile: ArrayList<String>, isVideo: Boolean) {
        val urlList: MutableList<String> = ArrayList()
        urlList.clear()
        val upBean = UploadAttachmentListBean()
        L.e("111 pictureFile--->>>$pictureFile")
        launch({
            // An empty list still posts a bean with desc and an empty address list.
            for (i in pictureFile.indices) {
                //1.1、获取流媒体服务器地址和路径
                val picLoad: BaseResult<*> = getApiService().upLoad()
                val upHeadIconBean = picLoad.result as UpHeadIconBean?
                L.e("111 picLoad--->>>" + picLoad.result)
                if (isVideo) {
                    val accessUrl = upHeadIconBean!!.accessUrl
                    val dir = upHeadIconBean.dir
                    val saveFile = upHeadIconBean.saveFile
                    val suffixName: String? = FileUtils.getFileExtension(pictureFile[i])//后缀名称
                    // accessUrl X, dir d/, saveFile f and path /s/clip.mp4 give X/d/f.mp4. The
                    // name, duration and size fields are overwritten each time, so they end up
                    // holding the last video.
                    val picAddress = "$accessUrl/$dir$saveFile.$suffixName"
                    upBean.type = 1
                    upBean.videoName = FileUtils.getFileNameNoExtension(pictureFile[i])!!
                    upBean.videoDuration = FileUtils.getLocalVideoDuration(pictureFile[i])
                    upBean.videoSize = FileUtils.getVideoSize(pictureFile[i])
                    urlList.add(picAddress)
                    L.e("111 videoDuration222--->>>" + FileUtils.getLocalVideoDuration(pictureFile[i]))
                    L.e("111 videoSize--->>>" + FileUtils.getVideoSize(pictureFile[i]))
                    L.e("222 picLoadVideo--->>>$picAddress")
                } else {
                    // Images always get a .jpg suffix, whatever the source extension.
                    val picAddress =
                        "${upHeadIconBean!!.accessUrl}/${upHeadIconBean.dir}${upHeadIconBean.saveFile}.jpg"
                    upBean.type = 2
                    urlList.add(picAddress)
                    L.e("222 picLoadImage--->>>$picAddress")
                }

                //1.2、将文件转换成RequestBody对象
                val file = File(pictureFile[i])
                val filePath = file.path
                L.e("222 picLoad--fileSuffixFormat->>>" + FileUtils.fileSuffixFormat(filePath))

                //1.3、调用接口实现上传
                val host = upHeadIconBean.host
                val builder = HttpClient.HttpHelper.getInstance()
                    .fileToRequestBody(file, upHeadIconBean, isVideo)
                // The reply is not read, so only a thrown error stops the remaining files.
                getApiService().upLoadHeadIcon(host,builder)
            }
            upBean.desc = desc
            upBean.urlList = urlList
            uploadAttachmentListBean.value = upBean
            L.e("222 urlList-->>>>$urlList")
        }, { e ->
            L.e("upHeadIcon--->>>${e.code} + ${e.errMsg}")
        })
    }
}
