/*
 * Keeps a progress value clamped between zero and the last keyframe's end progress, and calls
 * every registered listener, in the order they were added, each time a setProgress call changes
 * it. Subclasses turn that progress into a value through the two getValue methods. The listeners
 * run on the thread that calls setProgress.
 */
package animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the keyframe animations: holds the keyframes, the progress, its listeners and an optional value callback.
 */
public abstract class BaseAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    private final List<? extends value.KeyframeData<K>> keyframes;
    private float progress = 0f;
    protected value.ValueCallback<A> valueCallback;

    BaseAnimation(List<? extends value.KeyframeData<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // With an empty keyframe list the end is 1, so setProgress(1.5f) stores 1f. A repeat of
        // the same clamped value returns before the listeners are notified.
        progress = Math.max(0f, Math.min(progress, getEndProgress()));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public void setValueCallback(value.ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public abstract A getValue();

    abstract A getValue(value.KeyframeData<K> keyframe, float keyframeProgress);
}
