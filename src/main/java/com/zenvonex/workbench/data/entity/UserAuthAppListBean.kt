/*
 * Immutable holder for one app entry; all thirteen fields are non-null with no defaults, so each
 * value, including the SecurityLevel, must be supplied.
 */
package com.zenvonex.workbench.data.entity

data class UserAuthAppListBean(
    val androidProtocol: String,
    val appIcon: String,
    val appId: String,
    val description: String,
    val downdloadAddr: String,
    val downloadType: String,
    val h5Address: String,
    val iosProtocol: String,
    val isRelay: String,
    val name: String,
    val securityLevel: SecurityLevel,
    val sortName: String,
    val type: String
)
