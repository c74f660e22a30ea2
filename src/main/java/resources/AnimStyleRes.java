package resources;

import com.zenvonex.staff.R;

/** The app's style resources under the names its callers use. */
public final class AnimStyleRes {
    public static final int BottomDialogTheme = R.style.BottomDialogTheme;
    public static final int main_menu_photo_anim = R.style.main_menu_photo_anim;
}
