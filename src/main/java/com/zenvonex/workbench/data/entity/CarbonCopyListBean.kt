/*
 * Serializable carbon-copy entry; nullable strings default to empty, and state and groupId default
 * to zero.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class CarbonCopyListBean(
    val headIcon: String? = "",
    val taskNo: String? = "",
    val userId: String? = "",
    val userName: String? = "",
    val state: Int = 0,
    val groupId: Int = 0,
    val finishTime: String? = ""
) : Serializable
