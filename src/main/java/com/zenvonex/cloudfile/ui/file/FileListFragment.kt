/*
 * Shows the files for one tag as a date-grouped list with pull-to-refresh and load-more, and opens
 * or downloads a file when it is tapped. Each result from the view model's fileListBean goes to
 * showFileList, which flattens records into header and file rows in the shared sections list and
 * moves the page counter forward. A tap updates the download and split-screen flags from that
 * item. Pictures and videos then open in the X5 viewers, while types 1 to 4 go through a
 * storage-permission check and ApkDownloader, whose onComplete opens the saved file with the same
 * flags. initView must run before any tap, because downloadUtils is lateinit.
 */
package com.zenvonex.cloudfile.ui.file

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.cloudfile.data.entity.FileListBean
import com.zenvonex.cloudfile.data.entity.FileSection
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.res2.IdRes
import app.res2.LayoutIds
import app.res2.StringResources
import app.storage.FileUtils
import toast.ToastUtil
import permissions.dispatcher.PermissionRequest

class FileListFragment : BaseRefreshMoreFragment<FileViewModel, ViewDataBinding>(),
    ApkDownloader.DownloadListener {
    private val logTag = "FileListFragment"

    /**
     * Headers and file rows gathered across pages; cleared only when page 1 returns data, and
     * passed to the adapter as its data.
     */
    private val sections: ArrayList<FileSection> = ArrayList()

    private val adapter: FileListAdapter by lazy {
        FileListAdapter(
            LayoutIds.item_file_list,
            LayoutIds.item_file_list_header,
            java.util.ArrayList()
        )
    }
    /**
     * Next page to request: onRefresh resets it to 1 and showFileList raises it after a page is
     * shown.
     */
    private var page = 1

    /**
     * These two flags keep the last "0"/"1" value seen on a tapped item, and onComplete also reads
     * them, so an office file opens with the flags from the most recent tap.
     */
    private var isDownLoadBool = true
    private var isScreenBool = true

    private lateinit var downloadUtils: ApkDownloader

    /**
     * Builds a new fragment whose arguments carry tagName and tagId; refreshUi reads only tagId.
     */
    fun getInstance(tagName: String, tagId: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("tagName", tagName)
        bundle.putInt("tagId", tagId)
        val tagFragment = FileListFragment()
        tagFragment.arguments = bundle
        return tagFragment
    }

    override fun layoutId(): Int {
        return LayoutIds.fragment_file_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached; registering the listener routes
        // finished downloads to onComplete.
        downloadUtils = ApkDownloader(activity!!)
        downloadUtils.setonDownLoadListener(this)
    }


    @SuppressLint("WrongConstant")
    override fun lazyLoadData() {
        // The lazy adapter is the same instance used everywhere else, so rows set later appear in
        // this recycler.
        bindSwipeRecycler(
            requireView().findViewById(IdRes.fileSmartRefreshLayout),
            requireView().findViewById(IdRes.fileRecyclerView),
            getFileListAdapter()
        )
        refreshUi()

        // 观察数据
        observe(viewModel.fileListBean) {
            // Every emission is rendered, whether it comes from a refresh or from load-more.
            showFileList(it.total, it.pages, it.records)
        }

        getFileListAdapter().setOnItemClickListener { adapter, view, position ->
            val mSection = adapter
                .getItem(position) as FileSection
            // When t is null, all values stay empty, and fileType "" falls through to the
            // unsupported-format toast.
            val info = mSection.t
            var fileType = ""
            var fileUrl = ""
            var fileId = 0
            var fileTitle = ""
            if (info != null) {
                fileUrl = info.url ?: ""
                fileId = info.id
                fileTitle = info.name ?: ""
                fileType = info.fileType ?: ""
            }
            val fileBean: FileListBean.RecordsListBean.NoticeFileDTOSBean? = mSection.t
            /**
             * 目前只有三种情况 即 1 可以下载 2 不可以下载 3 不处理
             *  只有接到主动返回0 和 1的时候 才让下载开关变化，其他情况都不改变 之前的值 这样就做到了不处理其他情况
             *  是否可以下载 0 不可以下载 1 可以下载 默认可以下载
             */
            if (!TextUtils.isEmpty(fileBean?.isDownload)) {
                // Any value other than "0" or "1" leaves the flag from the previous tap unchanged.
                val isDownLoad = fileBean?.isDownload
                if ("0" == isDownLoad) {
                    isDownLoadBool = false
                } else if ("1" == isDownLoad) {
                    isDownLoadBool = true
                }
            }

            /**
             * 是否可以分屏 0 不可分屏 1 可以分屏
             * 目前只有三种情况 即 1 可以分屏 2 不可以分屏 3 不处理
             *  只有接到主动返回0 和 1的时候 才让分屏开关变化，其他情况都不改变 之前的值 这样就做到了不处理其他情况
             *
             */
            if (!TextUtils.isEmpty(fileBean?.isScreen)) {
                val isScreen = fileBean?.isScreen
                if ("0" == isScreen) {
                    isScreenBool = false
                } else if ("1" == isScreen) {
                    isScreenBool = true
                }
            }
            when (fileType) {
                "1", "2", "3", "4" -> {
                    // requestSdPermission is passed as the callback for when storage access is
                    // needed; the finished file comes back through onComplete.
                    downloadUtils.checkPer(
                        { requestSdPermission() }, fileUrl,
                        fileId.toString(), fileTitle
                    )
                }
                "5" -> {
                    X5WebHelper.openPicture(
                        activity, fileUrl, fileTitle,
                        fileId.toString(), isDownLoadBool, isScreenBool
                    )
                }
                "6" -> {
                    X5WebHelper.openVideo(
                        activity, fileUrl,
                        FileUtils.getFileNameNoExtension(fileTitle),
                        fileId.toString(), fileTitle,
                        isDownLoadBool, isScreenBool
                    )
                }
                else -> {
                    ToastUtil.showBgResourceMsgColor(
                        getString(
                            StringResources
                                .no_support_file_format
                        )
                    )
                }
            }
        }
}

override fun initData() {}

override fun setListener() {}

override fun onDestroyView() {
    super.onDestroyView()
}

private fun refreshUi() {
    // arguments!! throws unless the fragment was built by getInstance; if the key is missing,
    // tagId defaults to 0.
    val bundle = arguments!!
    val tagId = bundle.getInt("tagId")
    viewModel.getFileList(page, "", tagId)
}


/**
 * @param total
 * @param pages
 * @param fileList
 */
private fun showFileList(
    total: Int, pages: Int,
    fileList: List<FileListBean.RecordsListBean>
) {
    // 第一次执行 分页加载实现
    if (page == 1) {
        if (fileList == null || fileList.isEmpty()) {
            //清空首页数据
            val inflater =
                (LayoutInflater.from(requireActivity()))
            // The recycler's parent is used only for layout params, so the view is not attached
            // here; the adapter shows it once its data is empty.
            val emptyView = inflater.inflate(
                LayoutIds.file_list_empty,
                (requireView().findViewById<RecyclerView>(IdRes.fileRecyclerView).parent as ViewGroup), false
            )
            //添加空视图
            getFileListAdapter().setEmptyView(emptyView)
            //清空数据
            getFileListAdapter().setNewData(ArrayList())
        } else {
            // Clearing first makes a refresh replace the old rows instead of adding to them.
            sections.clear()
            buildSections(fileList)
            getFileListAdapter().setNewData(sections)
            // 总数大于一页（20条）时才继续分页加载
            if (total > 20) {
                // For example, with total 45 the page becomes 2 and load-more asks for page 2;
                // with total 15 it stays 1, so load-more asks for page 1 again and the list is
                // rebuilt.
                page++
            }
        }
    } else if (page <= pages) {
        //分页加载
        buildSections(fileList)
        // buildSections has appended the new rows to sections, so setting the same list shows the
        // earlier pages plus this one.
        getFileListAdapter().setNewData(sections)
        //判断当前页的数据必须要大于0 否则认为已经没有数据了
        if (fileList.isEmpty()) {
            // An empty page ends load-more and leaves page unchanged.
            requireView().findViewById<SmartRefreshLayout>(IdRes.fileSmartRefreshLayout)
                .finishLoadMoreWithNoMoreData()
        } else {
            // 下一页
            page++
        }
    } else {
        // This runs once page has passed pages: the records in this response are not shown, and
        // the footer is put into its no-more-data state.
        requireView().findViewById<SmartRefreshLayout>(IdRes.fileSmartRefreshLayout)
            .setNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(IdRes.fileSmartRefreshLayout)
            .setEnableFooterFollowWhenNoMoreData(true)
    }
}

/**
 * 构建Section列表数据
 *
 * @param fileList
 */
private fun buildSections(
    fileList: List<FileListBean.RecordsListBean>
) {
    // Adds a header row for each record, then one row for each of its files; for example, two
    // records with 3 and 0 files give header, file, file, file, header.
    for (i in fileList.indices) {
        val mSection = FileSection(
            true, fileList[i].date
        )
        sections.add(mSection)
        if (fileList[i].noticeFileDTOS.isNotEmpty()) {
            for (j in fileList[i].noticeFileDTOS.indices) {
                val fileSection = FileSection(
                    fileList[i].noticeFileDTOS[j]
                )
                sections.add(fileSection)
            }
        }
    }
}

/**
 * 设置刷新的回调
 */
override fun onRefresh() { // 初始化页数
    // page is reset before the request so that the response takes the page-1 branch and clears
    // sections.
    stopRefresh()
    page = 1
    refreshUi()
}

/**
 * Requests the current page as it stands; showFileList has already advanced it.
 */
override fun onLoadMore() {
    stopRefresh()
    refreshUi()
}

override fun onComplete(path: String, title: String?) {
    // rar and zip files are left alone after download; any other extension opens in the X5 office
    // viewer.
    val prefix = FileUtils.getFileExtension(path)
    if ("rar" == prefix || "zip" == prefix) {
    } else {
        Log.e(
            logTag,
            " isDownLoadBool = " + isDownLoadBool + " ; isScreenBool = " + isScreenBool
        )
        X5WebHelper.openX5Office(
            activity, path,
            FileUtils.getFileNameAndExt(path), title, isDownLoadBool, isScreenBool
        )
    }
}

override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
) { // 交给权限处理函数
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // This goes to the two-argument extension in FileListPermissions, which handles request code
    // 0.
    onRequestPermissionsResult(requestCode, grantResults)
}


private fun getFileListAdapter(): FileListAdapter {
    return adapter
}

/**
 * Shows the reason for the request, then calls proceed, which re-requests the permission for the
 * WeakPermissionRequest passed in.
 */
fun showWhyApplySD(p: PermissionRequest) {
    downloadUtils.showWhyApplySD()
    p.proceed()
}

internal fun requestSdPermission(){
    // Called from checkPer's callback; this leads to applySD, the rationale, or the system prompt.
    applySDWithPermissionCheck()
}

@SuppressLint("WrongConstant")
fun applySD() {
    // Reached only once storage permission is held.
    downloadUtils.showDownloadingDialog()
}

fun showNeverAskAgainApplySD() {
    downloadUtils.showNeverAskAgainApplySD()
}

fun showApplySDDenied() {
    downloadUtils.showApplySDDenied()
}
}
