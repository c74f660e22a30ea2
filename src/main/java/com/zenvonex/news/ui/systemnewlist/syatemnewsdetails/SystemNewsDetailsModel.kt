/*
 * Sends comment, like, like-count, comment-list and detail requests for a news item, and publishes
 * each parsed result to a LiveData that the screen observes. Every method builds a string map,
 * turns it into a request body through HttpHelper, and calls the lazily built NoticeService inside
 * the base class's launch. Each launch gets a success block, a failure block, an empty third block
 * and true. On a success code the payload is posted; other codes show the server message as a
 * toast unless ResultCode marks the code invalid; failures toast errMsg and log the code.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.util.HttpHelper
import com.zenvonex.news.data.entity.NewsCommentList
import com.zenvonex.news.data.entity.NewsLikeCountBean
import com.zenvonex.news.data.entity.Record
import app.network.result.ResultCode
import appconfig.AppConfig
import app.network.interceptor.ResultWrapInterceptor
import app.news.api.NoticeService

class SystemNewsDetailsModel :BaseViewModel(){
    /**
     * Detail results land here only when the request's type is "2"; recordBean below receives the
     * type "1" results.
     */
    val systemNewsDetailBean = MutableLiveData<Record>()
    val recordBean = MutableLiveData<Record>()
    val commentListBean= MutableLiveData<NewsCommentList>()
    val addComment= MutableLiveData<Any>()
    val newsLike= MutableLiveData<Any>()
    val newsLikeCount= MutableLiveData<NewsLikeCountBean>()
    /**
     * Built once on first use, at which point the main URL is logged; a ResultWrapInterceptor is
     * added to the client behind every call made through this service.
     */
    private val apiService : NoticeService by lazy {
        Log.e("RequestBody->>>URL==",AppConfig.URL_MAIN)
        HttpHelper.InterceptorBuilder()
            .addIntercept(ResultWrapInterceptor())
            .builder()
            .getService(NoticeService::class.java,AppConfig.URL_MAIN)
    }

    /**
     * 添加留言
     */
    fun addComment(context: Context, commentDetail: String, topicId: String?, topicType: String){
        // LinkedHashMap keeps the keys in the order they are put, so the body fields follow this
        // order.
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["commentDetail"]=commentDetail
        // The three sender fields read the current account with !!, so this throws
        // NullPointerException when no account is signed in; callers must ensure login first.
        map["fromUserHeadIcon"]=AccountManager.getAccount()!!.headIcon
        map["fromUserId"]=AccountManager.getAccount()!!.id
        map["fromUserName"]=AccountManager.getAccount()!!.fullName
        // The recipient fields are always empty strings when a comment is added through this
        // method.
        map["toUserHeadIcon"]= ""
        map["toUserId"]= ""
        map["toUserName"]=""
        map["topicId"]=topicId
        map["topicType"]=topicType
        launch({
            val requestBody = HttpHelper.instance.strToRequestBody(map)
            val result = apiService.addComment(requestBody)
            // Only a success code reaches the LiveData; a non-success code for which
            // equalsCodeIsInvalid returns true is dropped without any toast.
            if (ResultCode.equalsCode(result.code)) {
                addComment.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        },{
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>Respo==","code "+it.code+" errMsg "+it.errMsg)
        },{

        },true)
    }

    /**
     * 留言列表
     */
    fun getNewsCommentList(context: Context,pageNo:Int,pageSize:String,topicId: String?){
        val map: MutableMap<String, String?> = LinkedHashMap()
        // pageNo is turned into text so that every value in the map is a String, matching
        // pageSize, which the caller already passes as text.
        map["pageNo"]=pageNo.toString()
        map["topicId"]=topicId
        map["pageSize"]=pageSize
        launch({
            val requestBody = HttpHelper.instance.strToRequestBody(map)
            val result = apiService.getCommentList(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                commentListBean.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        },{
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>Respo==","code "+it.code+" errMsg "+it.errMsg)
        },{

        },true)
    }
    /**
     * 要闻详情
     */
    fun getNoticeNewsDetail(id: String?,appType: String,type: String){
        val map: MutableMap<String, String?> = LinkedHashMap()
        // Unlike the other methods, a missing account does not throw here; jwt is then null in the
        // map.
        val jwt = AccountManager.getAccount()?.jwt
        map["id"]=id
        map["jwt"]=jwt
        // An empty appType leaves the key out of the body entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(appType)) {
            map["appType"]=appType
        }
        map["type"]=type
        launch({
            val requestBody = HttpHelper.instance.strToRequestBody(map)
            val result = apiService.getNoticeNewsDetails(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                // The type decides which LiveData gets the record; for example, type "2" fills
                // systemNewsDetailBean, and any type other than "1" or "2" discards a successful
                // result.
                if (type=="1") {
                    recordBean.value = result.result
                }else if (type=="2") {
                    systemNewsDetailBean.value = result.result
                }

            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        },{
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>Respo==","code "+it.code+" errMsg "+it.errMsg)
        },{

        },true)
    }
    /**
     * 新闻点赞
     */

    fun newsLike(context: Context,topicId: String?,topicType: String){
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["topicId"]=topicId
        map["topicType"]=topicType
        // Same account precondition as addComment: these !! reads throw when nobody is signed in.
        map["userId"]=AccountManager.getAccount()!!.id
        map["userName"]=AccountManager.getAccount()!!.fullName
        launch({
            val requestBody = HttpHelper.instance.strToRequestBody(map)
            val result = apiService.newsLike(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                newsLike.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        },{
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>Respo==","code "+it.code+" errMsg "+it.errMsg)
        },{

        },true)
    }
    /**
     * 获取点赞数量
     */
    fun getNewsLikeCount(context: Context,topicId: String?,topicType: String){
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["topicId"]=topicId
        map["topicType"]=topicType
        // Sends the same four fields as newsLike, so the two requests differ only in endpoint and
        // target LiveData.
        map["userId"]=AccountManager.getAccount()!!.id
        map["userName"]=AccountManager.getAccount()!!.fullName
        launch({
            val requestBody = HttpHelper.instance.strToRequestBody(map)
            val result = apiService.getNewsLikeCount(requestBody)
            if (ResultCode.equalsCode(result.code)) {
                newsLikeCount.value = result.result
            } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                ToastUtil.showBgResourceMsgColor(result.message)
            }
        },{
            ToastUtil.showBgResourceMsgColor(it.errMsg)
            Log.e("RequestBody->>>Respo==","code "+it.code+" errMsg "+it.errMsg)
        },{

        },true)
    }

}
