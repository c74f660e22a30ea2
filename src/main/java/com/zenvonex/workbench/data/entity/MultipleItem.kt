/*
 * Gives each list entry a fixed view type for the adapter library's multi-type lists.
 */
package com.zenvonex.workbench.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultipleItem(private val itemType : Int) : MultiItemEntity {

    override fun getItemType(): Int {
        return itemType
    }

    /**
     * Type codes 1 and 2; the constructor accepts any int unchecked.
     */
    companion object {
        val BANNER = 1
        val IMG = 2
    }
}
