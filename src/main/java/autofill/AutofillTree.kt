/*
 * Registers autofill nodes by their id and passes a filled value to the matching node's callback.
 */
package autofill

class AutofillTree {
    val children: MutableMap<Int, AutofillNode> = mutableMapOf()

    operator fun plusAssign(autofillNode: AutofillNode) {
        this.children[autofillNode.id] = autofillNode
    }

    /**
     * An unknown id, or a node without a callback, yields null.
     */
    fun performAutofill(id: Int, value: String) = children[id]?.onFill?.invoke(value)
}
