/*
 * Republishes layout ids from R.layout as constants of this class, one field per layout and always
 * under the same name. Callers read screen, dialog, list-row, header and footer layouts from this
 * one holder instead of importing R.
 */
package app.resources3;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutIds {
    public static final int activity_about_we = R.layout.activity_about_we;
    public static final int activity_account_safe = R.layout.activity_account_safe;
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_imprint = R.layout.activity_imprint;
    public static final int activity_personal_center = R.layout.activity_personal_center;
    public static final int activity_safe_setting = R.layout.activity_safe_setting;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int activity_url_setting = R.layout.activity_url_setting;
    public static final int dialog_custon_view = R.layout.dialog_custon_view;
    public static final int fragment_me = R.layout.fragment_me;
    public static final int imprint_list_empty = R.layout.imprint_list_empty;
    public static final int item_feedback_pic = R.layout.item_feedback_pic;
    public static final int item_feedback_type = R.layout.item_feedback_type;
    public static final int item_imprint = R.layout.item_imprint;
    public static final int item_me_list = R.layout.item_me_list;
    public static final int item_me_setting_list = R.layout.item_me_setting_list;
    public static final int item_personal_list = R.layout.item_personal_list;
    /**
     * Each field is a plain int copied from R. A layout renamed in resources must be renamed here
     * too, or the build fails on the missing R.layout entry.
     */
    public static final int layout_me_footer = R.layout.layout_me_footer;
    public static final int layout_me_header = R.layout.layout_me_header;
}
