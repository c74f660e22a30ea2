/*
 * Runs applySD for InsideX5WebViewActivity only once CAMERA is held. The flow is to call it
 * directly, show a rationale through InsideX5ApplySDRequest, or request with code 2. Results must
 * be forwarded to onRequestPermissionsResult, which ignores every code except 2.
 */
package com.zenvonex.libcommon.x5webview

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val insideCameraPermissions = arrayOf(android.Manifest.permission.CAMERA)

internal fun InsideX5WebViewActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *insideCameraPermissions)){
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *insideCameraPermissions)) {
        showWhyApplySD(InsideX5ApplySDRequest(this))
    } else {
        // Code 2 must stay equal to the branch below and to InsideX5ApplySDRequest.proceed.
        ActivityCompat.requestPermissions(this, insideCameraPermissions, 2)
    }
}

internal fun InsideX5WebViewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray){
    when (requestCode) {
        2 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *insideCameraPermissions)) {
                showNeverAskAgainApplySD()
            } else {
                showApplySDDenied()
            }
        }
        else -> {}
    }
}
