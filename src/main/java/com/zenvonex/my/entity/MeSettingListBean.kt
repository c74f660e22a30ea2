/*
 * Holds one settings row; content is the only field that can change after creation.
 */
package com.zenvonex.my.entity

data class MeSettingListBean(val title: String? = "", var content: String? = "", val type: String? = "")
