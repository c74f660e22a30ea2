/*
 * Finds word start and end positions around an offset, using a boundary helper built over the
 * whole text for the locale. Each lookup chooses a punctuation or word rule from the nearest
 * boundary.
 */
package text.wordbreak

import java.text.BreakIterator
import java.util.Locale

class WordNavigator(locale: Locale, text: CharSequence) {

    private val boundaryIterator =
        AppInfoUtils(text, 0, text.length, locale)

    fun getWordEnd(offset: Int): Int {
        val boundary = boundaryIterator.nextBoundary(offset)
        val nextWordEnd = if (boundaryIterator.isAfterPunctuation(boundary)) {
            boundaryIterator.getPunctuationEnd(offset)
        } else {
            boundaryIterator.getNextWordEndOnTwoWordBoundary(offset)
        }
        // DONE means nothing was found, so the offset is returned unchanged.
        return if (nextWordEnd != BreakIterator.DONE) nextWordEnd else offset
    }

    fun getWordStart(offset: Int): Int {
        val boundary = boundaryIterator.prevBoundary(offset)
        val prevWordStart = if (boundaryIterator.isOnPunctuation(boundary)) {
            boundaryIterator.getPunctuationBeginning(offset)
        } else {
            boundaryIterator.getPrevWordBeginningOnTwoWordsBoundary(offset)
        }
        return if (prevWordStart != BreakIterator.DONE) prevWordStart else offset
    }
}
