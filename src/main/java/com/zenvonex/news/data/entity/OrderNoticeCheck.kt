/*
 * Carries a notice check result: creator, last handler and two integer flags.
 */
package com.zenvonex.news.data.entity

/**
 * Only the String fields have defaults, so both Ints must always be passed.
 */
data class OrderNoticeCheck(val createUser: String? = "", val isReadable: Int, val lastHandler: String? = "", val state : Int)
