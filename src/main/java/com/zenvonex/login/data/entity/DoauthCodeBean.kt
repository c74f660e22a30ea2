/*
 * Immutable record of an auth step. It holds the jwt, epsessionId, nextAuthType, username, optkey
 * and list strings plus two Boolean flags, all non-null.
 */
package com.zenvonex.login.data.entity

data class DoauthCodeBean(
    val authConsumption: Boolean,
    val authList: String,
    val authedList: String,
    val epsessionId: String,
    val jwt: String,
    val lastauthResult: Boolean,
    val nextAuthType: String,
    val username: String,
    val optkey: String
)
