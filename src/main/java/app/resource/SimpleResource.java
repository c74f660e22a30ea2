package app.resource;

import d5.c_2;

import y5.j_2;

/**
 * Holds one value for its whole life; size is always 1.
 */
public class SimpleResource<T> implements c_2<T> {

    protected final T a;

    public SimpleResource(T value) {
        this.a = j_2.checkNotNull(value);
    }

    @Override
    public final T get() {
        return a;
    }
    @Override
    public final int getSize() {
        return 1;
    }
    @Override
    public void recycle() {
        // Do nothing.
    }
    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) a.getClass();
    }
}
