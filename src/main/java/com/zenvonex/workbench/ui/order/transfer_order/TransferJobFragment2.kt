/*
 * Lets the user choose a receiving group and person, or a past receiver, and a note, then submits
 * the hand-over through the view model. The chosen ids live in groupId and userId. groupMode
 * records whether the last list request was for groups or persons, and the dialog built from each
 * groupAndPersonBean reply reads it to pick its adapter. Submit is enabled only while a group, a
 * person and a non-blank note are all set. A transfer success sets RESULT_OK and finishes the host
 * activity.
 */
package com.zenvonex.workbench.ui.order.transfer_order

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.workbench.R
import app.resources.StringResources
import app.resources.ViewIds
import com.zenvonex.libcommon.base.ui.fragment.BaseFragment
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.workbench.data.entity.HistoryItemBean
import com.zenvonex.workbench.data.entity.RecordsItemBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.ui.order.order_detail.QuickReplyAdapter
import toast.ToastUtil

/**
 * 转交: the "forward" tab of TransferJobActivity. A group and a person (or a history receiver) and a note
 * hand the order on through orderPassOn with a handler; the order's type, priority and catalog stay as they are.
 */
class TransferJobFragment2 : BaseFragment<TransferJobViewModel, ViewDataBinding>(), View.OnClickListener,
    QuickReplyAdapter.OnItemClickListener {
    /**
     * This is taken from the host in initView. A host that is not TransferJobActivity makes the
     * cast throw.
     */
    private lateinit var handleBean: WorkOrderDetailBean
    private var groupId = ""
    /**
     * This stays empty until a person is chosen, which keeps submit disabled.
     */
    private var userId = ""
    /**
     * This is the order's current handler. A history pick matching it is refused, and it is passed
     * along with each person-list request.
     */
    private var handlerId = ""
    /**
     * request() sets this and the reply reads it, so the dialog shows the kind of list that was
     * last asked for.
     */
    private var groupMode = true
    /**
     * Only one list dialog is kept; each new reply dismisses the previous one before showing its
     * own.
     */
    private var dialog: AlertDialog? = null
    private val groupAdapter = GroupAdapter()
    private val personAdapter = PersonAdapter()
    private val historyAdapter = HistoryReceiverAdapter()
    private val quickReplyAdapter = QuickReplyAdapter()

    override fun layoutId(): Int = R.layout.activity_dispatch_order

    override fun initView(savedInstanceState: Bundle?) {
        handleBean = (activity as TransferJobActivity).handleBean
        // The latest record is the last entry. An empty orderRecords throws here.
        val last = handleBean.orderRecords[handleBean.orderRecords.size - 1]
        // The current group is preselected, so picking only a person keeps it. userId stays empty
        // until a person is picked.
        groupId = last.handlerGroupId.toString()
        handlerId = last.handlerId.toString()
        text(ViewIds.tvGroup).text = last.handlerGroupName
        EmoticonFilter.noEmoticons(requireView().findViewById(ViewIds.edContent), 500)
        val replies = requireView().findViewById<RecyclerView>(ViewIds.quickReplyRv)
        replies.layoutManager = GridLayoutManager(activity, 3)
        quickReplyAdapter.setOnItemClickListener(this)
        replies.adapter = quickReplyAdapter
        // The observers are registered here, before initData asks for the quick replies, so that
        // reply fills the adapter.
        observe(viewModel.replyListSuccess) { quickReplyAdapter.setNewData(it) }
        observe(viewModel.groupAndPersonBean) { showSelectDialog(it.records) }
        observe(viewModel.historySuccess) { historyAdapter.setNewData(it) }
        // A success closes the whole host screen with RESULT_OK, so the caller can refresh.
        observe(viewModel.transferSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(StringResources.transfer_save_success))
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        }
    }

    override fun initData() {
        viewModel.getFastReplyList("2")
    }

    override fun setListener() {
        requireView().findViewById<View>(ViewIds.reGroup).setOnClickListener(this)
        requireView().findViewById<View>(ViewIds.rePeople).setOnClickListener(this)
        text(ViewIds.submit).setOnClickListener(this)
        requireView().findViewById<EditText>(ViewIds.edContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit re-checks submit, so clearing or blanking the note disables it again.
            override fun afterTextChanged(s: Editable) = updateSubmit()
        })
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as HistoryItemBean
            // Ids are compared as strings. Picking the current handler only shows a message and
            // leaves the dialog open.
            if (handlerId == bean.userId.toString()) {
                ToastUtil.showBgResourceMsgColor(getString(StringResources.receiver_cannot_current_executor))
            } else {
                dialog?.dismiss()
                // A history pick sets the group and the person at once.
                choose(bean.groupId.toString(), bean.groupName, bean.userId.toString(), bean.userName)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.reGroup -> request(true, "")
            ViewIds.rePeople -> request(false, "")
            // This submits no pictures, the typed note, the chosen ids, and the order's own type,
            // priority and last catalog id. The catalog id is -1 when the order has no catalog.
            ViewIds.submit -> viewModel.uploadPicAddOrder(false, requireView().findViewById<EditText>(ViewIds.edContent).text.toString(),
                arrayListOf(), groupId, userId, handleBean.orderNo.toString(), handleBean.typeId, handleBean.priorityId.toString(),
                handleBean.serviceCatalogVOS.lastOrNull()?.id ?: -1, false)
        }
    }

    /**
     * A quick reply replaces the whole note. The text watcher then re-checks submit.
     */
    override fun onItemClickListener(detail: String?) {
        requireView().findViewById<EditText>(ViewIds.edContent).setText(detail)
    }

    /**
     * Both lists ask for page 1 with 10 items. The person list is requested for the current
     * groupId and also passes handlerId.
     */
    private fun request(isGroup: Boolean, keyWords: String) {
        groupMode = isGroup
        if (isGroup) viewModel.getServiceGroupList(keyWords, 1, 10)
        else viewModel.getServicePersonalList(keyWords, groupId, 1, 10, handlerId)
    }

    private fun showSelectDialog(list: List<RecordsItemBean>) {
        // Each reply rebuilds the dialog, so a search from inside it closes the open dialog and
        // opens a new one holding the results.
        dialog?.dismiss()
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_show_list_search, null)
        dialog = DialogHelper.instance?.getCustomBottomViewDialog(activity!!, view, true, true)
        dialog?.show()
        val edSearch = view.findViewById<EditText>(ViewIds.edSearchContent)
        // A search repeats the current mode's request with the typed keyword. An empty box asks
        // with "".
        view.findViewById<View>(ViewIds.tvSearch).setOnClickListener { request(groupMode, edSearch.text.toString()) }
        // When the list is empty, the nullDescribe view is shown.
        view.findViewById<View>(ViewIds.nullDescribe).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        val rv = view.findViewById<RecyclerView>(ViewIds.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        val history = view.findViewById<RecyclerView>(ViewIds.historyRv)
        history.layoutManager = GridLayoutManager(activity, 5)
        history.adapter = historyAdapter
        // Past receivers are shown only in person mode.
        history.visibility = if (groupMode) View.GONE else View.VISIBLE
        if (groupMode) {
            groupAdapter.setNewData(list)
            rv.adapter = groupAdapter
            groupAdapter.setOnItemClickListener { adapter, _, position ->
                dialog?.dismiss()
                val bean = adapter.getItem(position) as RecordsItemBean
                // A group pick passes an empty user, which clears any person chosen before. A
                // person must then be picked again for the new group.
                choose(bean.id.toString(), bean.name, "", "")
            }
        } else {
            personAdapter.setNewData(list)
            rv.adapter = personAdapter
            personAdapter.setOnItemClickListener { adapter, _, position ->
                dialog?.dismiss()
                val bean = adapter.getItem(position) as RecordsItemBean
                // A person pick keeps the current group, and the null group name leaves the group
                // label unchanged.
                choose(groupId, null, bean.userId.toString(), bean.userName)
            }
            // History is fetched each time the person list opens. Its reply refills
            // historyAdapter, which is already attached to this dialog.
            viewModel.getHistoryServicePersonalList("12", handleBean.orderNo.toString())
        }
    }

    private fun choose(group: String, groupName: String?, user: String, userName: String?) {
        groupId = group
        if (groupName != null) text(ViewIds.tvGroup).text = groupName
        userId = user
        // For a group pick, userName is "", which blanks the person label.
        text(ViewIds.tvPeople).text = userName
        updateSubmit()
    }

    private fun updateSubmit() {
        // For example, group "7", user "" and note "ok" leave submit disabled until a person is
        // picked.
        text(ViewIds.submit).isEnabled = groupId.isNotEmpty() && userId.isNotEmpty() &&
                requireView().findViewById<EditText>(ViewIds.edContent).text.trim().isNotEmpty()
    }

    private fun text(id: Int): TextView = requireView().findViewById(id)
}
