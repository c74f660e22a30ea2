/*
 * Runs the `RECORD_AUDIO` check for `BaseSpeechActivity`. If the permission is already granted,
 * `applySD` runs immediately. Otherwise the user sees the rationale (whose request proceeds
 * straight away) or the system dialog. The dialog's answer only arrives here because the
 * activity's `onRequestPermissionsResult` forwards it.
 */
@file:JvmName("BaseSpeechActivityPermissionsDispatcher")

package com.zenvonex.libcommon.base.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.zenvonex.libcommon.base.BaseViewModel

import permissions.dispatcher.PermissionUtils as PermissionHelper

/**
 * Must stay equal to the 0 hard-coded in `BaseSpeechActivityApplySDPermissionRequest.proceed`, or
 * those results will not be routed.
 */
private const val REQUEST_APPLYSD = 0

internal val PERMISSION_APPLYSD = arrayOf(Manifest.permission.RECORD_AUDIO)

fun <VM: BaseViewModel, DB: ViewDataBinding> BaseSpeechActivity<VM, DB>.applySDWithPermissionCheck() {
    if (PermissionHelper.hasSelfPermissions(this, *PERMISSION_APPLYSD)) {
        applySD()
    } else {
        if (PermissionHelper.shouldShowRequestPermissionRationale(this, *PERMISSION_APPLYSD)) {
            showWhyApplySD(BaseSpeechActivityApplySDPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_APPLYSD, REQUEST_APPLYSD)
        }
    }
}

fun <VM: BaseViewModel, DB: ViewDataBinding> BaseSpeechActivity<VM, DB>.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_APPLYSD -> {
            if (PermissionHelper.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // After a denial, Android returns false here once the user has chosen not to be
                // asked again, so that case gets its own hint.
                if (!PermissionHelper.shouldShowRequestPermissionRationale(this, *PERMISSION_APPLYSD)) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
    }
}
