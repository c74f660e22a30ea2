/*
 * Declares the Retrofit endpoints for the employee notice and news module: unread counts, message
 * and notice lists, likes, comments, details, user tags, work-order badge checks, read receipts
 * and file upload. Nearly every call POSTs a caller-built RequestBody and gets back a BaseResult
 * envelope. Suspend variants run inside coroutines. The Call-returning variants let a caller
 * execute or enqueue the request itself. Every fixed path starts with "/", so Retrofit resolves it
 * against the base URL's host root and drops any path segment the base URL carries.
 */
package app.news.api

import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.entity.UnReadCountBean
import com.zenvonex.libcommon.entity.UnReadCountByTypeBean
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.news.data.entity.NewsCommentList
import com.zenvonex.news.data.entity.NewsLikeCountBean
import com.zenvonex.news.data.entity.NewsNoticeListBean
import com.zenvonex.news.data.entity.NewsTagBean
import com.zenvonex.news.data.entity.OrderNoticeCheck
import com.zenvonex.news.data.entity.Record
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Bodies are raw RequestBody values, so each caller must serialise the content and set its media
 * type. BaseResult<*> leaves the payload type unchecked. upLoad takes no parameters, so its POST
 * goes out with an empty body.
 */
interface NoticeService {

    /**
     * 标记全部已读
     */
    @POST("/employee/notice/allRead")
    suspend fun getAllRead(@Body params: RequestBody): BaseResult<*>

    /**
     * 全部类型未读数量
     */
    @POST("/employee/notice/unReadCountByType")
    suspend fun getUnreadCountByType(@Body params: RequestBody): BaseResult<UnReadCountByTypeBean>


    /**
     * 根据用户id获取不同类型最后一条的消息
     */
    @POST("/employee/notice/lastNoticeList")
    suspend fun getLastNoticeList(@Body params: RequestBody): BaseResult<List<UnReadCountBean>>


    /**
     * 新闻列表
     */
    @POST("/employee/notice/V1.5.7/getMsgList")
    suspend fun getMsgList(@Body requestBody: RequestBody): BaseResult<NewsNoticeListBean>

    /**
     * 根据用户id获取新闻和公告列表信息
     */
    @POST("/employee/notice/list")
    suspend fun getNoticeList(@Body requestBody: RequestBody): BaseResult<NewsNoticeListBean>

    /**
     * 根据userId和noticeId删除新闻公告
     */
    @POST("/employee/notice/deleteNoticeByUserId")
    suspend fun getDeleteNews(@Body requestBody: RequestBody): BaseResult<*>

    /**
     * 获取新闻点赞数量
     */
    @POST("/employee/notice/approval/approvalCount")
    suspend fun getNewsLikeCount(@Body requestBody: RequestBody): BaseResult<NewsLikeCountBean>

    /**
     * 新闻点赞
     */
    @POST("/employee/notice/approval/updateApproval")
    suspend fun newsLike(@Body requestBody: RequestBody): BaseResult<*>

    /**
     * 获取新闻评论列表
     */
    @POST("/employee/notice/comment/getCommentList")
    suspend fun getCommentList(@Body requestBody: RequestBody): BaseResult<NewsCommentList>

    /**
     * 新增评论
     */
    @POST("/employee/notice/comment/insertComment")
    suspend fun addComment(@Body requestBody: RequestBody): BaseResult<*>

    /**
     * 获取新闻详情
     */
    @POST("/employee/notice/details")
    suspend fun getNoticeNewsDetails(@Body requestBody: RequestBody): BaseResult<Record>

    /**
     *  用户小视频头像加密串
     */
    @POST("/employee/login/getEncryptedStringByApp")
    suspend fun getEncrypted(@Body requestBody: RequestBody): BaseResult<EncryptedBean>

    /**
     * 获取任务工单角标类型
     */
    @POST("/employee/task/taskNoticCheck")
    suspend fun getTaskRoleType(@Body requestBody: RequestBody): BaseResult<Int>

    /**
     * 获取用户所有标签
     */
    @POST("/employee/userTag/getUserAllTag")
    suspend fun getUserAllTag(@Body requestBody: RequestBody): BaseResult<List<NewsTagBean>>

    /**
     * 获取上传签名信息
     */
    @POST("/employee/file/getSignInfo")
    suspend fun upLoad(): BaseResult<UpHeadIconBean>

    /**
     * The target address comes from the url argument on each call instead of a fixed path. Each
     * MultipartBody.Part in the list becomes one part of the form. It returns the raw ResponseBody
     * rather than a BaseResult, so no converter parses it, and the caller must read and close it.
     */
    @Multipart
    @POST
    suspend fun upLoadHeadIcon(@Url url: String, @Part partLis: MutableList<MultipartBody.Part>): ResponseBody



    /**
     * 更新记录登陆手机型号
     */
    @POST("/employee/phoneModelRecord/update")
    suspend fun getUpdatePhoneRecord(@Body requestBody: RequestBody): BaseResult<*>

    /**
     * 工单转交
     */
    @POST("/employee/order/orderPassOn")
    suspend fun saveWorkOrder(@Body requestBody: RequestBody): BaseResult<*>

    /**
     * 获取任务工单角标类型
     */
    @POST("/employee/task/taskNoticCheck")
    fun getTaskNoticeRoleType(@Body requestBody: RequestBody): Call<BaseResult<Int>>

    /**
     * 获取工单角标类型
     */
    @POST("/employee/order/orderNoticCheck")
    suspend fun getOrderNoticeCheck(@Body requestBody: RequestBody): BaseResult<OrderNoticeCheck>

    /**
     * 插入向后台发送阅读信息接口
     */
    @POST("/employee/notice/insertReadInfo")
    fun getInsertReadInfoPushMessage(@Body requestBody: RequestBody): Call<BaseResult<Any?>>

    /**
     * 用户小视频头像加密串
     */
    @POST("/employee/login/getEncryptedStringByApp")
    fun getEncryptedPushMessage(@Body requestBody: RequestBody): Call<BaseResult<EncryptedBean>>

    /**
     * 根据排单id 获取状态(排单消息状态)
     */
    @POST("/employee/order/orderNoticCheck")
    fun getOrderNoticeCheckPushMessage(@Body requestBody: RequestBody): Call<BaseResult<OrderNoticeCheck>>

    /**
     * Same path as getInsertReadInfoPushMessage. This one suspends and returns the envelope
     * directly, while that one returns a Call. getTaskRoleType and getTaskNoticeRoleType also
     * share one path, as do getOrderNoticeCheck and getOrderNoticeCheckPushMessage, and
     * getEncrypted and getEncryptedPushMessage. A path change must be made in both members of each
     * pair.
     */
    @POST("/employee/notice/insertReadInfo")
    suspend fun getInsertReadInfo(@Body params: RequestBody): BaseResult<*>
}
