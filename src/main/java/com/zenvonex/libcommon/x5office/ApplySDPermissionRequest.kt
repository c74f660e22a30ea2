/*
 * Holds the activity weakly so a pending storage-permission prompt cannot keep it alive; proceed
 * requests the shared permissions under code 3, and cancel shows the denial message.
 */
package com.zenvonex.libcommon.x5office

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ApplySDPermissionRequest(target: OpenPictureActivity) : PermissionRequest {
    private val targetRef: WeakReference<OpenPictureActivity> = WeakReference(target)

    override fun proceed() {

        // Does nothing once the activity has been collected.
        val target = targetRef.get() ?: return
        ActivityCompat.requestPermissions(target,  permissions, 3)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showApplySDDenied()
    }

}
