// What PermissionsDispatcher's processor generates for SafeSettingActivity's @RuntimePermissions (the processor does
// not run in this build): the permission-checked call of needCheckFingerprint and the result hand-off.
package com.zenvonex.my.ui.setting.accountsafe.safesetting

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * The request code matched in onRequestPermissionsResult; results with any other code are ignored.
 */
private const val REQUEST_NEEDCHECKFINGERPRINT: Int = 0

private val PERMISSION_NEEDCHECKFINGERPRINT: Array<String> = arrayOf("android.permission.USE_FINGERPRINT")

/**
 * Runs needCheckFingerprint right away when the permission is held. If a rationale should be
 * shown, showCheckFingerprint gets a request object whose proceed asks for the permission and
 * whose cancel reports a denial; otherwise this asks the system directly.
 */
fun SafeSettingActivity.needCheckFingerprintWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_NEEDCHECKFINGERPRINT)) {
        this.needCheckFingerprint()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDCHECKFINGERPRINT)) {
        this.showCheckFingerprint(SafeSettingActivityNeedCheckFingerprintPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_NEEDCHECKFINGERPRINT, REQUEST_NEEDCHECKFINGERPRINT)
    }
}

fun SafeSettingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != REQUEST_NEEDCHECKFINGERPRINT) return
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        this.needCheckFingerprint()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDCHECKFINGERPRINT)) {
        this.neverCheckFingerprint()
    } else {
        this.permissionCheckFingerprint()
    }
}

private class SafeSettingActivityNeedCheckFingerprintPermissionRequest(target: SafeSettingActivity) : PermissionRequest {
    /**
     * Held weakly so a pending request doesn't keep the activity alive; once the activity is gone,
     * proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<SafeSettingActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDCHECKFINGERPRINT, REQUEST_NEEDCHECKFINGERPRINT)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.permissionCheckFingerprint()
    }
}
