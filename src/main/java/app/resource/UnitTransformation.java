/*
 * Provides one shared Glide Transformation that returns each resource unchanged and adds nothing
 * to the disk cache key.
 */
package app.resource;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {
    private static final Transformation<?> b = new UnitTransformation<>();

    private UnitTransformation() {}

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> get() {
        // One instance serves every T, since transform never inspects or alters the resource.
        return (UnitTransformation<T>) b;
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
