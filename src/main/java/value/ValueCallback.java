/*
 * Gives an animation its value per frame. getValueInternal loads the frame data into the
 * callback's one KeyframeStore and passes it to getValue. By default getValue ignores that data
 * and returns the static value, which is null when the no-argument constructor was used.
 */
package value;

/**
 * Supplies an animation's value: a static one, or one computed by an overriding getValue(KeyframeStore).
 */
public class ValueCallback<T> {
    private final KeyframeStore<T> frameInfo = new KeyframeStore<>();
    protected T value;

    public ValueCallback() {
    }

    public ValueCallback(T staticValue) {
        value = staticValue;
    }

    public T getValue(KeyframeStore<T> frameInfo) {
        return value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }
}
