/*
 * Each field copies the R.drawable id of the same name, so callers use these constants instead of
 * R. Renaming or deleting a drawable breaks the matching line at compile time.
 */
package app.base;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {
    public static final int basic_loading_wait_dialog = R.drawable.basic_loading_wait_dialog;
    public static final int bg_soffffff_c5 = R.drawable.bg_soffffff_c5;
    public static final int detail_file_list_excel = R.drawable.detail_file_list_excel;
    public static final int detail_file_list_pdf = R.drawable.detail_file_list_pdf;
    public static final int detail_file_list_picture = R.drawable.detail_file_list_picture;
    public static final int detail_file_list_ppt = R.drawable.detail_file_list_ppt;
    /**
     * The unknow spelling matches the resource name and must stay as it is for the reference to
     * resolve.
     */
    public static final int detail_file_list_unknow = R.drawable.detail_file_list_unknow;
    public static final int detail_file_list_video = R.drawable.detail_file_list_video;
    public static final int detail_file_list_word = R.drawable.detail_file_list_word;
    public static final int detail_file_list_zip = R.drawable.detail_file_list_zip;
    public static final int zxing_line = R.drawable.zxing_line;
}
