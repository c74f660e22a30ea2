package com.zenvonex.news.data.entity

import java.io.Serializable

/**
 * Serializable, so whatever the Any fields hold must also be serializable at runtime, or writing
 * this object throws NotSerializableException.
 */
data class NoticeDTOS(
        val id: Int,
        val title: String? = "",
        val detail: String? = "",
        val viewNumbers: Any,
        val endTime: Any,
        val state: Any,
        val type: Any,
        val stick: Any,
        val stickStart: Any,
        val stickEnd: Any,
        val releaseUser: Any,
        val receiveObject: Any,
        val departments: Any,
        val professions: Any,
        val users: Any,
        val releaseDate: String? = "",
        val filesName: Any,
        val filesUrl: Any,
        var readId:Any,
        val fileDetails:List<FileDetailsBean>
) : Serializable
