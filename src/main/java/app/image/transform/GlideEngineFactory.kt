/*
 * Hands PictureSelector one stateless ImageEngine object, and createGlideEngine always returns
 * that same object. Each of its methods starts a Glide request bound to the given context.
 * Thumbnails are decoded at fixed sizes and centre-cropped. The preview path decodes a bitmap and
 * decides at load time which of two views shows it.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector's image engine, loading through Glide. */
object GlideEngineFactory {
    @JvmStatic
    fun createGlideEngine(): ImageEngine = GlideEngine

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /** Preview: a long image goes to the subsampling view, any other to imageView. */
        override fun loadImage(context: Context, url: String, imageView: ImageView,
                               longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
            callback?.onShowLoading()
            // Loads as a bitmap, not a drawable, so its width and height can be measured for the
            // long-image test.
            Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback?.onHideLoading()
                    super.onLoadFailed(errorDrawable)
                }

                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    // Loading is hidden first, so the indicator is cleared even when the resource
                    // is null.
                    if (resource == null) return
                    // Without a longImageView, every image counts as normal and goes to imageView.
                    val long = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                    longImageView?.visibility = if (long) View.VISIBLE else View.GONE
                    imageView.visibility = if (long) View.GONE else View.VISIBLE
                    if (long) longImageView!!.setImage(ImageSource.cachedBitmap(resource)) else imageView.setImageBitmap(resource)
                }
            })
        }

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            // Folder covers are 180 by 180, while grid cells (loadGridImage) are 200 by 200.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }
    }
}
