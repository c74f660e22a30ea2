/*
 * Holds one record as an immutable value, combining typed ids and string lists with untyped Any
 * fields whose shape is left open.
 */
package com.zenvonex.news.data.entity

/**
 * The nullable strings default to empty only when omitted, so an explicit null still gets through.
 */
data class Record(
    val departments: Any,
    val detail: String? = "",
    val filesName: List<String>,
    val filesUrl: List<String>,
    val filesType: List<String>,
    val filesSize: List<String>,
    val fileDetails: List<FileDetailsBean>,
    val id: Int,
    val isDownload: List<String>,
    val isScreen: List<String>,
    val professions: Any,
    val readId: Int,
    val receiveObject: Any,
    val releaseDate: String? = "",
    val releaseUser: Any,
    val state: String? = "",
    val title: String? = "",
    val users: Any,
    val viewNumbers: Any
)
