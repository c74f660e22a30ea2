/*
 * This is the SMS-code login screen. A valid phone number turns on the send-code and login
 * buttons. Sending a code saves the number and starts a 90-second countdown that a
 * self-rescheduling Handler drives. Logging in starts a chain of view-model observers: JWT, then
 * encrypted string, then username, then user id, then user info. Each step saves its result and
 * requests the next. The last step stores the login, opens the main screen and binds the push
 * alias. Pressing back twice within two seconds closes every activity.
 */
package com.zenvonex.login.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import res.R

import appconfig.AppSettings

import toast.ToastUtil

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ActivityStack
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.equalsNumber
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.login.widget.EditTextClearCombination

import login.databinding.ActivityLoginBinding

import org.greenrobot.eventbus.EventBus

/** 登录页面 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity<LoginViewModule, ActivityLoginBinding>(),
    EditTextClearCombination.TextStandardListener {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Set by textStandard from the phone field. Both the send-code click and the login click check
     * it.
     */
    private var phoneValid = false

    /**
     * Holds the time of the last press that showed the quit toast. Because it starts at 0, the
     * first press always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    // 再按一次退出程序
    private fun handleBackPress() {
        // Example: a press at t=10000 shows the toast. A second press at t=11500 falls within 2000
        // ms and closes the whole stack. A press at t=12500 instead shows the toast again and
        // starts a new window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            val msg = getString(R.string.login_double_click_quit)
            ToastUtil.showBgResourceMsgColor(msg)
        } else {
            ActivityStack.getInstance().finishAllActivity()
        }
    }

    /**
     * This is the message code the runnable sends and the handler checks for.
     */
    private val countdownMessage = 1
    /**
     * Counts the seconds left. The value 90 also means no countdown is running, and the send-code
     * click checks for that.
     */
    private var countdown = 90
    /**
     * Sends one tick and then reposts itself one second later. Only removing the callbacks from
     * the handler stops this loop.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            handler.sendEmptyMessage(countdownMessage)
            handler.postDelayed(this, 1000) // Schedule the next run after 1000 milliseconds (1 second).
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. Each tick writes the seconds left onto the send-code button in grey.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == countdownMessage) {
                // 处理倒计时逻辑
                if (countdown != 0) {
                    // Update your UI with the countdown value.
                    findViewById<TextView>(R.id.loginBtnSendCode).text =
                        countdown.toString() + getString(R.string.login_common_second)
                    findViewById<TextView>(R.id.loginBtnSendCode).setTextColor(
                        resources.getColor(R.color.common_color_E1E0DF)
                    ) // 设置字体颜
                    countdown--
                } else {
                    // Countdown has finished.
                    removeCallbacksAndMessages(null)
                    // Update your UI to indicate countdown completion.
                    findViewById<TextView>(R.id.loginBtnSendCode).text =
                        getString(R.string.login_common_send_code)
                    findViewById<TextView>(R.id.loginBtnSendCode).setTextColor(
                        resources.getColor(R.color.common_blue)
                    ) // 设置字体颜色
                    // The reset reopens the send-code click and makes the next countdown start at
                    // 90. The removeCallbacksAndMessages call above has already ended the runnable
                    // loop.
                    countdown = 90
                }
            }
        }
    }

    /**
     * Registers this activity for phone-validity callbacks. It then restores the last number saved
     * by a send-code click and puts the cursor at the end of it.
     */
    override fun initData() {
        //设置控件的文本变化监听器
        findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).setTextStandardListener(
            this
        )
        //获取保存的手机号
        val phoneNumber = PreferenceHelper
            .getString(this, "user_Info", "user_userphone", "")
        // This is only a null check, so an empty stored value is still written into the field.
        if (phoneNumber != null) {
            val phoneEdt = findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt)
            phoneEdt.setText(phoneNumber)
            findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).editText.setSelection(
                findViewById<EditTextClearCombination>(
                    R.id.loginPhoneNumberEdt
                ).editText.text.toString().length
            )
        }
    }

    /**
     * Sets up the observers that run the login chain in order. Each observer saves its piece
     * through AccountManager before asking the view model for the next one.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("", false)

        // The button for changing the base URL only appears in debug builds.
        if (AppSettings.DEBUG_OPEN) {
            findViewById<TextView>(R.id.loginBtnSettingUrl).visibility = View.VISIBLE
        }

        // Clears the badge count and removes the push alias. The alias is set again after a
        // successful login.
        JPushInterface.setBadgeNumber(BaseApp.instance, 0)
        JPushInterface.deleteAlias(BaseApp.instance, 0)

        /**
         * 监听获取验证码的接口
         */
        observe(viewModel.mSendCodeDetailResponse) {
            // Starts the countdown after 1 ms, so the first tick shows 90 almost at once.
            handler.postDelayed(countdownRunnable, 1)
        }

        /**
         * 监听登录授权填写验证码可获取jwt接口
         */
        observe(viewModel.mDoauthCodeDetailResponse) {
            // First step of the chain: the JWT is stored and then exchanged for an encrypted
            // string.
            AccountManager.saveJwt(it.jwt)
            viewModel.getEncrypted(it.jwt)

        }

        /**
         * 监听加密后jwt信息接口
         */
        observe(viewModel.mEncryptedDetailResponse) {
            // The encrypted string is stored and then used to fetch the username.
            AccountManager.saveEncryptedString(it.encryptedString)
            viewModel.getUserName(it.encryptedString)
        }

        /**
         * 监听获取用户名信息接口
         */
        observe(viewModel.mLongTermNotesDetailResponse) {
            // The username is stored. The user id request uses the JWT carried in this same
            // response.
            AccountManager.saveUsername(it.username)
            viewModel.getUserId(it.jwt)
        }

        // When the user id response arrives, the full user info is requested.
        observe(viewModel.mUserInfoDetailResponse) {
            viewModel.getUserInfo()
        }

        /**
         * 监听登录用户对象
         */
        observe(viewModel.mUserUserInfoDetailResponse) {
            // Final step: fetches the unread count, stores the user, broadcasts a login event,
            // closes this screen and opens the main one.
            viewModel.getUnreadCount()
            AccountManager.saveLoginInfo(it)
            EventBus.getDefault().post(MessageEvent.OnMessageLogin(MessageEvent.LOGIN_USER_INFO))
            finish()
            ARouter.getInstance().build("/main/MainActivity").navigation()
            // Kept in the companion object, so it stays true for the whole process after any login
            // succeeds.
            isLogin = true
            // 这里用手机号给极光通知推送别名
            JPushInterface.setAlias(this@LoginActivity, 0, it.mobile)
        }

        /** 未读数量，设置角标 */
        observe(viewModel.unreadCountBean) {
            it.getUnReadTotal()
            // The badge is set only when the total is positive. A total of zero leaves the badge
            // cleared in initView.
            if (it.getUnReadTotal() > 0) {
                JPushInterface.setBadgeNumber(this@LoginActivity, it.getUnReadTotal())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val clickableId = v?.id
        when (clickableId) {
            R.id.loginBtnLogin -> {
                // Login needs a valid phone number and must then pass validateLoginInput. It is
                // sent with the type "sms" and two empty trailing arguments.
                if (phoneValid) {
                    if (validateLoginInput()) {
                        viewModel.doAuthCode(
                            this,
                            "sms",
                            findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).text,
                            findViewById<EditTextClearCombination>(R.id.loginPasswordEdt).text,
                            "",
                            ""
                        )
                    }
                }
            }
            R.id.loginBtnSendCode -> {
                // This only works while no countdown is running. It saves the number for the next
                // visit, requests a code and hides the keyboard.
                if (phoneValid && countdown == 90) {
                    PreferenceHelper.putString(
                        this,
                        "user_Info", "user_userphone",
                        findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).text
                    )
                    viewModel.sendCode(
                        this,
                        findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).text
                    )
                    KeyboardUtil.hideKeyBoard(this)
                }
            }
            R.id.loginBtnSettingUrl -> {
                ARouter.getInstance().build("/my/UrlSettingActivity").navigation()
            }
            // Password login opens on top of this screen rather than replacing it.
            R.id.tvOtherLoginWay -> {
                val intent = Intent(this, PasswordLoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Checks run in this order: empty phone, empty code, then code length. The first failure shows
     * its toast and returns false.
     */
    private fun validateLoginInput(): Boolean {
        val usernameIsEmpty =
            findViewById<EditTextClearCombination>(R.id.loginPhoneNumberEdt).text.isEmpty()
        if (usernameIsEmpty) {
            val msg = getString(R.string.login_auto_code_username_hint)
            ToastUtil.showBgResourceMsgColor(msg)
            return false
        }
        val passwordIsEmpty =
            findViewById<EditTextClearCombination>(R.id.loginPasswordEdt).text.isEmpty()
        if (passwordIsEmpty) {
            val msg = getString(R.string.login_auto_code_hint)
            ToastUtil.showBgResourceMsgColor(msg)
            return false
        }
        val textLength =
            findViewById<EditTextClearCombination>(R.id.loginPasswordEdt).text.toString().length
        // If equalsNumber returns true for the code length with bounds 4 and 6, the code is
        // rejected.
        val validateFalse = textLength.equalsNumber(4, 6)
        if (validateFalse) {
            val msg = getString(R.string.login_correct_auto_code_hint)
            ToastUtil.showBgResourceMsgColor(msg)
            return false
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here, so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setListener() {
        // 登录
        findViewById<TextView>(R.id.loginBtnLogin).setOnClickListener(this)
        // 发送验证码
        findViewById<TextView>(R.id.loginBtnSendCode).setOnClickListener(this)
        // 设置baseURL
        findViewById<TextView>(R.id.loginBtnSettingUrl).setOnClickListener(this)
        //使用密码登录
        findViewById<TextView>(R.id.tvOtherLoginWay).setOnClickListener(this)
    }

    /**
     * This is the phone field's callback, where visible true means a valid number. It sets the
     * send-code colour and enables or disables the login button.
     */
    override fun textStandard(visible: Boolean) {
        //手机号有无效，为true表示有效
        phoneValid = visible
        //验证码可点击
        if (visible) {
            findViewById<TextView>(R.id.loginBtnSendCode).setTextColor(this.resources.getColor(R.color.common_blue))
        } else {
            findViewById<TextView>(R.id.loginBtnSendCode).setTextColor(this.resources.getColor(R.color.common_color_E1E0DF))
        }
        //登录可点击
        findViewById<TextView>(R.id.loginBtnLogin).isEnabled = visible
    }

    override fun onDestroy() {
        // Removing everything also removes the pending runnable, so no tick reaches the views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Becomes true once the login chain completes, and nothing in this class sets it back to
         * false.
         */
        var isLogin = false
    }
}
