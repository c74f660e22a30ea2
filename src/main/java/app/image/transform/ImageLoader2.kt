package app.image.transform

import android.widget.ImageView
import app.glide.ImageLoadBuilder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** Static-style facade over ImageLoadBuilder (also reached as instance and mProxy); sizes pass through as given. */
object ImageLoader2 {
    val instance get() = this
    val mProxy get() = this

    fun load(view: ImageView, url: String?, placeholder: Int, error: Int) {
        ImageLoadBuilder.create(view).load(url, placeholder, error)
    }

    fun load(view: ImageView, url: String?, placeholder: Int, error: Int, radius: Int) {
        ImageLoadBuilder.create(view).load(url, placeholder, error, radius)
    }

    /** Rounded corners and a border of borderWidth in the colour resource borderColor. */
    fun load(view: ImageView, url: String?, placeholder: Int, error: Int, radius: Int, borderWidth: Int, borderColor: Int) {
        ImageLoadBuilder.create(view).load(url, placeholder, error, true, RoundedBitmapTransformation(borderWidth, borderColor, radius))
    }

    fun loadCircle(view: ImageView, url: String?, placeholder: Int, error: Int) {
        ImageLoadBuilder.create(view).loadCircle(url, placeholder, error)
    }

    fun loadDrawable(view: ImageView, res: Int, placeholder: Int, error: Int, radius: Int) {
        ImageLoadBuilder.create(view).load(res, placeholder, error, RoundedCornersTransformation(radius, 0))
    }
}
