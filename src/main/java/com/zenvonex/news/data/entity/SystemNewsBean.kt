/*
 * Holds a page of NoticeDTOS entries, along with the unread count and the total, pageNo, pageSize
 * and maxPage figures.
 */
package com.zenvonex.news.data.entity

import java.io.Serializable

/**
 * 系统消息
 *
 */
data class SystemNewsBean(
        val unread: Int,
        val noticeDTOS: List<NoticeDTOS>,
        val total: Int,
        val pageNo:Int,
        val pageSize:Int,
        val maxPage:Int
):Serializable {
    override fun toString(): String {
        // The list is printed through each notice's own toString.
        return "SystemNewsBean(unread=$unread, noticeDTOS=$noticeDTOS, total=$total, pageNo=$pageNo, pageSize=$pageSize, maxPage=$maxPage)"
    }
}
