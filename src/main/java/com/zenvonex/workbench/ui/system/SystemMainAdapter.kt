/*
 * Shows first-level catalog rows and their second-level children in one expandable list, using
 * item types 0 and 1. Row clicks are handled here first. Each click resets the shared event list
 * to a single bean for the tapped row and adjusts the third-level grid views passed in. It then
 * forwards to SystemItemClickListener, which owns selection and loading. The beans' isSelect flags
 * decide both the highlight and which callback fires.
 */
package com.zenvonex.workbench.ui.system

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvonex.workbench.data.entity.SystemEventBean
import com.zenvonex.workbench.data.entity.SystemMainBean.SystemItemBean
import com.zenvonex.workbench.data.entity.SystemSamllBean.SystemSecondItemBean
import app.resources.LayoutRes
import app.resources.ViewIds

class SystemMainAdapter(
    data: List<MultiItemEntity>,
    sysTAdapter: SystemThreeAdapter,
    recyThree: RecyclerView,
    tvContent: TextView,
    list: ArrayList<SystemEventBean>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var itemClickListener: SystemItemClickListener? = null
    /**
     * Holds the name of the last tapped first-level row; the activity reads it through
     * systemOneName on confirm.
     */
    var name: String = ""
    val systemOneName: String get() = name


    /**
     * These are the values registered with addItemType in init, and convert switches on them.
     */
    private val firstLevelType = 0
    private val secondLevelType = 1
    val ITEM_FIRST_LEVEL: Int get() = firstLevelType
    val ITEM_SECOND_LEVEL: Int get() = secondLevelType
    private var threeAdapter = sysTAdapter
    /**
     * This is the activity's eventBeans instance, so clearing it here also changes what the
     * confirm handler sees.
     */
    var list: ArrayList<SystemEventBean> = list

    private var threeRecyclerView: RecyclerView
    var tvNoContent: TextView


    init {
        addItemType(firstLevelType, LayoutRes.item_system_one_level)
        addItemType(secondLevelType, LayoutRes.item_system_two_level)
        threeRecyclerView = recyThree
        tvNoContent = tvContent
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            this.firstLevelType -> {
                val items: SystemItemBean = item as SystemItemBean
                val name: TextView = helper.getView(ViewIds.tv_name)
                val rl: RelativeLayout = helper.getView(ViewIds.rl)
                val view: View = helper.getView(ViewIds.view)
                name.isSelected = items.isSelect
                rl.isSelected = items.isSelect
                // INVISIBLE rather than GONE keeps the indicator's space, so selected and
                // unselected rows share one layout.
                view.visibility = if (items.isSelect) View.VISIBLE else View.INVISIBLE
                name.text = items.name
                helper.itemView.setOnClickListener {
                    // Every row is collapsed first, so at most one first-level row is open
                    // afterward.
                    for (i in 0 until mData.size) {
                        collapse(i)
                    }
                    // Read after collapsing, so the value counts no open children and matches the
                    // index that the activity uses in systemItems.
                    val position = helper.adapterPosition
                    list.clear()
                    list.add(SystemEventBean(-1, -1, items.id, items.name.toString(), items.name.toString()))
                    // The grid stays hidden behind the no-content text until a third-level
                    // delivery arrives.
                    threeRecyclerView.visibility = View.GONE
                    tvNoContent.visibility = View.VISIBLE
                    this.name = items.name.toString()

                    // An unselected row is handed to the activity, which loads its children and
                    // expands it; a selected row is refreshed and expanded here.
                    if (!items.isSelect) {
                        itemClickListener?.onItemOneLevel(items.id, position)
                    } else {
                        itemClickListener?.onItemRefreshTwoLevel(items.id, position)
                        expand(position)
                    }
                }
            }

            this.secondLevelType -> {
                val item2: SystemSecondItemBean = item as SystemSecondItemBean
                val name: TextView = helper.getView(ViewIds.tv_name2)
                name.setText(item2.name)
                name.isSelected = item2.isSelect
                helper.itemView.setOnClickListener {
                    val position = helper.adapterPosition
                    list.clear()
                    list.add(SystemEventBean(-1, -1, item2.id, item2.name, item2.name))
                    // Any previously chosen third-level item is deselected before the second-level
                    // choice changes.
                    threeAdapter?.clearSelect()
                    // Tapping the already-selected child still resets the shared list, but it
                    // triggers no reload.
                    if (!item2.isSelect) {
                        itemClickListener?.onItemTwoLevel(item2.id, position)
                    }

                }
            }
        }
    }

    /**
     * Implemented by SystemActivity, which keeps selection state and requests the next catalog
     * level.
     */
    interface SystemItemClickListener {
        fun onItemOneLevel(id: Int, position: Int)
        fun onItemTwoLevel(id: Int, position: Int)
        fun onItemRefreshTwoLevel(id: Int, position: Int)
    }

    fun setOnItemClickListener(listener: SystemItemClickListener) {
        this.itemClickListener = listener
    }
}
