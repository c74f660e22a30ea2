/*
 * Runs applySD only once the CAMERA permission is held. applySDWithPermissionCheck either calls it
 * at once, shows the rationale through a ForeignX5ApplySDRequest, or asks the system with request
 * code 1. The activity must forward its results to onRequestPermissionsResult, which acts only on
 * code 1.
 */
package com.zenvonex.libcommon.x5webview

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val cameraPermissions = arrayOf(android.Manifest.permission.CAMERA)

internal fun ForeignX5WebViewActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)){
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        showWhyApplySD(ForeignX5ApplySDRequest(this))
    } else {
        // The code 1 here must match the branch below and the code in
        // ForeignX5ApplySDRequest.proceed.
        ActivityCompat.requestPermissions(this, cameraPermissions, 1)
    }
}

internal fun ForeignX5WebViewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray){
    when (requestCode) {
        1 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                showNeverAskAgainApplySD()
            } else {
                showApplySDDenied()
            }
        }
        else -> {}
    }
}
