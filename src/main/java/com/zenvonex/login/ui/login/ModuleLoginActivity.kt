/*
 * Drives an SMS-code login screen: the phone field reports whether its input is acceptable, and
 * that gates both the send-code and login buttons. Sending a code starts a 90-second countdown: a
 * self-rescheduling runnable posts one message per second to the handler that updates the button.
 * Logging in runs a chain of view-model calls, each started by the observer of the previous
 * response, most of them saving part of that result to AccountManager first. The last response
 * stores the login info, posts a login event, closes the screen and may route onward. Two back
 * presses within two seconds finish every activity.
 */
package com.zenvonex.login.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import toast.showBgResourceMsgColor

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ActivityStack
import com.zenvonex.libcommon.util.KeyboardUtil
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.equalsNumber
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.login.widget.EditTextClearCombination

import app.res3.ColorRes
import app.res3.LoginLayoutIds
import app.res3.StringIds
import res.ViewIds

import login.databinding.ActivityLoginBinding

import org.greenrobot.eventbus.EventBus

@Route(path = "/login/ModuleLoginActivity")
class ModuleLoginActivity :
    BaseActivity<LoginViewModule, ActivityLoginBinding>(),
    EditTextClearCombination.TextStandardListener {


    /**
     * Last value reported by the phone field's textStandard callback; both button branches in
     * onClick do nothing while it is false.
     */
    private var canSubmit: Boolean = false
    /**
     * Time of the last back press that showed the quit hint; because it starts at 0, the first
     * press always lands in the hint branch.
     */
    private var lastBackPressTime: Long = 0L
    //倒计时消息标识
    private val COUNTDOWN_TIME = 1
    /**
     * Seconds left on the send-code countdown; it equals 90 only when no countdown is running, and
     * onClick relies on that to refuse a second code request.
     */
    private var secondCounts = 90
    /**
     * Posts one tick to handler and re-posts itself one second later, so ticks keep coming until
     * handler clears all callbacks, either when the count reaches 0 or when the activity is
     * destroyed.
     */
    private val countdownRunnable =
        object : Runnable {
            override fun run() {
                handler.sendEmptyMessage(COUNTDOWN_TIME)
                handler.postDelayed(this, 1000)
            }
        }

    override fun layoutId(): Int {
        return LoginLayoutIds.activity_module_login
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        var channelCode = intent.getStringExtra("")
        // A successful send-code response starts the countdown almost at once; the first tick
        // shows 90 seconds.
        observe(viewModel.mSendCodeDetailResponse) {
            handler.postDelayed(countdownRunnable, 1)
        }


        // Each observer below stores its result before requesting the next step, so later calls
        // and AccountManager readers see the earlier values; this step's jwt is passed on to
        // getEncrypted.
        observe(viewModel.mDoauthCodeDetailResponse) {
            AccountManager.saveJwt(it.jwt)
            viewModel.getEncrypted(it.jwt)
        }
        observe(viewModel.mEncryptedDetailResponse) {
            AccountManager.saveEncryptedString(it.encryptedString)
            viewModel.getUserName(it.encryptedString)

        }

        observe(viewModel.mLongTermNotesDetailResponse) {
            AccountManager.saveUsername(it.username)
            // The user id request takes the jwt carried by this response, not the one saved
            // earlier.
            viewModel.getUserId(it.jwt)

        }
        observe(viewModel.mUserInfoDetailResponse) {
            viewModel.getUserInfo()

        }
        // End of the chain: login info is stored before the event is posted, so subscribers can
        // read it; then the screen finishes and the route is picked from the channelCode read at
        // start.
        observe(viewModel.mUserUserInfoDetailResponse) {
            AccountManager.saveLoginInfo(it)
            EventBus.getDefault().post(MessageEvent.OnMessageLogin(MessageEvent.LOGIN_USER_INFO))
            finish()
            when (channelCode) {
                "" -> {
                    ARouter.getInstance().build("/main/MainActivity")
                        .navigation()
                }

                "" -> {
                }

                "" -> {
                }

                "" -> {
                }

                "" -> {
                }

            }


        }

    }

    override fun setListener() {
        // The phone field calls textStandard on this activity, which keeps canSubmit and the
        // buttons' states current.
        findViewById<EditTextClearCombination>(ViewIds.loginPhoneNumberEdt).setTextStandardListener(this)
        findViewById<TextView>(ViewIds.loginBtnLogin).setOnClickListener(this)
        findViewById<TextView>(ViewIds.loginBtnSendCode).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            //登陆 根据条件判断是否允许提交
            ViewIds.loginBtnLogin -> {
                if (canSubmit) {
                    if (isInputValid()) {
                        viewModel.doAuthCode(
                            this,
                            "sms",
                            findViewById<EditTextClearCombination>(ViewIds.loginPhoneNumberEdt).text,
                            findViewById<EditTextClearCombination>(ViewIds.loginPasswordEdt).text,
                            "",
                            ""
                        )

                    }
                }
            }
            //验证码
            ViewIds.loginBtnSendCode -> {//点击获取验证码
                // Requiring secondCounts == 90 blocks a new request while a countdown runs: after
                // the first tick the count is 89, and it returns to 90 only when the countdown
                // ends.
                if (canSubmit && secondCounts == 90) {
                    // The phone number is kept in preferences before the code request is made.
                    PreferenceHelper.putString(
                        this,
                        "user_Info",
                        "user_userphone",
                        findViewById<EditTextClearCombination>(ViewIds.loginPhoneNumberEdt).text
                    )
                    viewModel.sendCode(
                        this, findViewById<EditTextClearCombination>(ViewIds.loginPhoneNumberEdt).text
                    )
                    KeyboardUtil.hideKeyBoard(this)
                }
            }


        }

    }

    /**
     * 判空设置视图显示隐藏
     *
     * @param canSubmit 登陆按钮是否可以提交
     */
    override fun textStandard(canSubmit: Boolean) {
        // Grey send-code text and a disabled login button mark unusable input; blue text and an
        // enabled button mark usable input.
        this.canSubmit = canSubmit
        if (!canSubmit) {
            findViewById<TextView>(ViewIds.loginBtnSendCode).setTextColor(
                resources.getColor(ColorRes.common_color_E1E0DF)
            )
        } else {
            findViewById<TextView>(ViewIds.loginBtnSendCode).setTextColor(resources.getColor(ColorRes.common_blue))
        }
        findViewById<TextView>(ViewIds.loginBtnLogin).isEnabled = canSubmit
    }

    /**
     *
     * 判断用户输入手机号码，验证码是否合法
     */
    private fun isInputValid(): Boolean {
        // Checks run in order (phone empty, code empty, then code length), and the first failure
        // shows its hint and returns false; the login request is sent only when all checks pass.
        val phone =
            findViewById<EditTextClearCombination>(ViewIds.loginPhoneNumberEdt).text
        //用户名验证
        if (phone.isEmpty()) {
            this.getString(StringIds.login_auto_code_username_hint).showBgResourceMsgColor()
            return false
        }

        val code = findViewById<EditTextClearCombination>(ViewIds.loginPasswordEdt).text
        if (code.isEmpty()) {
            this.getString(StringIds.login_auto_code_hint).showBgResourceMsgColor()
            return false
        }
        if (code.length.equalsNumber(4, 6)) {
            this.getString(StringIds.login_correct_auto_code_hint).showBgResourceMsgColor()
            return false
        }

        return true
    }


    /** 点击退出应用  */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 处理返回键点击事件
     */
    private fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // Example: a first press at any real clock time is more than 2000 ms past 0, so it shows
        // the hint; a second press 1500 ms later falls into the else branch and finishes every
        // activity on the stack.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            this.getString(StringIds.login_double_click_quit).showBgResourceMsgColor()
        } else {
            ActivityStack.getInstance().finishAllActivity()
        }
    }


    override fun onDestroy() {
        // Clearing all callbacks stops countdownRunnable, so no ticks reach this activity's views
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 一个计时器，用于发送验证码后的计时
     */

    val handler = object : Handler() {
        // Trace: ticks 1 to 90 show 90 down to 1 and decrement the count; on tick 91 the count is
        // 0, so every pending runnable and message is removed, the button text and blue colour are
        // restored, and the count returns to 90 for the next request.
        override fun handleMessage(msg: Message) {
            if (msg.what == COUNTDOWN_TIME) {
                if (secondCounts != 0) {
                    findViewById<TextView>(ViewIds.loginBtnSendCode).text = "$secondCounts" + getString(StringIds.login_common_second)
                    findViewById<TextView>(ViewIds.loginBtnSendCode).setTextColor(resources.getColor(ColorRes.common_color_E1E0DF))
                    secondCounts--
                } else {
                    removeCallbacksAndMessages(null) //将所有的任务与消息移除
                    findViewById<TextView>(ViewIds.loginBtnSendCode).text = getString(StringIds.login_common_send_code)
                    findViewById<TextView>(ViewIds.loginBtnSendCode).setTextColor(resources.getColor(ColorRes.common_blue))
                    secondCounts = 90
                }
            }

        }
    }

}
