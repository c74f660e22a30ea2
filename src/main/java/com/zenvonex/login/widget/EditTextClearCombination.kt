/*
 * Builds itself from an EditText that takes the spare width and a clear button to its right. One
 * TextWatcher keeps the button's visibility and the listener's answer in step with the text.
 * setTextStandardListener reports the current answer at once, so the listener never waits for the
 * first edit.
 */
package com.zenvonex.login.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A text field with a clear button shown while it holds text. android:hint and android:inputType
 * in the layout go to the field. The listener hears whether the text is a valid mobile number
 * (11 digits starting with 1) after every change.
 */
class EditTextClearCombination @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TextStandardListener {
        fun textStandard(visible: Boolean)
    }

    val editText: EditText = EditText(context)
    private val clear = ImageView(context)
    private var listener: TextStandardListener? = null

    val text: String
        get() = editText.text.toString()

    init {
        gravity = Gravity.CENTER_VERTICAL
        val ns = "http://schemas.android.com/apk/res/android"
        // A resource hint is tried first; otherwise the literal string is used, or null when the
        // attribute is absent.
        val hint = attrs?.getAttributeResourceValue(ns, "hint", 0) ?: 0
        if (hint != 0) editText.setHint(hint) else editText.hint = attrs?.getAttributeValue(ns, "hint")
        val inputType = attrs?.getAttributeIntValue(ns, "inputType", 0) ?: 0
        // 0 means the attribute was absent, so the field keeps its default input type.
        if (inputType != 0) editText.inputType = inputType
        // Drops the field's own background so that only this layout's background shows.
        editText.background = null
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clear.visibility = View.GONE
        // Setting empty text fires afterTextChanged, which hides the button and reports false.
        clear.setOnClickListener { editText.setText("") }
        addView(clear, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // For example, 12345678901 matches, while ten digits, or eleven digits starting
                // with 2, do not.
                listener?.textStandard(Regex("^1\\d{10}$").matches(s ?: ""))
            }
        })
    }

    fun setText(value: String?) {
        editText.setText(value)
    }

    fun setTextStandardListener(listener: TextStandardListener) {
        this.listener = listener
        listener.textStandard(Regex("^1\\d{10}$").matches(text))
    }
}
