/*
 * Binds the day-grouped visitor sections built by RecentVisitorsActivity. BaseSectionQuickAdapter
 * sends header sections to convertHead, which shows the formatted day. It sends visitor sections
 * to convert, which shows the visitor's name, last visit time and a circular avatar.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.widget.ImageView
import android.widget.TextView
import app.image.transform.ImageLoader2
import app.resources.DrawableIds
import app.resources.ViewIds
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.workbench.data.entity.RecentVisitorsSection

class RecentVisitorsAdapter(layoutResId:Int,sectionHeadResId:Int,val list:List<RecentVisitorsSection>):BaseSectionQuickAdapter<RecentVisitorsSection,BaseViewHolder>(layoutResId,sectionHeadResId,list) {
    override fun convert(helper: BaseViewHolder?, item: RecentVisitorsSection?) {
        val imgHead=helper?.getView<ImageView>(ViewIds.imgHead)
        val tvName=helper?.getView<TextView>(ViewIds.tvName)
        val tvTime=helper?.getView<TextView>(ViewIds.tvTime)
        // The non-null assertions assume the item layout has all three views and that every item
        // row carries its visitor in t.
        tvName!!.text = item!!.t.userName
        tvTime!!.text = DateTimeUtil.getTime(item.t.lastTime, DateTimeUtil.FORMAT_SHORT_SPE_HM)
        // The same drawable serves as both the placeholder and the error image for the avatar.
        ImageLoader2.loadCircle(imgHead!!,item.t.headIcon,DrawableIds.default_zenvonex_circle,DrawableIds.default_zenvonex_circle)
    }

    override fun convertHead(helper: BaseViewHolder?, item: RecentVisitorsSection?) {
        val tvHeader=helper?.getView<TextView>(ViewIds.tvItemFileHeaderTime)
        // Header sections carry the day string that loadVisitors took from lastDate.
        tvHeader!!.text = DateTimeUtil.getRecentVisitorsTime(item!!.header)
    }
}
