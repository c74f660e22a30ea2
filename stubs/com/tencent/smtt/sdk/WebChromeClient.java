// Stand-in for the Tencent X5 (TBS) WebChromeClient (not served): an Android WebChromeClient that hands Android's calls to
// the X5-typed methods an app overrides.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

/**
 * Only calls for this stub's WebView reach the X5-typed methods; for any other
 * android.webkit.WebView, the file chooser answers false and progress and title calls are dropped.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    public abstract static class FileChooserParams {
        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;
        public static final int MODE_SAVE = 3;

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract CharSequence getTitle();

        public abstract String getFilenameHint();

        public abstract Intent createIntent();
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> callback,
            final android.webkit.WebChromeClient.FileChooserParams params) {
        if (!(webView instanceof WebView)) {
            return false;
        }
        return onShowFileChooser((WebView) webView, callback::onReceiveValue, new FileChooserParams() {
            @Override
            public int getMode() {
                return params.getMode();
            }

            @Override
            public String[] getAcceptTypes() {
                return params.getAcceptTypes();
            }

            @Override
            public boolean isCaptureEnabled() {
                return params.isCaptureEnabled();
            }

            @Override
            public CharSequence getTitle() {
                return params.getTitle();
            }

            @Override
            public String getFilenameHint() {
                return params.getFilenameHint();
            }

            @Override
            public Intent createIntent() {
                return params.createIntent();
            }
        });
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (view instanceof WebView) {
            onProgressChanged((WebView) view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        if (view instanceof WebView) {
            onReceivedTitle((WebView) view, title);
        }
    }
}
