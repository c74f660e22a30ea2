package app.base;

import com.zenvonex.staff.R;

/**
 * Style ids, as R.style holds them.
 */
public final class StyleRes {
    public static final int loading_dialog = R.style.loading_dialog;
}
