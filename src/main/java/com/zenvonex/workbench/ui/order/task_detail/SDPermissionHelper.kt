/*
 * Runs applySD only once the write-external-storage permission is granted.
 * applySDWithPermissionCheck runs it at once, shows a rationale backed by SDPermissionCallback, or
 * asks the system for the permission. onRequestPermissionsResult then finishes the flow from the
 * grant results.
 */
package com.zenvonex.workbench.ui.order.task_detail

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal val storagePermissions =  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun TaskSubmitterDetailActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this , *storagePermissions)) {
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showWhyApplySD(SDPermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 4)
    }
}

fun TaskSubmitterDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Request code 4 matches the requests made here and in SDPermissionCallback. After a
        // denial, if the system will no longer show a rationale, the never-ask-again path is taken
        // instead of the plain denied message.
        4 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            applySD()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                showNeverAskAgainApplySD()
            } else {
                showApplySDDenied()
            }
        }
    }
}
