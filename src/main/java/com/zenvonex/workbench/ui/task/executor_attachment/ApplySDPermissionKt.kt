/*
 * Gates AttachmentListActivity.applySD behind the external storage write permission.
 * applySDWithPermissionCheck runs applySD right away when the permission is already held.
 * Otherwise it shows a rationale through ApplySDPermissionRequest, or asks the system with request
 * code 0. The activity must forward that code and its grant results to onRequestPermissionsResult
 * to finish the flow.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun AttachmentListActivity.applySDWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(this, *storagePermissions) -> {
            applySD()
        }
        PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions) -> {
            showWhyApplySD(ApplySDPermissionRequest(this))
        }
        else -> {
            // Request code 0 must match the branch in onRequestPermissionsResult and the code
            // ApplySDPermissionRequest.proceed uses.
            ActivityCompat.requestPermissions(this, storagePermissions, 0)
        }
    }
}

fun AttachmentListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        0 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // After a denial, no rationale means the user chose never to ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
    }
}
