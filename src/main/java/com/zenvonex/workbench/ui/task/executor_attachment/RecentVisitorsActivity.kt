/*
 * Shows the recent visitors of a task, grouped by day. initView reads the task keys from the
 * intent, attaches mAdapter to the list and observes viewModel.recentVisitorsBean. initData asks
 * the view model to fetch the records. Each emitted list passes through loadVisitors, which
 * flattens it into header and item sections, or puts an empty-state view on the adapter when there
 * are none.
 */
package com.zenvonex.workbench.ui.task.executor_attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.RecentVisitorsBean
import com.zenvonex.workbench.data.entity.RecentVisitorsSection

class RecentVisitorsActivity : BaseActivity<AttachmentViewModel, ViewDataBinding>() {
    var taskCreateDate: String? = ""
    var taskNo: String? = ""
    var type: String? = ""
    var groupId: String? = ""
    var executorUserId: String? = ""
    /**
     * Backing list handed to mAdapter at construction and appended to by loadVisitors.
     */
    private val sections: ArrayList<RecentVisitorsSection> = ArrayList()
    val mAdapter = RecentVisitorsAdapter(LayoutRes.item_recent_vistors, LayoutRes.item_recent_list_header, sections)

    // Flattens each day into a header section followed by that day's visitor items
    private fun loadVisitors(visitors: List<RecentVisitorsBean>) {
        // Each day adds one header, then one section per visitor, so two days with 3 and 0
        // visitors yield 1+3+1 = 5 sections.
        var size=visitors.size
        for (i in 0 until size){
            var headerInfo = RecentVisitorsSection(true, visitors[i].lastDate)
            sections.add(headerInfo)
            if (visitors[i].visitorVOList.isNotEmpty()){
                var itemSize=visitors[i].visitorVOList.size
                for (j in 0 until itemSize){
                    var itemInfo = RecentVisitorsSection(visitors[i].visitorVOList[j])
                    sections.add(itemInfo)
                }
            }
        }
        // Because every day adds a header, sections stays empty only when no day has been
        // received.
        if (sections.size > 0) {
            mAdapter.setNewData(sections)
        } else {
            // Inflated against the RecyclerView's parent so its layout params resolve, but not
            // attached (false); the adapter decides when to show it.
            val emptyView =
                LayoutInflater.from(this).inflate(
                    LayoutRes.list_empty,
                    findViewById<RecyclerView>(ViewIds.rvRecentVisitors).parent as ViewGroup,
                    false
                )
            emptyView.findViewById<TextView>(ViewIds.tvEmptyMsg).text =
                getString(StringResources.no_visitors)
            mAdapter.setEmptyView(emptyView)
            // Passing an empty list lets the adapter show the empty view instead of rows.
            mAdapter.setNewData(ArrayList())
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.recent_visitors_title),true)
        // The extra keys must match those used by the screen that launches this one; a missing
        // extra becomes null and is passed on unchanged to getFileRecordList.
        taskCreateDate = intent.getStringExtra("executorCreateData")
        taskNo = intent.getStringExtra("executorTaskNo")
        type = intent.getStringExtra("executorType")
        groupId = intent.getStringExtra("executorGroupId")
        executorUserId = intent.getStringExtra("executorUserId")
        findViewById<RecyclerView>(ViewIds.rvRecentVisitors).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvRecentVisitors).adapter = mAdapter
        observe(this,viewModel.recentVisitorsBean) { visitors ->loadVisitors(visitors)}
    }

    override fun initData() {
        // Passes the five intent values in the parameter order getFileRecordList expects; results
        // come back through the observer set up in initView.
        viewModel.getFileRecordList(groupId,taskCreateDate,taskNo,type,executorUserId)
    }

    override fun layoutId(): Int =LayoutRes.activity_recent_vistors

    override fun setListener() {

    }
}
