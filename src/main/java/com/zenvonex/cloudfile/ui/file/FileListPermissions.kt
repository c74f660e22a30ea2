/*
 * Handles the storage permission for FileListFragment. applySDWithPermissionCheck calls applySD
 * when WRITE_EXTERNAL_STORAGE is granted, shows the rationale when it is due, and otherwise
 * requests it with code 0. The result handler acts only on code 0.
 */
package com.zenvonex.cloudfile.ui.file

import android.Manifest
import permissions.dispatcher.PermissionUtils as PermissionHelper

internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)


fun FileListFragment.applySDWithPermissionCheck() {
    if (PermissionHelper.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        applySD()
    } else if (PermissionHelper.shouldShowRequestPermissionRationale(this,
            *storagePermissions)) {
        showWhyApplySD(WeakPermissionRequest(this))
    } else {
        requestPermissions(storagePermissions, 0)
    }
}

fun FileListFragment.onRequestPermissionsResult(requestCode: Int,
                                                grantResults: IntArray) {
    when (requestCode) {
        0 -> {
            // verifyPermissions fails on any denial; if no rationale is then due, the user chose
            // "never ask again".
            if (PermissionHelper.verifyPermissions(*grantResults)) {
                applySD()
            } else if (!PermissionHelper.shouldShowRequestPermissionRationale(this,
                    *storagePermissions)) {

                showNeverAskAgainApplySD()
            } else {

                showApplySDDenied()
            }
        }
    }
}
