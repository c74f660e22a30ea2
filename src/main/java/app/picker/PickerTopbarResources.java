package app.picker;

/**
 * Picker view resource ids in sorted order.
 */
public final class PickerTopbarResources {
    /**
     * 2131165561
     */
    public static final int pickerview_textsize = 2131165561;

    /**
     * 2131165562
     */
    public static final int pickerview_topbar_btn_textsize = 2131165562;

    /**
     * 2131165563
     */
    public static final int pickerview_topbar_height = 2131165563;

    /**
     * 2131165564
     */
    public static final int pickerview_topbar_padding = 2131165564;

    /**
     * 2131165565
     */
    public static final int pickerview_topbar_title_textsize = 2131165565;
}
