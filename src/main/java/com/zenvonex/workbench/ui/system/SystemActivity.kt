/*
 * Lets the user pick an entry from a three-level service catalog and posts the choice through
 * EventBus when the toolbar's confirm title is tapped. The view model's three observables drive
 * the flow. The first-level list builds SystemMainAdapter, and picking a first-level row requests
 * its children, which are attached as expandable sub-items. Picking a second-level row requests
 * third-level items, which are shown in a two-column grid. Intent extras can preset ids: each
 * level is preselected at most once, when a delivery contains its id, and that preselection
 * requests the next level. The eventBeans list is shared with both adapters, which rewrite it as
 * rows are tapped.
 */
package com.zenvonex.workbench.ui.system

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.entity.SystemEventAddBean
import com.zenvonex.libcommon.entity.SystemEventTransferBean
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.SystemEventBean
import com.zenvonex.workbench.data.entity.SystemMainBean.SystemItemBean
import com.zenvonex.workbench.data.entity.SystemSamllBean.SystemSecondItemBean
import kotlinx.android.synthetic.main.activity_system.*
import app.resources.LayoutRes
import app.resources.StringResources
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus

@Route(path = "/ob/SystemActivity")
class SystemActivity :
    BaseActivity<SystemViewModel, ViewDataBinding>(),
    SystemMainAdapter.SystemItemClickListener {

    private var mainAdapter: SystemMainAdapter? = null
    private var threeAdapter: SystemThreeAdapter? = null
    /**
     * Kept so that child loads and click callbacks can find first-level rows by id or by list
     * index.
     */
    private var systemItems: List<SystemItemBean>? = null
    private var selectedOneLevelItem: SystemItemBean? = null
    /**
     * True when any of the three intent ids was supplied; every preselection step checks it.
     */
    private var hasPresetSelection = false
    /**
     * Each flag turns true the first time its level's preset id matches, so later deliveries of
     * that level neither reselect nor reload.
     */
    private var oneLevelPreselected = false
    private var twoLevelPreselected = false
    private var threeLevelPreselected = false
    /**
     * The same instance is handed to SystemMainAdapter, whose row clicks clear it and add one
     * bean; the confirm handler inserts its result at index 0.
     */
    private val eventBeans = arrayListOf<SystemEventBean>()
    private var oneLevelName = ""
    private var selectedName = ""
    /**
     * All ids use -1 to mean nothing chosen or not supplied.
     */
    private var oneLevelId = -1
    private var twoLevelId = -1
    private var systemId = -1
    private var oneLevelPosition = -1
    private var orderTypeId = -1
    private var transferType = -1

    override fun layoutId(): Int = LayoutRes.activity_system

    override fun initData() {
        viewModel.getServiceCatalogList("0", orderTypeId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        readIntentExtras()

        rv.layoutManager = LinearLayoutManager(this)
        rvThree.layoutManager = GridLayoutManager(this, 2)

        // Reused across deliveries: it is cleared and refilled, then wrapped in a new adapter each
        // time.
        val itemData = arrayListOf<MultiItemEntity>()
        threeAdapter = SystemThreeAdapter(eventBeans)
        rvThree.adapter = threeAdapter

        observe(viewModel.systemBean) { items ->
            systemItems = items
            itemData.clear()
            items.forEach { itemData.add(it) }
            mainAdapter = SystemMainAdapter(itemData, threeAdapter!!, rvThree, tvNoContent, eventBeans)
            rv.adapter = mainAdapter
            mainAdapter?.setOnItemClickListener(this)
            // Runs after the adapter is set so that the second-level observer can expand the
            // preselected row on mainAdapter.
            preselectOneLevel()
        }

        observe(viewModel.systemSecondBean) { items ->
            // Children are attached to the first-level item they name as parent, and only while it
            // has none, so a later load for the same parent does not duplicate them.
            val parentItem = systemItems?.find { it.id == items.firstOrNull()?.parentId }
            run {
                if (items.isNotEmpty() && (parentItem?.subItems?.size == 0 || parentItem?.subItems == null)) {
                    items.forEach { parentItem?.addSubItem(it) }
                    // Matching a child against the preset twoLevelId marks it selected and
                    // immediately requests its third level.
                    if (!twoLevelPreselected && hasPresetSelection) {
                        items.forEachIndexed { index, item ->
                            if (item.id == twoLevelId) {
                                item.isSelect = true
                                selectedName = item.name.toString()
                                viewModel.getServiceCatalogListByParentIdThree(twoLevelId.toString(), orderTypeId)
                                twoLevelPreselected = true
                            }
                        }
                    }
                }
            }
            // Runs whether or not children were added, so the selected first-level row is reopened
            // after every delivery of its own second level.
            if (parentItem === selectedOneLevelItem) mainAdapter?.expand(oneLevelPosition)
        }

        observe(viewModel.systemThereBean) { items ->
            rvThree.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            tvNoContent.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // The third-level preset only marks the matching item; there is no deeper level to
            // request.
            if (items.isNotEmpty() && !threeLevelPreselected && hasPresetSelection) {
                items.forEachIndexed { index, item ->
                    if (item.id == systemId) {
                        item.isSelect = true
                        selectedName = item.name.toString()
                        threeLevelPreselected = true
                    }
                }
            }
            // Empty results skip setNewData, so the grid keeps its previous items while hidden.
            if (items.isNotEmpty()) {
                threeAdapter?.setNewData(items)
            }
        }
    }

    /** 工具栏：标题、确认按钮及发送事件 */
    private fun setupToolbar() {
        setToolBar(getString(StringResources.system_title), true)
        mToolbar?.setRightTitleVisible(true)
        mToolbar?.setRightTitleText(getString(StringResources.common_right_title_sure))
        mToolbar?.setRightTitleClickListener {
            // A bean left by a row tap takes precedence. Its catalog id and name become the
            // result, and the adapter's last tapped first-level name replaces oneLevelName when
            // one was recorded.
            if (eventBeans.size > 0 && mainAdapter != null) {
                if (mainAdapter!!.systemOneName.isNotEmpty()) {
                    oneLevelName = mainAdapter!!.systemOneName
                }
                eventBeans.add(0, SystemEventBean(oneLevelId, twoLevelId, eventBeans[0].serviceCatalogId, oneLevelName, eventBeans[0].serviceThreeName))
                systemId = eventBeans[0].serviceCatalogId
                selectedName = eventBeans[0].serviceThreeName.toString()
            } else {
                // With no tap bean, the preset or selected ids and names are wrapped unchanged.
                eventBeans.add(0, SystemEventBean(oneLevelId, twoLevelId, systemId, oneLevelName, selectedName))
            }
            // Without a service id, only transferType 1 may confirm; every other type gets a toast
            // and the screen stays open.
            if (systemId == -1 && transferType != 1) {
                val text = getString(StringResources.system_select_service)
                ToastUtil.showBgResourceMsgColor(text)
            } else {
                // The event type depends on transferType: 1 posts a transfer bean, 2 posts an add
                // bean, and any other value posts the whole eventBeans list.
                when (transferType) {
                    1 -> EventBus.getDefault().post(SystemEventTransferBean(oneLevelId, twoLevelId, systemId, selectedName))
                    2 -> EventBus.getDefault().post(SystemEventAddBean(oneLevelId, twoLevelId, systemId, selectedName))
                    else -> EventBus.getDefault().post(eventBeans)
                }
                finish()
            }
        }
    }

    /** 从 Intent 读取参数并设置预选标志 */
    private fun readIntentExtras() {
        systemId = intent.getIntExtra("system_id", -1)
        oneLevelId = intent.getIntExtra("system_onelevel_id", -1)
        twoLevelId = intent.getIntExtra("system_twolevel_id", -1)
        transferType = intent.getIntExtra("istransfer_intent", -1)
        orderTypeId = intent.getIntExtra("paramet_ordertypeid", -1)
        // For example, an intent carrying only system_id 12 still sets this to true.
        hasPresetSelection = systemId != -1 || oneLevelId != -1 || twoLevelId != -1
    }

    /** 预选一级菜单项 */
    private fun preselectOneLevel() {
        // Runs on every first-level delivery but acts only once. The matched row's index is saved
        // so that the second-level observer can expand that row.
        if (systemItems != null && !oneLevelPreselected && hasPresetSelection) {
            val items = systemItems!!
            items.forEachIndexed { index, item ->
                if (item.id == oneLevelId) {
                    oneLevelPosition = index
                    item.isSelect = true
                    oneLevelName = item.name.toString()
                    selectedName = item.name.toString()
                    selectedOneLevelItem = item
                    viewModel.getServiceCatalogListByParentId(oneLevelId.toString(), orderTypeId)
                    oneLevelPreselected = true
                }
            }
        }
    }

    override fun setListener() {}

    /**
     * Clears the second-level id and all selection marks except the tapped row, then reloads
     * children. Expansion happens in the second-level observer, because the tapped row becomes
     * selectedOneLevelItem.
     */
    override fun onItemOneLevel(id: Int, position: Int) {
        twoLevelId = -1
        oneLevelId = id
        oneLevelPosition = position
        systemItems!!.forEachIndexed { _, bean -> bean.isSelect = false }
        systemItems!![position].isSelect = true
        selectedOneLevelItem = systemItems!![position]
        if (selectedOneLevelItem?.subItems != null) {
            selectedOneLevelItem!!.subItems
                .forEach { (it as SystemSecondItemBean).isSelect = false }
        }
        mainAdapter?.notifyDataSetChanged()
        threeAdapter?.clearSelect()
        viewModel.getServiceCatalogListByParentId(id.toString(), orderTypeId)
    }

    /**
     * The clicked child is located by id within the selected parent's sub-items; the position
     * argument is not used.
     */
    override fun onItemTwoLevel(id: Int, position: Int) {
        twoLevelId = id
        if (selectedOneLevelItem != null && selectedOneLevelItem!!.subItems != null) {
            var clickedPosition = -1
            selectedOneLevelItem!!.subItems.forEachIndexed { idx, item ->
                (item as SystemSecondItemBean).isSelect = false
                if ((item as SystemSecondItemBean).id == id) {
                    clickedPosition = idx
                }
            }
            (selectedOneLevelItem!!.subItems[clickedPosition] as SystemSecondItemBean).isSelect = true
        }
        mainAdapter?.notifyDataSetChanged()
        threeAdapter?.clearSelect()
        viewModel.getServiceCatalogListByParentIdThree(id.toString(), orderTypeId)
    }

    /**
     * Used when the already-selected first-level row is tapped again: it only clears the
     * second-level choice, and the adapter expands the row itself without a reload.
     */
    override fun onItemRefreshTwoLevel(id: Int, position: Int) {
        twoLevelId = -1
        if (selectedOneLevelItem != null && selectedOneLevelItem!!.subItems != null) {
            selectedOneLevelItem!!.subItems.forEach { (it as SystemSecondItemBean).isSelect = false }
        }
        mainAdapter?.notifyDataSetChanged()
        threeAdapter?.clearSelect()
    }
}
