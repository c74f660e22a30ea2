/*
 * Glide request options that keep the concrete subtype through a chain: each override calls the
 * RequestOptions method and casts the result to ImageOptions, and each static factory starts a new
 * ImageOptions and applies one option. The casts hold because these methods return either this
 * object or a clone of it, and a clone keeps the runtime class. Six parameterless transforms are
 * cached in static fields on first use and marked autoClone, so one shared instance can be handed
 * out while callers that chain more changes get a copy. Because the class extends RequestOptions,
 * ImageLoadBuilder.apply accepts these objects.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

/**
 * A class with a number of caching, size, and conversion options for a given Glide request.
 * <p>
 * Most methods in this class have an equivalent in the builder.
 */

public final class ImageOptions extends RequestOptions {
    /**
     * The six cached instances, one per parameterless factory below; each is null until its
     * factory first runs, is filled by a plain null check, and is reused from then on.
     */
    @Nullable
    private static ImageOptions centerCropOption;
    @Nullable
    private static ImageOptions centerInsideOption;
    @Nullable
    private static ImageOptions circleCropOption;
    @Nullable
    private static ImageOptions fitCenterOption;
    @Nullable
    private static ImageOptions noAnimationOption;
    @Nullable
    private static ImageOptions noTransformOption;

    /**
     * Not cached, because the result depends on the argument; every factory that takes a value
     * builds a new instance on each call.
     */
    @NonNull
    @CheckResult
    public static ImageOptions bitmapTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    /**
     * For example, two calls return the same object, and chaining override(100) on it acts on a
     * clone because autoClone is on, so the cached instance keeps only centerCrop.
     */
    @NonNull
    @CheckResult
    public static ImageOptions centerCropTransform() {
        if (centerCropOption == null) {
            centerCropOption = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropOption;
    }

    /**
     * Uses the same null-check caching as centerCropTransform.
     */
    @NonNull
    @CheckResult
    public static ImageOptions centerInsideTransform() {
        if (centerInsideOption == null) {
            centerInsideOption =
                    new ImageOptions().centerInside().autoClone();
        }
        return centerInsideOption;
    }

    /**
     * Uses the same null-check caching as centerCropTransform.
     */
    @NonNull
    @CheckResult
    public static ImageOptions circleCropTransform() {
        if (circleCropOption == null) {
            circleCropOption = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropOption;
    }

    /**
     * Sets the class to decode into, for example Bitmap.class.
     */
    @NonNull
    @CheckResult
    public static ImageOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return new ImageOptions().decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().encodeFormat(format);
    }

    /**
     * quality is forwarded unchanged; this factory does no range check of its own.
     */
    @NonNull
    @CheckResult
    public static ImageOptions encodeQualityOf(int quality) {
        return new ImageOptions().encodeQuality(quality);
    }

    /**
     * Overloaded with the factory below: this one takes a Drawable that may be null, the next
     * takes a resource id.
     */
    @NonNull
    @CheckResult
    public static ImageOptions errorOf(@Nullable Drawable errorDrawable) {
        return new ImageOptions().error(errorDrawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions errorOf(int errorId) {
        return new ImageOptions().error(errorId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions fitCenterTransform() {
        if (fitCenterOption == null) {
            fitCenterOption = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterOption;
    }

    @NonNull
    @CheckResult
    public static ImageOptions formatOf(@NonNull DecodeFormat format) {
        return new ImageOptions().format(format);
    }

    /**
     * value must be at least 0, as the annotation states; it is forwarded to frame.
     */
    @NonNull
    @CheckResult
    public static ImageOptions frameOf(@IntRange(from = 0) long value) {
        return new ImageOptions().frame(value);
    }

    /**
     * Uses the same null-check caching as the transform factories above.
     */
    @NonNull
    @CheckResult
    public static ImageOptions noAnimation() {
        if (noAnimationOption == null) {
            noAnimationOption = new ImageOptions().dontAnimate().autoClone();
        }
        return noAnimationOption;
    }

    @NonNull
    @CheckResult
    public static ImageOptions noTransformation() {
        if (noTransformOption == null) {
            noTransformOption = new ImageOptions().dontTransform().autoClone();
        }
        return noTransformOption;
    }

    /**
     * Generic, so the compiler checks that value matches the Option's type argument.
     */
    @NonNull
    @CheckResult
    public static <T> ImageOptions option(@NonNull com.bumptech.glide.load.Option<T> option,
                                          @NonNull T value) {
        return new ImageOptions().set(option, value);
    }

    /**
     * A single size sets both width and height, so overrideOf(200) equals overrideOf(200, 200).
     */
    @NonNull
    @CheckResult
    public static ImageOptions overrideOf(int overrideSize) {
        return new ImageOptions().override(overrideSize);
    }

    @NonNull
    @CheckResult
    public static ImageOptions overrideOf(int width, int height) {
        return new ImageOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions placeholderOf(@Nullable Drawable drawable) {
        return new ImageOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions placeholderOf(int placeholderId) {
        return new ImageOptions().placeholder(placeholderId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions priorityOf(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static ImageOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new ImageOptions().signature(signature);
    }

    /**
     * Range is 0.0 to 1.0; for example, 0.5 asks for half the target size in each dimension.
     */
    @NonNull
    @CheckResult
    public static ImageOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new ImageOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new ImageOptions().skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static ImageOptions timeoutOf(int value) {
        return new ImageOptions().timeout(value);
    }

    /**
     * Merges the options set on other into this object; the cast keeps the chain typed as
     * ImageOptions.
     */
    @NonNull
    @Override
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (ImageOptions) super.apply(other);
    }

    /**
     * Locks this object, and any later change made through it happens on a clone; the cached
     * factories rely on this.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions encodeQuality(int quality) {
        return (ImageOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions format(@NonNull DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions frame(@IntRange(from = 0) long value) {
        return (ImageOptions) super.frame(value);
    }

    /**
     * After lock, changes throw unless autoClone is also on.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * This optional variant and the three below are skipped for resource types they cannot handle,
     * where the plain transforms would fail.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * Option and value types must agree, as in the option factory above.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (ImageOptions) super.signature(key);
    }

    /**
     * Same 0.0 to 1.0 range as sizeMultiplierOf.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions theme(@NonNull Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions timeout(@IntRange(from = 0, to = Integer.MAX_VALUE) int value) {
        return (ImageOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @Override
    @Deprecated
    public final ImageOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    /**
     * Returns an unlocked copy that can be changed freely even when this object is locked or
     * autoClone.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions fallback(@DrawableRes int resourceId) {
        return (ImageOptions) super.fallback(resourceId);
    }

    /**
     * Applies only to resources of resourceClass, and is skipped where that type cannot be
     * transformed.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                              @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * One size stands for both dimensions, as in overrideOf(int).
     */
    @NonNull
    @CheckResult
    @Override
    public ImageOptions override(int size) {
        return (ImageOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @Override
    public final ImageOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transform(transformations);
    }

    /**
     * Restricts the transformation to resources of resourceClass.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass,
                                      @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageOptions) super.transform(resourceClass, transformation);
    }
}
