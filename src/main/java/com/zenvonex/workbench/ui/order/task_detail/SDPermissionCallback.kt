/*
 * Lets the storage-permission rationale prompt either re-request the permission or show the denied
 * message on TaskSubmitterDetailActivity.
 */
package com.zenvonex.workbench.ui.order.task_detail

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionRequest

import java.lang.ref.WeakReference

internal class SDPermissionCallback(target: TaskSubmitterDetailActivity) : PermissionRequest {
    /**
     * The activity is held weakly, so once it has been collected, proceed and cancel return
     * without doing anything.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target , storagePermissions, 4)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showApplySDDenied()
    }

}
