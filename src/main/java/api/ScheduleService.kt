package api

import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.EncryptedBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The schedule tab's call: the encrypted string its web page is opened with.
 */
interface ScheduleService {
    @POST("/employee/login/getEncryptedStringByApp")
    suspend fun getEncrypted(@Body requestBody: RequestBody): BaseResult<EncryptedBean>
}
