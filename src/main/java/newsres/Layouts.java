package newsres;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class Layouts {
    public static final int activity_task_news_list = R.layout.activity_task_news_list;
    public static final int item_detail_file = R.layout.item_detail_file;
    public static final int item_news_comments = R.layout.item_news_comments;
    public static final int item_search_record = R.layout.item_search_record;
    public static final int news_empty = R.layout.news_empty;
}
