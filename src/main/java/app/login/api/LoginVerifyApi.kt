package app.login.api

import com.zenvonex.libcommon.base.BaseResult
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import okhttp3.RequestBody

interface LoginVerifyApi {
    /**
     * 验证账号
     */
    @o_2("/employee/login/verify")
    suspend fun getVerify(
        @a_2
        requestBody: RequestBody
    ): BaseResult<out Any>

}
