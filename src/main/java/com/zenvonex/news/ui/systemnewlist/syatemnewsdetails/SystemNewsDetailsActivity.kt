/*
 * Shows one news item: title, date, body as plain text or HTML, attached files, a paged comment
 * list and a like count. initView registers observers on the view model's results, and initData
 * fires the first requests, so every screen update arrives through those observers. The comment
 * list is fetched 10 at a time, tracked by pageIndex; load-more asks for the next page, and
 * posting from the bottom dialog resets it to page 1. Opening a file routes by its type: types 1–4
 * pass through the storage-permission flow and the downloader, whose onComplete opens the result,
 * while 5 and 6 open pictures or video directly. The download and screenshot flags set by the most
 * recent openFile are passed on to every viewer.
 */
package com.zenvonex.news.ui.systemnewlist.syatemnewsdetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.news.data.entity.FileDetailsBean
import com.zenvonex.news.data.entity.NewsCommentListBean
import app.news.databinding.SystemNewsDetailsBinding as ActivitySystemNewsDetailsBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.activity_system_news_details.*

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import resources.AnimStyleRes
import app.resources4.ColorResources
import app.resources4.DrawableRes
import app.resources4.IdRes
import app.resources4.LayoutRes
import app.resources4.StringIds
import app.storage.FileUtils
import toast.ToastUtil

