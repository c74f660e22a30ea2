/*
 * Loads an image into one ImageView through a single held Glide drawable request, and reports when
 * the load ends to a ProgressListener kept in ProgressManager. The public load, loadCircle and
 * loadDrawable overloads fill in defaults and all end in loadInto, which attaches the model, an
 * optional placeholder, error image and transformation, then starts the load into a
 * ProgressTarget. A String model is kept as url, the key under which the listener is registered
 * and later looked up and removed by ProgressTarget when the load succeeds or fails. The chainable
 * option methods alter that same held request, so they must be called before a load method to
 * affect it.
 */
package app.glide;

import com.bumptech.glide.load.Transformation;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.progress.ProgressListener;
import app.progress.ProgressManager;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.lang.ref.WeakReference;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Image Loading
 */

public class ImageLoadBuilder {


    /**
     * Held weakly so this builder does not keep the view, or its Context, alive; once the view is
     * collected, getImageView and getContext return null.
     */
    private WeakReference<ImageView> imageViewRef;

    /**
     * Last String model seen by bindListener or buildRequest; a non-String model such as a
     * resource Uri leaves it unchanged. ProgressTarget uses it as the ProgressManager key.
     */
    private String url;

    /**
     * The request that every load and option call builds on; loadInto replaces it with the result
     * of each step.
     */
    private GlideRequest<Drawable> glideRequest;

    /**
     * Needs a live ImageView at construction, because the request manager comes from that view's
     * Context.
     */
    private ImageLoadBuilder(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        glideRequest = ImageLoader.with(getContext()).asDrawable();
    }

    private Context getContext() {
        return getImageView() != null ? getImageView().getContext() : null;
    }

    private ImageView getImageView() {
        return imageViewRef != null ? imageViewRef.get() : null;
    }

    /**
     * Registers the listener before the load starts, so ProgressTarget can find it. A non-String
     * model leaves url as it was, so the listener is stored under the previous url, or under null
     * on a fresh builder.
     */
    private ImageLoadBuilder bindListener(Object model, ProgressListener progressListener) {
        if (model instanceof String) {
            this.url = (String) model;
        }
        ProgressManager.addListener(url, progressListener);
        return this;
    }

    /**
     * A zero placeHolderRes or errorRes means that image is not set. With crop true and a
     * transformation, CenterCrop runs first and the transformation then works on the cropped
     * bitmap. With no transformation, crop has no effect.
     */
    private ImageLoadBuilder loadInto(Object model, int placeHolderRes, int errorRes, boolean crop, Transformation<Bitmap> transformation) {
        glideRequest = buildRequest(model);
        if (placeHolderRes != 0) {
            glideRequest = glideRequest.placeholder(placeHolderRes);
        }
        if (errorRes != 0) {
            glideRequest = glideRequest.error(errorRes);
        }
        if (transformation != null) {
            if (crop) {
                glideRequest = glideRequest.transform(new CenterCrop(), transformation);
            } else {
                glideRequest = glideRequest.transform(transformation);
            }
        }
        // The target wraps whatever view the weak reference holds at this moment.
        glideRequest.into(new ProgressTarget(getImageView()));
        return this;
    }

    /**
     * Records a String model here too, so loads that skip bindListener still update url.
     */
    private GlideRequest<Drawable> buildRequest(Object model) {
        if (model instanceof String) {
            this.url = (String) model;
        }
        return glideRequest.load(model);
    }

    /**
     * Creates the request again if it is null; every option method below goes through it.
     */
    public GlideRequest getGlideRequest() {
        if (glideRequest == null) {
            glideRequest = ImageLoader.with(getContext()).asDrawable();
        }
        return glideRequest;
    }


    /**
     * Ends in load(model, 0, 0, 0), which still wraps a RoundedCornersTransformation of radius 0
     * and passes a null listener to ProgressManager.addListener.
     */
    public void load(String model) {
        load(model, 0);
    }

    /**
     * Same as loadCircle with no placeholder, no error image and no listener.
     */
    public void loadCircle(String model) {
        loadCircle(model, 0, 0);
    }

    /**
     * Resource ids go through resourceUri and skip bindListener, so url is not changed.
     */
    public void loadDrawable(@DrawableRes int model) {
        loadDrawable(model, 0);
    }

    public void load(String model, @DrawableRes int placeHolder) {
        load(model, placeHolder, 0);
    }

    public void loadCircle(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes) {
        loadCircle(model, placeHolderRes, errorRes, (ProgressListener) null);
    }

