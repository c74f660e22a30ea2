package app.login.api

import com.zenvonex.libcommon.base.BaseResult
import ma.a_2
import ma.o_2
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
