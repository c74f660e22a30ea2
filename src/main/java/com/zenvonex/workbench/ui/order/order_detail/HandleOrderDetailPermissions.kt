/*
 * Runs the storage-permission flow for HandleOrderDetailActivity. applySDWithPermissionCheck calls
 * applySD at once when the permission is held. Otherwise it shows a rationale backed by an
 * ApplySDPermissionRequest, or asks the system directly. The activity must forward results to
 * onRequestPermissionsResult, which acts only on request code 1 and splits refusals into permanent
 * and ordinary ones.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// 存储权限
internal val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun HandleOrderDetailActivity.applySDWithPermissionCheck(){
    if (PermissionUtils.hasSelfPermissions(this,*storagePermissions)) {
        applySD()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showWhyApplySD(ApplySDPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 1 )
    }
}

/**
 * Callback received when a permissions request has been completed.
 */
fun HandleOrderDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1) {
        // Storage permission request.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            applySD()
        } else {
            // After a refusal, no rationale means the user chose not to be asked again, so a plain
            // denial message would not help.
            if(!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                showNeverAskAgainApplySD()//永久拒绝再次申请
            }else{
                //点击了"拒绝" 权限申请失败
                showApplySDDenied()
            }

        }
    }
}
