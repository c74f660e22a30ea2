package app.resources2;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {
    public static final int activity_gesture_lock = R.layout.activity_gesture_lock;
}
