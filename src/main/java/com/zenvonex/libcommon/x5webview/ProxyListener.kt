package com.zenvonex.libcommon.x5webview

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient

/** What a ProgressX5WebView hands to its screen: the page's file chooser and a failed load. */
open class ProxyListener {
    open fun onShowFileChooser(uploadMsg: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?) {}

    open fun showErrorView() {}
}

object RequestCodes {
    const val FILE_CHOOSER = 100
}

const val REQUEST_SELECT_FILE = RequestCodes.FILE_CHOOSER
