/*
 * Holds one frame's keyframe data for a value callback. ValueCallback keeps a single instance and
 * refills it through set on every query. The same object is therefore reused, and its contents
 * hold only for the current getValue call.
 */
package value;

/**
 * The frame a value callback is asked about: frames, values and progresses of the current keyframe.
 */
public class KeyframeStore<T> {
    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float linearKeyframeProgress;
    private float interpolatedKeyframeProgress;
    private float overallProgress;

    /**
     * Package-private, so only this package refills it; it returns this so the result can go
     * straight into getValue.
     */
    KeyframeStore<T> set(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;
        return this;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getInterpolatedKeyframeProgress() {
        return interpolatedKeyframeProgress;
    }

    public float getOverallProgress() {
        return overallProgress;
    }
}
