package app.base;

import com.zenvonex.staff.R;

/**
 * Layout ids, as R.layout holds them.
 */
public final class LayoutRes {
    public static final int activity_base = R.layout.activity_base;
    public static final int basic_view_dialog_wait = R.layout.basic_view_dialog_wait;
}
