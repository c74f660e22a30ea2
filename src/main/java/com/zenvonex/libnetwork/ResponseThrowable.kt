/*
 * Exception carrying a mutable code and errMsg. The secondary constructor copies a ResERROR's key
 * into code and its value into errMsg.
 */
package com.zenvonex.libnetwork

class ResponseThrowable(var code: String, msg: String) : Exception() {
    var errMsg = msg
    constructor(error: ResERROR) : this(error.key, error.value)
}
