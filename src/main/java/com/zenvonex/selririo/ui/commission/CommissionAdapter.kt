/*
 * Binds a sectioned commission list. Header rows show a year string. Content rows show a month and
 * area label, a state text coloured by its value, an arrow and a nested RecyclerView of detail
 * lines. Tapping the arrow flips the isShow flag stored on that row's bean and rebinds the whole
 * list. Each rebind builds a new CommissionListSubAdapter, which shows every detail line when
 * isShow is true and at most five when it is false. Because the flag lives on the data beans, the
 * expanded or collapsed choice survives rebinding and recycling.
 */
package com.zenvonex.selririo.ui.commission

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res4.ColorRes
import app.res4.IdRes
import app.res4.LayoutIds
import app.res4.StringRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.ResourceHelper
import com.zenvonex.selririo.data.entity.CommisionSection
import com.zenvonex.selririo.data.entity.CommissionListBean

class CommissionAdapter(layoutResId:Int, sectionHeadResId:Int, list:List<CommisionSection>) :BaseSectionQuickAdapter<CommisionSection,BaseViewHolder>(layoutResId, sectionHeadResId, list){

    /**
     * Serves the detail lines of one content row, with a row count that can be capped.
     */
    class CommissionListSubAdapter :BaseQuickAdapter<CommissionListBean.CommissionListSubBean.CommissionListDetailsBean,BaseViewHolder>(LayoutIds.item_sub_commission_list){
        /**
         * While true, getItemCount stops at showLimit.
         */
        private var showOnly = true
        private var showLimit = 5

        /**
         * 更新显示条目限制
         */
        private fun updateShowLimit(isShowOnly: kotlin.Boolean,count:kotlin.Int){
            showOnly = isShowOnly
            showLimit = count
            notifyDataSetChanged()
        }
        override fun convert(helper: BaseViewHolder?, item: CommissionListBean.CommissionListSubBean.CommissionListDetailsBean?) {
            helper?.getView<TextView>(IdRes.tvSubContent)?.text = item?.name
            helper?.getView<TextView>(IdRes.tvSubName)?.text = item?.content
        }

        /**
         * With 8 details and showOnly true this returns 5. With 3 details it returns 3. With
         * showOnly false and 8 details it returns 8.
         */
        override fun getItemCount(): kotlin.Int {
            if (showOnly){
                if (super.getItemCount() > showLimit ){
                    return showLimit
                }
            }
            return super.getItemCount()

        }

        /**
         * Only the flag changes, because the current showLimit is passed back in. updateShowLimit
         * then redraws the list.
         */
        fun setShowOnlyFive(isShowOnlyThree:Boolean){
            updateShowLimit(isShowOnlyThree,showLimit)
        }

    }
    /**
     * Joins month and area in the label, so month 3 and area A give "3月-A".
     */
    private var monthSeparator = "月-"

    override fun convert(helper: BaseViewHolder?, item: CommisionSection?) {
        val mTvMonth = helper?.getView<TextView>(IdRes.tvMonth)
        val mTvArrowMore= helper?.getView<TextView>(IdRes.tvArrowMore)
        val mTvState = helper?.getView<TextView>(IdRes.tvState)
        val mItemRv = helper?.getView<RecyclerView>(IdRes.subRv)
            val mMonth = item?.t?.month
            // The label is set only when a month is present. Otherwise the recycled view keeps its
            // old text.
            mMonth?.let { mTvMonth?.text = "${item?.t?.month}$monthSeparator${item?.t?.area}" }


            val mState = item?.t?.state
            mState?.let {
                mTvState?.text = mState
            }
            // The arrow's selected state follows the expand flag, so its look can switch between
            // expanded and collapsed.
            mTvArrowMore?.isSelected = item?.t?.isShow!!



            // The click reads the bean at the holder's current layoutPosition, then flips the
            // flag. notifyDataSetChanged rebinds every row, so the arrow and the detail count pick
            // up the new value.
            this.let { mTvArrowMore?.setOnClickListener {view->
                val bean = data[helper!!.layoutPosition].t!!
                bean.isShow = !item!!.t!!.isShow
                notifyDataSetChanged()
            } }
                // The colour is chosen by matching the state against localized strings, so the
                // state must equal that text exactly. Completed, approved and any unmatched state
                // are green. Not calculated and rejected are red. Approving is orange.
                item!!.t?.state?.let {
                when(it){
                    ResourceHelper.getString(StringRes.commission_calculation_completed) -> {//已算入提成
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_25B877))
                    }
                    ResourceHelper.getString(StringRes.commission_approved) -> {//已审批
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_25B877))
                    }
                    ResourceHelper.getString(StringRes.commission_not_calculated) -> {//未算入提成（红色）
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_FF4B39))
                    }
                    ResourceHelper.getString(StringRes.commission_approving) -> {//审批中（橙色）
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_FF8833))
                    }
                    ResourceHelper.getString(StringRes.commission_approval_rejection) -> {//审批被驳回（红色）
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_FF4B39))
                    }
                    else -> {
                        mTvState?.setTextColor(ResourceHelper.getColor(ColorRes.common_color_25B877))
                    }
                }
            }


            // A fresh sub-adapter is made on every bind, so its limit is set again from isShow
            // each time.
            val subAdapter = CommissionListSubAdapter()
            subAdapter.setNewData(item.t!!.attributes)
            mItemRv?.adapter = subAdapter
            // Expanded rows list all details, and collapsed rows list at most five.
            if (item.t!!.isShow){
                subAdapter.setShowOnlyFive(false)
            }else{
                subAdapter.setShowOnlyFive(true)
            }

    }

    /**
     * Section header rows put the section's header string into tvYear.
     */
    override fun convertHead(helper: BaseViewHolder?, item: CommisionSection?) {
        val mTvYear = helper?.getView<TextView>(IdRes.tvYear)
        mTvYear!!.text  = item!!.header
    }
}
