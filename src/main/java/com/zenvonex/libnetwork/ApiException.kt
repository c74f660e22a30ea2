/*
 * Exception holding two mutable strings. Its superclass message stays null, because Exception()
 * receives no argument.
 */
package com.zenvonex.libnetwork

class ApiException(er: String, msg: String) : Exception() {
    var error = er
    var mesage = msg
}
