/*
 * Submits a new task and fetches past task executors through a work-order API. addTask handles
 * each local file in turn: it requests an upload slot, builds the file's public URL from that
 * slot, then posts the file to the slot's host. Only after all files are sent does it put the URL
 * lists into params and create the task. Results reach observers through two LiveData fields, and
 * failures show a toast.
 */
package com.zenvonex.workbench.ui.task

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import app.network.result.ResultCode
import okhttp3.RequestBody
import java.io.File

class NewTaskViewModel : BaseViewModel() {
    /**
     * Built on first use, with a result-wrapping interceptor, against the main URL.
     */
    private val apiService: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor()).builder().getService(
                WorkOrderApi::class.java,
                AppConfig.URL_MAIN
            )
    }
    val taskHistoryExecutorListItemBean = MutableLiveData<List<TaskExecutor>>()
    val addTaskSuccess = MutableLiveData<Any>()

    fun addTask(
        params: MutableMap<String, Any>,
        pictureFile: ArrayList<String>,
        isVideo: Boolean
    ) {
        // Only one of these lists is filled, chosen by isVideo; the other is still sent, empty.
        var picUploadList = ArrayList<String>()
        var videoUploadList = ArrayList<String>()
        picUploadList.clear()
        videoUploadList.clear()
        launch({
            for (i in pictureFile.indices) {
                val picLoad = apiService.upLoad()
                L.e("111 picLoad--->>>" + picLoad.result)
                if (isVideo) {
                    // dir is joined to saveFile with no separator, so dir must carry its own
                    // trailing slash: accessUrl A, dir D/ and saveFile S give A/D/S followed by
                    // the extension.
                    val value =
                        picLoad.result!!.accessUrl + "/" + picLoad.result!!.dir + picLoad.result!!.saveFile + "." + FileUtils.getFileExtension(
                            pictureFile.get(i)
                        )
                    videoUploadList.add(value)
                    L.e("222 picLoadVideo--->>>" + value)
                } else {
                    // Images always get the jpg suffix, whatever the source file's format.
                    val value =
                        picLoad.result!!.accessUrl + "/" + picLoad.result!!.dir + picLoad.result!!.saveFile + "." + "jpg"
                    picUploadList.add(value)
                    L.e("222 picLoadImage--->>>" + value)
                }
                var file = File(pictureFile.get(i))
                L.e("222 picLoad--fileSuffixFormat->>>$FileUtils.fileSuffixFormat(file.path)")
                val host = picLoad.result!!.host
                val requestBody = HttpClient.HttpHelper.getInstance()
                    .fileToRequestBody(file, picLoad.result, isVideo)
                // The response is not checked, and each upload is awaited before the next slot is
                // requested, so files go one at a time.
                apiService.upLoadHeadIcon(host, requestBody)
            }
            // These keys replace any values the caller already put under the same names.
            params["videoFile"] = videoUploadList
            params["pictureFile"] = picUploadList
            val requestBody = HttpClient.HttpHelper.getInstance().strToRequestBody(params)
            val bean = apiService.addTask(requestBody)
            // An invalid code shows no toast; any other failing code shows the server message.
            if (ResultCode.equalsCode(bean.code)) {
                addTaskSuccess.value = bean.result
            } else if (!ResultCode.equalsCodeIsInvalid(bean.code)) {
                ToastUtil.showBgResourceMsgColor(bean.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            L.e("upHeadIcon--->>>" + it.code + " + " + it.errMsg)
        })
    }

    // 获取任务历史记录执行人
    fun getTaskHistoryPerson(selectedUserIds: List<String>) {
        // LinkedHashMap keeps the keys in insertion order when the body is built.
        val paramMap: MutableMap<String, Any> = LinkedHashMap()
        paramMap["selectedUserIds"] = selectedUserIds
        launch({
            val requestBody: RequestBody =
                HttpClient.HttpHelper.getInstance().strToRequestBody(paramMap)
            val baseInfo: BaseResult<List<TaskExecutor>> = apiService.getTaskHistoryPerson(
                requestBody
            )
            if (ResultCode.equalsCode(baseInfo.code)) {
                taskHistoryExecutorListItemBean.value = baseInfo.result
            } else if (ResultCode.equalsCodeIsInvalid(baseInfo.code)) {
            } else {
                ToastUtil.showBgResourceMsgColor(baseInfo.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code " + it.code + " errMsg " + it.errMsg)
        }, {}, true)
    }

}
