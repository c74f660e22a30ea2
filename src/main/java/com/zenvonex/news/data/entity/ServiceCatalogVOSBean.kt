/*
 * Serializable value holding an id, name, parentId and type.
 */
package com.zenvonex.news.data.entity

import java.io.Serializable

data class ServiceCatalogVOSBean(val id: Int, val name: String, val parentId: Int, val type: Int):Serializable{
    /**
     * Output matches the default data-class format.
     */
    override fun toString(): String {
        return "ServiceCatalogVOSBean(id=$id, name=$name, parentId=$parentId, type=$type)"
    }
}
