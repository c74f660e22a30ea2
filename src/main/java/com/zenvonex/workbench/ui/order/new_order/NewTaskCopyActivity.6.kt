package com.zenvonex.workbench.ui.order.new_order

import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import resources.R
import app.storage.FileUtils
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.task.NewTaskViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.util.TreeSet

/**
 * Screen for creating a task with executors, copy recipients, sub-tasks and attached media. Picker
 * results are routed by request code in onActivityResult.
 */
class NewTaskCopyActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(), NewJobPicAdapter.OnPicActionListener, BaseSpeechActivity.ICheckSDPermissionListener {
    var searchLinear: LinearLayout? = null
    private var searchAdapter: NewTaskSearchPersonAdapter? = null
    private var allExecutors: MutableList<TaskExecutor> = mutableListOf()
    private val mListOrgBeans: MutableList<OrganizationBean> = mutableListOf()
    private var picAdapter: NewJobPicAdapter = NewJobPicAdapter()
    private var hasPicture = false
    private val selectedMedia = ArrayList<LocalMedia>()
    private var mListSubTasks: MutableList<String> = mutableListOf()
    val MAX_COUNT = 5 //上传文件最大个数
    private val executorList: MutableList<TaskExecutor> = mutableListOf()
    private val copyExecutorList: MutableList<TaskExecutor> = mutableListOf()
    private val subTaskBeans: MutableList<SubTaskBean> = mutableListOf()
    private var currentSubTaskIndex: Int = 0
    override fun initVariableId(): Int = ViewsId.newTaskViewModels
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) { //图片/视频选择结果
                var listMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                if (listMedia!=null && listMedia[0]!=null){
                    if (listMedia[0].mimeType.contains("video")){
                        val fileName = listMedia[0].fileName
                        if (!FileUtils.isSuffixOfMp4(fileName)) {
                            ToastUtil.showBgResourceMsgColor(getString(R.string.not_support_format_to_mp4))
                            return
                        }
                    }
                    // Appends to earlier picks instead of replacing them, so repeated selections
                    // accumulate.
                    selectedMedia.addAll(listMedia!!)
                    picAdapter.setNewData(selectedMedia)
                    findViewById<RecyclerView>(R.id.rePic).smoothScrollToPosition(selectedMedia.size)
                    picAdapter.notifyDataSetChanged()
                    hasPicture = true
                }
            } else if (requestCode == 10004) {
                //***************************替换抄送人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                copyExecutorList.clear()
                copyExecutorList.addAll(getRemoveRepeatSet(mSelectedPersionList))
                copyExecutorDetails(mSelectedPersionList, copyExecutorList)
                // Negative indexes mark the task-level lists, -1 for copy recipients and -2 for
                // executors. Sub-task rows pass their own index, which is 0 or more.
                refreshExecutorViews(findViewById(R.id.llCopyEr),copyExecutorList,-1)
                L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + copyExecutorList.size)
            } else if (requestCode == 10005) { //删除抄送人
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    // Matches are collected first and removed afterwards. Removing while iterating
                    // copyExecutorList would throw ConcurrentModificationException.
                    for (cutPerson in cutList) {
                        for (executor in copyExecutorList) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    if (subList.isNotEmpty()) {
                        copyExecutorList.removeAll(subList)
                        refreshExecutorViews(findViewById(R.id.llCopyEr),copyExecutorList,-1)
                    }
                }
                L.e("onActivityResult---->>>TYPE_TASK_CUT_COPYERS:10005———" + copyExecutorList.size)
            } else if (requestCode == 10000) {
                //***************************替换处理人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                executorList.clear()
                executorList.addAll(getRemoveRepeatSet(mSelectedPersionList))

                // Clears every flag before re-marking, so people dropped from the selection lose
                // their mark. Marking alone would leave them selected.
                allExecutors.forEach {
                    it.selected = false
                }
                copyExecutorDetails(mSelectedPersionList, executorList)

                // The match is by userId, so any history entry sharing an id with a chosen
                // executor shows as selected.
                for (index in executorList.indices) {
                    allExecutors.forEach {
                        if (it.userId == executorList[index].userId) {
                            it.selected = true
                        }
                    }
                }
                getHistoryPersonAdapter2().notifyDataSetChanged()
                refreshExecutorViews(findViewById(R.id.llExecutor),executorList,-2)
                L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + executorList.size)
            } else if (requestCode == 10001) { //删除执行人
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    for (cutPerson in cutList) {
                        for (executor in executorList) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    // Flags are rebuilt and views refreshed only when something was actually
                    // removed.
                    if (subList.isNotEmpty()) {
                        allExecutors.forEach {
                            it.selected = false
                        }
                        executorList.removeAll(subList)
                        for (executor in executorList) {
                            allExecutors.forEach {
                                if (it.userId == executor.userId) {
                                    it.selected = true
                                }
                            }
                        }
                        getHistoryPersonAdapter2().notifyDataSetChanged()
                        refreshExecutorViews(findViewById(R.id.llExecutor),executorList,-2)
                    }
                }
                L.e("onActivityResult---->>>TYPE_TASK_CUT_EXECUTORS:10001———" + executorList.size)
            } else if (requestCode == 10002) {
                //***************************替换处理人***************************//
                val mSelectedPersionList = data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                Log.e("sssssssssss","listSelectedExecutor:: ${mSelectedPersionList}")
                Log.e("sssssssssss","subTaskCurrent11111111111:: ${currentSubTaskIndex}")
                // Requires currentSubTaskIndex to be a valid index into subTaskBeans. An empty
                // list throws even at the default 0.
                subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.clear()
                subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.addAll(getRemoveRepeatSet(mSelectedPersionList))
                Log.e("sssssssssss","mListSubTaskBeans:: ${subTaskBeans}")
                subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                    it.selected = false
                }
                copyExecutorDetails(mSelectedPersionList, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor)
                for (index in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.indices) {
                    subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                        if (it.userId == subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor[index].userId) {
                            L.e("userId---->>>" + it.userId)
                            it.selected = true
                        }
                    }
                }
                subTaskBeans[currentSubTaskIndex].historyPersonAdapter.notifyDataSetChanged()
                refreshExecutorViews(subTaskBeans[currentSubTaskIndex].subTaskExecutorLl, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor, currentSubTaskIndex)
                L.e("onActivityResult---->>>TYPE_SUB_TASK_EXECUTORS:10002———" + subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.size)
            } else if (requestCode == 10003) { //删除执行人
                val cutList = data?.getSerializableExtra("cutList") as List<TaskExecutor>
                if (cutList.isNotEmpty()) {
                    val subList: MutableList<TaskExecutor> = mutableListOf()
                    for (cutPerson in cutList) {
                        for (executor in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor) {
                            if (executor.userId == cutPerson.userId) {
                                subList.add(executor)
                            }
                        }
                    }
                    if (subList.isNotEmpty()) {
                        subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                            it.selected = false
                        }
                        subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.removeAll(subList)
                        for (executor in subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor) {
                            subTaskBeans[currentSubTaskIndex].historyPersonAdapter.data.forEach {
                                if (it.userId == executor.userId) {
                                    it.selected = true
                                }
                            }
                        }
                        subTaskBeans[currentSubTaskIndex].historyPersonAdapter.notifyDataSetChanged()
                        refreshExecutorViews(subTaskBeans[currentSubTaskIndex].subTaskExecutorLl, subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor, currentSubTaskIndex)
                    }
                }
                L.e("onActivityResult---->>>TYPE_CUT_SUB_TASK_EXECUTORS:10003———" + subTaskBeans[currentSubTaskIndex].mListSubTaskExecutor.size)
            }
        }
    }

    /**
     * Only the picture permission request leads to taking a photo. Other grants are ignored here.
     */
    override fun permissionSuccess(requestCode: Int) {
        if (requestCode == AppConstants.RequestCode.CODE_PERMISSION_REQUEST_PICTURE) {
            takeAPhoto()
        }
    }

    override fun onAddIcon() {
    }

    override fun onDeleteIcon(selectPosition: Int) {
        try {
            // An out-of-range position throws here and is caught below, leaving the pictures
            // unchanged.
            val removeFile = picAdapter.data[selectPosition]
            // Works on a copy so the adapter receives a fresh list rather than its own mutated
            // data.
            var mResultDTOLists = mutableListOf<LocalMedia>()
            mResultDTOLists.addAll(picAdapter.data)
            if (mResultDTOLists.size > selectPosition) {
                mResultDTOLists.removeAt(selectPosition)
            }
            // hasPicture is reset only when the last picture is removed.
            if(mResultDTOLists==null || mResultDTOLists.size==0){
                hasPicture = false
                picAdapter.setNewData(mutableListOf())
            }else{
                picAdapter.setNewData(mResultDTOLists)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun OnPositionCallback(TagPosition: Int, position: Int) {
    }

    /**
     * Callers fill their lists from this set, so each executor list holds at most one entry per
     * userId.
     */
    fun getRemoveRepeatSet(oldList: List<TaskExecutor>): Set<TaskExecutor> {
        // The set compares by userId alone, so entries with the same userId collapse into one and
        // the first one added wins, because TreeSet.add never replaces an equal element. The
        // result is ordered by userId ascending. For example, [A(3), B(1), C(3)] becomes [B(1),
        // A(3)].
        val set: MutableSet<TaskExecutor> = TreeSet { o1, o2 -> o1.userId.compareTo(o2.userId) }
        set.addAll(oldList)
        return set
    }

    companion object
}
