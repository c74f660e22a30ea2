/*
 * All three TextWatcher callbacks have empty bodies, so attaching this leaves edits unobserved.
 * The class is not open, so it cannot be subclassed to override just one callback.
 */
package com.zenvonex.workbench.ui.task

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框的空文本监听器默认实现
 */
class NoopTextWatcher : TextWatcher {

    override fun afterTextChanged(text: Editable) {}

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
}
