/*
 * Shows a tickable list of task people, taken either from a list passed in the launching intent or
 * from one group in AddTaskExecutorGroupActivity.mList, chosen by the "groupIndex" extra. initData
 * copies each person into executorList, so ticks change only these copies until confirm. The
 * search box filters executorList into searchResults, which holds the same objects, so ticks made
 * while filtered still land in executorList. On confirm, group mode writes the ticks back by
 * position into the shared group and recounts it, while list mode returns the unticked people as
 * "cutList" in the result intent.
 */
package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.MarginDividerItemDecoration as DividerDecoration
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import kotlinx.android.synthetic.main.activity_add_task_executor.*
import color.util.DensityUtils
import workbench.R
import java.io.Serializable

class AddTaskExecutorActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    /**
     * Filtered subset of executorList holding the same object references; reused and cleared on
     * every search.
     */
    private val searchResults: MutableList<TaskExecutor> by lazy { mutableListOf() }
    /**
     * Order matches the source list it was copied from, which the write-back in onClick relies on.
     */
    private val executorList: MutableList<TaskExecutor> = mutableListOf()//参与人员
    private val adapter: AddTaskExecutorListAdapter by lazy { AddTaskExecutorListAdapter(this) }
    /**
     * -1 means list mode (people came from "person_list"); any other value is an index into
     * AddTaskExecutorGroupActivity.mList.
     */
    private var groupIndex = 0

    override fun layoutId(): Int = R.layout.activity_add_task_executor

    override fun initView(savedInstanceState: Bundle?) {
        rvPersonGroup.adapter = adapter
        rvPersonGroup.layoutManager = LinearLayoutManager(this)
        val divider = DividerDecoration(this, 1)
        // The drawable is applied only when the resource resolves to non-null.
        val drawable = ContextCompat.getDrawable(this, R.drawable.dividing_soe3e3e3_w0_h1)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        // The margin is 16dp converted to pixels for the current screen density.
        divider.setMargin(DensityUtils.dip2px(this, 16.0))
        rvPersonGroup.addItemDecoration(divider)
    }

    /**
     * Returns true for an empty list, so an empty group starts with select-all ticked.
     */
    fun isAllSelected(list: List<TaskExecutor>): Boolean {
        for (executor in list) {
            if (!executor.isSelected) {
                return false
            }
        }
        return true
    }

    override fun initData() {
        // -2 is also the default when the extra is missing; -3 is a view-only detail mode that
        // hides the select-all row; any other value leaves the toolbar unset.
        when (intent.getIntExtra("person_type", -2)) {
            -2 -> {
                val titleStr = getString(R.string.task_add_executor_title)
                setToolBar(titleStr, true)
            }
            -1 -> {
                val titleStr = getString(R.string.task_add_copyer_title)
                setToolBar(titleStr, true)
            }
            -3 -> {
                val titleStr = getString(R.string.task_person_detail)
                setToolBar(titleStr, true)
                llSelectedAll.visibility = View.GONE
            }
        }

        // The default of -1 puts the screen in list mode when no group index is passed.
        groupIndex = intent.getIntExtra("groupIndex", -1)
        if (groupIndex == -1) {
            val litSelected: List<TaskExecutor> =
                intent.getSerializableExtra("person_list") as List<TaskExecutor>
            for (executor in litSelected) {
                // A field-by-field copy, so ticking here does not touch the caller's objects;
                // names and icon are copied only when non-null and non-empty, otherwise
                // TaskExecutor's own values stay.
                val person = TaskExecutor()
                person.companyId = executor.companyId
                if (executor.companyName != null && executor.companyName.length > 0) {
                    person.companyName = executor.companyName
                }
                person.departmentId = executor.departmentId
                if (executor.departmentName != null && executor.departmentName.length > 0) {
                    person.departmentName = executor.departmentName
                }
                person.groupId = executor.groupId
                if (executor.groupName != null && executor.groupName.length > 0) {
                    person.groupName = executor.groupName
                }
                person.professionId = executor.professionId
                if (executor.professionName != null && executor.professionName.length > 0) {
                    person.professionName = executor.professionName
                }
                person.userId = executor.userId
                if (executor.userName != null && executor.userName.length > 0) {
                    person.userName = executor.userName
                }
                if (executor.headIcon != null && executor.headIcon.length > 0) {
                    person.headIcon = executor.headIcon
                }
                person.isSelected = executor.isSelected
                executorList.add(person)
            }
        } else {
            // The group is read by index from the static list, so groupIndex must still be valid
            // there; people are copied the same way as in list mode.
            val litSelected = AddTaskExecutorGroupActivity.mList[groupIndex] as TaskExecutorGroup
            for (data in litSelected.servicePersonalInfoVOList) {
                val person = TaskExecutor()
                person.companyId = data.companyId
                if (data.companyName != null && data.companyName.length > 0) {
                    person.companyName = data.companyName
                }
                person.departmentId = data.departmentId
                if (data.departmentName != null && data.departmentName.length > 0) {
                    person.departmentName = data.departmentName
                }
                person.groupId = data.groupId
                if (data.groupName != null && data.groupName.length > 0) {
                    person.groupName = data.groupName
                }
                person.professionId = data.professionId
                if (data.professionName != null && data.professionName.length > 0) {
                    person.professionName = data.professionName
                }
                person.userId = data.userId
                if (data.userName != null && data.userName.length > 0) {
                    person.userName = data.userName
                }
                if (data.headIcon != null && data.headIcon.length > 0) {
                    person.headIcon = data.headIcon
                }
                person.isSelected = data.isSelected
                executorList.add(person)
            }
        }
        // The select-all icon reflects the starting ticks, e.g. two people with one ticked leaves
        // it unselected.
        adapter.replaceData(executorList)
        setIvAllSelectedState(isAllSelected(executorList))

    }

    override fun setListener() {
        ivAllSelect.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        // The list is filtered on every keystroke; the before and after callbacks only log.
        edSearchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                L.e("TextChangedListener---->>>222afterTextChanged___text:$s")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                L.e("TextChangedListener---->>>000beforeTextChanged___text:${s}___start:${start}___before:${count}___count:$after")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                L.e("TextChangedListener---->>>111onTextChanged___text:${s}___start:${start}___before:${before}___count:$count")
                searchPerson(s)
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        when {
            // The new state is applied to whatever list the adapter holds, so after a search only
            // the matching people change, and through shared references executorList changes too.
            id == R.id.ivAllSelect -> {
                ivAllSelect.isSelected = !ivAllSelect.isSelected
                for (executor in adapter.getData()) {
                    executor.isSelected = ivAllSelect.isSelected
                }
                adapter.notifyDataSetChanged()
            }
            id == R.id.tvSure -> {
                // Position i in executorList is assumed to match position i in the group's list,
                // which holds because executorList was built from that list in order; no result is
                // set, so the caller reads the change from mList.
                if (groupIndex != -1) {//编辑模式
                    for (i in 0 until executorList.size) {
                        val litSelected = AddTaskExecutorGroupActivity.mList[groupIndex] as TaskExecutorGroup
                        val data = litSelected.servicePersonalInfoVOList[i]
                        data.isSelected = executorList[i].isSelected
                    }
                    (AddTaskExecutorGroupActivity.mList[groupIndex] as TaskExecutorGroup).isSelected = refreshGroupSelection(AddTaskExecutorGroupActivity.mList[groupIndex] as TaskExecutorGroup)
                } else {
                    // Despite its name, this collects the people whose tick is cleared.
                    val selectedList: MutableList<TaskExecutor> = mutableListOf()
                    for (executor in executorList) {
                        if (!executor.isSelected) {
                            selectedList.add(executor)
                        }
                    }
                    // The caller receives these under "cutList" with RESULT_OK.
                    val intent = Intent().putExtra("cutList", selectedList as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    L.e("tvSure---->>>list.size::${selectedList.size}")
                }
                finish()
            }
        }
    }

    /**
     * 更改分组选择状态
     */
    private fun refreshGroupSelection(mList: TaskExecutorGroup): Boolean {
        // Example: three people with two ticked gives selectedCount 2 and a return of false; an
        // empty list gives 0 and true.
        var selectedCount = 0
        for (executor in mList.servicePersonalInfoVOList) {
            if (executor.isSelected) {
                selectedCount++
            }
        }
        mList.selectedCount = selectedCount

        // The method returns true only when every person is ticked.
        for (executor in mList.servicePersonalInfoVOList) {
            if (!executor.isSelected) {
                return false
            }
        }
        return true
    }

    /**
     * 搜索人员
     */
    fun searchPerson(searchContent: CharSequence) {
        // The shared list is cleared and handed to the adapter first, so the previous results are
        // dropped before the new filter runs.
        searchResults.clear()
        adapter.replaceData(searchResults)
        // An empty query restores the full executorList.
        if (searchContent.length == 0) {
            adapter.replaceData(executorList)
        } else {
            for (executor in executorList) {
                // A case-sensitive substring match on userName, e.g. "an" matches "Dan" but not
                // "Anna".
                if (executor.userName.contains(searchContent)) {
                    searchResults.add(executor)
                }
            }
            adapter.replaceData(searchResults)
        }
    }

    /**
     * Called only from initData here, so the icon is set once from the starting ticks.
     */
    fun setIvAllSelectedState(isAllSelected: Boolean) {
        ivAllSelect.isSelected = isAllSelected
    }

}
