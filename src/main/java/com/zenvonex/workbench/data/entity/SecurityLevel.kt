package com.zenvonex.workbench.data.entity

/**
 * Names a security level by id and name, with its auths string.
 */
data class SecurityLevel(val auths: String, val id: Int, val name: String)
