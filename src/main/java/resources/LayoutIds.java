package resources;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutIds {
    public static final int fragment_schedule = R.layout.fragment_schedule;
    public static final int item_add_executor_list_group = R.layout.item_add_executor_list_group;
    public static final int item_add_executor_list_person = R.layout.item_add_executor_list_person;
    public static final int item_attachment_file = R.layout.item_attachment_file;
}
