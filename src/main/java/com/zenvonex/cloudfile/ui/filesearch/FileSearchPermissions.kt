/*
 * Runs the storage-permission flow for the search screen. The check calls applySD when write
 * access is already held; otherwise it shows a rationale or asks the system. The result handler
 * finishes the flow under the same request code.
 */
package com.zenvonex.cloudfile.ui.filesearch

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * 运行时权限获取的请求码。
 */
private const val REQUEST_CODE_APPLY_SD = 1

internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun FileSearchActivity.applySDWithPermissionCheck(){
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        applySD()
    } else {
        // True after an earlier plain denial, so the explanation comes before asking again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            showWhyApplySD(WeakActivityPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_CODE_APPLY_SD)
        }
    }
}

fun FileSearchActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray){
    when (requestCode) {
        REQUEST_CODE_APPLY_SD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // Following a denial, false here means the user chose never ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
    }
}
