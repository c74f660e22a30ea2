/*
 * Shows two levels of entries in one RecyclerView, both drawn with the same row layout. A click on
 * either level empties the caller-owned list, hides recyThree and shows tvNoContent. It then
 * reports the item's id and adapter position to the optional listener. A first-level click also
 * collapses every group first.
 */
package com.zenvonex.selririo.ui.commission

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import com.zenvonex.selririo.data.entity.NewCommissionBean
import com.zenvonex.selririo.data.entity.NewTwoCommissionBean

import app.res4.IdRes
import app.res4.LayoutIds

class NewCommissionAdapter(
    data: List<MultiItemEntity>,
    private val recyThree: RecyclerView,
    tvContent: TextView,
    var list: ArrayList<Any>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * View-type keys registered in init; each item must report one of these as its item type.
     */
    val ITEM_FIRST_LEVEL: Int = 0
    val ITEM_SECOND_LEVEL: Int = 1
    var tvNoContent: TextView = tvContent
    var name = ""
    val systemOneName: String
        get() = name

    init {
        addItemType(ITEM_FIRST_LEVEL, LayoutIds.item_commission_list)
        addItemType(ITEM_SECOND_LEVEL, LayoutIds.item_commission_list)
    }

    /**
     * Binds only click handlers; the view type decides which reset and callback a row gets.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val itemType = helper.itemViewType
        if (itemType == ITEM_FIRST_LEVEL) {
            val tvDate: TextView = helper.getView(IdRes.tvMonth)
            val layout: RelativeLayout = helper.getView(IdRes.rl)
            val view = helper.getView<View>(IdRes.view)
            helper.itemView.setOnClickListener {
                // Collapses each position so no children stay expanded when another first-level
                // item is chosen.
                for (i in 0 until mData.size) {
                    collapse(i)
                }
                // Inside run, this is the adapter position, which is -1 if the holder is no longer
                // bound.
                helper.adapterPosition.run {
                    list.clear()
                    recyThree.visibility = View.GONE
                    tvNoContent.visibility = View.VISIBLE
                    // A first-level item that is not a NewCommissionBean.Bean throws
                    // ClassCastException here.
                    onItemClickListener?.onItemOneLevel((item as NewCommissionBean.Bean).id, this)
                }
            }
        } else if (itemType == ITEM_SECOND_LEVEL) {
            helper.itemView.setOnClickListener {
                helper.adapterPosition.run {
                    list.clear()
                    // Unlike the first-level path, this tells recyThree's adapter that the cleared
                    // list changed.
                    recyThree.adapter?.notifyDataSetChanged()
                    recyThree.visibility = View.GONE
                    tvNoContent.visibility = View.VISIBLE
                    onItemClickListener?.onItemTwoLevel((item as NewTwoCommissionBean.NewTwoCommissionBean).id, this)
                }
            }
        }
    }

    interface OnItemClickListener {
        // 一级栏目点击
        fun onItemOneLevel(id: Int, position: Int)

        // 二级栏目点击
        fun onItemTwoLevel(id: Int, position: Int)

        //　三级栏目点击刷新二级
        fun onItemRefreshTwoLevel(id: Int, position: Int)
    }

    /**
     * Null until set; callbacks use a safe call, so without a listener clicks only reset the
     * views.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
