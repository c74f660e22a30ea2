/*
 * Drives the settings screen: each row click either opens a sub-screen, shows a confirmation
 * dialog, or sends a voice toggle request, and results come back through view model observers
 * registered in initView. The voice toggle works in two steps: a tap stores the requested value in
 * pendingVoiceOpen and sends it, and only the updateSuccess observer copies it into isVoiceOpen,
 * updates the icon and saves it to the account. Logout also waits, for meLogoutBean, before it
 * clears the local session. initView must run before any click, because it reads the starting
 * voice state that the first tap inverts.
 */
package com.zenvonex.my.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import appconfig.AppSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.my.ui.setting.aboutwe.AboutWeActivity
import com.zenvonex.my.ui.setting.accountsafe.AccountSafeActivity
import com.zenvonex.my.ui.setting.feedback.FeedBackActivity
import com.zenvonex.my.ui.setting.imprint.ImprintActivity
import kotlinx.android.synthetic.main.activity_setting.*
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.storage.FileUtils
import toast.ToastUtil

@Route(path = "/my/MeSettingActivity")
class MeSettingActivity : BaseActivity<MeSettingListModel, ViewDataBinding>(){

    /**
     * String stored in the account and passed to updateVoiceState when voice is on; any other
     * non-empty stored value is read as off.
     */
    private val voiceOpenValue = "1"//语音开

    private val voiceCloseValue = "0"//语音关

    /**
     * Mirrors the voice toggle. It is set from the account on start and changed only after the
     * server confirms.
     */
    private var isVoiceOpen:Boolean = false

    /**
     * Value asked for by the latest tap, held until updateSuccess fires. Two taps before a reply
     * both compute from the unchanged isVoiceOpen, so both send the same value.
     */
    private var pendingVoiceOpen:Boolean = false

    override fun initData() {
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.me_common_system_setting), true)
        // Runs when the logout result arrives: the screen closes, the local account is cleared,
        // and then the router opens the login screen.
        observe(getViewModel().meLogoutBean) {
            finish()
            AccountManager.localLogout()
            ARouter.getInstance().build("/login/LoginActivity").navigation()
        }
        // The icon and saved voice change only after the server accepts the update, using the value
        // requested on tap.
        observe(getViewModel().updateSuccess){
            isVoiceOpen = pendingVoiceOpen
            updateVoiceView(isVoiceOpen)
        }
        initVoiceState()
        // The URL setting row is shown only when AppSettings.DEBUG_OPEN is true.
        settingUrl.visibility = if (AppSettings.DEBUG_OPEN) View.VISIBLE else View.GONE
        // The size label is filled once here and changes again only after a successful cache
        // clear.
        clearContentTv.text = getViewModel().getCacheSize()

    }

    /**
     * Every view listed here shares onClick, which dispatches by view id.
     */
    override fun setListener() {
        logOut.setOnClickListener(this)
        meClearCl.setOnClickListener(this)
        meFeedBackCl.setOnClickListener(this)
        meAboutCl.setOnClickListener(this)
        meVersionCl.setOnClickListener(this)
        meSafeCl.setOnClickListener(this)
        settingUrl.setOnClickListener(this)
        meVoiceIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            IdRes.logOut -> {
                showLogoutDialog()
            }
            IdRes.meClearCl -> {
                showClearCacheDialog()
            }
            IdRes.meFeedBackCl -> {
                startActivity(Intent(this, FeedBackActivity::class.java))
            }
            IdRes.meAboutCl -> {
                startActivity(Intent(this, AboutWeActivity::class.java))
            }
            IdRes.meVersionCl -> {
                startActivity(Intent(this, ImprintActivity::class.java))
            }
            IdRes.meSafeCl -> {
                startActivity(Intent(this, AccountSafeActivity::class.java))
            }
            IdRes.meVoiceIv->{
                // The request carries the opposite value; the flag and icon wait for
                // updateSuccess.
                pendingVoiceOpen = !isVoiceOpen
                getViewModel().updateVoiceState(if (pendingVoiceOpen) voiceOpenValue else voiceCloseValue)
            }
            IdRes.settingUrl -> {
                ARouter.getInstance().build("/my/UrlSettingActivity").navigation()
            }
        }
    }

    /**
     * Only the positive button acts. If FileUtils.clearCache succeeds, the label takes the string
     * from the view model's clearCache and a finish toast appears. Otherwise an error toast
     * appears and the label keeps the old size.
     */
    private fun showClearCacheDialog() {
        DialogHelper.instance!!.getDialog(this, getString(StringResources.clear_cache), content = getString(StringResources.is_not_clear_cache), clickListener = object : DialogHelper.DialogClickListener {
            override fun onDialogClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        if (FileUtils.clearCache()) {
                            clearContentTv.text = getViewModel().clearCache()
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.clear_finish))
                        } else {
                            ToastUtil.showBgResourceMsgColor(getString(StringResources.clear_error))

                        }
                    }
                }
            }
        }, cancelListener = ClearCacheCancelListener()
        )
    }

    /**
     * An empty saved voice value counts as on. Otherwise only voiceOpenValue counts as on, so "0"
     * or any other string gives off. The icon selection and isVoiceOpen are set together so they
     * start in step.
     */
    private fun initVoiceState() {
        if (AccountManager.getAccount()!!.voice!!.isEmpty()) {
            meVoiceIv.isSelected = true
            isVoiceOpen = true
        } else {
            meVoiceIv.isSelected = AccountManager.getAccount()!!.voice == voiceOpenValue
            isVoiceOpen = AccountManager.getAccount()!!.voice == voiceOpenValue
        }

    }

    /**
     * A selected icon means voice is on. The value is also saved to the account, so the next
     * initVoiceState starts from it.
     */
    private fun updateVoiceView(setIsOpenVoice: Boolean) {
        meVoiceIv.isSelected = setIsOpenVoice
        AccountManager.saveVoice(if (setIsOpenVoice) voiceOpenValue else voiceCloseValue)
    }


    /**
     * Cancelling the clear-cache dialog does nothing.
     */
    class ClearCacheCancelListener : DialogHelper.DialogCancelListener { //取消
        override fun onCancel(dialog: DialogInterface) {

        }
    }

    /**
     * Only the positive button sends the logout request. The screen stays open until meLogoutBean
     * emits.
     */
    private fun showLogoutDialog() {
        DialogHelper.instance!!.getDialog(this, getString(StringResources.me_common_system_sign_out), content = getString(StringResources.is_not_login_out), clickListener = object : DialogHelper.DialogClickListener {
            override fun onDialogClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        getViewModel().getLogout()
                    }
                }
            }
        }, cancelListener = LogoutCancelListener()
        )
    }

    class LogoutCancelListener : DialogHelper.DialogCancelListener { //取消
        override fun onCancel(dialog: DialogInterface) {
        }
    }
}
