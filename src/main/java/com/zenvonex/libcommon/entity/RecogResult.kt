/*
 * Turns one JSON callback string from the speech engine into a RecogResult. The parse throws
 * JSONException when the string is not a JSON object.
 */
package com.zenvonex.libcommon.entity

import org.json.JSONObject

/**
 * One recognition event of the speech engine, read from its JSON params:
 * {"results_recognition":["..."],"result_type":"partial_result|final_result","error":0,"sub_error":0}.
 */
class RecogResult {
    var resultsRecognition: Array<String> = emptyArray()
    var isFinalResult = false
    var error = 0
    var subError = 0

    fun hasError(): Boolean = error != 0

    companion object {
        @JvmStatic
        fun parseJson(json: String): RecogResult {
            val o = JSONObject(json)
            val result = RecogResult()
            // optInt yields 0 for a missing key, so an absent error reads as no error.
            result.error = o.optInt("error")
            result.subError = o.optInt("sub_error")
            // Any result_type other than final_result, including a missing one, counts as partial.
            result.isFinalResult = o.optString("result_type") == "final_result"
            val list = o.optJSONArray("results_recognition")
            // Without the array, the result keeps its empty array.
            if (list != null) result.resultsRecognition = Array(list.length()) { list.getString(it) }
            return result
        }
    }
}
