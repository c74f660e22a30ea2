/*
 * Defines how autofill is started and cancelled for a single node.
 */
package autofill

internal interface AutofillRequester {
    fun requestAutofillForNode(autofillNode: AutofillNode)
    fun cancelAutofillForNode(autofillNode: AutofillNode)
}
