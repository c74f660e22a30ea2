// Stand-in for the Tencent X5 (TBS) ValueCallback (not served): Android's ValueCallback under the X5 name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
