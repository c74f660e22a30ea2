package app.resources4;

import com.zenvonex.staff.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {
    public static final int news_detail_like_default = R.drawable.news_detail_like_default;
    public static final int news_detail_like_selected = R.drawable.news_detail_like_selected;
}
