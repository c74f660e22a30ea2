package value;

/**
 * One keyframe: a start and end value over a span of the animation's progress.
 */
public class KeyframeData<T> {
    public final T startValue;
    public final T endValue;
    private final float endProgress;

    public KeyframeData(T startValue, T endValue, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.endProgress = endProgress;
    }

    public float getEndProgress() {
        return endProgress;
    }
}
