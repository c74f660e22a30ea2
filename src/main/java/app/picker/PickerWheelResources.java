/*
 * Holds a seven-entry id array and seven index constants, 0 through 6, one for each position in
 * that array.
 */
package app.picker;

/**
 * Picker wheel resource ids in sorted order.
 */
  public final class PickerWheelResources {
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
    /**
     * Order must match the index constants above; inserting an entry shifts every later index.
     */
    public static final int[] pickerview = {
            2130969554, 2130969555,
            2130969556, 2130969557,
            2130969558, 2130969559,
            2130969560
    };
}
