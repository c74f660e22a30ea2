/*
 * Wraps a value callback as an animation with no keyframes, so the value comes only from the
 * callback and the current progress. The constant handed to the constructor, or null from the
 * one-argument form, is passed to the callback as both its start and end value.
 */
package animation;

import java.util.Collections;

public class ConstantValueAnimation<K,A> extends BaseAnimation<K, A> {

    private final A constantValue;
    private final value.KeyframeStore<A> keyframeStore = new value.KeyframeStore<>();

    public ConstantValueAnimation(value.ValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    public ConstantValueAnimation(value.ValueCallback<A> valueCallback, A dummyValue) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        constantValue = dummyValue;
    }

    /**
     * The keyframe and its progress are ignored, so every keyframe-based lookup returns the same
     * callback result as the no-argument getValue.
     */
    @Override A getValue(value.KeyframeData<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override public A getValue() {
        return valueCallback.getValueInternal(0, 0, constantValue, constantValue,
            getProgress(), getProgress(), getProgress());
    }

    @Override float getEndProgress() {
        return 1f;
    }

    /**
     * Listeners are notified only while a callback is set.
     */
    @Override public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }
}
