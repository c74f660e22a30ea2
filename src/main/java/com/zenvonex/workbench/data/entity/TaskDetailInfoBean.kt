/*
 * Pairs an info title with its content, both nullable and defaulting to empty strings.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class TaskDetailInfoBean(
    val infoTitle :String? = "",
    val infoContent :String? = ""
): Serializable{

}
