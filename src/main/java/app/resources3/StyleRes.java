package app.resources3;

import com.zenvonex.staff.R;

/** The app's style resources under the names its callers use. */
public final class StyleRes {
    public static final int picture_default_style = R.style.picture_default_style;
}
