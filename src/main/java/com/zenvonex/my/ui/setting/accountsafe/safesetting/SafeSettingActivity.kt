/*
 * Turns one account security switch on or off, either fingerprint or gesture, as chosen by the
 * account_safe_type extra. initView reads the extra, sets the titles and loads the saved state
 * from PreferenceHelper in group user_type: key user_user_encryptedstring for fingerprint and
 * sp_user_is_gesture for gesture. Tapping the icon flips isOpenPush. For fingerprint, a
 * PermissionsDispatcher check for USE_FINGERPRINT runs before needCheckFingerprint saves the flag.
 * For gesture, the flag is either saved directly or a dialog asks for a new gesture, which is
 * stored through AuthClient. updatePushIcon redraws the icon from the flag after each successful
 * change.
 */
package com.zenvonex.my.ui.setting.accountsafe.safesetting

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources3.DrawableRes
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import auth2.AuthClient
import sdk.core.SdkClient as BambooCloudClient
import toast.ToastUtil
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.logutil.L
import app.callback.StatusCallback as GestureSaveCallback
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * 功能描述：安全设置
 */
@RuntimePermissions
class SafeSettingActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    /**
     * 开关状态
     */
    var isOpenPush: Boolean = false
    /**
     * Set in initView from the intent; any value other than the two known type strings leaves the
     * screen without a title or saved state, and taps then only flip the flag.
     */
    var type: String = ""

    /**
     * 设置手机本地手势密码对话框
     */
    private fun gestureDialog() {
        // Shows a dialog holding a GestureLockViewGroup; Cancel closes it, and finishing a pattern
        // saves that pattern through AuthClient.
        val customView: View = LayoutInflater.from(this).inflate(LayoutIds.dialog_custon_view, null)
        val alertDialog = DialogHelper.instance?.getCustomViewDialog(this, customView)
        alertDialog?.show()
        customView.findViewById<TextView>(IdRes.meDialogCancelTv).setOnClickListener { view ->
            isOpenPush = !isOpenPush
            dismissDialog(alertDialog, view)
        }

        customView.findViewById<GestureLockViewGroup>(IdRes.meDialogGestureGLVG).setOnGestureLockViewListener(
                object : GestureLockViewGroup.OnGestureLockViewListener {
                    // These three callbacks only log; saving happens in onLastChoose.
                    override fun onBlockSelected(cId: Int) {
                        Log.e("onGestureLockView:", "onBlockSelected:" + cId);
                    }

                    override fun onGestureEvent(matched: Boolean) {
                        Log.e("onGestureLockView:", "onGestureEvent:" + matched);
                    }

                    override fun onUnmatchedExceedBoundary() {
                        Log.e("onGestureLockView", "onUnmatchedExceedBoundary")
                    }

                    override fun onLastChoose(choose: List<Int>) {
                        // The chosen cell ids are turned into one string by
                        // EmoticonFilter.splitString before being handed to AuthClient.
                        var chooseString = EmoticonFilter.splitString(choose)
                        AuthClient.Builder().saveGesturePassword(BaseApp.getInstance(), chooseString, object : GestureSaveCallback {
                            override fun success() {
                                L.e("新增成功：")
                                // On success the dialog closes, the icon shows the already flipped
                                // isOpenPush, and the gesture flag is stored as true.
                                alertDialog?.dismiss()
                                updatePushIcon(isOpenPush)
                                PreferenceHelper.putBoolean(BaseApp.getInstance(), "user_type", "sp_user_is_gesture", true)
                            }

                            override fun error(code: String, message: String) {
                                L.e("发生错误：" + message)
                                // On failure the dialog stays open and the error message is
                                // appended to the toast text. The gesture flag is stored as false,
                                // while isOpenPush stays flipped and the icon is not redrawn.
                                ToastUtil.showBgResourceMsgColor(getString(StringResources.new_add_gesture_failure) + message)
                                PreferenceHelper.putBoolean(BaseApp.getInstance(), "user_type", "sp_user_is_gesture", false);
                            }
                        });
                    }
                });

    }


    /**
     *   打开系统设置
     */
    private fun openSystemSettings() {
        // Called when no fingerprint is enrolled; starts the general system settings screen
        // through Settings.ACTION_SETTINGS.
        val intent = Intent()
        val componentName = ComponentName("com.android.settings", "com.android.settings.Settings")
        intent.action = Settings.ACTION_SETTINGS
        startActivity(intent)
    }

    /**
     *   取消对话框
     */
    private fun dismissDialog(alertDialog: AlertDialog?, view: View) {
        if (alertDialog?.isShowing!!) {
            alertDialog?.dismiss()
        }
    }

    /**
     * @param isOpenPush 状态
     */
    fun updatePushIcon(isOpenPush: Boolean) {
        if (isOpenPush) {
            findViewById<ImageView>(IdRes.meSafeTitleIv).setImageResource(DrawableRes.icon_push_open)
        } else {
            findViewById<ImageView>(IdRes.meSafeTitleIv).setImageResource(DrawableRes.icon_push_close)
        }
    }

    /**
     * 视图初始化
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        //标题栏 指纹|手势密码
        type = intent.getStringExtra("account_safe_type").toString()
        // getStringExtra returns null when the extra is absent, and toString turns that into the
        // text null, which matches neither branch.
        if (type == "account_safe_fingerprint") {
            setToolBar(getString(StringResources.me_common_setting_account_fingerprint),true)
            findViewById<TextView>(IdRes.meSafeTitleTv).text = getString(StringResources.me_common_account_fingerprint)
            // Saved states default to false, so a first visit shows the switch off.
            isOpenPush = PreferenceHelper.getBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring",false)
            //更新图标
            updatePushIcon(isOpenPush)
        } else if (type == "account_safe_gesture") {
            setToolBar(getString(StringResources.me_common_setting_account_gesture),true)
            findViewById<TextView>(IdRes.meSafeTitleTv).text = getString(StringResources.me_common_account_gesture)
            isOpenPush = PreferenceHelper.getBoolean(this@SafeSettingActivity, "user_type", "sp_user_is_gesture", false)
            //更新图标
            updatePushIcon(isOpenPush)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * 加载页面布局
     *
     * @return
     */
    override fun layoutId(): Int {
        return LayoutIds.activity_safe_setting
    }

    /**
     * 设置单击监听
     */
    override fun setListener() {
        // Taps on the icon go to this activity's onClick, and the icon is the only view it
        // handles.
        findViewById<ImageView>(IdRes.meSafeTitleIv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == IdRes.meSafeTitleIv) {
            // The flag flips before any check. For fingerprint it is stored only after
            // needCheckFingerprint finds hardware and enrolled prints, and flipped back when it
            // does not. For gesture it is stored here only when a gesture already exists, and the
            // set-up dialog's Cancel flips it back.
            isOpenPush = !isOpenPush
            if (type == "account_safe_fingerprint") {
                // FingerprintManager exists only from API 23 (VERSION_CODES.M), so on older
                // devices a toast is shown and the flipped flag is neither saved nor drawn.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.authentication_not_supported));
                } else {
                    // Generated by PermissionsDispatcher from the @NeedsPermission method. It
                    // calls needCheckFingerprint if USE_FINGERPRINT is granted; otherwise it
                    // requests the permission and routes the result to the annotated handlers.
                    needCheckFingerprintWithPermissionCheck()
                }
            } else if (type == "account_safe_gesture") {
                //检测是否设置手势密码
                var mBambooCloudClient = BambooCloudClient.Builder();
                // The username is null when AccountManager has no account. The result decides
                // between saving the flipped flag and drawing a new gesture.
                if (mBambooCloudClient.isSetLocalGesturePassword(this, AccountManager.getAccount()?.username)) {
                    //保存本地手势标志
                    updatePushIcon(isOpenPush)
                    PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "sp_user_is_gesture", isOpenPush)
                } else {
                    //未设置手势密码时设置对应的用户名并弹出设置对话框
                    var mBambooCloudClient = BambooCloudClient.Builder().init(BaseApp.getInstance());
                    mBambooCloudClient.setLocalUserName(AccountManager.getAccount()?.username)
                    gestureDialog()
                }
            }
        }
    }

    /**
     * 检测指纹识别并保存开关状态
     */
    @NeedsPermission(Manifest.permission.USE_FINGERPRINT)
    fun needCheckFingerprint() {
        //判断是否支持指纹识别
        var fingerprintManager = BaseApp.getInstance().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager;
        // onClick reaches here only at API 23 or above, so the else branch, which stores
        // fingerprint off, runs only if another caller skips that check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager.isHardwareDetected) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    // The sensor is present and at least one print is enrolled, so the flipped
                    // flag is stored and redrawn.
                    PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring", isOpenPush)
                    updatePushIcon(isOpenPush)
                } else {
                    // No print is enrolled: this undoes the flip from onClick, opens settings and
                    // explains with a toast, saving nothing.
                    isOpenPush = !isOpenPush
                    openSystemSettings()
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.current_equipment_not_fingerprint));
                }
            } else {
                // No sensor is present: this undoes the flip and tells the user that
                // authentication is unsupported.
                isOpenPush = !isOpenPush
                ToastUtil.showBgResourceMsgColor(getString(StringResources.authentication_not_supported));
            }
        } else {
            PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring", false)
        }
    }

    /**
     * This handler and the next two behave alike: each stores the fingerprint flag off and shows
     * the permission toast, leaving isOpenPush and the icon untouched.
     */
    @OnNeverAskAgain(Manifest.permission.USE_FINGERPRINT)
    fun neverCheckFingerprint() {
        logMessage("neverCheckFingerprint");
        PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring", false)
        ToastUtil.showBgResourceMsgColor(getString(StringResources.equipment_fail_open_permission));
    }

    @OnPermissionDenied(Manifest.permission.USE_FINGERPRINT)
    fun permissionCheckFingerprint() {
        logMessage("permissionCheckFingerprint");
        PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring", false)
        ToastUtil.showBgResourceMsgColor(getString(StringResources.equipment_fail_open_permission));

    }

    /**
     * No proceed or cancel is called on the request here, so the system permission prompt is not
     * shown from this path.
     */
    @OnShowRationale(Manifest.permission.USE_FINGERPRINT)
    fun showCheckFingerprint(request: PermissionRequest) {
        logMessage("showCheckFingerprint");
        PreferenceHelper.putBoolean(this@SafeSettingActivity, "user_type", "user_user_encryptedstring", false)
        ToastUtil.showBgResourceMsgColor(getString(StringResources.equipment_fail_open_permission));
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the PermissionsDispatcher-generated overload, which calls
        // needCheckFingerprint or the denied and never-ask handlers.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun logMessage(str: String) {
        // Prefixes each message with the class name, so the three permission handlers can be told
        // apart in the log.
        L.e("SafeSettingActivity:" + str);
    }
}
