/*
 * Holds the host activity through a weak reference and, as a PermissionRequest, either requests
 * storagePermissions again under request code 2 or shows the denial message; both do nothing once
 * the activity has been collected.
 */
package com.zenvonex.workbench.ui.order.order_detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ApplySDPermissionRequest2(target: SubmitterOrderDetailActivity) : PermissionRequest {
    private val activityRef: WeakReference<SubmitterOrderDetailActivity> = WeakReference(target)

    override fun proceed() {
        val target = activityRef.get() ?: return
        ActivityCompat.requestPermissions(target, storagePermissions, 2)
    }

    override fun cancel() {
        val target = activityRef.get() ?: return
        target.showApplySDDenied()
    }
}
