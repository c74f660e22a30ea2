/*
 * Immutable triple of non-null strings: code, message and smsFirm.
 */
package com.zenvonex.login.data.entity

data class LoginCodeBean(
        val code: String,
        val message: String,
        val smsFirm:String
)
