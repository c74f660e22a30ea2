/*
 * Describes one autofillable element: its autofill types, its optional bounds and a callback that
 * receives the filled text. Each instance takes a unique, increasing id from a shared counter, but
 * equality and hashing compare only the three constructor values.
 */
package autofill

import androidx.compose.ui.autofill.AutofillType
import geometry.BoundingBox

class AutofillNode(
    val autofillTypes: List<AutofillType> = emptyList(),
    var boundingBox: BoundingBox? = null,
    val onFill: ((String) -> Unit)?
) {
    companion object {
        private var idCounter = 0
        /**
         * The counter is locked on the companion so that concurrent constructions never receive
         * the same id.
         */
        private fun nextId() = synchronized(this) { ++idCounter }
    }

    val id: Int = nextId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillNode) return false

        if (autofillTypes != other.autofillTypes) return false
        if (boundingBox != other.boundingBox) return false
        if (onFill != other.onFill) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (onFill?.hashCode() ?: 0)
        return result
    }
}
