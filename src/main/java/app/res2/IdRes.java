/*
 * Fourteen view ids copied one to one from R.id. Because each field is a constant, code that uses
 * it gets the id at build time, and a removed id breaks compilation here.
 */
package app.res2;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class IdRes {
    /**
     * Unlike the other fields, this name is not in camel case, because it copies the R.id name
     * exactly.
     */
    public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    public static final int etSearchFile = R.id.etSearchFile;
    public static final int fileRecyclerView = R.id.fileRecyclerView;
    public static final int fileSmartRefreshLayout = R.id.fileSmartRefreshLayout;
    public static final int ivSearchFileIcon = R.id.ivSearchFileIcon;
    public static final int layoutSearchEmpty = R.id.layoutSearchEmpty;
    public static final int rvSearch = R.id.rvSearch;
    public static final int rvSearchRecord = R.id.rvSearchRecord;
    public static final int tvItemSearchRecord = R.id.tvItemSearchRecord;
    public static final int tvRecentSearch = R.id.tvRecentSearch;
    public static final int tvSearchEmpty = R.id.tvSearchEmpty;
    public static final int tvSearchFileName = R.id.tvSearchFileName;
    public static final int tvSearchFileSize = R.id.tvSearchFileSize;
    public static final int tvSearchFileTime = R.id.tvSearchFileTime;
}
