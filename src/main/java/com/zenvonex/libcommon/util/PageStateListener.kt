package com.zenvonex.libcommon.util

import android.view.View

/**
 * What a page does when its empty view is tapped or a failed load is retried.
 */
abstract class PageStateListener {
    abstract fun onEmptyViewClicked(emptyView: View)

    abstract fun onReallyRetry()
}
