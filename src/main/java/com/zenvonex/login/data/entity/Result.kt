/*
 * Same shape as Data: one nullable id, compared by value.
 */
package com.zenvonex.login.data.entity

data class Result(
    val id: String?
)
