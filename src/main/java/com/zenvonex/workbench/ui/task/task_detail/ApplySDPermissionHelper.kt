/*
 * Gates the task screen's applySD call behind the write-external-storage permission.
 * applySDWithPermissionCheck runs it at once, shows a rationale with an ApplySDPermissionRequest,
 * or asks the system with request code 3. onRequestPermissionsResult then sends the answer for
 * code 3 to applySD or to one of two denial messages.
 */
package com.zenvonex.workbench.ui.task.task_detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun TaskHandlerDetailActivity.applySDWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *storagePermissions
        )
    ) {
        applySD()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *storagePermissions
            )
        ) {
            showWhyApplySD(ApplySDPermissionRequest(this))
        } else {
            // 3：存储权限请求码
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                3
            )
        }
    }
}

fun TaskHandlerDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        3 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                applySD()
            } else {
                // After a denial, no rationale means the user chose not to be asked again, so the
                // permanent-denial message is shown instead of the ordinary one.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *storagePermissions
                    )
                ) {
                    showNeverAskAgainApplySD()
                } else {
                    showApplySDDenied()
                }
            }
        }
    }
}
