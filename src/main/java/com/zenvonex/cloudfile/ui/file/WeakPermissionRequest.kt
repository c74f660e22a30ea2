package com.zenvonex.cloudfile.ui.file

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Holds the fragment weakly; proceed re-requests storage with code 0, and cancel shows the denied
 * message. Both do nothing once the fragment is gone.
 */
internal class WeakPermissionRequest(target: FileListFragment) : PermissionRequest {
    private val targetRef: WeakReference<FileListFragment> = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.requestPermissions(storagePermissions, 0)
    }

    override fun cancel() {
        targetRef.get()?.showApplySDDenied()
    }
}
