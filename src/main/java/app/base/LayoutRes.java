/*
 * Each field copies the R.layout id of the same name. A layout that is removed from the resources
 * makes this class fail to compile.
 */
package app.base;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {
    public static final int activity_base = R.layout.activity_base;
    public static final int activity_foreign_webview = R.layout.activity_foreign_webview;
    public static final int activity_office = R.layout.activity_office;
    public static final int basic_view_dialog_wait = R.layout.basic_view_dialog_wait;
    public static final int calendar_child_item = R.layout.calendar_child_item;
    public static final int calendar_group_item = R.layout.calendar_group_item;
    public static final int view_new_calendar = R.layout.view_new_calendar;
}
