/*
 * Wraps a pending storage-permission request so that a rationale prompt can later start the system
 * request or report the denial to the activity.
 */
package com.zenvonex.workbench.ui.order.order_detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ApplySDPermissionRequest(target: HandleOrderDetailActivity) : PermissionRequest {
    /**
     * A weak reference lets the activity be collected while a prompt is pending, and proceed and
     * cancel then do nothing.
     */
    private val activityRef:WeakReference<HandleOrderDetailActivity> = WeakReference(target)

    override fun proceed() {
        val mActivity = activityRef.get()
        if(mActivity == null){
            return
        }
        // Request code 1 must match the code that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(mActivity, storagePermissions,
                1)
    }

    override fun cancel() {
        val mActivity = activityRef.get()
        if(mActivity == null){
            return
        }

        mActivity.showApplySDDenied()
    }
}
