/*
 * Gives six drawable ids from the generated R class to callers as constants of this class, under
 * the same names. Each field only copies its R.drawable value, so a drawable renamed or removed in
 * resources stops this class from compiling.
 */
package app.resources3;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {
    public static final int bg_soffffff_steaedfa_c4 = R.drawable.bg_soffffff_steaedfa_c4;
    public static final int bg_soffffff_stff8833_c4 = R.drawable.bg_soffffff_stff8833_c4;
    public static final int default_zenvonex_p9 = R.drawable.default_zenvonex_p9;
    public static final int icon_push_close = R.drawable.icon_push_close;
    public static final int icon_push_open = R.drawable.icon_push_open;
    public static final int icon_setting = R.drawable.icon_setting;
}
