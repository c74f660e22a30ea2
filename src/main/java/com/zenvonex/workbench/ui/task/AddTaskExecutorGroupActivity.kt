/*
 * Shows task executor groups as a selectable list and returns the chosen members to the caller.
 * Each member's checkmark starts from the person list passed in the intent. initData asks the view
 * model for groups, and the observer set up in initView marks members, derives each group's state
 * and stores the groups in the shared companion list mList, which feeds the adapter. Group
 * checkboxes, the select-all icon and the search box all change or filter those same group
 * objects, and the adapter resyncs the select-all icon on every bind. Confirming collects the
 * selected members from mList into the result intent.
 */
package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.MarginDividerItemDecoration
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import color.util.DensityUtils
import java.io.Serializable
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil

class AddTaskExecutorGroupActivity : BaseActivity<TaskExecutorViewModel, ViewDataBinding>() {
    /**
     * Holds the groups that match the current search text and is rebuilt from mList on every
     * search.
     */
    var mSearchList: MutableList<TaskExecutorGroup> = mutableListOf()

    // 所有分组数据，页面销毁时清空
    companion object {
        // Kept in the companion, so it outlives this instance until onDestroy clears it. observe
        // replaces its contents on every delivery.
        var mList: MutableList<TaskExecutorGroup> = mutableListOf()
    }

    /**人员类型*/
    var typePerson = -2

    /**
     * Counts the selected members into selectedCount and returns true only if every member is
     * selected. Example: 2 of 3 selected gives a count of 2 and false, while an empty member list
     * gives a count of 0 and true.
     */
    private fun refreshGroupSelection(taskExecutorGroup: TaskExecutorGroup): Boolean {
        var selectedCount = 0
        var groupSelected = true

        taskExecutorGroup.servicePersonalInfoVOList.forEach {
            if (it.isSelected) {
                selectedCount++
            }

        }

        for (temp in taskExecutorGroup.servicePersonalInfoVOList) {
            if (!temp.isSelected) {
                groupSelected = false
                break
            }
        }
        taskExecutorGroup.selectedCount=selectedCount
        return groupSelected

    }
    override fun initView(savedInstanceState: Bundle?) {

        // The caller must pass a serializable List of TaskExecutor under person_list, or this cast
        // fails. The isSelected flags in that list seed the member checkmarks in the observer
        // below.
        val personList = intent.getSerializableExtra("person_list") as List<TaskExecutor>

        // A missing person_type gives -2 and the executor title. Any other value shows the copyer
        // title and is forwarded to the member screen by startAddTaskExecutorActivity.
        typePerson = intent.getIntExtra("person_type", -2)
        if(typePerson==-2){
            setToolBar(getString(StringResources.task_add_executor_title), true)
        }else{
            setToolBar(getString(StringResources.task_add_copyer_title), true)
        }
        
        EmoticonFilter.noEmoticonsInputSpace(findViewById(ViewIds.edSearchContent), 1000)

        findViewById<RecyclerView>(ViewIds.rvPersonGroup).adapter = getGroupAdapter()

        findViewById<RecyclerView>(ViewIds.rvPersonGroup).layoutManager = LinearLayoutManager(this)

        val itemDecoration = MarginDividerItemDecoration(this, 1)
        ContextCompat.getDrawable(this, DrawableIds.dividing_soe3e3e3_w0_h1)?.let {
            itemDecoration.setDrawable(it)
        }

        itemDecoration.setMargin(DensityUtils.dip2px(this, 16.0))
        findViewById<RecyclerView>(ViewIds.rvPersonGroup).addItemDecoration(itemDecoration)

        // Runs on each delivery of the group list. It copies selection by userId, derives each
        // group's flags and position, then replaces the contents of mList and the adapter data.
        observe(this, viewModel.taskExecutorGroupListItemBean) {

            // 先进行更新一次分组内选中状态，再进行更新全部选中状态
            for (index in it.indices) {

                for (member in it[index].servicePersonalInfoVOList) {
                    // When several passed-in persons share a userId, the flag of the last one
                    // wins. Members with no match keep the flag they arrived with.
                    for(personIndex in personList.indices) {
                        if (personList[personIndex].userId == member.userId) {
                            member.isSelected = personList[personIndex].isSelected
                        }
                    }
                }

                it[index].isSelected = refreshGroupSelection(it[index])

                // Stores the position in the full list, so a group reached through search still
                // opens with its index in mList.
                it[index].index = index

            }


            mList.clear()
            mList.addAll(it)
            getGroupAdapter().replaceData(mList)


        }


    }

