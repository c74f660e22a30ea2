/*
 * ViewModel behind the new work order screen: it loads the order type list, the priority list, the
 * metadata for one priority and company search results, uploads attachment files, and submits the
 * order. Each request runs inside BaseViewModel's launch with a success block and an error block.
 * A success block posts to its LiveData only when ResultCode.equalsCode accepts the code; other
 * codes raise a toast unless ResultCode.equalsCodeIsInvalid matches them. uploadFile gathers the
 * public file URLs into a NewJobUploadFileBean, and uploadPicAddOrder takes picture and video URL
 * lists of that same shape.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.interceptor.ResultWrapInterceptor
import app.storage.FileUtils
import app.workbench.api.WorkOrderApi
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.NewJobBean
import com.zenvonex.workbench.data.entity.NewJobUploadFileBean
import com.zenvonex.workbench.data.entity.OrderPriorityItemBean
import com.zenvonex.workbench.data.entity.TransferOrderTypeBean
import app.network.result.ResultCode
import java.io.File

class NewJobViewModel : BaseViewModel() {

    val orderTypeListItemBean = MutableLiveData<List<TransferOrderTypeBean>>()// 获取类型参数

    val orderPriorityItemBean = MutableLiveData<List<OrderPriorityItemBean>>()// 优先级参数

    val priorityBean = MutableLiveData<NewJobBean>()// 优先级changed

    val addOrderSuccess = MutableLiveData<Any>()// 添加工单返回成功

    val uploadFileBean = MutableLiveData<NewJobUploadFileBean>()// 上传 文件 changed

    val addCompanySearchRecordBean = MutableLiveData<Any>()// 得到搜索的公司

    /**
     * Built lazily on the first request, so the base URL is read and logged once. Every call then
     * goes through ResultWrapInterceptor against AppConfig.URL_MAIN.
     */
    private val api: WorkOrderApi by lazy {
        Log.e("RequestBody->>>URL==", AppConfig.URL_MAIN)
        HttpClient.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder().getService(WorkOrderApi::class.java, AppConfig.URL_MAIN)
    }

    /**
     * 调取  公司名字搜索api
     */
    fun getAddCompanySearchRecord(companyName: String?){
        // A null companyName is still sent, because the key is always present in the map.
        val datas = mapOf("companyName" to companyName)
        // This is the one request here with showLoading = false; the priority and type loads pass
        // true.
        launch(
            {
                val body = HttpClient.instance.strToRequestBody(datas)
                val result = api.getAddCompanySearchRecord(body)
                // Only an accepted code updates the LiveData. A code matched by
                // equalsCodeIsInvalid is dropped with no toast, and any other code shows the
                // server message.
                if (ResultCode.equalsCode(result.code)) {
                    addCompanySearchRecordBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }, { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e(
                    "RequestBody->>>ResPo==",
                    "code ${error.code} errMsg ${error.errMsg}"
                )
            }, {},showLoading = false
        )
    }

    /**
     * 查询对应优先申请的metadata
     */
    fun getOrderPriorityById(id: Int) {
        val datas = mapOf("id" to id)
        launch(
            {
                val body = HttpClient.instance.strToRequestBody(datas)
                val result = api.getOrderPriorityById(body)
                if (ResultCode.equalsCode(result.code)) {
                    // Posts the NewJobBean for the requested priority id.
                    priorityBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }, { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e(
                    "RequestBody->>>ResPo==",
                    "code ${error.code} errMsg ${error.errMsg}"
                )
            }, {}, showLoading = true
        )
    }

    /**
     * 上传文件  总
     */
    fun uploadFile(pictureFile:ArrayList<String>,isVideo : Boolean) {
        val picUploadList = ArrayList<String>()
        val uploadVideoList = ArrayList<String>()
        picUploadList.clear()
        uploadVideoList.clear()
        // A new bean and new lists are made on each call, so a second upload never adds to the
        // URLs of the first.
        val uploadFileBean = NewJobUploadFileBean()
        launch(
            {
                // Files are handled one after another in list order. Each file makes its own
                // api.upLoad call, so each gets its own dir, saveFile and host, and the URL lists
                // keep the order of pictureFile.
                for (index in 0 until pictureFile.size) {
                    //获取上传file人对应的参数和接受接口地址result
                    val  result = api.upLoad()
                    val upHead = result.result
                    L.e("111 picLoad--->>>" + result.result)
                    //拿到接口地址 截取地址+文件名称,发送给订单使用
                    if(isVideo){
                        // The URL is accessUrl + "/" + dir + saveFile + "." + extension, with
                        // nothing between dir and saveFile. For example, accessUrl A, dir D,
                        // saveFile S and a file ending in mp4 give "A/DS.mp4". isVideo applies to
                        // the whole batch, so only one of the two lists gets filled.
                        val head = result.result.accessUrl + "/" + result.result.dir +result.result.saveFile+"."+FileUtils.getFileExtension(pictureFile[index])
                        uploadVideoList.add(head)
                        L.e("222 picLoadVideo--->>>" + head )
                    }else{
                        // Images always get ".jpg", whatever the extension of the source file.
                        val head = result.result.accessUrl + "/" + result.result.dir +result.result.saveFile+".jpg"
                        picUploadList.add(head)
                        L.e("222 picLoadImage--->>>" + head )
                    }
                    //将地址对应的文件 上传到 host
                    val file = File(pictureFile[index])
                    val headIcon = upHead.host
                    // Both the request body and the target host come from the same upHead, so the
                    // file goes to the same slot whose URL was just recorded.
                    val picLoad = HttpClient.instance.fileToRequestBody(file, upHead, isVideo)
                    // The URL is added before this upload runs, and the upload's response is not
                    // checked. If this call throws, the loop stops and the bean below is never
                    // posted.
                    api.upLoadHeadIcon(headIcon,picLoad)
                }
                uploadFileBean.uploadPicList = picUploadList
                uploadFileBean.uploadVideoList = uploadVideoList


                // The qualifier is needed because the local val uploadFileBean hides the property.
                // The bean is posted once, after all files have been handled.
                this@NewJobViewModel.uploadFileBean.value = uploadFileBean
            },{ error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                L.e("upOrderFile--->>>" + error.code +" + "+ error.errMsg )
            })
    }

    /**
     * 获取优先申请list
     */
    fun getOrderPriority() {
        launch(
            {
                // Takes no request body; the whole list is posted on success.
                val result = api.getOrderPriorityList()
                if (ResultCode.equalsCode(result.code)) {
                    orderPriorityItemBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }, { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e(
                    "RequestBody->>>ResPo==",
                    "code ${error.code} errMsg ${error.errMsg}"
                )
            }, {}, showLoading = true
        )
    }

    /**
     * 获取工单类型list
     */
    fun getOrderType() {
        launch(
            {
                val result = api.getOrderTypeList()
                if (ResultCode.equalsCode(result.code)) {
                    orderTypeListItemBean.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }, { error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                Log.e(
                    "RequestBody->>>ResPo==",
                    "code ${error.code} errMsg ${error.errMsg}"
                )
            }, {}, showLoading = true
        )
    }
    /**
     * 上传参数
     */
    fun uploadPicAddOrder(
        content: String,
        picUploadList: ArrayList<String>,
        videoUploadList:ArrayList<String>,
        priorityId: String,
        serviceCatalogId: Int,
        topic: String,
        type: Int,
        belongCompany: String,
        isVideo: Boolean,
        orderNo: String? = null,
    ) {
        launch(
            {
                // AccountManager.account!! throws if no account is signed in. orderNo is sent even
                // when it is null, and the isVideo argument does not go into the request.
                val datas = mapOf(
                    "belongCompany" to belongCompany,
                    "content" to content,
                    "createUser" to AccountManager.account!!.id.toString(),
                    "videoFile" to videoUploadList,
                    "pictureFile" to picUploadList,
                    "priorityId" to priorityId,
                    "serviceCatalogId" to serviceCatalogId,
                    "topic" to topic,
                    "type" to type,
                    "orderNo" to orderNo
                )
                val body = HttpClient.instance.strToRequestBody(datas)
                val result = api.addOrder(body)
                if (ResultCode.equalsCode(result.code)) {
                    // On success the order response is posted as Any, and observers get whatever
                    // result the server returned.
                    addOrderSuccess.value = result.result
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            },{ error ->
                ToastUtil.showBgResourceMsgColor(error.errMsg)
                L.e("upHeadIcon--->>>" + error.code +" + "+ error.errMsg )
            })
    }
}
