/*
 * Wraps one non-null value as a Glide Resource that reports size 1 and has nothing to release on
 * recycle.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {

    protected final T a;

    public SimpleResource(T value) {
        this.a = Preconditions.checkNotNull(value);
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
        // Uses the value's runtime class, so a subclass instance reports the subclass.
        return (Class<T>) a.getClass();
    }
}
