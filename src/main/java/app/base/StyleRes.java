package app.base;

import com.zenvonex.staff.R;

/** The app's style resources under the names its callers use. */
public final class StyleRes {
    public static final int loading_dialog = R.style.loading_dialog;
}