@RuntimePermissions
class SystemNewsDetailsActivity : BaseActivity<SystemNewsDetailsModel, ActivitySystemNewsDetailsBinding>(), OnLoadMoreListener,
    ApkDownloader.DownloadListener {
    /**
     * Set from the "news_id" extra in initData, then sent with every detail, comment, like and
     * like-count request.
     */
    var id: String? = ""
    /**
     * Read in initData to choose the detail request arguments, so initView, which sets it, has to
     * run first.
     */
    private var newsType = 0
    /**
     * Next comment page to request. It starts at 1, and handleComments moves it forward only after
     * a page comes back with records.
     */
    private var pageIndex = 1
    private val commentAdapter by lazy { NewsCommentListAdapter() }

    /**
     * Created in initView. showFileDetails uses !! on it, so it must not be called before
     * initView.
     */
    private var fileAdapter: NewsDetailFileAdapter? = null
    /**
     * Assigned only by showCommentDialog. The addComment observer dismisses it, which works
     * because a comment can only be sent from that dialog.
     */
    private lateinit var dialog: Dialog
    private lateinit var downloadUtils: ApkDownloader
    private val tag= "SystemNewsDetailsActivity"

    //文件是否允许下载
    private var isDownloadAllowed = true
    //文件是否允许截屏
    private var isScreenAllowed = true

    override fun layoutId(): Int {
        return LayoutRes.activity_system_news_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringIds.news_common_system_news_details), true)
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)

        newsType = intent.getIntExtra("newsType", 0)
        tvInputComment.setOnClickListener(this)
        ivNewsLike.setOnClickListener(this)
        fileAdapter = NewsDetailFileAdapter()
        rvDetailFile.layoutManager = LinearLayoutManager(this)
        rvDetailFile.adapter = fileAdapter

        rvNewsDetailCommentList.layoutManager = LinearLayoutManager(this)
        rvNewsDetailCommentList.adapter = commentAdapter

        newsCommentSmartRefreshLayout.setEnableRefresh(false);
        newsCommentSmartRefreshLayout.setOnLoadMoreListener(this)
        web.isHorizontalScrollBarEnabled = false //隐藏水平滚动条
        web.isVerticalScrollBarEnabled = false //隐藏垂直滚动条
        // Plain-text detail: shows the TextView and hides the web view, and hides the TextView too
        // when detail is empty.
        observe(viewModel.systemNewsDetailBean) {
            newsDetailsTv.visibility = View.VISIBLE
            web.visibility = View.GONE

            if (!TextUtils.isEmpty(it.detail)) {
                newsDetailsTv.text = it.detail
            } else {
                newsDetailsTv.visibility = View.GONE
            }

            showFileDetails(it.fileDetails)
            tvSystemDetailTitle.text = it.title
            tvSystemDetailReleaseDate.text = it.releaseDate

        }
        // HTML detail: the state decides between the "no permission" notice (empty or null), the
        // "overdue" notice ("0") and the rendered content (anything else).
        observe(viewModel.recordBean) { it ->
            (mBinding as ActivitySystemNewsDetailsBinding).itemData = it
            web.visibility = View.VISIBLE
            newsDetailsTv.visibility = View.GONE
            //state为空时无查看权限，为0时已过期
            if (it.state == "" || it.state == null) {
                llNewsListEmpty.visibility = View.VISIBLE
                tvNewsEmptyText.text = getString(StringIds.without_permissions_to_view)
                sc.visibility = View.GONE
                llDetailBottom.visibility = View.GONE
            } else {
                if (it.state == "0") {
                    llNewsListEmpty.visibility = View.VISIBLE
                    tvNewsEmptyText.text = getString(StringIds.news_overdue)
                    sc.visibility = View.GONE
                    llDetailBottom.visibility = View.GONE
                } else {
                    sc.visibility = View.VISIBLE
                    llDetailBottom.visibility = View.VISIBLE
                    llNewsListEmpty.visibility = View.GONE

                    showFileDetails(it.fileDetails)
                    // Rewrites every border="0" attribute to border="1", so for example <table
                    // border="0"> renders with visible borders in the web view.
                    var newCc = it.detail.toString().replace("border=\"0\"", "border=\"1\"")
                    web.settings.defaultTextEncodingName = "UTF-8"
                    // A null base URL loads the string as an inline HTML document in UTF-8.
                    web.loadDataWithBaseURL(null, newCc, "text/html", "UTF-8", null)
                }
            }
        }
        // Ends any pending load-more, merges the page into the list, shows the total and scrolls
        // the content to the top of the comment section.
        observe(viewModel.commentListBean) {
            stopRefresh()
            handleComments(it.total, it.records)
            tvNewsCommentCount.text = it.total.toString()
            sc.scrollTo(0, newsCommentSmartRefreshLayout.top)

        }

        // After a successful post, the list is reloaded from page 1 so setNewData replaces the old
        // comments and the new one appears.
        observe(viewModel.addComment) {
            //send_success_tips
            ToastUtil.showBgResourceMsgColor(getString(StringIds.send_success_tips))
            dialog.dismiss()
            hideKeyboard()
            pageIndex = 1
            loadComments()
            stopRefresh()

        }

        // A like toggle only reports success, so the count and state are fetched again to refresh
        // the icon.
        observe(viewModel.newsLike) {
            viewModel.getNewsLikeCount(this, id, "1")
        }
        observe(viewModel.newsLikeCount) {
            tvNewsLikeCount.text = it.count.toString()
            // State "1" shows the selected icon, and any other value shows the default.
            if (it.state == "1") {
                ivNewsLike.setBackgroundResource(DrawableRes.news_detail_like_selected)
            } else {
                ivNewsLike.setBackgroundResource(DrawableRes.news_detail_like_default)
            }
        }
    }


    /**
     * getCurrentFocus() is null when no view has focus. The !! then throws a NullPointerException,
     * which the catch ignores.
     */
    private fun hideKeyboard() {
        try {
            val inputManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                getCurrentFocus()!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            );
        } catch (e: NullPointerException) {
            //没有焦点时忽略
        }
    }

    override fun initData() {
        id = intent.getStringExtra("news_id")
        // Type 1 sends "Android" and "2", and every other type sends "" and "1". The result comes
        // back through one of the two detail observers.
        if (newsType == 1) {
            viewModel.getNoticeNewsDetail(id, "Android", "2")
        } else {
            viewModel.getNoticeNewsDetail(id, "", "1")
        }
        loadComments()
        viewModel.getNewsLikeCount(this, id, "1")
    }

    /**
     * 显示文件详情
     *
     * @param fileDetails
     */
    private fun showFileDetails(fileDetails: List<FileDetailsBean>?) {
        // A null or empty list hides the file section. Otherwise the list is replaced and the
        // click listener is registered again on every call.
        if (fileDetails != null && fileDetails.isNotEmpty()) {
            rvDetailFile.visibility = View.VISIBLE
            fileAdapter!!.setNewData(fileDetails)
            fileAdapter!!.setOnClickDetailFileListener(object :
                NewsDetailFileAdapter.OnClickDetailFileListener {
                override fun onClick(position: Int, fileDetailsBean: FileDetailsBean) {
                    openFile(fileDetailsBean)
                }
            })
        } else {
            rvDetailFile.visibility = View.GONE
        }
    }


    private fun openFile(fileDetails: FileDetailsBean) {
        var fileName = ""
        var fileUrl = ""
        var ugId = 0

        var fileType = ""
        if (fileDetails != null) {
            fileUrl = fileDetails.fileUrl ?: ""
            ugId = fileDetails.id
            fileName = fileDetails.fileName ?: ""
            fileType = fileDetails.fileType ?: ""
        }

        //是否允许下载
        if (!TextUtils.isEmpty(fileDetails.isDownload)) {
            // "0" blocks downloads and "1" allows them. Any other value leaves the flag unchanged.
            when (fileDetails.isDownload) {
                "0" -> {
                    isDownloadAllowed = false
                }
                "1" -> {
                    isDownloadAllowed = true
                }
            }
        }
        //是否允许截屏
        if (!TextUtils.isEmpty(fileDetails.isScreen)) {
            // Same rule as above, applied to the screenshot flag.
            when (fileDetails.isScreen) {
                "0" -> {
                    isScreenAllowed = false
                }
                "1" -> {
                    isScreenAllowed = true
                }
            }
        }
        // Types 1–4 hand checkSDPermission to the downloader as its callback, together with the
        // URL, id and name. The downloaded file comes back in onComplete.
        when (fileType) {
            "1", "2", "3", "4" -> {//x5 office
                    downloadUtils.checkPer({
                        checkSDPermission()
                    }, fileUrl, ugId.toString(), fileName)
            }
            "5" -> {// 图库
                X5WebHelper.openPicture(
                    this, fileUrl, fileName,
                    ugId.toString(), isDownloadAllowed, isScreenAllowed
                )

            }
            "6" -> {//video
                    // The video title is the file name without its extension, and the full name is
                    // passed separately.
                    X5WebHelper.openVideo(
                        this, fileUrl,
                        FileUtils.getFileNameNoExtension(fileName),
                        ugId.toString(),fileName, isDownloadAllowed, isScreenAllowed
                    )
            }
            else -> {
                ToastUtil.showBgResourceMsgColor(getString(StringIds.no_support_file_format))
            }
        }
    }

    private fun showCommentDialog() {
        // A new dialog is built on each tap and stored in the field, replacing the reference to
        // any earlier one.
        dialog =
            Dialog(this, AnimStyleRes.BottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root =
            View.inflate(this, LayoutRes.dialog_input_comment, null);
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow: Window? = dialog.getWindow()
        val lp: WindowManager.LayoutParams? = dialogWindow?.getAttributes()
        // Bottom-anchored, full width, content height, with the activity dimmed to half.
        lp?.gravity = Gravity.BOTTOM
        lp?.alpha = 1.0f
        lp?.dimAmount = 0.5f
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.setAttributes(lp)
        dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //修改动画
        dialogWindow?.setWindowAnimations(AnimStyleRes.main_menu_photo_anim)
        dialogWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        val editText = dialog.findViewById<EditText>(IdRes.etInputCommentContent)
        val contentTextView = dialog.findViewById<TextView>(IdRes.tvCommentSend)
        // Becomes true once the text is non-empty. It gates the send button and decides its colour
        // (orange vs grey).
        var isClick = false
        //edittext监听
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var count = s!!.length
                if (count > 0) {
                    contentTextView.setTextColor(resources.getColor(ColorResources.common_color_FF8833))
                    isClick = true
                } else {
                    contentTextView.setTextColor(resources.getColor(ColorResources.common_color_BFBFBF))
                    isClick = false
                }
            }
        })
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        //弹窗关闭后延迟隐藏键盘
        val handler = Handler()
        dialog.setOnDismissListener {
            handler.postDelayed(
                {
                    hideKeyboard()
                }, 200
            )
        }
        contentTextView.setOnClickListener {
            if (isClick) {
                // Whitespace-only input sets isClick but trims to empty, so it shows the "not
                // empty" toast instead of sending. The dialog closes either way.
                val content = editText.text.toString().trim()
                if (content.isEmpty()) {
                    ToastUtil.showBgResourceMsgColor(getString(StringIds.send_content_not_empty))
                } else {
                    viewModel.addComment(this, content, id, "1")
                }
                dialog.dismiss()
            }
        }
    }

    override fun setListener() {

    }

    /**
     * Both views got this activity as their listener in initView.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            IdRes.tvInputComment -> {
                showCommentDialog()
            }
            IdRes.ivNewsLike -> {
                viewModel.newsLike(this, id, "1")
            }
        }
    }

    /**
     * Called by the downloader when a file finishes. rar and zip archives are left unopened, and
     * every other extension opens in the X5 office viewer with the current flags.
     */
    override fun onComplete(path: String, title: String?) {
        var ext = FileUtils.getFileExtension(path)
        if (ext == "rar" || ext == "zip") {

        } else {
            X5WebHelper.openX5Office(
                this, path,
                FileUtils.getFileNameAndExt(path),
                title,
                isDownloadAllowed,
                isScreenAllowed
            )
        }
    }

    /**
     * 处理评论
     */
    private fun handleComments(
        total: Int,
        records: List<NewsCommentListBean>
    ) {
        // Page 1 with records replaces the list. If the total fits in one page of 10 loading
        // stops, otherwise the next request asks for page 2. An empty page 1 leaves the list as it
        // was.
        if (pageIndex == 1) {
            if (records.isNotEmpty()) {
                commentAdapter.setNewData(records)
                if (total <= 10) {
                    stopRefresh()
                } else {
                    pageIndex++
                }
            }
        } else {
            // For later pages, records are appended and the page advances only when some came
            // back. With a total of 25, pages 1–3 move pageIndex to 4, and an empty page 4 keeps
            // it at 4.
            commentAdapter.addData(records)
            if (records.isNotEmpty()) {
                pageIndex++ //如果没有更多数据了，则不增加页码
            }
        }
    }

    /**
     * 关闭刷新
     */
    private fun stopRefresh() {
        // Ends both indicators. Refresh is disabled in initView, so it only matters for load-more.
        newsCommentSmartRefreshLayout.finishRefresh()
        newsCommentSmartRefreshLayout.finishLoadMore()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher-generated handler, which calls applySD or the
        // denied and never-ask-again callbacks below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The spinner is cleared right away, and the page at pageIndex is then requested.
        stopRefresh()
        loadComments()
    }

    private fun loadComments() {
        // The page size "10" here must match the 10 compared against total in handleComments.
        viewModel.getNewsCommentList(this, pageIndex, "10", id)
    }

    private fun checkSDPermission() {
        // Generated by PermissionsDispatcher: it runs applySD at once if the storage permission is
        // held, and otherwise starts the request.
        applySDWithPermissionCheck()
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showWhyApplySD(request: PermissionRequest) {
        downloadUtils.showWhyApplySD()
        // Lets the downloader show its explanation, then continues the permission request straight
        // away.
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    @SuppressLint("WrongConstant")
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun applySD() {
        // Runs only once write-storage permission is granted, and shows the downloader's progress
        // dialog.
        downloadUtils.showDownloadingDialog()

    }

}
