/*
 * Backs the personal center screen with two network flows that publish to LiveData. Loading user
 * info posts the stored JWT, saves the returned account locally and emits it through
 * meUserAccount. Changing the avatar runs three calls in order: fetch upload parameters, post the
 * image as a multipart form to the host those parameters name, then send the resulting public URL
 * to the server and, on success, store it and emit on saveUserHeadIcon. All calls share one lazily
 * built service.
 */
package com.zenvonex.my.ui.personalcenter

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.ImprintApiService
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import appconfig.AppConfig
import app.storage.FileUtils
import app.network.interceptor.ResultWrapInterceptor
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import interceptor.RequestListenerInterceptor
import app.network.result.ResultCode
import toast.ToastUtil

class PersonalCenterModel() : BaseViewModel(), RequestListenerInterceptor.RequestListener {

    val meUserAccount = MutableLiveData<UserAccount>()
    val saveUserHeadIcon = MutableLiveData<Any>()

    /**
     * Built on first use with a result-wrapping interceptor, and it registers this model as
     * request listener, which is why the class implements uploadProgress.
     */
    private val apiService by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .addRequestListener(this)
            .builder()
            .getService(
                ImprintApiService::class.java,
                AppConfig.URL_MAIN
            )
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo(context: Context) {
        // The JWT is null when no account is stored. The map still carries the key, with a null
        // value.
        val jwt = AccountManager.getAccount()?.jwt
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["jwt"] = jwt
        launch({
            val body = HttpClient.HttpHelper.getInstance()
                .strToRequestBody(params)
            val result = apiService.getUserInfo(body)
            if (ResultCode.equalsCode(result.code) && result.result != null) {
                AccountManager.saveLoginInfo(result.result!!)
                meUserAccount.value = result.result!!
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        }, {
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>ResPo==", "code ${it.code} errMsg ${it.errMsg}")
        })
    }

    /**
     * 上传头像
     */
    fun upHeadIcon(filePath: String) {
        launch({
            val result = apiService.upLoad()
            val data = result.result
            L.e("111 upHeadIcon--->>>${result.result}")
            // Public URL of the uploaded file. For accessUrl A, dir d/ and saveFile f, with an
            // extension helper result of png, the URL is A/d/f.png.
            val headIcon =
                data.accessUrl + "/" + data.dir + data.saveFile + "." + FileUtils.getFileExtension(
                    filePath
                )
            L.e("222 headIcon--->>>${headIcon}")
            //上传头像
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val uploadFile = File(filePath)
            val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), uploadFile)
            multipartBuilder.apply {


                // The object key places the file at dir plus saveFile on the storage host. It is
                // sent with the policy, access id and signature from the parameters call.
                addFormDataPart(
                    "key",
                    data.dir + data.saveFile + "." + FileUtils.fileSuffixFormat(uploadFile.path)
                )
                addFormDataPart("policy", "${data.policy}")
                addFormDataPart("OSSAccessKeyId", "${data.accessid}")
                addFormDataPart("success_action_status", "200")
                addFormDataPart("signature", "${data.signature}")
                addFormDataPart("file", uploadFile.name, fileBody)
            }
            val parts = multipartBuilder.build().parts

            // The calls in this block run in order, so the URL is saved only after this upload
            // call returns without throwing.
            apiService.upLoadHeadIcon(data.host, parts)


            val jwt = AccountManager.getAccount()?.jwt
            val params: MutableMap<String, String?> = LinkedHashMap()
            params["jwt"] = jwt
            params["headIcon"] = headIcon
            val body = HttpClient.HttpHelper.getInstance().strToRequestBody(params)
            val baseResults = apiService.saveUserHeadIcon(body)
            // Only a success code persists the new icon locally and notifies the activity. Any
            // other code shows the server message.
            if (ResultCode.equalsCode(baseResults.code)) {
                AccountManager.saveHeadIcon(headIcon)
                saveUserHeadIcon.value = result.result
            } else {
                ToastUtil.showBgResourceMsgColor(baseResults.message)
            }
            L.e("baseResults--->>>${baseResults}")
        }, {
            // Failures passed back by launch arrive as a code and message and are shown as a
            // toast.
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            L.e("upHeadIcon--->>>${it.code} + ${it.errMsg}")
        })
    }

    /**
     * Required by the request listener interface; the progress values are not used.
     */
    override fun uploadProgress(len: Long, size: Long, isFinish: Boolean) {
        //上传进度
    }
}
