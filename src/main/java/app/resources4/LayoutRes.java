/*
 * Republishes eight layout ids from R.layout as constants of this class under identical names, so
 * callers read them from one holder instead of from R. Each field is only a copy of the R value,
 * so a removed layout fails the build here.
 */
package app.resources4;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {
    public static final int activity_news_search = R.layout.activity_news_search;
    public static final int activity_system_news_details = R.layout.activity_system_news_details;
    public static final int dialog_input_comment = R.layout.dialog_input_comment;
    public static final int item_detail_file = R.layout.item_detail_file;
    public static final int item_news_comments = R.layout.item_news_comments;
    public static final int item_news_search = R.layout.item_news_search;
    public static final int item_news_tag = R.layout.item_news_tag;
    public static final int news_system_news_list_adapter = R.layout.news_system_news_list_adapter;
}
