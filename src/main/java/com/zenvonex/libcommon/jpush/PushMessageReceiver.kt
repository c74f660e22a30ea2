/*
 * Handles push SDK callbacks: most only log, a notification's arrival bumps the news badge and may
 * play a sound after a delay, and opening a notification parses its JSON extras and routes on
 * noticeType. Types "1" and "2" open the news detail screen at once. Types "3", "4", "5" and "6"
 * first call NoticeService through a fresh Retrofit client, then choose a screen from the server's
 * reply. The player field is shared by every sound playback, and each new playback releases the
 * one before it. For types "4" and "6", the read-mark request must finish before the encrypted
 * string is fetched and saved, and only then does the link open.
 */
package com.zenvonex.libcommon.jpush

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import app.network.interceptor.ResultWrapInterceptor
import app.news.api.NoticeService
import appconfig.AppConfig
import toast.ToastUtil
import com.zenvonex.libcommon.R
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseResult
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.util.HttpClient
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.news.data.entity.OrderNoticeCheck
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.zenvonex.workbench.ui.order.order_detail.HandleOrderDetailActivity
import com.luck.picture.lib.tools.ToastUtils
import app.network.result.ResultCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class PushMessageReceiver : JPushMessageReceiver() {
    private val tag = "PushMessageReceiver"
    /**
     * Holds the MediaPlayer most recently created by a sound task; each task releases the previous
     * one and replaces it.
     */
    private var player: MediaPlayer? = null
    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Log.e(tag, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // Kotlin's toString on a null String? yields "null", so a missing action extra falls
        // through to the else branch rather than failing.
        val nActionExtra = intent?.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA").toString()

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        when (nActionExtra) {
            "my_extra1" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    /**
     * The parent implementation runs first; this override only adds a log line with the switch
     * state and its source.
     */
    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(tag, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    /**
     * Custom (in-app) messages are only logged and never shown or routed.
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        Log.e(tag, "[onMessage] $customMessage")
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Log.e(tag, "[onNotifyMessageOpened] $message")
        val extra = message?.notificationExtras
        // isEmpty is true for both null and "", so nothing is parsed or launched in that case, but
        // super is still called below.
        if (!TextUtils.isEmpty(extra)) {
            Log.e(tag, "[extra] $extra")
            // getString throws JSONException when a key is absent, so every opened notification
            // must carry noticeId and noticeType, or nothing is dispatched.
            val jsonObject = JSONObject(extra)
            val noticeId = jsonObject.getString("noticeId")
            // optString returns "" when taskNo is absent, so a type "5" notice without it still
            // reaches handleTaskNotice with an empty task number.
            val taskNo = jsonObject.optString("taskNo")
            // Values outside "1" to "6" match no branch, so the notification opens nothing from
            // here.
            when (val noticeType = jsonObject.getString("noticeType")) {
                "1" -> {
                    val intent = Intent(context, SystemNewsDetailsActivity::class.java)
                    // noticeType "1" maps to newsType 2, while the "2" branch below maps to
                    // newsType 1; the two branches differ only in this value.
                    intent.putExtra("newsType", 2)
                    intent.putExtra("news_id", noticeId)
                    // The receiver's context is not an Activity, so NEW_TASK is required to start
                    // a screen; CLEAR_TOP reuses an existing instance in the task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // With a null context the launch is skipped without any message.
                    context?.startActivity(intent)
                }
                "2" -> {
                    val intent = Intent(context, SystemNewsDetailsActivity::class.java)
                    intent.putExtra("newsType", 1)
                    intent.putExtra("news_id", noticeId)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context?.startActivity(intent)
                }
                "3" -> {
                    /**
                     * 3 工单公告
                     */
                    handleOrderNotice(jsonObject, noticeId, context)
                }
                "5" -> {
                    /**
                     * 5 任务公告
                     */
                    handleTaskNotice(noticeId, taskNo)
                }
                "4" -> {
                    /**
                     * 4 OA审批公告
                     */
                    val linkUrl = jsonObject.getString("linkUrl")
                    // getString makes both linkUrl and sound required for OA notices; a missing
                    // key throws before any request is sent.
                    val sound = jsonObject.getString("sound")
                    Log.e(tag, "[OA] $linkUrl,$sound")
                    // noticeType is passed on so that openLinkPush can pick the page title once
                    // its request chain completes.
                    openLinkPush(context, noticeId, linkUrl, noticeType)
                }
                "6" -> {
                    /**
                     * 6 报销公告
                     */
                    val linkUrl = jsonObject.getString("linkUrl")
                    val sound = jsonObject.getString("sound")
                    Log.e(tag, "[Reimbursement] $linkUrl,$sound")
                    openLinkPush(context, noticeId, linkUrl, noticeType)
                }
            }

        }

        // The parent's handling runs after the dispatch above, whichever branch ran.
        super.onNotifyMessageOpened(context, message)
    }

    /***
     * 红点小铃铛
     */
    private fun playNoticeSound(message: NotificationMessage?) {
        // The badge count is raised for every arriving notification, including those with no
        // extras or no sound.
        BaseApp.instance.setNewsBadgeNumber()
        val extras = message?.notificationExtras
        if (!TextUtils.isEmpty(extras)) {
            Log.e(tag, "[extra] $extras")
            val jsonObject = JSONObject(extras)
            // optString gives "" when sound is absent, and "" contains neither name, so no sound
            // plays.
            val sound = jsonObject.optString("sound")
            // This is a substring match, so a value such as "add_order_music.m4a" matches; because
            // it is checked first, a value containing both names plays only the add sound.
            if (sound.contains("add_order_music")) {
                val timerTask = object : TimerTask() {
                    // Runs on the Timer's own thread about one second after arrival, so the
                    // blocking prepare below stays off the main thread.
                    override fun run() {
                        val assetManager = BaseApp.instance.resources.assets
                        // Releasing the previous player first means a new notice cuts off any
                        // sound still playing.
                        player?.release()
                        player = MediaPlayer()
                        try {
                            // openFd works only for assets stored uncompressed; otherwise it
                            // throws an IOException, which the catch below logs.
                            val fileDescriptor = assetManager.openFd("add_order_music.m4a")
                            player?.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
                            // Once setDataSource has returned, the caller may close the
                            // descriptor, so closing it here does not stop playback.
                            fileDescriptor.close()
                            // The player frees itself when playback ends, while the field still
                            // points at it until the next notice replaces it.
                            player?.setOnCompletionListener { it.release() }
                            player?.prepare()
                            player?.start()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Each matching notice creates its own Timer with a 1000 ms delay.
                Timer().schedule(timerTask, 1000)
            } else if (sound.contains("remind_order_music")) {
                val timerTask = object : TimerTask() {
                    override fun run() {
                        val assetManager = BaseApp.instance.resources.assets
                        player?.release()
                        player = MediaPlayer()
                        try {
                            val fileDescriptor = assetManager.openFd("remind_order_music.m4a")
                            player?.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
                            fileDescriptor.close()
                            player?.setOnCompletionListener { it.release() }
                            player?.prepare()
                            player?.start()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                Timer().schedule(timerTask, 1000)
            }
        }
    }

    /**
     * Arrival only logs and triggers playNoticeSound; routing happens only when the user opens the
     * notification.
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Log.e(tag, "[onNotifyMessageArrived] $message")
        playNoticeSound(message)
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageDismiss] $message")
    }

    /**
     * The registration id is only logged here and is not stored or sent anywhere.
     */
    override fun onRegister(context: Context?, registrationId: String) {
        Log.e(tag, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.e(tag, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(tag, "[onCommandResult] $cmdMessage")
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Log.e(tag, "[onTagOperatorResult] $jPushMessage")
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Log.e(tag, "[onCheckTagOperatorResult] $jPushMessage")
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Log.e(tag, "[onAliasOperatorResult] $jPushMessage")
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        Log.e(tag, "[onMobileNumberOperatorResult] $jPushMessage")
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    /***
     * OA审批/报销公告：标记已读、刷新加密串后按类型打开链接
     */
    private fun openLinkPush(context: Context?, noticeId: String?, linkUrl: String, nType: String) {
        // A new Retrofit service is built on every call, with ResultWrapInterceptor and the main
        // base URL.
        val mNoticeService = HttpClient.RetrofitBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(NoticeService::class.java, AppConfig.URL_MAIN)
        val loginAccount = AccountManager.getAccount()
        // With no logged-in account, jwt is null and null is put into both request maps.
        val jwt = loginAccount?.jwt
        val pushMap = LinkedHashMap<String?, String?>()
        pushMap["id"] = noticeId
        pushMap["jwt"] = jwt
        val pushRequestBody = HttpClient.instance.strToRequestBody(pushMap)
        // Step one marks the notice as read; step two starts in onResponse whatever result code
        // step one returns, so only a transport failure stops the chain.
        mNoticeService.getInsertReadInfoPushMessage(pushRequestBody).enqueue(object : Callback<BaseResult<Any?>> {
            override fun onResponse(call: Call<BaseResult<Any?>>, response: Response<BaseResult<Any?>>) {
                val encryptedS = LinkedHashMap<String?, String?>()
                encryptedS["jwt"] = jwt
                val encryptedSRequestBody = HttpClient.instance.strToRequestBody(encryptedS)
                mNoticeService.getEncryptedPushMessage(encryptedSRequestBody).enqueue(object : Callback<BaseResult<EncryptedBean>> {
                    override fun onResponse(call: Call<BaseResult<EncryptedBean>>, response: Response<BaseResult<EncryptedBean>>) {
                        // A missing body (for example, a non-2xx reply) ends the chain silently,
                        // with no link opened.
                        val result = response.body() ?: return
                        if (ResultCode.equalsCode(result.code)) {
                            /**
                             * 成功 result!!.body不为空
                             */
                            val encrypted = result.body
                            // The encrypted string is saved before the link opens, so it is
                            // already stored when the page loads.
                            AccountManager.saveEncryptedString(encrypted.encryptedString)
                            // "4" opens the link with the OA approval title and "6" opens it with
                            // an empty title; any other type saves the string but opens nothing.
                            when (nType) {
                                "4" -> {
                                    /**
                                     * OA审批请求完接口进行跳转
                                     */
                                    X5WebHelper.openForeignX5(context, linkUrl, ResourceHelper.getString(R.string.ob_oa_approval))
                                }
                                "6" -> {
                                    /**
                                     * 报销
                                     */
                                    X5WebHelper.openForeignX5(context, linkUrl, "")
                                }
                            }
                        }
                    }

                    // Network failures in either step are ignored, with no toast and no
                    // navigation.
                    override fun onFailure(call: Call<BaseResult<EncryptedBean>>, t: Throwable) {}
                })
            }

            override fun onFailure(call: Call<BaseResult<Any?>>, t: Throwable) {}
        })
    }

    /***
     * 任务公告
     */
    private fun handleTaskNotice(noticeId: String, taskNo: String) {
        // Builds its own NoticeService in the same way as openLinkPush; nothing is shared between
        // the handlers.
        val mNoticeService = HttpClient.RetrofitBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(NoticeService::class.java, AppConfig.URL_MAIN)
        val noticeRoleMap = LinkedHashMap<String?, String?>()
        noticeRoleMap["noticeId"] = noticeId
        noticeRoleMap["taskNo"] = taskNo
        val noticeRoleTypeRequestBody = HttpClient.instance.strToRequestBody(noticeRoleMap)
        // The server answers with a role number for this notice and task, which decides the detail
        // screen.
        mNoticeService.getTaskNoticeRoleType(noticeRoleTypeRequestBody).enqueue(object : Callback<BaseResult<Int>> {
            override fun onResponse(call: Call<BaseResult<Int>>, response: Response<BaseResult<Int>>) {
                val result = response.body() ?: return
                if (ResultCode.equalsCode(result.code)) {
                    /**
                     * 成功 result!!.result不为空
                     */
                    var target: String? = null
                    // Roles 1 and 3 go to the submitter route and 2 goes to the handler route; any
                    // other role leaves target null, so nothing opens.
                    when (result.result) {
                        1, 3 -> target = "/task/TaskSubmitterDetailActivity "
                        2 -> target = "/task/TaskHandlerDetailActivity"
                    }
                    if (target != null) {
                        val extra = ComponentInjector.getInstance().build(target)
                                .withString("taskNo", taskNo)
                                .withInt("roleType", result.result)
                        extra.navigation()
                    }
                } else if (!ResultCode.equalsCodeIsInvalid(result.code)) {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }

            override fun onFailure(call: Call<BaseResult<Int>>, t: Throwable) {}
        })
    }

    /**
     * 订单通知
     */
    private fun handleOrderNotice(jsonObject: JSONObject, noticeId: String?, context: Context?) {
        // getString makes orderNo required; because this runs inside onNotifyMessageOpened, a
        // missing key throws there before any request.
        val orderNo = jsonObject.getString("orderNo")
        val mNoticeService = HttpClient.RetrofitBuilder()
                .addIntercept(ResultWrapInterceptor())
                .builder()
                .getService(NoticeService::class.java, AppConfig.URL_MAIN)
        val orderNoticeCheckMap = LinkedHashMap<String?, String?>()
        orderNoticeCheckMap["orderNo"] = orderNo
        orderNoticeCheckMap["noticeId"] = noticeId
        val loginAccount = AccountManager.getAccount()
        // userId is null when no account is logged in.
        orderNoticeCheckMap["userId"] = loginAccount?.id
        val orderNoticeCheckRequestBody = HttpClient.instance.strToRequestBody(orderNoticeCheckMap)
        mNoticeService.getOrderNoticeCheckPushMessage(orderNoticeCheckRequestBody).enqueue(object : Callback<BaseResult<OrderNoticeCheck>> {
            override fun onResponse(call: Call<BaseResult<OrderNoticeCheck>>, response: Response<BaseResult<OrderNoticeCheck>>) {
                val result = response.body() ?: return
                if (ResultCode.equalsCode(result.code)) {
                    /**
                     * 成功 result!!.result不为空
                     */
                    val resultResult = result.result
                    // isReadable 0 shows a refusal toast and 1 opens a detail screen; any other
                    // value does nothing.
                    when (resultResult.isReadable) {
                        0 ->                                 // 展示失败文案
                            ToastUtils.s(context, BaseApp.instance.getString(if (resultResult.state == 0) R.string.ob_no_access_order_currency else R.string.ob_les_access_order_currency))
                        1 -> {
                            val createUser = resultResult.createUser
                            val currentAccount = AccountManager.getAccount()
                            // Example: createUser "u1", current account "u1", lastHandler "u2"
                            // opens WorkOrderDetailActivity; if lastHandler were also "u1", the
                            // handler screen would open instead.
                            if (createUser == currentAccount?.id && resultResult.createUser != resultResult.lastHandler) {
                                val extra = ComponentInjector.getInstance()
                                        .build("/ob/WorkOrderDetailActivity")
                                        .withString("orderNo", orderNo)
                                        .withInt("state", resultResult.state)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                extra.navigation()
                            } else {
                                // This branch covers users other than the creator, and creators
                                // who were also the last handler.
                                val thisIntent = Intent(context, HandleOrderDetailActivity::class.java)
                                thisIntent.putExtra("orderNo", orderNo)
                                thisIntent.putExtra("state", resultResult.state)
                                thisIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                context?.startActivity(thisIntent)
                            }
                        }
                    }
                } else if (ResultCode.equalsCodeIsInvalid(result.code)) {
                    /**
                     * 登录失效
                     */
                } else {
                    ToastUtil.showBgResourceMsgColor(result.message)
                }
            }

            // Network failures are ignored, so opening the notice then has no visible effect.
            override fun onFailure(call: Call<BaseResult<OrderNoticeCheck>>, t: Throwable) {}
        })
    }
}
