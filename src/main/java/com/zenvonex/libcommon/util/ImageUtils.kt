/*
 * Static Glide loaders for ImageViews, marked @JvmStatic so generated binding code can call them.
 * Glide.with(view) ties each request to the view's lifecycle.
 */
package com.zenvonex.libcommon.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image binding adapters of the binding classes (imageUrl, imageInt, imageCircleUrl). */
object ImageUtils {
    @JvmStatic
    fun imageUrl(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }
}

/**
 * Circle loads use circleCrop and no placeholder.
 */
object ImageUtil {
    @JvmStatic
    fun imageInt(view: ImageView, res: Int, placeholder: Drawable?) {
        Glide.with(view).load(res).placeholder(placeholder).into(view)
    }

    @JvmStatic
    fun imageCircleUrl(view: ImageView, url: String?) {
        Glide.with(view).load(url).circleCrop().into(view)
    }
}
