/*
 * Passed to `showWhyApplySD` as a pending permission request. It holds the activity through a
 * `WeakReference` so the pending request does not keep a destroyed activity alive. `proceed` asks
 * the system for `RECORD_AUDIO` again, and `cancel` shows the denial toast. Both do nothing once
 * the activity has been collected.
 */
package com.zenvonex.libcommon.base.ui.activity

import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.zenvonex.libcommon.base.BaseViewModel

import permissions.dispatcher.PermissionRequest

import java.lang.ref.WeakReference

internal class BaseSpeechActivityApplySDPermissionRequest<VM: BaseViewModel, DB: ViewDataBinding>(target: BaseSpeechActivity<VM, DB>) : PermissionRequest {
    private val weakTarget: WeakReference<BaseSpeechActivity<VM, DB>> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // same request code as REQUEST_APPLYSD in the dispatcher
        ActivityCompat.requestPermissions(target, PERMISSION_APPLYSD, 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showApplySDDenied()
    }
}
