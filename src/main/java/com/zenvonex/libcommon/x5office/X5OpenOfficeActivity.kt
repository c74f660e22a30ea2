/*
 * Displays a local office file in a TbsReaderView that is built at runtime inside the root layout.
 * initView creates the reader and reads the path, name, title and flags from the intent.
 * displayFile in initData needs both steps done first. The reader's extension check and the file's
 * existence decide whether the file opens. PDFs get a watermark of the account name and user
 * number, other files hide it, and the window is made secure unless screenshots are allowed.
 */
package com.zenvonex.libcommon.x5office

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import app.base.Id
import app.base.LayoutRes
import app.base.StringIds
import app.storage.FileUtils
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.libcommon.widget.WaterMarkView
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

class X5OpenOfficeActivity : BaseActivity<NoViewModel, ViewDataBinding>(), TbsReaderView.ReaderCallback {
    /**
     * Created in initView; displayFile dereferences it with !!, so it must exist first.
     */
    private var readerView: TbsReaderView? = null
    /**
     * These stay empty when there is no intent, and become null when an extra is missing.
     */
    private var fileName: String? = ""
    private var fileTitle: String? = ""
    private var filePath: String? = ""
    /**
     * The default is true, but readIntentExtras sets it to false when the extra is absent.
     */
    private var showDownload = true
    /**
     * When false, including a missing extra, applyScreenSecurity sets FLAG_SECURE.
     */
    private var showScreen = true

    companion object {}

    override fun layoutId(): Int {
        return LayoutRes.activity_office
    }

    override fun initData() {
        // 检测是否可以开启x5内核
        Log.i("QbSdk", "是否可以加载X5内核: " + QbSdk.canLoadX5(this))
        //加载文件
        displayFile()
    }

    /**
     * 显示文件
     */
    private fun displayFile() {
        // 设置阅读器参数
        val bundle = Bundle()
        // This bundle is passed to openFile, and tempPath points at the external storage root.
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().path)
        // A null name becomes the string "null" through toString, so the extension checked is
        // "null".
        val result = readerView!!.preOpen(getFileExtension(fileName.toString()), false)
        L.e("x5office==displayFile==>>>mTbsReaderView!!.preOpen=$result")
        // A missing file shows a toast even if preOpen succeeded; an existing file whose preOpen
        // failed shows nothing.
        if (File(filePath!!).exists()) {
            if (result) {
                //使用内核提供的阅读功能打开文件
                readerView?.openFile(bundle)
            }
        } else {
            val filenotExist = getString(StringIds.not_files)
            ToastUtil.show(filenotExist)
        }
        L.e("x5office==displayFile==>>>filePath==$filePath>>>mFileName===$fileName")
        val path = Environment.getExternalStorageDirectory().path
        L.e("x5office==displayFile==>>>tempPath==$path")
    }


    override fun initView(savedInstanceState: Bundle?) {
        // 通过代码方式创建用于显示文档的视图
        readerView = TbsReaderView(this, this)
        findViewById<RelativeLayout>(Id.rootRl).addView(readerView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        readIntentExtras()
        // Falls back to the app name when the title extra is missing or empty.
        val title =if(!fileTitle.isNullOrEmpty()) fileTitle!! else getString(StringIds.app_name)
        setToolBar(title,true)


        // The watermark choice depends on the path's extension, not on fileName.
        val isPdf = FileUtils.getFileExtension(filePath!!) == "pdf"
        if(isPdf){
            val account = AccountManager.account
            // A missing account or field leaves an empty part, so the watermark can read just "-".
            val name = account?.fullName ?: ""
            val cardNo = account?.userNo ?: ""
            val wmv = findViewById<WaterMarkView>(Id.wmv_file)
            wmv.setParams(name + "-" + cardNo )
        }else{
            val wmv = findViewById<WaterMarkView>(Id.wmv_file)
            wmv.setParams("" )
            wmv.visibility = View.GONE
        }
        applyScreenSecurity()
    }

    private fun readIntentExtras() {
        val intent = intent
        // Without an intent, all fields keep their initial values: empty strings and both flags
        // true.
        if (intent == null) return
        showDownload = intent.getBooleanExtra("key_office_show_download", false)
        showScreen = intent.getBooleanExtra("key_office_show_screen", false)
        filePath = intent.getStringExtra("key_office_path")
        fileName = intent.getStringExtra("key_office_filename")
        fileTitle = intent.getStringExtra("key_office_title")
        L.e("x5office===>>>filePath==$filePath>>>mFileName===$fileName>>>mFileTitle===$fileTitle")

    }

    override fun setListener() {}

    override fun onCallBackAction(integer: Int?, o: Any?, o2: Any?) {}
    override fun onDestroy() {
        super.onDestroy()
        // 退出时停止tbsReader
        if (readerView != null) {
            readerView!!.onStop()
        }
    }

    /**
     * Returns the text after the last dot, or the whole name when there is no dot: "report.docx"
     * gives "docx", and "README" gives "README".
     */
    private fun getFileExtension(fileName: String): String {
        var fileName = fileName
        val index = fileName.lastIndexOf(".")
        fileName = fileName.substring(index + 1)
        return fileName
    }

    // 不允许截屏时禁止截屏和录屏
    private fun applyScreenSecurity() {
        if (!showScreen) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
