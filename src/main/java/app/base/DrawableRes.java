package app.base;

import com.zenvonex.staff.R;

/**
 * Drawable ids, as R.drawable holds them.
 */
public final class DrawableRes {
    public static final int basic_loading_wait_dialog = R.drawable.basic_loading_wait_dialog;
}
