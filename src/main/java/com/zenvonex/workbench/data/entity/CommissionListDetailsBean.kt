/*
 * A name-content pair, both nullable and defaulting to empty strings.
 */
package com.zenvonex.workbench.data.entity

data class CommissionListDetailsBean(
    val name: String? = "",
    val content: String? = ""
)
