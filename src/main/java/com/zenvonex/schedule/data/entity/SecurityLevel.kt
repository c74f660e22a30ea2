/*
 * Immutable value holding a security level's id, name and auths string.
 */
package com.zenvonex.schedule.data.entity

data class SecurityLevel(
    val auths: String,
    val id: Int,
    val name: String
)
