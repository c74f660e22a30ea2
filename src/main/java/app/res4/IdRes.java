/*
 * Nine view ids copied from R.id under identical names, including the short rl and view. Any
 * layout that declares one of these id names shares the same number.
 */
package app.res4;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class IdRes {
    public static final int rl = R.id.rl;
    public static final int subRv = R.id.subRv;
    public static final int tvArrowMore = R.id.tvArrowMore;
    public static final int tvMonth = R.id.tvMonth;
    public static final int tvState = R.id.tvState;
    public static final int tvSubContent = R.id.tvSubContent;
    public static final int tvSubName = R.id.tvSubName;
    public static final int tvYear = R.id.tvYear;
    public static final int view = R.id.view;
}
