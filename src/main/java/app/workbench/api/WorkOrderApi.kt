/*
 * Declares the workbench's HTTP endpoints for work orders, tasks, service catalogs, service groups
 * and personnel, evaluations, file records and the user's profile as Retrofit service methods.
 * Nearly every POST method takes a ready-made RequestBody, so the caller builds the payload and
 * its media type, while GET methods take only query parameters or nothing. Each suspend method
 * returns the decoded BaseResult envelope when awaited, and getOrderList1 instead returns an
 * unstarted Call. Paths begin with a slash, so Retrofit resolves them from the host root of the
 * base URL and drops any path the base URL carries; upLoadHeadIcon takes its full target at call
 * time.
 */
package app.workbench.api

import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.HistoricalCompletionBean
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.workbench.data.entity.AppraiseBean
import com.zenvonex.workbench.data.entity.AttachmentBean
import com.zenvonex.workbench.data.entity.EncryptedBean
import com.zenvonex.workbench.data.entity.HistoryItemBean
import com.zenvonex.workbench.data.entity.NewJobBean
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean
import com.zenvonex.workbench.data.entity.OrderScreenBean
import com.zenvonex.workbench.data.entity.QuickReplyBean
import com.zenvonex.workbench.data.entity.RecentVisitorsBean
import com.zenvonex.workbench.data.entity.RemindFinishBean
import com.zenvonex.workbench.data.entity.SystemMainBean
import com.zenvonex.workbench.data.entity.SystemSamllBean
import com.zenvonex.workbench.data.entity.SystemThreeItemBean
import com.zenvonex.workbench.data.entity.TaskBean
import com.zenvonex.workbench.data.entity.TaskDetailBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import com.zenvonex.workbench.data.entity.TransferJobBean
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean
import com.zenvonex.workbench.data.entity.UserAuthAppListBean
import com.zenvonex.workbench.data.entity.WorkOrderBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Methods hold no shared state; each call maps to exactly one request.
 */
interface WorkOrderApi {

