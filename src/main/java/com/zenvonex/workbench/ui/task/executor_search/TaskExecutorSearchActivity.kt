/*
 * A search screen for picking task executors, either as individual persons or as groups, with two
 * radio buttons choosing the mode. Each edit of the search field calls search(), which asks the
 * view model for person or group matches depending on the checked button. Observers on the view
 * model's two result streams switch between the person list, the group list and an empty
 * placeholder. Ticked persons are returned with result code 1001 when the confirm button is
 * tapped. Tapping a group instead returns its name with RESULT_OK and closes the screen at once.
 */
package com.zenvonex.workbench.ui.task.executor_search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.data.entity.TaskExecutorGroup
import com.zenvonex.workbench.ui.task.TaskExecutorViewModel
import com.zenvonex.workbench.ui.task.add_executor.AddExecutorListActivity
import workbench.R
import java.io.Serializable

class TaskExecutorSearchActivity : BaseActivity<TaskExecutorViewModel,ViewDataBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.search), true)
        // Person mode is checked by default, so the first search() call runs a person query.
        findViewById<RadioButton>(R.id.rbPerson).isChecked = true
        val inputEditText = findViewById<EditText>(R.id.edSearchContent)
        EmoticonFilter.noEmoticonsInputSpace(inputEditText, 1000)
        // Only the empty placeholder shows at start; the lists appear once a result arrives.
        findViewById<View>(R.id.llSearchPerson).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).visibility = View.GONE
        findViewById<View>(R.id.llSearchEmpty).visibility = View.VISIBLE

        observe(viewModel.servicePersonalSearch) { responses ->
            searchResults = responses
            findViewById<RecyclerView>(R.id.rvExecutorSearchPerson).layoutManager =
                LinearLayoutManager(this)
           // Results show only if they are non-empty and the field is still non-blank when they
           // arrive. For example, if the field is cleared, search("") is called and its reply
           // lands on the placeholder instead of a stale list.
           if (responses != null && responses.isNotEmpty() && !TextUtils.isEmpty(findViewById<EditText>(
                    R.id.edSearchContent).text.toString().trim())) {
                findViewById<View>(R.id.llSearchPerson).visibility = View.VISIBLE
               findViewById<View>(R.id.llSearchEmpty).visibility = View.GONE
               findViewById<RecyclerView>(R.id.rvExecutorSearchPerson).adapter =
                   personAdapter
               personAdapter.setNewData(responses)
            } else {
                findViewById<View>(R.id.llSearchEmpty).visibility = View.VISIBLE
                findViewById<View>(R.id.llSearchPerson).visibility = View.GONE

            }



        }
        // Unlike the person observer, this always reveals the group list and hides llSearchEmpty;
        // an empty result is shown by the adapter's own empty view.
        observe(viewModel.serviceGroupSearch) { responses ->
            findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).visibility =
                View.VISIBLE
            findViewById<View>(R.id.llSearchEmpty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).layoutManager =
                LinearLayoutManager(
                    this
                )
            findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).adapter = groupAdapter
            if (responses != null && responses.isNotEmpty() && !TextUtils.isEmpty(findViewById<EditText>(
                    R.id.edSearchContent).text.toString().trim())) {
                groupAdapter.setNewData(responses)
            } else {
                // Inflated against the list's parent for layout params, but not attached (false);
                // the adapter places it itself.
                groupAdapter.emptyView = LayoutInflater.from(this).inflate(
                    R.layout.layout_executor_search_empty,
                    findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).parent as ViewGroup,
                    false
                )
                // Loading an empty list is what makes the adapter show the empty view set just
                // above.
                groupAdapter.setNewData(ArrayList<TaskExecutorGroup>())
            }


        }

    }

    /**
     * Holds the latest person response, written by the person observer and read by the confirm
     * button.
     */
    private var searchResults: List<TaskExecutor>? = null
    /**
     * Ticked persons are gathered here just before the result is returned.
     */
    private val selectedPersons: MutableList<TaskExecutor> =
        ArrayList()

    /**
     * 搜索
     */
    private fun search(searchText: String) {
        if (findViewById<RadioButton>(R.id.rbPerson).isChecked) {
            // Person queries pass the ID list from AddExecutorListActivity; group queries pass an
            // empty list.
            viewModel.getServicePersonalSearch(searchText, AddExecutorListActivity.getIdList())
        } else if (findViewById<RadioButton>(R.id.rbGroup).isChecked) {
            viewModel.getServiceGroupSearch(searchText, ArrayList())
        }
    }

    private val personAdapter: ExecutorSearchPersonAdapter = ExecutorSearchPersonAdapter(this)
    private val groupAdapter: ExecutorSearchGroupAdapter = ExecutorSearchGroupAdapter(this)

    /**
     * 全选
     */
    fun setIvAllSelectedState(isAllSelected: Boolean) {
        // Only updates the select-all icon; the rows' own selected flags are not touched here.
        findViewById<ImageView>(R.id.ivAllSelect).isSelected = isAllSelected
    }

    override fun layoutId(): Int {
        return R.layout.activity_task_executor_search
    }

    override fun initData() {

    }

    /**
     * Returns true for an empty list, since no item fails the check.
     */
    fun isAllSelected(list: List<TaskExecutor>): Boolean {
        for (executor in list) {
            if (!executor.isSelected) {
                return false
            }
        }
        return true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivAllSelect -> {
                // The icon's selected state is flipped first and then copied to every row, so all
                // rows end up matching the new icon state.
                findViewById<ImageView>(R.id.ivAllSelect).isSelected =
                    !findViewById<ImageView>(R.id.ivAllSelect).isSelected
                for (executor in personAdapter.data) {
                    executor.isSelected = findViewById<ImageView>(R.id.ivAllSelect).isSelected
                }
                personAdapter.notifyDataSetChanged()
            }
            // Changing mode reruns the query with the current trimmed text and hides the other
            // mode's list, so switching needs no new typing.
            R.id.rbPerson -> {
                findViewById<RecyclerView>(R.id.rvExecutorSearchGroup).visibility =
                    View.GONE
                viewModel.getServicePersonalSearch(
                    findViewById<EditText>(
                    R.id.edSearchContent).text.toString().trim(), AddExecutorListActivity.getIdList())
            }
            R.id.rbGroup -> {
                findViewById<View>(R.id.llSearchPerson).visibility = View.GONE
                viewModel.getServiceGroupSearch(
                    findViewById<EditText>(
                    R.id.edSearchContent).text.toString().trim(), ArrayList())
            }
            R.id.tvExecutorSure -> {
                // Only ticked items from the last person response are collected.
                for (executor in searchResults.orEmpty()) {
                    if (executor.isSelected) {
                        selectedPersons.add(executor)
                    }
                }
                // The caller must read key "selectedSearchPerson" and check code 1001 to tell this
                // result apart from the group result.
                val resultIntent = Intent().putExtra("selectedSearchPerson", selectedPersons as Serializable?)
                setResult(1001, resultIntent)
                finish()
            }
            else -> {
            }
        }
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivAllSelect).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rbPerson).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rbGroup).setOnClickListener(this)
        findViewById<TextView>(R.id.tvExecutorSure).setOnClickListener(this)
        // Only afterTextChanged starts a search; the other two callbacks just log.
        findViewById<EditText>(R.id.edSearchContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                L.e("TextChangedListener---->>>000beforeTextChanged___text:" + text + "___start:" + start + "___count:" + count+"___after:" + after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                L.e("TextChangedListener---->>>111onTextChanged___text:" + text + "___start:" + start + "___before:" + before+"___count:" + count)
            }

            override fun afterTextChanged(text: Editable) {
                L.e("TextChangedListener---->>>222afterTextChanged___text:" + text.toString()  )

                // Fires on every edit, including deletions down to an empty field, so each
                // keystroke sends one request.
                search(text.toString().trim())
            }
        })
        // A group tap ends the screen at once with only the group's name under "selectedGroupName"
        // and RESULT_OK, with no multi-select step.
        groupAdapter.setOnItemClickListener { adapter, view, position ->
            val responseBean = adapter.data[position] as TaskExecutorGroup
            val resultIntent = Intent().putExtra("selectedGroupName", responseBean.groupName)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

    }
}
