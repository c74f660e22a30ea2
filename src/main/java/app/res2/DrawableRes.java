/*
 * Eight file-type icon ids, each the R.drawable id of the same name. A drawable that is renamed or
 * removed in the resources stops this class from compiling.
 */
package app.res2;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {
    public static final int file_list_excel = R.drawable.file_list_excel;
    public static final int file_list_pdf = R.drawable.file_list_pdf;
    public static final int file_list_picture = R.drawable.file_list_picture;
    public static final int file_list_ppt = R.drawable.file_list_ppt;
    /**
     * Spelt unknow to match the resource.
     */
    public static final int file_list_unknow = R.drawable.file_list_unknow;
    public static final int file_list_video = R.drawable.file_list_video;
    public static final int file_list_word = R.drawable.file_list_word;
    public static final int file_list_zip = R.drawable.file_list_zip;
}