    // workbench
    // 添加任务的接口
    @POST("/employee/task/V1.5.7/add")
    suspend fun addTask(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * For a suspend method whose return type is a body type, Retrofit throws on a non-2xx status
     * or a decoding failure instead of returning, so callers must catch to see those errors.
     */
    @POST("/employee/order/V1.5.7/getOrderList")
    suspend fun getOrderList(@Body requestBody: RequestBody): BaseResult<WorkOrderBean>;

    /**
     * Same path and body as getOrderList, but nothing is sent until the returned Call is executed
     * or enqueued, and a Call runs only once, so a retry needs clone().
     */
    @POST("/employee/order/V1.5.7/getOrderList")
    fun getOrderList1(@Body requestBody: RequestBody): Call<BaseResult<WorkOrderBean>>;

    @POST("/employee/order/V1.5.7/getOrderDetail")
    suspend fun getOrderDetail(@Body requestBody: RequestBody): BaseResult<WorkOrderDetailBean>;

    /**
     * The order close, backout, allot, pass-on, reject and reminder calls all decode into
     * BaseResult of Any, so callers can read only the envelope, not a typed payload.
     */
    @POST("/employee/order/orderClose")
    suspend fun getOrderClose(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/orderBackout")
    suspend fun getOrderBackOut(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/orderAllot")
    suspend fun orderAllot(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/orderPassOn")
    suspend fun orderPasson(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/orderReject")
    suspend fun orderReject(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/orderReminder")
    suspend fun getOrderReminder(@Body requestBody: RequestBody): BaseResult<Any>;

    /**
     * Takes no arguments, so the filter options depend on the server alone.
     */
    @GET("/employee/order/filterList")
    suspend fun getOrderFilterList(): BaseResult<OrderScreenBean>;

    /**
     * This path also serves getServiceCatalogListByParentId and
     * getServiceCatalogListByParentIdThere; all three send the caller's body to one endpoint and
     * differ only in the element type the JSON list is decoded into, so the caller must pick the
     * method whose type matches the entries the server returns for that body.
     */
    @POST("/employee/service/catalog/getServiceCatalogListByParentId")
    suspend fun getServiceCatalogList(@Body requestBody: RequestBody): BaseResult<List<SystemMainBean.SystemItemBean>>

    @POST("/employee/service/catalog/getServiceCatalogListByParentId")
    suspend fun getServiceCatalogListByParentId(@Body requestBody: RequestBody): BaseResult<List<SystemSamllBean.SystemSecondItemBean>>

    @POST("/employee/service/catalog/getServiceCatalogListByParentId")
    suspend fun getServiceCatalogListByParentIdThere(@Body requestBody: RequestBody): BaseResult<List<SystemThreeItemBean>>

    @POST("/employee/order/addOrder")
    suspend fun addOrder(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/order/evaluate/add")
    suspend fun getEvaluateAdd(@Body requestBody: RequestBody): BaseResult<Any>;

    /**
     * orderNo is sent as the orderNo query parameter, URL-encoded by Retrofit; its non-null type
     * means a value must always be supplied.
     */
    @GET("/employee/order/evaluate/detail")
    suspend fun getEvaluateDetail(@Query("orderNo") orderNo: String): BaseResult<AppraiseBean>;

    @POST("/employee/order/addOrderFeedback")
    suspend fun addOrderFeedback(@Body requestBody: RequestBody): BaseResult<Any>;

    @POST("/employee/task/list")
    suspend fun getTaskList(@Body requestBody: RequestBody): BaseResult<TaskBean>

    /**
     * Decodes into the same TaskBean shape as getTaskList, so one result type covers both
     * endpoints.
     */
    @POST("/employee/task/taskCalendarList")
    suspend fun getCalendarMultiTaskList(@Body requestBody: RequestBody): BaseResult<TaskBean>

    @POST("/employee/task/V1.5.7/detail")
    suspend fun getTaskDetail(@Body requestBody: RequestBody): BaseResult<TaskDetailBean>

    @POST("/employee/task/handlerTop")
    suspend fun getTaskHistoryPerson(@Body requestBody: RequestBody): BaseResult<List<TaskExecutor>>

    @POST("/employee/task/file/list")
    suspend fun getTaskFileList(@Body requestBody: RequestBody): BaseResult<List<AttachmentBean>>

    @POST("/employee/task/finish")
    suspend fun getFinishTask(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/task/close")
    suspend fun getCloseTask(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/service/group/getServiceGroupInfoList")
    suspend fun getServiceGroupList(@Body requestBody: RequestBody): BaseResult<List<TaskExecutorGroup>>

    /**
     * This method, getServicePersonalList and searchServicePersonalList all decode into
     * TransferJobBean even though they hit different paths.
     */
    @POST("/employee/service/group/getServiceGroupList")
    suspend fun getOrderServiceGroupList(@Body requestBody: RequestBody): BaseResult<TransferJobBean>

    @POST("/employee/service/personal/getServicePersonalList")
    suspend fun getServicePersonalList(@Body requestBody: RequestBody): BaseResult<TransferJobBean>

    @POST("/employee/order/companySearch")
    suspend fun getCompanySearch(@Body requestBody: RequestBody): BaseResult<List<String>>

    @POST("/employee/order/addCompanySearchRecord")
    suspend fun getAddCompanySearchRecord(@Body requestBody: RequestBody): BaseResult<Any>

    @GET("/employee/order/topCompanySearchRecord")
    suspend fun getTopCompanySearchRecord(): BaseResult<List<String>>

    @POST("/employee/service/personal/getHistoryServicePersonalList")
    suspend fun getHistoryServicePersonalList(@Body requestBody: RequestBody): BaseResult<List<HistoryItemBean>>;

    @POST("/employee/service/group/serviceGroupSearch")
    suspend fun getServiceGroupSearch(@Body requestBody: RequestBody): BaseResult<List<TaskExecutorGroup>>

    @POST("/employee/service/personal/servicePersonalSearch")
    suspend fun getServicePersonalSearch(@Body requestBody: RequestBody): BaseResult<List<TaskExecutor>>

    @POST("/employee/task/handler/update")
    suspend fun getHandlerUpdate(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/task/remindCompletion")
    suspend fun getRemindCompletion(@Body requestBody: RequestBody): BaseResult<List<RemindFinishBean>>

    @POST("/employee/task/remindUserComplete")
    suspend fun getRemindUserComplete(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/fastReply/getFastReplyList")
    suspend fun getFastReplyList(@Body requestBody: RequestBody): BaseResult<List<QuickReplyBean>>

    @POST("/employee/task/historicalCompletion")
    suspend fun getHistoricalCompletion(@Body requestBody: RequestBody): BaseResult<List<HistoricalCompletionBean>>

    /**
     * Takes no arguments and returns the whole priority list in one response.
     */
    @GET("/employee/order/priority/getOrderPriorityList")
    suspend fun getOrderPriorityList(): BaseResult<List<OrderPriorityItemBean>>;

    @POST("/employee/service/personal/searchServicePersonalList")
    suspend fun searchServicePersonalList(@Body requestBody: RequestBody): BaseResult<TransferJobBean>

    @POST("/employee/order/backOutPassOn")
    suspend fun getBackOutPassOn(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/order/priority/getOrderPriorityById")
    suspend fun getOrderPriorityById(@Body requestBody: RequestBody): BaseResult<NewJobBean>

    @GET("/employee/order/type/getOrderTypeList")
    suspend fun getOrderTypeList(): BaseResult<List<TransferOrderTypeBean>>

    /**
     * A deletion issued as a GET: the file's URL travels as the encoded fileUrl query value rather
     * than in a body.
     */
    @GET("/employee/file/deleteFileByUrl")
    suspend fun getDeleteFileByUrl(@Query("fileUrl") fileUrl: String): BaseResult<Any>

    @GET("/employee/order/responsibleCompany")
    suspend fun getResponsibleCompany(): BaseResult<List<String>>

    @POST("/employee/task/fileRecord/add")
    suspend fun getAddFileRecord(@Body requestBody: RequestBody): BaseResult<Any>

    @POST("/employee/task/fileRecord/list")
    suspend fun getFileRecordList(@Body requestBody: RequestBody): BaseResult<List<RecentVisitorsBean>>

    /**
     * The request payload is built by the caller; only the decoded EncryptedBean comes back inside
     * the envelope.
     */
    @POST("/employee/login/getEncryptedStringByApp")
    suspend fun getEncrypted(@Body requestBody: RequestBody): BaseResult<EncryptedBean>

    //个人信息模块
    @POST("/employee/file/getSignInfo")
    suspend fun upLoad(): BaseResult<UpHeadIconBean>

    @Multipart
    @POST
    suspend fun upLoadHeadIcon(@Url url: String, @Part partLis: List<MultipartBody.Part>): ResponseBody

    /**
     * The returned envelope carries a UserAccount, the only result type here taken from the common
     * account package.
     */
    @POST("/employee/userInfo/getUserInfo")
    suspend fun getUserInfo(@Body requestBody: RequestBody): BaseResult<UserAccount>

    @POST("/employee/phoneModelRecord/update")
    suspend fun getUpdatePhoneRecord(@Body requestBody: RequestBody): BaseResult<Any>

    /**
     * formMap is a prebuilt RequestBody sent as-is, the same as every other body parameter in this
     * interface.
     */
    @POST("/employee/login/getUserAuthAppList")
    suspend fun getUserAuthAppList(@Body formMap: RequestBody): BaseResult<List<UserAuthAppListBean>>
}
