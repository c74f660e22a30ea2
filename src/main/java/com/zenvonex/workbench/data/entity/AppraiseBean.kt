/*
 * Holds three nullable integer scores, an id, three text fields and two read-only file fields, all
 * defaulting to zero or empty.
 */
package com.zenvonex.workbench.data.entity

data class AppraiseBean(
        var completionScore: Int? = 0,
        var completionTimeScore: Int? = 0,
        var responseSpeedScore: Int? = 0,
        var id: Int? = 0,
        var content: String? = "",
        var orderNo: String? = "",
        var title: String? = "",
        val videoFile: String? = "",
        val pictureFile: String? = ""
)
