/*
 * Stacks an X5WebView that fills the frame and a 3dp horizontal progress bar added after it, so
 * the bar is drawn over the page's top edge. The web view's clients drive the bar from load
 * progress. They hand file-chooser requests and main-frame load errors to whichever ProxyListener
 * is set when the event arrives.
 */
package com.zenvonex.libcommon.x5webview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * A web page holder: the X5WebView it shows the page in is webView, with a loading bar on top. The page's
 * file chooser and a failed load go to the ProxyListener.
 */
open class ProgressX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val webView: X5WebView = X5WebView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    /**
     * Starts as a ProxyListener whose methods do nothing, so events that arrive before
     * setProxyListener are dropped rather than failing.
     */
    private var proxyListener = ProxyListener()

    init {
        addView(webView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt()))
        webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(view: android.webkit.WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed main-frame load shows the error view; failing images, scripts and
                // other subresources are ignored.
                if (request.isForMainFrame) proxyListener.showErrorView()
            }
        })
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides at 100 and shows again as soon as a later load reports less.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                proxyListener.onShowFileChooser(filePathCallback, fileChooserParams)
                // Returning true claims the chooser, which leaves the listener to answer
                // filePathCallback.
                return true
            }
        }
    }

    fun setProxyListener(listener: ProxyListener) {
        proxyListener = listener
    }
}
