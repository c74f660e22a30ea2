/*
 * Answers word and punctuation boundary questions over a fixed text. A word BreakIterator for the
 * given locale, or the default locale, supplies the raw boundaries. Letter, digit and punctuation
 * checks then decide which boundaries count as word starts, word ends or punctuation runs. Offsets
 * outside [start, end] make require throw IllegalArgumentException.
 */
package text.wordbreak

import java.text.BreakIterator
import java.util.Locale

/**
 * Word boundaries of a text (a word BreakIterator over [rangeStart, rangeEnd]), with the rules for
 * letters, digits and punctuation that WordNavigator moves by.
 */
internal class AppInfoUtils(
    private val charSequence: CharSequence,
    private val start: Int,
    private val end: Int,
    locale: Locale?
) {
    private val iterator: BreakIterator = BreakIterator.getWordInstance(locale ?: Locale.getDefault())

    init {
        require(start in 0..charSequence.length) { "input start index is outside the CharSequence" }
        require(end in 0..charSequence.length) { "input end index is outside the CharSequence" }
        iterator.setText(charSequence.toString())
    }

    fun nextBoundary(offset: Int): Int {
        checkOffsetIsValid(offset)
        return iterator.following(offset)
    }

    fun prevBoundary(offset: Int): Int {
        checkOffsetIsValid(offset)
        return iterator.preceding(offset)
    }

    fun getPrevWordBeginningOnTwoWordsBoundary(offset: Int): Int = getBeginning(offset, true)

    fun getNextWordEndOnTwoWordBoundary(offset: Int): Int = getEnd(offset, true)

    fun getPunctuationBeginning(offset: Int): Int {
        checkOffsetIsValid(offset)
        var result = offset
        // Steps back boundary by boundary to the first character of a punctuation run, or to DONE
        // if there is none. In "a,,b", starting from 3 it passes 2 and stops at 1.
        while (result != BreakIterator.DONE && !(isOnPunctuation(result) && !isAfterPunctuation(result))) {
            result = prevBoundary(result)
        }
        return result
    }

    fun getPunctuationEnd(offset: Int): Int {
        checkOffsetIsValid(offset)
        var result = offset
        // Mirror of getPunctuationBeginning: it stops after the last character of a run. In
        // "a,,b", starting from 1 it returns 3.
        while (result != BreakIterator.DONE && !(!isOnPunctuation(result) && isAfterPunctuation(result))) {
            result = nextBoundary(result)
        }
        return result
    }

    /**
     * The after-checks read the code point before offset, so they need offset above start; the
     * on-checks read the code point at offset, so they need offset below end.
     */
    fun isAfterPunctuation(offset: Int): Boolean =
        offset in start + 1..end && isPunctuation(Character.codePointBefore(charSequence, offset))

    fun isOnPunctuation(offset: Int): Boolean =
        offset in start until end && isPunctuation(Character.codePointAt(charSequence, offset))

    private fun getBeginning(offset: Int, twoWordsBoundary: Boolean): Int {
        checkOffsetIsValid(offset)
        if (isOnLetterOrDigit(offset)) {
            // In "ab cd", offset 3 returns 3 because a space precedes it; offset 4 is not a
            // boundary, so it returns preceding(4) = 3. With no word character at or before the
            // offset, the result is DONE.
            return if (iterator.isBoundary(offset) && (!isAfterLetterOrDigit(offset) || !twoWordsBoundary)) {
                offset
            } else {
                iterator.preceding(offset)
            }
        } else if (isAfterLetterOrDigit(offset)) {
            return iterator.preceding(offset)
        }
        return BreakIterator.DONE
    }

    private fun getEnd(offset: Int, twoWordsBoundary: Boolean): Int {
        checkOffsetIsValid(offset)
        if (isAfterLetterOrDigit(offset)) {
            // In "ab cd", offset 2 returns 2 because a space follows it; offset 1 is not a
            // boundary, so it returns following(1) = 2.
            return if (iterator.isBoundary(offset) && (!isOnLetterOrDigit(offset) || !twoWordsBoundary)) {
                offset
            } else {
                iterator.following(offset)
            }
        } else if (isOnLetterOrDigit(offset)) {
            return iterator.following(offset)
        }
        return BreakIterator.DONE
    }

    private fun isAfterLetterOrDigit(offset: Int): Boolean =
        offset in start + 1..end && Character.isLetterOrDigit(Character.codePointBefore(charSequence, offset))

    private fun isOnLetterOrDigit(offset: Int): Boolean =
        offset in start until end && Character.isLetterOrDigit(Character.codePointAt(charSequence, offset))

    private fun checkOffsetIsValid(offset: Int) {
        require(offset in start..end) { "Invalid offset: $offset. Valid range is [$start , $end]" }
    }

    /**
     * Only the seven Unicode punctuation categories count, so symbols such as '+' or '$' are not
     * punctuation.
     */
    private fun isPunctuation(cp: Int): Boolean = when (Character.getType(cp).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.END_PUNCTUATION,
        Character.FINAL_QUOTE_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION,
        Character.OTHER_PUNCTUATION, Character.START_PUNCTUATION -> true
        else -> false
    }
}
