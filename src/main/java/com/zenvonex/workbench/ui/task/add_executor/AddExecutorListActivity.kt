/*
 * Lets the user pick task executors, shown as groups with a per-group list of people and a master
 * select-all toggle. initView reads the caller's extras, and initData asks the view model for
 * groups filtered by idList. When the groups arrive, their selection is rebuilt from either an
 * edit map or a passed person list, and the groups are copied into the shared mList that feeds
 * both adapters. The public helpers recount selections and redraw the counters and the master icon
 * after a change. Confirming either returns the selected people as the result or, in task-detail
 * edit mode, sends their ids through the view model and finishes once handlerUpdateBean emits.
 */
package com.zenvonex.workbench.ui.task.add_executor

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import com.zenvonex.workbench.ui.task.TaskExecutorViewModel
import com.zenvonex.workbench.ui.task.executor_search.TaskExecutorSearchActivity

class AddExecutorListActivity : BaseActivity<TaskExecutorViewModel, ViewDataBinding>() {

    /**
     * The companion lists outlive any single screen and are reachable through the accessors;
     * onDestroy empties them so the next opening does not add to old groups.
     */
    companion object {
        private var mList: MutableList<TaskExecutorGroup> = arrayListOf()
        private var idList: MutableList<String> = ArrayList()
        fun getIdList(): MutableList<String> {
            return idList
        }

        fun setIdList(list: MutableList<String>) {
            idList = list
        }

        fun getMList(): MutableList<TaskExecutorGroup> {
            return mList
        }

        fun setMList(list: MutableList<TaskExecutorGroup>) {
            mList = list
        }

    }

    /**
     * The latest group list from the view model; several methods dereference it with !!, so they
     * expect the groups to have loaded.
     */
    private var groups: List<TaskExecutorGroup>? = null
    override fun layoutId(): Int = LayoutRes.activity_add_executor_list

    /**
     * Index into groups of the group whose people are shown in the person list and counted by
     * setIvAllSelectedState.
     */
    private var selectedGroupIndex = 0

    private fun setGroupPosition(groupIndex: Int) {
        selectedGroupIndex = groupIndex
    }

    /**
     * Used as the prefix of the per-group counter text.
     */
    private var groupName = ""

    private fun setGroupName(name: String) {
        groupName = name
    }

