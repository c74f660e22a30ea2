package com.zenvonex.libcommon.x5webview

import android.content.Context
import android.content.Intent

/**
 * Opens the viewer screens with the extras they read (the members the task screens call). The
 * viewers are named by class, as they come into the build with the web-page screens.
 */
object X5WebHelper {
    private fun open(ctx: Context, screen: String, vararg extras: Pair<String, Any?>) {
        val intent = Intent().setClassName(ctx, screen)
        for ((k, v) in extras) when (v) {
            is Boolean -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v as String?)
        }
        ctx.startActivity(intent)
    }

    /** a downloaded document in the office viewer */
    fun openX5Office(ctx: Context, path: String, nameAndExt: String?, title: String?, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5office.X5OpenOfficeActivity", "key_office_path" to path, "key_office_filename" to nameAndExt,
            "key_office_title" to title, "key_office_show_download" to immerseStatusTrans, "key_office_show_screen" to isCanExport)

    fun openPicture(ctx: Context, url: String, fileName: String, id: String, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5office.OpenPictureActivity", "key_pic_path" to url, "key_pic_filename" to fileName,
            "key_pic_id" to id, "key_pic_show_download" to immerseStatusTrans, "key_pic_show_screen" to isCanExport)

    /** a web page (file previews of type 6) */
    fun openX5Act(ctx: Context, url: String, title: String?, id: String, fileName: String, type: Int, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5webview.X5WebViewActivity", "web_url" to url, "web_title" to title, "web_id" to id,
            "web_file_name" to fileName, "web_type" to type, "web_show_download" to immerseStatusTrans, "web_show_screen" to isCanExport)

    /** an outside web page (OA, reimbursement links) */
    fun openForeignX5(ctx: Context?, url: String?, title: String) {
        ctx ?: return
        open(ctx, "com.zenvonex.libcommon.x5webview.ForeignX5WebViewActivity", "web_url" to url, "web_title" to title)
    }

    fun openVideo(ctx: Context, url: String, title: String?, id: String, fileName: String, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5webview.X5WebViewVideoActivity", "web_url" to url, "web_title" to title, "web_id" to id,
            "web_name" to fileName, "web_show_download" to immerseStatusTrans, "web_show_screen" to isCanExport)
}
