/*
 * Sets the content of an ImageView from a URL through Glide, or directly from a bitmap or a
 * resource id. Only the URL form of setSrc shows the launcher icon while the image loads;
 * loadImage shows nothing during loading.
 */
package imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import app.base.MipmapRes
import com.bumptech.glide.Glide

class ImageLoader {
    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .into(imageView)
    }

    fun setSrc(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(MipmapRes.ic_launcher)
            .into(imageView)
    }

    fun setSrc(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
