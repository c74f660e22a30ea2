/*
 * A TextWatcher whose three callbacks are all empty, so attaching it reacts to no edits at all.
 */
package com.zenvonex.workbench.ui.order.new_order

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher : TextWatcher {

    override fun afterTextChanged(text: Editable) {
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }
}
