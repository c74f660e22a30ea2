package app.resource;

import a5.h_2;

import android.content.Context;

import d5.c_2;

import java.security.MessageDigest;

/**
 * One stateless instance serves every T through an unchecked cast.
 */
public final class UnitTransformation<T> implements h_2<T> {
    private static final h_2<?> b = new UnitTransformation<>();

    private UnitTransformation() {}

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> get() {
        return (UnitTransformation<T>) b;
    }

    @Override
    public c_2<T> transform(Context context, c_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
