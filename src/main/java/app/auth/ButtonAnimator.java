/*
 * Shrinks a view to 90% on press and grows it back to full size on release, running separate 300
 * ms X and Y animators that start together.
 */
package app.auth;

import android.animation.ObjectAnimator;
import android.view.View;

public class ButtonAnimator {
    public static void animatePress(View v, boolean isPress) {
        if (isPress) {
            // 按下时缩小
            ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 0.9f).setDuration(300).start();
            ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 0.9f).setDuration(300).start();
        } else {
            // 弹起时恢复
            ObjectAnimator.ofFloat(v, "scaleX", 0.9f, 1.0f).setDuration(300).start();
            ObjectAnimator.ofFloat(v, "scaleY", 0.9f, 1.0f).setDuration(300).start();
        }
    }

}
