// Stand-in for the Tencent X5 (TBS) WebView (not served): here Android's own WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes null too, as X5's does: then pages load with no client of the app's. */
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client != null ? client : new android.webkit.WebViewClient());
    }
}