    private var personAdapter: AddExecutorListPersonAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        val string = getString(StringResources.add_executor_list_title)
        setToolBar(string, true)
        // Holds -2 when the caller passes no type.
        typePerson = intent.getIntExtra("person_type", -2)
        @Suppress("UNCHECKED_CAST")
        val personList = intent.getSerializableExtra("person_list") as List<TaskExecutor>
        @Suppress("UNCHECKED_CAST")
        idList = intent.getSerializableExtra("idList") as MutableList<String>
        findViewById<ImageView>(ViewIds.ivAllSelect)?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                DrawableIds.icon_radio_unselected
            )
        )
        findViewById<RecyclerView>(ViewIds.rvExecutorGroup).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(ViewIds.rvExecutorGroup).adapter = groupAdapter

        findViewById<RecyclerView>(ViewIds.rvExecutorSub).layoutManager = LinearLayoutManager(this)

        personAdapter = AddExecutorListPersonAdapter(this)

        findViewById<RecyclerView>(ViewIds.rvExecutorSub).adapter = personAdapter

        observe(this, viewModel.taskExecutorGroupListItemBean) {
            groups = it
            // The first group's name is the heading until another group is picked.
            groupName = it?.getOrNull(0)?.groupName ?: ""
            // The default is false, so only callers that set isTaskDetailEdit get the
            // restore-from-map path.
            if (intent.getBooleanExtra("isTaskDetailEdit", !true)) {
                @Suppress("UNCHECKED_CAST")
                val editTaskPersList = intent.getSerializableExtra("MAP_USER_ID") as MutableMap<Int, Int>
                onRestoreList(editTaskPersList, personList)
            } else {
                onReadList(personList)

            }
        }

        // Fires after getHandlerUpdate in edit mode; the result lists every selected person across
        // all groups, the same shape the non-edit confirm returns.
        observe(this, viewModel.handlerUpdateBean) {
            val list = arrayListOf<TaskExecutor>()
            groups!!.forEach { group ->
                group.servicePersonalInfoVOList.forEach {
                    if (it.isSelected) {
                        list.add(it)
                    }
                }
            }
            val intent = Intent()
                .putExtra("mSelectedList", list)
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Map keys are user ids and values are group ids, so a person is checked only in the group
     * whose id matches. For example, with {7→3} user 7 is checked in group 3 but stays as loaded
     * in any other group; personState is copied from the passed list by userId.
     */
    private fun onRestoreList(map: MutableMap<Int, Int>, personList: List<TaskExecutor>) {
        val groups = this.groups!!
        //需要根据查询到后台通过id接口查询的数据，设置选择状态
        for (i in groups.indices) {
            for ((key, value) in map) {
                if (value == groups[i].groupId) {
                    groups[i].servicePersonalInfoVOList.forEach { per ->
                        if (key == per.userId) {
                            per.isSelected = true
                        }
                        for (i in personList.indices) {
                            if (personList[i].userId == per.userId) {
                                per.personState = personList[i].personState
                            }
                        }
                    }
                }
            }
            // A group counts as selected only when every member is selected; an empty group also
            // counts as selected because the check loop never runs.
            val isSelectedGroup = updateSelectionState(groups[i])
            groups[i].isSelected = isSelectedGroup
            groups[i].index = i
        }
        // Appends rather than replaces, so mList must be empty beforehand for indices in mList and
        // groups to line up; the person list starts on the first group.
        mList.addAll(groups)
        groupAdapter.replaceData(mList)
        personAdapter?.setNewData(mList.getOrNull(0)?.servicePersonalInfoVOList)
    }

    /**
     * Copies selection by userId, so the same person in several groups gets the same state; if
     * personList holds a userId twice, the later entry wins.
     */
    private fun onReadList(personList: List<TaskExecutor>) {
        val groups = this.groups!!

        //这里是单独对应同一个人在不同组中的选中状态
        for (i in groups.indices) {
            for (per1 in groups[i].servicePersonalInfoVOList) {
                for (per in personList) {
                    if (per.userId == per1.userId) {
                        per1.isSelected = per.isSelected
                    }
                }
            }
            val isSelectedGroup = updateSelectionState(groups[i])
            groups[i].isSelected = isSelectedGroup
            groups[i].index = i
        }
        mList.addAll(groups)
        groupAdapter.replaceData(mList)
        personAdapter?.setNewData(mList.getOrNull(0)?.servicePersonalInfoVOList)

    }

    override fun setListener() {
        findViewById<TextView>(ViewIds.tvExecutorSearch).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.ivAllSelect).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvExecutorListSure).setOnClickListener(this)
        groupAdapter.setOnItemClickListener { _, _, position ->

            selectGroup(position)

        }
    }

    /**
     * Takes the name from mList but the people from groups, relying on both holding the same
     * groups in the same order.
     */
    private fun selectGroup(position: Int) {
        setGroupPosition(position)
        setGroupName(mList[position].groupName)
        personAdapter?.setNewData(groups?.get(position)?.servicePersonalInfoVOList)
        groupAdapter.clickPosition = position
        groupAdapter.notifyDataSetChanged()
    }

    private val groupAdapter by lazy {
        AddExecutorListGroupAdapter(
            this
        )
    }

    /**
     * Requests the groups with an empty first argument and the ids received from the caller.
     */
    override fun initData() {
        viewModel.getServiceGroupList("", idList)
    }


    /**
     * Counts the selected people in the current group, stores that as its selectedCount and writes
     * text such as "A共计(人)：5\n已选(人)：2" for group A with 5 members and 2 selected; the group's own
     * flag comes from the argument, not from the count.
     */
    fun setIvAllSelectedState(isAllSelected: Boolean) {
        var size = 0
        val currentGroups = groups
        if (currentGroups != null) {
            for (per in currentGroups[selectedGroupIndex].servicePersonalInfoVOList)
                if (per.isSelected) {
                    size++
                }
        }
        groups?.get(selectedGroupIndex)?.selectedCount = size
        findViewById<TextView>(ViewIds.tvExecutorNum).text =
            groupName + "共计(人)：" + groups?.get(selectedGroupIndex)?.servicePersonalInfoVOList?.size + "\n已选(人)：" + size
        groups?.get(selectedGroupIndex)?.isSelected = isAllSelected
        groupAdapter.notifyDataSetChanged()
        updateSelectedTotal()

    }

    /**
     * Example: 3 members with 2 selected sets selectedCount to 2 and returns false; the first
     * unselected member ends the second loop.
     */
    private fun updateSelectionState(taskExecutorGroup: TaskExecutorGroup): Boolean {
        var selectedCount = 0
        for (per in taskExecutorGroup.servicePersonalInfoVOList) {
            if (per.isSelected) {
                selectedCount++
            }
        }
        taskExecutorGroup.selectedCount = selectedCount
        for (per in taskExecutorGroup.servicePersonalInfoVOList) {
            if (!per.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * Sums selected people over all groups, so a person checked in two groups is counted twice.
     */
    private fun updateSelectedTotal() {
        var selectedCount = 0
        for (group in groups!!) {
            for (per in group.servicePersonalInfoVOList) {
                if (per.isSelected) {
                    selectedCount++
                }
            }
        }
        findViewById<TextView>(ViewIds.tvExecutorTotalNum).text = "已选(人):" + selectedCount
    }

    /**
     * Only sets the people's flags and redraws; counts and the master icon are left to the other
     * helpers.
     */
    fun allSelectPerson(isAllSelected: Boolean, position: Int) {
        val groupValue = groups?.get(position)!!
        for (perItem in groupValue.servicePersonalInfoVOList) {
            perItem.isSelected = isAllSelected

        }
        personAdapter?.notifyDataSetChanged()
        groupAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the master icon from the groups' stored flags and counts, so those must be current
     * before the call.
     */
    fun setIvAllSelectedStateGroup(isAllSelected: Boolean, gList: MutableList<TaskExecutorGroup>) {
        findViewById<ImageView>(ViewIds.ivAllSelect).isSelected = isAllSelected
        var select = 0
        var hasSelected = false
        /**
         * if select
         * 0 : nothing
         * l. < group.size : half
         * group.size : all
         *
         * if have select group find half
         */
        for (group in gList) {
            if (group.isSelected) {
                select++
            }
            // Marks a partial group: with 4 members, a count of 1 to 3 matches, 0 or 4 does not; a
            // group with no members never matches.
            if (group.selectedCount in 1 until group.servicePersonalInfoVOList.size) {
                hasSelected = true
            }
        }

        // Half icon when some but not all groups are flagged, or any group is partly selected. For
        // example, with 3 groups and 1 flagged, the result is half whatever isAllSelected says.
        if ((select in 1 until gList.size) or hasSelected) {
            findViewById<ImageView>(ViewIds.ivAllSelect).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.icon_radio_half_selected
                )
            )
        } else if (isAllSelected) {
            findViewById<ImageView>(ViewIds.ivAllSelect).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.icon_radio_selected
                )
            )
        } else {
            findViewById<ImageView>(ViewIds.ivAllSelect).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.icon_radio_unselected
                )
            )
        }

    }

    /**
     * Returns true for an empty list.
     */
    fun isAllSelected(list: List<TaskExecutor>): Boolean {
        for (item in list) {
            if (!item.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * Same rule as isAllSelected at group level; an empty list gives true.
     */
    fun isAllSelectedGroup(list: MutableList<TaskExecutorGroup>): Boolean {
        for (item in list) {
            if (!item.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * Two results are handled: OK from the search screen under request 101, and result code 1001
     * for any request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var searchName: String? = null
        when (resultCode) {
            RESULT_OK -> {
                // Jumps to the group whose name the search screen returned; the last match wins
                // and position 0 is used when none matches.
                if (requestCode == 101) {
                    searchName = data?.getStringExtra("selectedGroupName")
                    var position = 0
                    for (i in mList.indices) {
                        if (searchName == mList[i].groupName) {
                            position = i
                        }
                    }
                    selectGroup(position)
                    findViewById<RecyclerView>(ViewIds.rvExecutorGroup).scrollToPosition(position)
                }
            }
            // Rebuilds the groups from the search screen's selection: mList is cleared first
            // because onReadList appends, then the current group is shown again.
            1001 -> {
                mList.clear()
                @Suppress("UNCHECKED_CAST")
                val selectedPersonList = data?.getSerializableExtra("selectedSearchPerson") as List<TaskExecutor>
                onReadList(selectedPersonList)
                selectGroup(selectedGroupIndex)
            }

        }
    }

    /**
     * Read from the person_type extra in initView.
     */
    var typePerson = -2

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            ViewIds.tvExecutorSearch -> {
                val intent = Intent(this, TaskExecutorSearchActivity::class.java)
                startActivityForResult(intent, 101)
            }
            // Flips the master toggle and pushes its state to every group and person in the
            // adapter's data, setting each selectedCount to the full member count or to 0.
            ViewIds.ivAllSelect -> {
                val ivAllSelect = findViewById<ImageView>(ViewIds.ivAllSelect)
                ivAllSelect.isSelected = !ivAllSelect.isSelected
                if (ivAllSelect.isSelected) {
                    ivAllSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            DrawableIds.icon_radio_selected
                        )
                    )
                } else {
                    ivAllSelect.setImageDrawable(
                        ContextCompat
                            .getDrawable(this, DrawableIds.icon_radio_unselected)
                    )
                }
                val data = groupAdapter.data
                data.forEach { group ->
                    group.isSelected = findViewById<ImageView>(ViewIds.ivAllSelect).isSelected
                    if (findViewById<ImageView>(ViewIds.ivAllSelect).isSelected) {
                        group.selectedCount = group.servicePersonalInfoVOList.size
                    } else {
                        group.selectedCount = 0
                    }
                    group.servicePersonalInfoVOList.forEach { per ->
                        per.isSelected = findViewById<ImageView>(ViewIds.ivAllSelect).isSelected
                    }
                }
                groupAdapter.notifyDataSetChanged()
                personAdapter?.notifyDataSetChanged()
            }
            // Gathers every selected person across all groups, together with their user ids as
            // strings.
            ViewIds.tvExecutorListSure -> {
                val idList = arrayListOf<String>()
                val mSelectedList = arrayListOf<TaskExecutor>()
                groups!!.forEach { group ->
                    group.servicePersonalInfoVOList.forEach {
                        if (it.isSelected) {
                        Log.e("ssssssssssssssss",it.userId.toString()+"  "+it.userName+" "+it.groupId.toString()+" "+it.groupName)
                            mSelectedList.add(it)
                            idList.add(it.userId.toString())
                        }
                    }
                }
                Log.e("ssssssssssssssss","handlerIdList::"+idList)
                // In edit mode an empty selection only shows a toast; otherwise the ids go to the
                // view model, and the screen closes from the handlerUpdateBean observer.
                if (intent.getBooleanExtra("isTaskDetailEdit", !true)) {
                    if (idList.isEmpty()) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.edit_executor_empty))
                        return
                    }
                    val taskNo = intent.getStringExtra("taskNo")
                    val subTaskNo = intent.getStringExtra("subTaskNo")
                    // A missing subTaskNo is sent as an empty string.
                    viewModel.getHandlerUpdate(taskNo, subTaskNo.orEmpty(), idList)
                } else {
                    // Outside edit mode the selected people are returned directly as the result.
                    val intent = Intent()
                        .putExtra("mSelectedList", mSelectedList)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mList.clear()
        idList.clear()

    }

    /**
     * Redraws the group list each time the screen comes back into view, such as after the search
     * screen.
     */
    override fun onResume() {
        super.onResume()
        groupAdapter.notifyDataSetChanged()
    }
}
