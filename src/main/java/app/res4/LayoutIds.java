package app.res4;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutIds {
    public static final int activity_commission_list = R.layout.activity_commission_list;
    public static final int item_commission_list = R.layout.item_commission_list;
    public static final int item_sub_commission_list = R.layout.item_sub_commission_list;
}
