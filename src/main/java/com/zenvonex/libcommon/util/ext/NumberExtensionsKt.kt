/*
 * Adds an Int range test.
 */
package com.zenvonex.libcommon.util.ext

fun Int.equalsNumber(value1: Int, value2: Int): Boolean {
    // Returns true only when the value is outside value1..value2; the bounds themselves count as
    // inside.
    return this < value1 || this > value2
}
