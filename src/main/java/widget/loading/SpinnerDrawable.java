/*
 * Draws a twelve-spoke loading spinner whose spokes fade by position, turned by a ValueAnimator.
 * start registers this drawable as the update listener and runs the animator; each update snaps
 * the angle to a 30-degree step and invalidates. draw rebuilds the single spoke path only when the
 * bounds change, then stamps it twelve times around the center. stop removes the animator's
 * listeners and cancels it.
 */
package widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path path = new Path();

    public SpinnerDrawable() {
        // Linear sweep from 30 to 3600 over 10 s, restarting forever, so the angle advances about
        // 357 degrees per second.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke radius scales with width, e.g. 44 px wide gives r = 2; the floor of 1 keeps very
        // small bounds drawable.
        float r = Math.max(1.0f, width / 22.0f);

        // Rebuild the single spoke shape only when the bounds change
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            // The spoke is a capsule on the horizontal center line from x = width - 5r to width -
            // r, pointing from the center toward the right edge.
            path.addCircle(width - r, height / 2f, r, Path.Direction.CW);
            path.addRect(width - 5 * r, height / 2f - r, width - r, height / 2f + r, Path.Direction.CW);
            path.addCircle(width - 5 * r, height / 2f, r, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha runs 68, 85 and so on up to 255 at i = 11, so the last spoke drawn is opaque;
            // this overwrites any alpha set through setAlpha.
            paint.setAlpha((i + 4) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap the rotation to whole 30-degree steps
        rotation = ((Integer) animation.getAnimatedValue()) / 30 * 30;
        // For example, a value of 95 snaps to 90; invalidating makes the host redraw, which calls
        // draw with the new angle.
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops this listener from being added a second time when start is called while
        // running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Every listener is removed, not only this one; start adds this drawable back on the
            // next run.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
