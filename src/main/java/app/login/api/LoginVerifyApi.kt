/*
 * Declares a suspending Retrofit POST to the employee login verify endpoint that sends a raw
 * request body.
 */
package app.login.api

import com.zenvonex.libcommon.base.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

interface LoginVerifyApi {
    /**
     * 验证账号
     */
    @POST("/employee/login/verify")
    suspend fun getVerify(
        @Body
        requestBody: RequestBody
    ): BaseResult<out Any>

}
