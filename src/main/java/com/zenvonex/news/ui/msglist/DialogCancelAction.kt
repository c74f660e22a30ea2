/*
 * Cancel listener for helper dialogs that takes no action when a dialog is cancelled.
 */
package com.zenvonex.news.ui.msglist

import android.content.DialogInterface
import com.zenvonex.libcommon.util.DialogHelper

class DialogCancelAction : DialogHelper.DialogCancelListener {
    override fun onCancel(dialog: DialogInterface) {
    }
}
