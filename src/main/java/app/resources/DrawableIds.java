/*
 * Twenty-nine drawable ids copied from R.drawable under identical names and listed alphabetically.
 * Five of them, such as file_list_excel, also appear in res2.DrawableRes. Both classes read the
 * same R field, so such a name holds the same number in each.
 */
package app.resources;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableIds {
    public static final int arrow_grey_down = R.drawable.arrow_grey_down;
    public static final int arrow_grey_up = R.drawable.arrow_grey_up;
    /**
     * The four bg_ names differ only in their middle segment, so picking the wrong one still
     * compiles and shows a different background.
     */
    public static final int bg_so1a2cce7d_c11 = R.drawable.bg_so1a2cce7d_c11;
    public static final int bg_so1af24d0c_c11 = R.drawable.bg_so1af24d0c_c11;
    public static final int bg_so1af2960c_c11 = R.drawable.bg_so1af2960c_c11;
    public static final int bg_so1aff4633_c11 = R.drawable.bg_so1aff4633_c11;
    public static final int default_executor_icon = R.drawable.default_executor_icon;
    public static final int default_zenvonex_circle = R.drawable.default_zenvonex_circle;
    public static final int default_zenvonex_p9 = R.drawable.default_zenvonex_p9;
    public static final int dividing_soe3e3e3_w0_h1 = R.drawable.dividing_soe3e3e3_w0_h1;
    public static final int file_list_excel = R.drawable.file_list_excel;
    public static final int file_list_pdf = R.drawable.file_list_pdf;
    public static final int file_list_ppt = R.drawable.file_list_ppt;
    public static final int file_list_unknow = R.drawable.file_list_unknow;
    public static final int file_list_word = R.drawable.file_list_word;
    public static final int icon_brm = R.drawable.icon_brm;
    /**
     * The icon_monthly_ group mixes plain and _grey variants, and only train and wages have a grey
     * one here.
     */
    public static final int icon_monthly_coming_soon = R.drawable.icon_monthly_coming_soon;
    public static final int icon_monthly_commission = R.drawable.icon_monthly_commission;
    public static final int icon_monthly_oa = R.drawable.icon_monthly_oa;
    public static final int icon_monthly_train_grey = R.drawable.icon_monthly_train_grey;
    public static final int icon_monthly_wages_grey = R.drawable.icon_monthly_wages_grey;
    /**
     * The three radio icons keep unselected, half selected and selected as separate resources.
     */
    public static final int icon_radio_half_selected = R.drawable.icon_radio_half_selected;
    public static final int icon_radio_selected = R.drawable.icon_radio_selected;
    public static final int icon_radio_unselected = R.drawable.icon_radio_unselected;
    public static final int icon_reimbursement = R.drawable.icon_reimbursement;
    /**
     * Four person status icons, one per status name: failure, finish, overtime and unfinish.
     */
    public static final int person_status_failure = R.drawable.person_status_failure;
    public static final int person_status_finish = R.drawable.person_status_finish;
    public static final int person_status_overtime = R.drawable.person_status_overtime;
    public static final int person_status_unfinish = R.drawable.person_status_unfinish;
}
