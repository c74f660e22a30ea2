/*
 * Every opener funnels into open, which starts a screen named only by its class string and
 * carrying that screen's extras. The header helpers build value maps, and the cookie helpers write
 * those same maps as cookies for a page's host.
 */
package com.zenvonex.libcommon.x5webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import com.zenvonex.libcommon.account.AccountManager
import sdk.core.SdkClient as DeviceIdClient

/**
 * Opens the viewer screens with the extras they read. Outside pages (Foreign) get the device id and the encrypted
 * string as headers and cookies, the app's own pages (Inside) the device id and the signed-in jwt.
 */
object X5WebHelper {
    private fun open(ctx: Context?, screen: String, vararg extras: Pair<String, Any?>) {
        // A null context means nothing is opened and nothing is reported.
        ctx ?: return
        val intent = Intent().setClassName(ctx, screen)
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Boolean and Int values keep their types; anything else, null included, is put as a
        // String?, so a value of any other type would fail the cast.
        for ((k, v) in extras) when (v) {
            is Boolean -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            else -> intent.putExtra(k, v as String?)
        }
        ctx.startActivity(intent)
    }

    /** a downloaded document in the office viewer */
    fun openX5Office(ctx: Context?, path: String, nameAndExt: String?, title: String?, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5office.X5OpenOfficeActivity", "key_office_path" to path, "key_office_filename" to nameAndExt,
            "key_office_title" to title, "key_office_show_download" to immerseStatusTrans, "key_office_show_screen" to isCanExport)

    fun openPicture(ctx: Context?, url: String, fileName: String, id: String, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5office.OpenPictureActivity", "key_pic_path" to url, "key_pic_filename" to fileName,
            "key_pic_id" to id, "key_pic_show_download" to immerseStatusTrans, "key_pic_show_screen" to isCanExport)

    /** a web page (file previews of type 6) */
    fun openX5Act(ctx: Context?, url: String, title: String?, id: String, fileName: String, type: Int, immerseStatusTrans: Boolean, isCanExport: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5webview.X5WebViewActivity", "web_url" to url, "web_title" to title, "web_id" to id,
            "web_file_name" to fileName, "web_type" to type, "web_show_download" to immerseStatusTrans, "web_show_screen" to isCanExport)

    /**
     * This overload sets no id, file name or flag extras, so X5WebViewActivity falls back to its
     * defaults: screen capture is allowed and downloads are refused.
     */
    fun openX5Act(ctx: Context?, url: String, title: String?, type: Int) =
        open(ctx, "com.zenvonex.libcommon.x5webview.X5WebViewActivity", "web_url" to url, "web_title" to title, "web_type" to type)

    fun openForeignX5(ctx: Context?, url: String?, title: String) =
        open(ctx, "com.zenvonex.libcommon.x5webview.ForeignX5WebViewActivity", "web_url" to url, "web_title" to title)

    fun openInsideX5(ctx: Context?, url: String, title: String) =
        open(ctx, "com.zenvonex.libcommon.x5webview.InsideX5WebViewActivity", "web_url" to url, "web_title" to title)

    fun openVideo(ctx: Context?, url: String, title: String?, id: String, fileName: String?, showDownload: Boolean, showScreen: Boolean) =
        open(ctx, "com.zenvonex.libcommon.x5webview.X5WebViewVideoActivity", "web_url" to url, "web_title" to title, "web_id" to id,
            "web_name" to fileName, "web_show_download" to showDownload, "web_show_screen" to showScreen)

    fun setWebViewHeader(ctx: Context?): HashMap<String, String> {
        val enc = AccountManager.getAccount().encryptedString ?: ""
        // A null encryptedString becomes an empty string, and the same value goes under both
        // Encrypt and access_jwt.
        return hashMapOf("DeviceID" to DeviceIdClient.Builder().getDeviceID(ctx), "Encrypt" to enc, "access_jwt" to enc)
    }

    fun setInsideWebViewHeader(ctx: Context): HashMap<String, String> =
        hashMapOf("DeviceID" to DeviceIdClient.Builder().getDeviceID(ctx), "access_jwt" to (AccountManager.getAccount().jwt ?: ""))

    /**
     * Writes the foreign header set as cookies for the url's host.
     */
    fun synchronousWebCookies(ctx: Context?, url: String?) = setCookies(url, setWebViewHeader(ctx))

    /**
     * Writes the inside header set, the device id and the jwt, as cookies for the url's host.
     */
    fun InsideSynchronousWebCookies(ctx: Context, url: String?) = setCookies(url, setInsideWebViewHeader(ctx))

    private fun setCookies(url: String?, values: Map<String, String>) {
        // A null url, or one whose host can't be parsed, writes no cookies.
        val host = Uri.parse(url ?: return).host ?: return
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        // Each entry becomes one cookie scoped to the whole host, in the form DeviceID=value;
        // domain=host; path=/.
        for ((k, v) in values) cookies.setCookie(url, "$k=$v; domain=$host; path=/")
        // flush writes the cookies to persistent storage at once instead of waiting for the
        // manager's own sync.
        cookies.flush()
    }
}
