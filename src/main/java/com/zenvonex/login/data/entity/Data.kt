/*
 * Entity holding a single nullable id, so callers must handle null.
 */
package com.zenvonex.login.data.entity

data class Data(
    val id: String?
)
