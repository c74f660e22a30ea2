// Stand-in for the Tencent X5 (TBS) QbSdk (not served): no X5 core is ever loaded here, pages run in Android's WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public static boolean canLoadX5(Context context) {
        return false;
    }
}
