/*
 * Lets applySD run only once storage permissions are held. The check calls it at once, shows a
 * rationale carrying an ApplySDPermissionRequest2 that can continue or cancel, or asks the system
 * under request code 2. The result handler then completes the flow.
 */
package com.zenvonex.workbench.ui.order.order_detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils


fun SubmitterOrderDetailActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showWhyApplySD(ApplySDPermissionRequest2(this))
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 2)
    }
}

/**
 * The activity must forward its result here. Codes other than 2 are ignored. A refusal with no
 * rationale left to show is treated as never-ask-again, and any other refusal as a plain denial.
 */
fun SubmitterOrderDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        2 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                showNeverAskAgainApplySD()
            } else {
                showApplySDDenied()
            }
        }
    }
}
