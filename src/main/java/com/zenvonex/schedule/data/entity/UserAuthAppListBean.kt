/*
 * Immutable record for one app entry, with icon, addresses, protocols, type fields and a nested
 * SecurityLevel.
 */
package com.zenvonex.schedule.data.entity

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
