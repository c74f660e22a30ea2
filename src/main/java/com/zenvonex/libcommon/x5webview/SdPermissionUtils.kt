/*
 * Runs the storage-permission flow for X5WebViewVideoActivity. If the permission is already held,
 * the download goes ahead; otherwise a rationale is shown or the permission is requested with code
 * Request_STORAGE. The result callback then either proceeds or shows the matching denial message.
 */
package com.zenvonex.libcommon.x5webview

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val Request_STORAGE = 5


//检查SD卡权限
fun X5WebViewVideoActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        applySD()
    } else {
        // A rationale is shown when the user has denied the permission before;
        // WeakPermissionRequest then requests it again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            showWhyApplySD(WeakPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, Request_STORAGE)
        }
    }
}

fun X5WebViewVideoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        Request_STORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // A denial with no rationale to show means the user chose not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
        else -> {
        }
    }
}
