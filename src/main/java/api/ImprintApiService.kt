/*
 * Declares suspend Retrofit endpoints. Each relative path is resolved against the base URL of the
 * Retrofit instance that creates the service, except upLoadHeadIcon, which takes a full address on
 * each call. Six of the nine calls post a RequestBody built by the caller and get back the
 * server's BaseResult wrapper.
 */
package api

import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.my.entity.FeedbackTypeItemBean
import com.zenvonex.my.entity.ImprintBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The "me" screens' calls: version history, logout, voice, feedback, profile and head icon.
 */
interface ImprintApiService {
    @POST("/employee/appVersion/list")
    suspend fun getAppVersionList(@Body requestBody: RequestBody): BaseResult<ImprintBean>

    @POST("/employee/login/logout")
    suspend fun getLogout(@Body requestBody: RequestBody): BaseResult<*>

    @POST("/employee/userInfo/updateVoice")
    suspend fun updateVoiceState(@Body requestBody: RequestBody): BaseResult<*>

    @POST("/employee/feedback/submit")
    suspend fun submitFeedBack(@Body requestBody: RequestBody): BaseResult<Any?>

    /**
     * This is the only GET here, and entries of the returned list may be null.
     */
    @GET("/employee/feedback/typeList")
    suspend fun getFeedBackTypeList(): BaseResult<List<FeedbackTypeItemBean?>>

    /** the signed upload slot */
    @POST("/employee/file/getSignInfo")
    suspend fun upLoad(): BaseResult<UpHeadIconBean>

    @Multipart
    @POST
    suspend fun upLoadHeadIcon(@Url url: String, @Part parts: List<MultipartBody.Part>): ResponseBody

    @POST("/employee/userInfo/getUserInfo")
    suspend fun getUserInfo(@Body requestBody: RequestBody): BaseResult<UserAccount>

    @POST("/employee/userInfo/saveUserHeadIcon")
    suspend fun saveUserHeadIcon(@Body requestBody: RequestBody): BaseResult<*>
}
