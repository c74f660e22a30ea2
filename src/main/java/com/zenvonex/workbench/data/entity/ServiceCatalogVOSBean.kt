/*
 * One serializable service catalog node, linked to its parent by parentId.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

data class ServiceCatalogVOSBean(val id: Int,
                                 val name: String? = "",
                                 val parentId: Int,
                                 val type: Int):Serializable
