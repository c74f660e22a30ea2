package app.base;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class Layouts {
    public static final int dialog_bottom_newtask_repeat_show = R.layout.dialog_bottom_newtask_repeat_show;
    public static final int dialog_bottom_newtask_show = R.layout.dialog_bottom_newtask_show;
}
