/*
 * Runs a sign-in screen that takes a user name and a password. initView sets thin underlines and
 * password masking, and setListener wires the click handler and two text watchers. Each watcher
 * thickens its field's underline and shows a clear icon once the field has text, and it enables
 * the login button only when both fields hold text. Pressing login calls viewModel.doAuthCode. The
 * observers registered in initData then form a chain: each one stores a value through
 * AccountManager and starts the next view-model request. The last response closes the screen,
 * opens the main screen and saves the typed user name, which pre-fills the field next time.
 */
package com.zenvonex.login.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding

import cn.jpush.android.api.JPushInterface

import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.libcommon.util.ScreenUtils
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.observe

import kotlinx.android.synthetic.main.activity_password_login.*

import res.AppInfoUtils
import app.res3.LoginLayoutIds

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

class PasswordLoginActivity :
    BaseActivity<LoginViewModule, ViewDataBinding>() {

    override fun layoutId(): Int {
        return LoginLayoutIds.activity_password_login
    }

    override fun initData() {
        // Reads the key that the final login observer writes, so the last successful user name is
        // restored. A null or empty value leaves the field blank.
        val userName = PreferenceHelper.getString(this, "user_Info", "pwd_login_user_name", "")
        if (userName != null && userName != "") {
            etLoginUser.setText(userName)
            // Puts the cursor after the restored text rather than at its start.
            etLoginUser.setSelection(etLoginUser.text.length)
        }
        // The jwt is saved before getEncrypted runs, so the later steps in the chain can rely on
        // AccountManager already holding it.
        observe(this, viewModel.mDoauthCodeDetailResponse) {
            AccountManager.saveJwt(it.jwt)
            viewModel.getEncrypted(it.jwt)
        }
        observe(this, viewModel.mEncryptedDetailResponse) {
            AccountManager.saveEncryptedString(it.encryptedString)
            viewModel.getUserName(it.encryptedString)
        }
        observe(this, viewModel.mLongTermNotesDetailResponse) {
            AccountManager.saveUsername(it.username)
            // Uses the jwt carried by this response, not the one saved earlier.
            viewModel.getUserId(it.jwt)
        }
        observe(this, viewModel.mUserInfoDetailResponse) {
            viewModel.getUserInfo()
        }
        observe(this, viewModel.mUserUserInfoDetailResponse) {
            // The screen finishes and navigation starts before the login info and user name are
            // saved.
            finish()
            ARouter.getInstance().build("/main/MainActivity").navigation()
            viewModel.getUnreadCount()
            AccountManager.saveLoginInfo(it)
            EventBus.getDefault().post(MessageEvent.OnMessageLogin(MessageEvent.LOGIN_USER_INFO))
            PreferenceHelper.putString(this, "user_Info", "pwd_login_user_name", etLoginUser.text.toString())
            // Registers the mobile number from the user-info response as the push alias, with
            // sequence 0.
            JPushInterface.setAlias(this, 0, it.mobile)

        }
        observe(this, viewModel.unreadCountBean) {
            val unReadTotal = it.unReadTotal
            // A badge is set only for a positive count, so a count of zero leaves any existing
            // badge as it was.
            if (it.unReadTotal > 0) {
                JPushInterface.setBadgeNumber(this, it.unReadTotal)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("", true)
        // The cast needs the underline's parent to be a RelativeLayout, or it throws
        // ClassCastException. Progress 0 at 0.5dp matches the watcher's empty-field state.
        var layoutParams = pbUnderline.layoutParams as RelativeLayout.LayoutParams
        pbUnderline.progress = 0
        layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 0.5f)
        pbUnderline.layoutParams = layoutParams

        layoutParams = pbPwdUnderline.layoutParams as RelativeLayout.LayoutParams
        pbPwdUnderline.progress = 0
        layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 0.5f)
        pbPwdUnderline.layoutParams = layoutParams

        // Caps the password at 20 characters and masks what is entered.
        etLoginPwd.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        etLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            AppInfoUtils.btPwdLogin -> {
                // Only starts the sign-in. Success is handled by the observer chain in initData.
                viewModel.doAuthCode(this, "pwd", "", "", etLoginUser.text.toString(), etLoginPwd.text.toString())
            }
            AppInfoUtils.tvPhoneLoginWay -> {
                // Only finishes this screen, returning to the activity below it.
                finish()
            }
            AppInfoUtils.tvGetPwd -> {
                startActivity(Intent(this, GetPasswordActivity::class.java))
            }
            AppInfoUtils.ivClearUser -> {
                // Clearing the field fires its watcher, which hides this icon and disables the
                // login button.
                etLoginUser.setText("")
            }
            AppInfoUtils.ivClearPwd -> {
                etLoginPwd.setText("")
            }

        }
    }

    override fun setListener() {
        ivClearUser.setOnClickListener(this)
        ivClearPwd.setOnClickListener(this)
        btPwdLogin.setOnClickListener(this)
        tvPhoneLoginWay.setOnClickListener(this)
        tvGetPwd.setOnClickListener(this)
        etLoginUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field gets progress 0, a 0.5dp underline and a hidden clear icon. A
            // non-empty field gets progress 100, a 2dp underline and a visible icon.
            override fun afterTextChanged(s: Editable?) {
                val layoutParams = pbUnderline.layoutParams as RelativeLayout.LayoutParams
                if (s.toString().isEmpty()) {
                    pbUnderline.progress = 0
                    layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 0.5f)
                    pbUnderline.layoutParams = layoutParams
                    ivClearUser.visibility = View.GONE
                } else {
                    pbUnderline.progress = 100
                    layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 2f)
                    pbUnderline.layoutParams = layoutParams
                    ivClearUser.visibility = View.VISIBLE
                }
                // Both fields must be non-empty; for example, user "amy" with an empty password
                // keeps the button disabled. Because each watcher also checks the other field, the
                // fields can be filled in either order.
                btPwdLogin.isEnabled = !s.isNullOrEmpty() && etLoginPwd.text?.isEmpty() == false
            }
        })
        etLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val layoutParams = pbPwdUnderline.layoutParams as RelativeLayout.LayoutParams
                if (s.toString().isEmpty()) {
                    pbPwdUnderline.progress = 0
                    layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 0.5f)
                    pbPwdUnderline.layoutParams = layoutParams
                    ivClearPwd.visibility = View.GONE
                } else {
                    pbPwdUnderline.progress = 100
                    layoutParams.height = ScreenUtils.dp2px(ResourceHelper.context, 2f)
                    pbPwdUnderline.layoutParams = layoutParams
                    ivClearPwd.visibility = View.VISIBLE
                }
                // Same rule as the user-name watcher, with the two fields swapped.
                btPwdLogin.isEnabled = !s.isNullOrEmpty() && etLoginUser.text?.isEmpty() == false
            }
        })
    }
}
