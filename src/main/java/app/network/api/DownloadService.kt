/*
 * Mixes one suspend call with two Retrofit Calls. checkUpdate needs a coroutine, while downApp and
 * getEncryptedJS are run through execute or enqueue.
 */
package app.network.api

import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.CheckUpdateResults
import com.zenvonex.libcommon.entity.EncryptedBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The update check, the package download and the web pages' encrypted string. */
interface DownloadService {
    @POST("/employee/appVersion/checkUpdate")
    suspend fun checkUpdate(@Body body: RequestBody): BaseResult<CheckUpdateResults>

    @Streaming
    @GET
    fun downApp(@Url url: String): Call<ResponseBody>

    @POST("/employee/login/getEncryptedStringByApp")
    fun getEncryptedJS(@Body body: RequestBody): Call<BaseResult<EncryptedBean>>
}
