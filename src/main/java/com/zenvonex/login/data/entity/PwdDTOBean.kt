/*
 * Immutable pair of a non-null loginName and password.
 */
package com.zenvonex.login.data.entity

data class PwdDTOBean(
    val loginName: String,
    val password: String
)
