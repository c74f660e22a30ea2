/*
 * Aliases of generated R.id values, one field per view id under the same name. Each field only
 * copies its R.id value, so removing or renaming an id in a layout stops this class compiling
 * until the field is changed to match.
 */
package newsres;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class Ids {
    public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    public static final int ivCommentHeadIcon = R.id.ivCommentHeadIcon;
    public static final int ivDetailFileIcon = R.id.ivDetailFileIcon;
    public static final int newsRecyclerView = R.id.newsRecyclerView;
    public static final int newsSystemListSRL = R.id.newsSystemListSRL;
    public static final int tvCommentDate = R.id.tvCommentDate;
    public static final int tvDetailFileTitle = R.id.tvDetailFileTitle;
    public static final int tvItemSearchRecord = R.id.tvItemSearchRecord;
    public static final int tvNewsEmptyText = R.id.tvNewsEmptyText;
}