    public void loadDrawable(@DrawableRes int model, @DrawableRes int placeHolderRes) {
        loadDrawable(model, placeHolderRes, null);
    }

    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes) {
        load(model, placeHolderRes, errorRes, 0);
    }

    /**
     * CircleCrop is passed as the transformation with crop false, so no CenterCrop runs before it.
     */
    public void loadCircle(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, ProgressListener progressListener) {
        load(model, placeHolderRes, errorRes, new CircleCrop(), progressListener);
    }

    /**
     * The error image is fixed at 0 here, meaning none.
     */
    public void loadDrawable(@DrawableRes int model, @DrawableRes int placeHolderRes, Transformation<Bitmap> transformation) {
        loadResourceTransformed(model, placeHolderRes, 0, transformation);
    }

    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, int radius) {
        load(model, placeHolderRes, errorRes, radius, (ProgressListener) null);
    }

    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, RoundedCornersTransformation.CornerType cornerType, int radius) {
        load(model, placeHolderRes, errorRes, cornerType, radius, (ProgressListener) null);
    }

    public void load(String model, @DrawableRes int placeHolder, @DrawableRes int errorRes, int radius, boolean crop) {
        load(model, placeHolder, errorRes, radius, crop, (ProgressListener) null);
    }

    public void load(String model, @DrawableRes int placeHolder, @DrawableRes int errorRes, RoundedCornersTransformation.CornerType cornerType, int radius, boolean crop) {
        load(model, placeHolder, errorRes, cornerType, radius, crop, (ProgressListener) null);
    }

    /**
     * Every rounded-corner overload passes 0 as the second RoundedCornersTransformation argument;
     * only radius and, in the variants below, cornerType come from the caller.
     */
    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, int radius, ProgressListener progressListener) {
        load(model, placeHolderRes, errorRes, new RoundedCornersTransformation(radius, 0), progressListener);

    }

    /**
     * Only the corners selected by cornerType are rounded.
     */
    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, RoundedCornersTransformation.CornerType cornerType, int radius, ProgressListener progressListener) {
        load(model, placeHolderRes, errorRes, new RoundedCornersTransformation(radius, 0, cornerType), progressListener);
    }

    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, int radius, boolean crop, ProgressListener progressListener) {
        load(model, placeHolderRes, errorRes, crop, new RoundedCornersTransformation(radius, 0), progressListener);
    }

    public void load(String model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, RoundedCornersTransformation.CornerType cornerType, int radius, boolean crop, ProgressListener progressListener) {
        load(model, placeHolderRes, errorRes, crop, new RoundedCornersTransformation(radius, 0, cornerType), progressListener);
    }

    /**
     * Passes a null transformation, so unlike load(String) no rounded-corner transform is applied.
     */
    public void load(String model, ProgressListener progressListener) {
        load(model, 0, 0, (Transformation<Bitmap>) null, progressListener);
    }

    /**
     * The listener is bound first so that it is registered before the request can complete.
     */
    public void load(Object model, @DrawableRes int placeHolder, @DrawableRes int errorRes, Transformation<Bitmap> transformation, ProgressListener progressListener) {
        bindListener(model, progressListener).loadImage(model, placeHolder, errorRes, transformation);
    }

    public void load(Object model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, boolean crop, Transformation<Bitmap> transformation, ProgressListener progressListener) {
        bindListener(model, progressListener).loadInto(model, placeHolderRes, errorRes, crop, transformation);
    }

    /**
     * This overload and the next skip bindListener, so no listener is registered and url changes
     * only through buildRequest.
     */
    public void load(Object model, @DrawableRes int placeHolder, @DrawableRes int errorRes, Transformation<Bitmap> transformation) {
        loadImage(model, placeHolder, errorRes, transformation);
    }

    public void load(Object model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, boolean crop, Transformation<Bitmap> transformation) {
        loadInto(model, placeHolderRes, errorRes, crop, transformation);
    }

    public static ImageLoadBuilder create(ImageView imageView) {
        return new ImageLoadBuilder(imageView);
    }

    private ImageLoadBuilder loadResourceTransformed(@DrawableRes int resId, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, Transformation<Bitmap> transformation) {
        return loadImage(resourceUri(resId), placeHolderRes, errorRes, transformation);
    }

    private ImageLoadBuilder loadImage(Object model, @DrawableRes int placeHolderRes, @DrawableRes int errorRes, Transformation<Bitmap> transformation) {
        return loadInto(model, placeHolderRes, errorRes, false, transformation);
    }

    private Uri resourceUri(int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/" + resId);
    }

    /**
     * Each option method keeps the held request rather than the call's return value, which is why
     * the CheckResult warning is suppressed; the option reaches later loads only through that held
     * request.
     */
    @SuppressLint("CheckResult")
    public ImageLoadBuilder apply(com.bumptech.glide.request.RequestOptions options) {
        getGlideRequest().apply(options);
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder centerCrop() {
        getGlideRequest().centerCrop();
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        getGlideRequest().diskCacheStrategy(strategy);
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder dontAnimate() {
        getGlideRequest().dontAnimate();
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder dontTransform() {
        getGlideRequest().dontTransform();
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder error(int resourceId) {
        getGlideRequest().error(resourceId);
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder fallback(int resourceId) {
        getGlideRequest().fallback(resourceId);
        return this;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder fitCenter() {
        getGlideRequest().fitCenter();
        return this;
    }

    public String getUrl() {
        return url;
    }

    @SuppressLint("CheckResult")
    public ImageLoadBuilder placeholder(int resourceId) {
        getGlideRequest().placeholder(resourceId);
        return this;
    }

    /**
     * 代理的Target
     */
    private class ProgressTarget extends com.bumptech.glide.request.target.DrawableImageViewTarget {
        ProgressTarget(ImageView imageView) {
            super(imageView);
        }

        /**
         * Passes straight through; no progress is reported when the load starts.
         */
        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);
        }

        /**
         * The listener is looked up by the builder's url at callback time, so a later load on the
         * same builder with another String changes which listener this reaches. It is removed
         * after reporting, so it hears only once.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            ProgressListener progressListener = ProgressManager.getProgressListener(getUrl());
            if (progressListener != null) {
                progressListener.onProgress(true, 0, 0, 0);
                ProgressManager.removeListener(getUrl());
            }
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            // Success reports 100 where failure reports 0; both pass true as the first argument,
            // then the drawable goes to the view.
            ProgressListener progressListener = ProgressManager.getProgressListener(getUrl());
            if (progressListener != null) {
                progressListener.onProgress(true, 100, 0, 0);
                ProgressManager.removeListener(getUrl());
            }
            super.onResourceReady(resource, transition);
        }
    }
}
