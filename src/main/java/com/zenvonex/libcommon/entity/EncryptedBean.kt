/*
 * Groups an encrypted string with a username and jwt, all required and non-null.
 */
package com.zenvonex.libcommon.entity

data class EncryptedBean(
    val encryptedString: String,
    val username: String,
    val jwt: String
)
