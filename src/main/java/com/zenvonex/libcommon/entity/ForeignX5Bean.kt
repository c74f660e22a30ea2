/*
 * Wraps a method name, integer code and message around one nested DataBean payload.
 */
package com.zenvonex.libcommon.entity

data class ForeignX5Bean(
    val method: String,
    val code: Int,
    val message: String,
    val data: DataBean
)
