package newsres;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class Drawables {
    public static final int default_zenvonex_p9 = R.drawable.default_zenvonex_p9;
}
