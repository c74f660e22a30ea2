package com.zenvonex.workbench.ui.task

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.resources.ViewIds
import app.storage.FileUtils
import toast.ToastUtil
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.workbench.data.entity.SubTaskBean
import com.zenvonex.workbench.data.entity.TaskExecutor
import com.zenvonex.workbench.ui.order.new_order.NewJobPicAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * 新建任务
 *
 */
class NewTaskActivity : BaseSpeechActivity<NewTaskViewModel, ViewDataBinding>(),
    NewJobPicAdapter.OnPicActionListener,
    BaseSpeechActivity.ICheckSDPermissionListener {

    /**
     * Index into subTasks used by the 10002 and 10003 results; it must point at an existing
     * subtask when those results arrive, or subTasks[copyIndex] throws.
     */
    private var copyIndex = 0//子任务修改index
    private var picAdapter = NewJobPicAdapter()//图片适配器
    private var hasPicChanged: Boolean = false
    private var selectedMedia = arrayListOf<LocalMedia>()//存储选择的图片视频
    private var executors: MutableList<TaskExecutor> = arrayListOf()//执行人
    private var copyExecutors: MutableList<TaskExecutor> = arrayListOf()//抄送人
    private var subTasks: MutableList<SubTaskBean> = arrayListOf()//子任务
    /**
     * Only the selected flags here drive the history list's marks; executors holds the actual
     * choice.
     */
    private var allExecutors: MutableList<TaskExecutor> = arrayListOf()//所有执行人，用于标记选中状态

    companion object

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers change nothing; only RESULT_OK results are applied.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 图片、视频选择结果回调
                PictureConfig.CHOOSE_REQUEST -> {
                    // A null result from the picker ends handling here with no change to the
                    // selection.
                    val selectedList: ArrayList<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                            ?: return
                    if (selectedList[0] == null) return
                    // Only the first entry's type is checked; if it is a video that is not MP4,
                    // the whole batch is rejected and nothing is added.
                    if (selectedList[0].mimeType.contains("video")
                        && !FileUtils.isSuffixOfMp4(
                            selectedList[0].fileName
                        )
                    ) {
                        ToastUtil.showBgResourceMsgColor(getString(StringResources.not_support_format_to_mp4))
                        return
                    }
                    // New picks are appended to earlier ones rather than replacing them.
                    selectedMedia.addAll(selectedList)
                    picAdapter.setNewData(selectedMedia)
                    val querySharedDevicesRv = findViewById<RecyclerView>(ViewIds.rePic)
                    // Scrolls to position selectedMedia.size, e.g. 3 items gives position 3, one
                    // past the last index.
                    querySharedDevicesRv.smoothScrollToPosition(selectedMedia.size)
                    picAdapter.notifyDataSetChanged()
                    hasPicChanged = true
                }
                10000 -> {//执行人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                    executors.clear()
                    executors.addAll(getRemoveRepeatSet(mSelectedExecutors))
                    //先清除所有执行人的选中状态
                    allExecutors.forEach {
                        it.selected = false
                    }
                    fillExecutorDetails(mSelectedExecutors, executors)
                    for (i in executors.indices) {
                        allExecutors.forEach {
                            // Entries are matched by userId, not by reference, since the returned
                            // list and allExecutors are separate lists.
                            if (it.userId == executors[i].userId) {
                                it.selected = true
                            }
                        }
                    }
                    getHistoryPersonAdapter3().notifyDataSetChanged()
                    val llExecutor = findViewById<LinearLayout>(ViewIds.llExecutor)
                    // The third argument tells the rows apart: -2 for the executor row, -1 for the
                    // copy row, and a subtask index (0 or more) otherwise, so the two negative
                    // values must never match a real index.
                    refreshExecutorViews(llExecutor, executors, -2)
                    L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + executors.size)
                }
                10004 -> {//抄送人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>
                    // Copy recipients keep no selection marks in a history list, so only the list
                    // and its row are rebuilt.
                    copyExecutors.clear()
                    copyExecutors.addAll(getRemoveRepeatSet(mSelectedExecutors))
                    fillExecutorDetails(mSelectedExecutors, copyExecutors)
                    val llExecutor = findViewById<LinearLayout>(ViewIds.llCopyEr)
                    refreshExecutorViews(llExecutor, copyExecutors, -1)
                    L.e("onActivityResult---->>>TYPE_TASK_EXECUTORS:10000———" + copyExecutors.size)
                }
                10005 -> {//抄送人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    if (mSelectedExecutors.isNotEmpty()) {
                        // Matches are collected first and removed in one step, because removing
                        // inside the index loop would shift the indices still being walked.
                        val rexexecutors = arrayListOf<TaskExecutor>()
                        for (i in mSelectedExecutors.indices) {
                            for (j in copyExecutors.indices) {
                                if (copyExecutors[j].userId == mSelectedExecutors[i].userId) {
                                    rexexecutors.add(copyExecutors[j])
                                }
                            }
                        }
                        // When no userId matches, the list and views are left untouched.
                        if (rexexecutors.isNotEmpty()) {
                            copyExecutors.removeAll(rexexecutors)
                            val llExecutor = findViewById<LinearLayout>(ViewIds.llCopyEr)
                            refreshExecutorViews(llExecutor, copyExecutors, -1)
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_TASK_CUT_COPYERS:10005———" + copyExecutors.size)
                }
                10001 -> {//执行人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    if (mSelectedExecutors.isNotEmpty()) {
                        val rexexecutors = arrayListOf<TaskExecutor>()
                        for (i in mSelectedExecutors.indices) {
                            for (j in executors.indices) {
                                if (executors[j].userId == mSelectedExecutors[i].userId) {
                                    rexexecutors.add(executors[j])
                                }
                            }
                        }
                        if (rexexecutors.isNotEmpty()) {
                            // Marks are rebuilt from what remains after removal, so removed people
                            // lose their mark.
                            allExecutors.forEach {
                                it.selected = false
                            }
                            executors.removeAll(rexexecutors)

                            for (i in executors.indices) {
                                allExecutors.forEach {
                                    if (it.userId == executors[i].userId) {
                                        it.selected = true
                                    }
                                }
                            }
                            getHistoryPersonAdapter3().notifyDataSetChanged()
                            val llExecutor = findViewById<LinearLayout>(ViewIds.llExecutor)
                            refreshExecutorViews(llExecutor, executors, -2)
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_TASK_CUT_EXECUTORS:10001———" + executors.size)
                }
                10002 -> {//子任务执行人页面返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("mSelectedList") as List<TaskExecutor>

                    Log.e("sssssssssss", "listSelectedExecutor:: $mSelectedExecutors")
                    Log.e("sssssssssss", "subTaskCurrent11111111111:: $copyIndex")

                    // The subtask's executor list is replaced, not merged, with the returned
                    // selection.
                    subTasks[copyIndex].mListSubTaskExecutor.clear()
                    subTasks[copyIndex].mListSubTaskExecutor.addAll(
                        getRemoveRepeatSet(mSelectedExecutors)
                    )
                    Log.e("sssssssssss", "mListSubTaskBeans:: $subTasks")
                    //先清除所有执行人的选中状态
                    subTasks[copyIndex].historyPersonAdapter.data.forEach {
                        it.selected = false
                    }
                    fillExecutorDetails(
                        mSelectedExecutors,
                        subTasks[copyIndex].mListSubTaskExecutor
                    )
                    for (i in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                        subTasks[copyIndex].historyPersonAdapter.data.forEach {
                            if (it.userId == subTasks[copyIndex].mListSubTaskExecutor[i].userId) {
                                L.e("userId---->>>" + it.userId)
                                it.selected = true
                            }
                        }
                    }
                    subTasks[copyIndex].historyPersonAdapter.notifyDataSetChanged()
                    refreshExecutorViews(
                        subTasks[copyIndex].subTaskExecutorLl,
                        subTasks[copyIndex].mListSubTaskExecutor,
                        copyIndex
                    )
                    L.e("onActivityResult---->>>TYPE_SUB_TASK_EXECUTORS:10002———" + subTasks[copyIndex].mListSubTaskExecutor.size)
                }
                10003 -> {//子任务执行人页面剪头删除返回的数据
                    //选中返回数据处理
                    val mSelectedExecutors =
                        data?.getSerializableExtra("cutList") as List<TaskExecutor>
                    // An empty cut list leaves the subtask unchanged.
                    if (mSelectedExecutors.isNotEmpty()) {
                        val rexexecutors = arrayListOf<TaskExecutor>()
                        for (k in mSelectedExecutors.indices) {
                            for (j in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                                if (subTasks[copyIndex].mListSubTaskExecutor[j].userId == mSelectedExecutors[k].userId) {
                                    rexexecutors.add(subTasks[copyIndex].mListSubTaskExecutor[j])
                                }
                            }
                        }
                        if (rexexecutors.isNotEmpty()) {
                            //所有历史执行人去掉选中状态，剪头更新时重新选中
                            subTasks[copyIndex].historyPersonAdapter.data.forEach {
                                it.selected = false
                            }
                            // removeAll drops the entries collected from this same list, so each
                            // matched userId is removed even if it occurs more than once.
                            subTasks[copyIndex].mListSubTaskExecutor.removeAll(rexexecutors)
                            for (i in subTasks[copyIndex].mListSubTaskExecutor.indices) {
                                subTasks[copyIndex].historyPersonAdapter.data.forEach {
                                    if (it.userId == subTasks[copyIndex].mListSubTaskExecutor[i].userId) {
                                        it.selected = true
                                    }
                                }
                            }
                            subTasks[copyIndex].historyPersonAdapter.notifyDataSetChanged()
                            refreshExecutorViews(
                                subTasks[copyIndex].subTaskExecutorLl,
                                subTasks[copyIndex].mListSubTaskExecutor,
                                copyIndex
                            )
                        }
                    }
                    L.e("onActivityResult---->>>TYPE_CUT_SUB_TASK_EXECUTORS:10003———" + subTasks[copyIndex].mListSubTaskExecutor.size)
                }
                else -> {

                }
            }
        }
    }
}