    /**
     * Returns true when every group is selected. An empty list counts as all selected, so the icon
     * shows as selected when there are no groups.
     */
    fun isAllSelected(list: List<TaskExecutorGroup>): Boolean {

        var selected: Boolean = true
        for (temp in list) {
            if (!temp.isSelected) {
                selected = false
                break
            }
        }
        return selected

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.finish_adding))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Applies the icon's new state to every group now in the adapter, which after a search
            // means only the matching groups. Their counts jump to the full member count or to 0.
            ViewIds.ivAllSelect -> {
                val imageView = findViewById<ImageView>(ViewIds.ivAllSelect)
                imageView.isSelected = !imageView.isSelected

                getGroupAdapter().data.forEach {


                    it.isSelected = imageView.isSelected

                    if (imageView.isSelected) {
                        it.selectedCount = it.servicePersonalInfoVOList.size
                    } else {
                        it.selectedCount = 0
                    }
                    it.servicePersonalInfoVOList.forEach {
                        it.isSelected = imageView.isSelected
                    }
                }

                getGroupAdapter().notifyDataSetChanged()
            }

            ViewIds.tvSure -> {

                val selectedList: MutableList<TaskExecutor> = mutableListOf()
                // Reads mList rather than the adapter, so selections in groups hidden by a search
                // are still returned. There is no deduplication by userId, so a person who is
                // selected in two groups appears twice.
                mList.forEach {
                    it.servicePersonalInfoVOList.forEach {
                        if (it.isSelected) {
                            selectedList.add(it)
                        }
                    }
                }


                val intent: Intent = Intent().putExtra("mSelectedList", selectedList as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mList.clear()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the rows each time the screen returns to the foreground, so counts and
        // checkmarks match the current state of the shared group objects.
        getGroupAdapter().notifyDataSetChanged()

    }

    override fun initData() {

        // The result arrives through taskExecutorGroupListItemBean, which initView observes.
        viewModel.getServiceGroupList("",mutableListOf())

    }

    /**
     * Matches groupName by case-sensitive substring, and empty text restores the full mList.
     * Example: "Ops" matches "Ops A" but not "ops b".
     */
    fun searchGroup(searchContent: CharSequence) {

        mSearchList.clear()
        getGroupAdapter().replaceData(mSearchList)

        if(searchContent.isEmpty()){
            getGroupAdapter().replaceData( mList)
        }else {

            mList.forEach {
                if (it.groupName.contains(searchContent)) {
                    mSearchList.add(it)
                }
            }
            getGroupAdapter().replaceData(mSearchList)
        }

    }

    override fun setListener() {
        findViewById<ImageView>(ViewIds.ivAllSelect).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvSure).setOnClickListener(this)

        findViewById<EditText>(ViewIds.edSearchContent).addTextChangedListener(object :
            TextWatcher {
            // Filters the list on every text change. The other two callbacks only log.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                L.e("TextChangedListener---->>>111onTextChanged___text:${text}___start:${start}___before:${before}___count:${count}")
                searchGroup(text)
            }

            override fun afterTextChanged(text: Editable) {
                L.e("TextChangedListener---->>>222afterTextChanged___text:${text}")

            }

            override fun beforeTextChanged(
                text: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                L.e("TextChangedListener---->>>000beforeTextChanged___text:${text}___start:${start}___before:${count}___count:${after}")

            }
        })

    }

    /**
     * The adapters call this on each bind to keep the select-all icon in step with the rows.
     */
    fun setIvAllSelectedState(isAllSelected: Boolean) {
        findViewById<ImageView>(ViewIds.ivAllSelect).isSelected = isAllSelected
    }

   /**
    * One adapter is built per activity on first use. Its constructor casts this activity back to
    * AddTaskExecutorGroupActivity.
    */
   private  val adapterLazy : AddTaskExecutorGroupListAdapter by lazy {  AddTaskExecutorGroupListAdapter(  this)  }
  private  fun getGroupAdapter(): AddTaskExecutorGroupListAdapter = adapterLazy

    /**
     * groupPosition is the index the observer stored on the group, and it is sent along with the
     * current person type.
     */
    fun startAddTaskExecutorActivity(groupPosition: Int) {

        startActivity(
            Intent(this, AddTaskExecutorActivity::class.java)
                .putExtra("person_type",typePerson)
                .putExtra("groupIndex", groupPosition),

            )

    }

    override fun layoutId(): Int {
        return LayoutRes.activity_add_task_executor
    }

}
