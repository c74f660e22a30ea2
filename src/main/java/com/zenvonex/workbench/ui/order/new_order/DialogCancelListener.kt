/*
 * Implements DialogHelper's cancel callback with an empty body, so cancelling does nothing more.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.content.DialogInterface

import com.zenvonex.libcommon.util.DialogHelper

class DialogCancelListener : DialogHelper.DialogCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }

}
