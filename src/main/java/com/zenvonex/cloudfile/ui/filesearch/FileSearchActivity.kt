/*
 * Searches files by keyword and opens the one the user taps. Each edit of the search field resets
 * to page 1 and asks FileViewModel for file records, using the keyword and a tag id from the
 * launching intent. It then registers a fresh observer that keeps files whose names contain the
 * input and hands them to FileSearchListAdapter. An empty field shows the saved search history
 * instead, and tapping an entry refills the field. A tapped result opens in an X5 picture or video
 * viewer, or is downloaded by ApkDownloader after a storage permission check, with onComplete
 * opening the downloaded file.
 */
package com.zenvonex.cloudfile.ui.filesearch

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.cloudfile.data.entity.FileListBean
import com.zenvonex.cloudfile.ui.file.FileViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseRefreshMoreActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.HistoryUtils
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import app.storage.FileUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import app.res2.IdRes
import app.res2.LayoutIds
import app.res2.StringResources
import toast.ToastUtil

/**
 * 文件搜索
 */
@RuntimePermissions
class FileSearchActivity : BaseRefreshMoreActivity<FileViewModel, ViewDataBinding>(),
    ApkDownloader.DownloadListener {



    private val logTag = "FileSearchActivity"
    private lateinit var downloadUtils: ApkDownloader
    private var recordAdapter: FileSearchRecordAdapter? = null

    /**
     * Both flags default to true and are rewritten on every result tap. They go to the X5 picture,
     * video and office viewers, so a download that finishes later uses the values of the last item
     * tapped.
     */
    private var isDownLoadBool = true
    private var isScreenBool = true


    private val adapter: FileSearchListAdapter by lazy { FileSearchListAdapter() }

    /**
     * Starts at 1. Text edits and onRefresh reset it to 1 and onLoadMore increments it. The
     * observer clears accumulated results only when it is 1.
     */
    private var page = 1
    /**
     * Trimmed text of the last non-empty input. loadFileList reuses it, so refresh and load-more
     * query the same keyword.
     */
    private var keyword: String = ""
    /**
     * Matches accumulated across pages. The same list instance is passed to the adapter through
     * setNewData, so clearing or adding here changes the adapter's data directly.
     */
    private var searchResults: MutableList<FileListBean.RecordsListBean.NoticeFileDTOSBean> = ArrayList()

    override fun layoutId(): Int = LayoutIds.activity_file_search

    @SuppressLint("LongLogTag")
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.news_search_title), true)
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
        IdRes.etSearchFile.let {
            EmoticonFilter.noEmoticonsInputSpace(findViewById<EditText>(it), 1000)
        }


        getSearchAdapter()
        findViewById<RecyclerView>(IdRes.rvSearch).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(IdRes.rvSearch).adapter = getSearchAdapter()

        recordAdapter = FileSearchRecordAdapter()
        findViewById<RecyclerView>(IdRes.rvSearchRecord).layoutManager =
            LinearLayoutManager(this@FileSearchActivity)
        // Must come after recordAdapter is created, because refreshHistory dereferences it with !!
        // whenever history exists. With no history it shows the empty layout with the no-history
        // text instead.
        refreshHistory()
        findViewById<RecyclerView>(IdRes.rvSearchRecord).adapter = recordAdapter
        findViewById<EditText>(IdRes.etSearchFile).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit restarts paging and fires a new request, including the setText done
                // when a history entry is tapped.
                page = 1
                if (s!!.isEmpty()) {
                    refreshHistory()
                    findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                } else {
                    findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.GONE
                    findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.GONE
                    keyword = s.toString().trim()
                    // A missing tagIdFile extra falls back to 0.
                    viewModel.getFileList(page, keyword, intent.getIntExtra("tagIdFile", 0))
                    // observeFileList removes earlier observers first, so only one observer is
                    // active and it filters and highlights with this edit's text.
                    observeFileList(s.toString().trim())
                }
            }
        })

    }

    override fun initData() {

    }

    @SuppressLint("WrongConstant")
    override fun setListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean: FileListBean.RecordsListBean.NoticeFileDTOSBean = adapter.getItem(position) as FileListBean.RecordsListBean.NoticeFileDTOSBean
            // The same URL serves both as the viewer path and as the download URL passed to
            // checkPer.
            val filePath: String = bean.url ?: ""
            val fileType: String = bean.fileType ?: ""
            val webUrl: String = filePath
            val fileId: Int = bean.id
            val fileName: String = bean.name ?: ""
            // Only "0" or "1" change the flags. Any other or empty value keeps the default of
            // true. onComplete reads these same flags later.
            isDownLoadBool = true
            isScreenBool = true
            if (!TextUtils.isEmpty(bean.isDownload)) {
                if (bean.isDownload == "0") {
                    isDownLoadBool = false
                } else if (bean.isDownload == "1") {
                    isDownLoadBool = true
                }
            }
            if (!TextUtils.isEmpty(bean.isScreen)) {
                if (bean.isScreen == "0") {
                    isScreenBool = false
                } else if (bean.isScreen == "1") {
                    isScreenBool = true
                }
            }
            // Types 1 to 4 go through ApkDownloader, whose checkPer receives checkSDPermission as
            // the permission step, and the file is opened later in onComplete. Types 5 and 6 open
            // directly. Every branch, including unsupported types, saves the current trimmed
            // search text to history.
            when (fileType) {
                "1", "2", "3", "4" -> {
                    downloadUtils.checkPer({ checkSDPermission() }, webUrl, fileId.toString(),
                        fileName)
                    HistoryUtils.saveFileSearchHistory(this,
                        findViewById<EditText>(IdRes.etSearchFile).text.toString().trim())
                }
                "5" -> {//打开图片
                    X5WebHelper.openPicture(this, filePath, fileName, fileId.toString(),
                        isDownLoadBool, isScreenBool)
                    HistoryUtils.saveFileSearchHistory(this,
                        findViewById<EditText>(IdRes.etSearchFile).text.toString().trim())
                }
                "6" -> {//打开视频
                    X5WebHelper.openVideo(this, filePath, FileUtils.getFileNameNoExtension(fileName),
                        fileId.toString(), fileName, isDownLoadBool, isScreenBool)
                    HistoryUtils.saveFileSearchHistory(this,
                        findViewById<EditText>(IdRes.etSearchFile).text.toString().trim())
                }
                else -> {
                    ToastUtil.showBgResourceMsgColor(getString(StringResources.no_support_file_format))
                    HistoryUtils.saveFileSearchHistory(this,
                        findViewById<EditText>(IdRes.etSearchFile).text.toString().trim())
                }
            }
        }
        if (recordAdapter != null) {
            // Tapping a history entry writes it into the field with the cursor at its end, and the
            // TextWatcher then runs the search.
            recordAdapter?.setOnItemClickListener { adapter, view, position ->
                val record = recordAdapter!!.data[position] as String
                findViewById<EditText>(IdRes.etSearchFile).apply {
                    setText(record)
                    setSelection(record.length)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the two-argument handler that PermissionsDispatcher generates for
        // this @RuntimePermissions class, which routes it to the annotated methods below.
        onRequestPermissionsResult(requestCode, grantResults)
    }
    /**
     * Requests the next page with the stored keyword. Because page is no longer 1, the observer
     * appends to searchResults instead of clearing it.
     */
    override fun onLoadMore() {
        stopRefresh();
        page++
        loadFileList()

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean { return false }

    /**
     * Resetting page to 1 makes the observer clear searchResults before adding the fresh results.
     */
    override fun onRefresh() {
        stopRefresh()
        page=1
        loadFileList()
    }

    /**
     * 申请权限成功后的逻辑
     */
    @SuppressLint("WrongConstant")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun applySD() {
        // Runs only once WRITE_EXTERNAL_STORAGE is granted, reached through
        // applySDWithPermissionCheck.
        downloadUtils.showDownloadingDialog()
    }

    /**
     * 失败后提示申请权限的原因
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showWhyApplySD(p: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        //放行，则允许再次申请权限
        p.proceed()
    }

    /**
     * 用户手动拒绝弹出申请权限
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    /**
     * 用户手动拒绝弹出申请权限并在此弹出对话框选择了“不再弹出选项”
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    /**
     * 检测SD卡权限的逻辑
     */
    fun checkSDPermission() {
        // This generated check calls applySD at once if the permission is already held. Otherwise
        // it requests the permission, which may first show the rationale.
        applySDWithPermissionCheck()
    }

    /**
     * Called through ApkDownloader.DownloadListener when a download finishes. Files with the
     * extension rar or zip are not opened; a path ending in report.zip opens nothing, while
     * report.pdf opens in the X5 office viewer.
     */
    override fun onComplete(path: String, title: String?) {
        val fileType: String? = FileUtils.getFileExtension(path)
        if (fileType != "rar" && fileType != "zip") {
            Log.e(logTag," isDownLoadBool = $isDownLoadBool ; isScreenBool = $isScreenBool")
            X5WebHelper.openX5Office(this, path,FileUtils.getFileNameAndExt(path),title,isDownLoadBool,isScreenBool)
        }
    }

    /**
     * Filtering happens here rather than on the server side, using a case-sensitive substring test
     * on each file name. For input "plan", "planA.pdf" is kept and "Plan.docx" is dropped.
     */
    private fun observeFileList(inputContent: String) {
        viewModel.fileListBean.removeObservers(this)
        observe(viewModel.fileListBean) { bean ->

            if (page == 1) searchResults.clear()
            if (bean.records==null || bean.records.isEmpty()) {
                // A later page with nothing more keeps the results already shown.
                if (searchResults.isNotEmpty()) return@observe
                findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.VISIBLE
                findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                findViewById<TextView>(IdRes.tvSearchEmpty).text = getString(StringResources.search_no_search_content)
            } else{
                // If records contain files but none of them match, the list is made visible with
                // no rows rather than showing the empty layout.
                for (i in 0 until bean.records.size ) {
                    val record = bean.records[i]
                    // A record without files is skipped. The empty view is shown only when it is
                    // the last record and no matches have been collected.
                    if (record.noticeFileDTOS==null || record.noticeFileDTOS.isEmpty()) {
                        if (searchResults.isNotEmpty() || i < bean.records.size - 1) continue
                        findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.VISIBLE
                        findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                        findViewById<TextView>(IdRes.tvSearchEmpty).text = getString(StringResources.search_no_search_content)
                        return@observe
                    }
                    else{
                        for (noticeFileDTOSBean in record.noticeFileDTOS) {
                            if (noticeFileDTOSBean.name.contains(inputContent)) {
                                searchResults.add(noticeFileDTOSBean)
                            }
                        }
                    }
                }

                // Re-reads the field because it may have been cleared while the request was
                // pending. In that case the list is hidden and emptied instead of showing results
                // for the old text.
                val editable: Editable = findViewById<EditText>(IdRes.etSearchFile).text
                if (editable.toString().trim().isEmpty()) {
                    findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                    getSearchAdapter().setNewData(ArrayList())
                } else {
                    findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.VISIBLE
                    findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.GONE
                    // The highlight text must be set before setNewData so that the rows bound next
                    // use it.
                    getSearchAdapter().setInputTextColor(inputContent)
                    getSearchAdapter().setNewData(searchResults)
                    getSearchAdapter().notifyDataSetChanged()

                }
            }

        }
    }

    private fun getSearchAdapter(): FileSearchListAdapter {
        return adapter
    }

    private fun loadFileList() {
        viewModel.getFileList(page, keyword, intent.getIntExtra("tagIdFile", 0))
    }
    /**
     * Shows either the history list or the empty layout with the no-history text, never both.
     */
    private fun refreshHistory() {
        val historyRecord = HistoryUtils.getFileSearchHistory(this)
        if (historyRecord.isEmpty()) {
            findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.VISIBLE
            findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.GONE
            findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.GONE
            findViewById<TextView>(IdRes.tvSearchEmpty).text = getString(StringResources.search_no_search_history)
        } else {
            findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.GONE
            findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.VISIBLE
            findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.VISIBLE
            recordAdapter!!.setNewData(historyRecord)
        }
    }

}
