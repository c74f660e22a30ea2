package com.zenvonex.libcommon.util

import android.view.View

/**
 * Ties a page's view to its PageStateListener.
 */
class PageManager private constructor(val view: View, val listener: PageStateListener) {
    companion object {
        fun init(view: View, listener: PageStateListener): PageManager = PageManager(view, listener)
    }
}
