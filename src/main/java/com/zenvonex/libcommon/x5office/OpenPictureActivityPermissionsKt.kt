/*
 * Runs applySD only when the external-storage write permission is granted: it checks first, then
 * either explains through a rationale request object or asks directly. The result handler below
 * matches request code 3 and then runs applySD or reports the denial.
 */
package com.zenvonex.libcommon.x5office

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun OpenPictureActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        applySD()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            showWhyApplySD(ApplySDPermissionRequest(this))
        } else {
            // Uses the same code 3 as the request object, so both paths end in the result handler.
            ActivityCompat.requestPermissions(this,  permissions, 3)
        }
    }
}

fun OpenPictureActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        3-> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // No rationale after a refusal means the user chose not to be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
        else -> {} // ignore
    }
}
