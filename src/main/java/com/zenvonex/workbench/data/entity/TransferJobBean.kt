/*
 * Immutable holder pairing a list of RecordsItemBean with total, pages and size integer counts.
 */
package com.zenvonex.workbench.data.entity

data class TransferJobBean(
    val records: List<RecordsItemBean>,
    val total: Int,
    val pages: Int,
    val size: Int
)
