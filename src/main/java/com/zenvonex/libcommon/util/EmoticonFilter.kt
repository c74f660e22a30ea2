package com.zenvonex.libcommon.util

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText

/**
 * Input filters that keep emoji (and, for search boxes, spaces) out of a text field, plus small
 * text helpers.
 */
object EmoticonFilter {

    private val emoji = Regex("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]")

    fun noEmoticons(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf(filter(false), InputFilter.LengthFilter(maxLength))
    }

    /** The same filter as a member extension, for callers inside with(EmoticonFilter). */
    @JvmName("noEmoticonsOf")
    fun EditText.noEmoticons(maxLength: Int) = noEmoticons(this, maxLength)

    fun noEmoticonsInputSpace(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf(filter(true), InputFilter.LengthFilter(maxLength))
    }

    private fun filter(noSpace: Boolean) = InputFilter { source, _, _, _, _, _ ->
        if (emoji.containsMatchIn(source) || (noSpace && source.contains(' '))) "" else null
    }

    /** Makes a text field read-only (false) or editable again (true). */
    fun setEditTextEnable(editText: EditText?, enable: Boolean) {
        editText ?: return
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        editText.isCursorVisible = enable
    }

    /** A gesture pattern, the chosen dots in order, as one string of digits. */
    fun splitString(list: List<Int>): String = list.joinToString("")

    /** text with every occurrence of keyword in the given colour. */
    fun matcherSearchText(color: Int, text: String, keyword: String): SpannableString {
        val s = SpannableString(text)
        if (keyword.isEmpty()) return s
        var i = text.indexOf(keyword)
        while (i >= 0) {
            s.setSpan(ForegroundColorSpan(color), i, i + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i = text.indexOf(keyword, i + keyword.length)
        }
        return s
    }
    /** text without every part from start up to and including the next end (tags, with "<", ">") */
    fun subRangeString(text: String, start: String, end: String): String {
        var s = text
        var i = s.indexOf(start)
        while (i >= 0) {
            val j = s.indexOf(end, i + start.length)
            if (j < 0) break
            s = s.removeRange(i, j + end.length)
            i = s.indexOf(start, i)
        }
        return s
    }
}
