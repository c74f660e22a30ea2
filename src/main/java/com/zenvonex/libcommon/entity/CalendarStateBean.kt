/*
 * Holds a mutable integer state and nullable task number, defaulting to 0 and empty.
 */
package com.zenvonex.libcommon.entity

data class CalendarStateBean(
    var state: Int = 0,
    var taskNo: String? = ""
)
