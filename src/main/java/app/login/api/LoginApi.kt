/*
 * Suspend Retrofit calls, each posting a RequestBody built by the caller and returning the
 * server's BaseResult wrapper around an entity. The paths are relative to the base URL of the
 * Retrofit instance that creates the service.
 */
package app.login.api

import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.entity.UnReadCountByTypeBean
import com.zenvonex.login.data.entity.DoauthCodeBean
import com.zenvonex.login.data.entity.LoginCodeBean
import com.zenvonex.login.data.entity.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The sign-in chain's calls (LoginViewModule): code, authorisation, encrypted string, user name,
 * user id, user info and the unread count.
 */
interface LoginApi {
    @POST("/employee/login/sendCode")
    suspend fun sendCode(@Body requestBody: RequestBody): BaseResult<LoginCodeBean>

    @POST("/employee/login/doAuth")
    suspend fun doAuthCode(@Body requestBody: RequestBody): BaseResult<DoauthCodeBean>

    /**
     * Same path and EncryptedBean result as ScheduleService.getEncrypted and
     * DownloadService.getEncryptedJS.
     */
    @POST("/employee/login/getEncryptedStringByApp")
    suspend fun getEncrypted(@Body requestBody: RequestBody): BaseResult<EncryptedBean>

    /**
     * getUserName also returns an EncryptedBean, not a user entity.
     */
    @POST("/employee/login/getUserName")
    suspend fun getUserName(@Body requestBody: RequestBody): BaseResult<EncryptedBean>

    @POST("/employee/login/getUserId")
    suspend fun getUserId(@Body requestBody: RequestBody): BaseResult<UserInfoBean>

    /**
     * Same path and UserAccount result as ImprintApiService.getUserInfo.
     */
    @POST("/employee/userInfo/getUserInfo")
    suspend fun getUserInfo(@Body requestBody: RequestBody): BaseResult<UserAccount>

    @POST("/employee/notice/unReadCountByType")
    suspend fun getUnreadCount(@Body requestBody: RequestBody): BaseResult<UnReadCountByTypeBean>
}
