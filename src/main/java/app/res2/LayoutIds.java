/*
 * Eight layout ids, each the R.layout id of the same name, so code can inflate these layouts
 * through this class. The fields keep the resource file names exactly, underscores included.
 */
package app.res2;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutIds {
    public static final int activity_file_search = R.layout.activity_file_search;
    public static final int file_list_empty = R.layout.file_list_empty;
    public static final int fragment_file_list = R.layout.fragment_file_list;
    public static final int item_file_list = R.layout.item_file_list;
    public static final int item_file_list_header = R.layout.item_file_list_header;
    public static final int item_file_search_list = R.layout.item_file_search_list;
    public static final int item_file_tag = R.layout.item_file_tag;
    public static final int item_search_record = R.layout.item_search_record;
}
