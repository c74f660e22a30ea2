/*
 * Runs applySD on X5WebViewActivity only while WRITE_EXTERNAL_STORAGE is granted. It runs at once,
 * shows a rationale via X5ApplySDRequest, or asks with request code 4. onRequestPermissionsResult
 * must receive the activity's results, and only code 4 is handled.
 */
package com.zenvonex.libcommon.x5webview

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val storagePermissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal fun X5WebViewActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)){
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showWhyApplySD(X5ApplySDRequest(this))
    } else {
        // Request code 4 must match the branch below and X5ApplySDRequest.proceed.
        ActivityCompat.requestPermissions(this, storagePermissions, 4)
    }
}

internal fun X5WebViewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray){
    when (requestCode) {
        4 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                showNeverAskAgainApplySD()
            } else {
                showApplySDDenied()
            }
        }
        else -> {}
    }
}
