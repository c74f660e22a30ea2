/*
 * Entry point for starting image loads, built so that every request it hands out is a
 * GlideRequest. as() constructs GlideRequest directly. The typed entry points (asBitmap, load,
 * download and the rest) call the inherited method and cast its result, which holds as long as
 * those methods build through as(). Any request options set on the manager are first converted to
 * ImageOptions, so new builders start from that type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.request.RequestListener;

public class GlideRequests extends RequestManager {
    /**
     * Forwards glide, the Lifecycle, the RequestManagerTreeNode and context to RequestManager in
     * that order.
     */
    public GlideRequests(Glide glide,
            com.bumptech.glide.manager.Lifecycle connectivityMonitor,
            com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, Context context) {
        super(glide, connectivityMonitor, requestTracker, context);
    }

    // Options that are not already ImageOptions are wrapped in ImageOptions first.
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toApply) {
        // ImageOptions passes through unwrapped, so it is never wrapped twice. Any other option
        // set is merged into a new ImageOptions, so super.setRequestOptions() always receives ImageOptions.
        if (toApply instanceof ImageOptions) {
            super.setRequestOptions(toApply);
        } else {
            super.setRequestOptions(new ImageOptions().apply(toApply));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Builds a new builder on each call and passes this manager's glide and context, so all
        // requests share this manager's lifecycle.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Replaces the default options outright; applyDefaultRequestOptions merges into them
        // instead.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            com.bumptech.glide.request.RequestOptions requestOptions) {
        // Merges into the current defaults, so options set earlier stay unless overridden here.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        // The listener is attached to every request this manager starts from now on.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Chooses a Bitmap result type before load; load() called straight on the manager yields a
        // Drawable instead.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        // Returns a File-typed builder for model with download-only options applied, so the result
        // is the cached file rather than a decoded image.
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload on the manager gives a Drawable-typed request, as if asDrawable() had
        // been called first.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @Override
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
}
