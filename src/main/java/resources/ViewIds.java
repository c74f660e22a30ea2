/*
 * Aliases of generated R.id values in this package, one int field per view id. The names match the
 * layout ids exactly, so removing or renaming an id in a layout stops this class compiling.
 */
package resources;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class ViewIds {
    public static final int ivAddExecutor = R.id.ivAddExecutor;
    public static final int ivPersonHeadPortrait = R.id.ivPersonHeadPortrait;
    public static final int ivPersonStatus = R.id.ivPersonStatus;
    public static final int ivSelect = R.id.ivSelect;
    /**
     * The names keep the layout ids' exact spelling, since each right-hand side must resolve to a
     * field of R.id.
     */
    public static final int iv_project_list_atticle_right = R.id.iv_project_list_atticle_right;
    public static final int iv_project_list_click = R.id.iv_project_list_click;
    public static final int iv_project_list_pair_title = R.id.iv_project_list_pair_title;
    public static final int schedulePwv = R.id.schedulePwv;
    public static final int scheduleSRL = R.id.scheduleSRL;
    public static final int tvOrderPriority = R.id.tvOrderPriority;
    public static final int tvOrderStatus = R.id.tvOrderStatus;
    public static final int tvOrderSubmitter = R.id.tvOrderSubmitter;
    public static final int tvOrderTotalTime = R.id.tvOrderTotalTime;
    public static final int tvPersonName = R.id.tvPersonName;
    public static final int tvScheduleTitle = R.id.tvScheduleTitle;
    public static final int tvSubmitterText = R.id.tvSubmitterText;
}
