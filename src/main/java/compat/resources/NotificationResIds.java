/*
 * Gathers drawable resource ids for notification backgrounds, icon backgrounds and tiles. Each id
 * is copied from the generated R.drawable class into a static int field of the same name, so
 * callers can refer to these drawables through this one class. The values come from R, so they
 * change whenever the resources are rebuilt.
 */
package compat.resources;

public final class NotificationResIds {
  public static final int notification_action_background =
      compat.resources.R.drawable.notification_action_background;

  public static final int notification_bg = compat.resources.R.drawable.notification_bg;

  /**
   * The low-priority background has its own family: a base drawable plus separate normal and
   * pressed variants, mirroring the normal family below.
   */
  public static final int notification_bg_low = compat.resources.R.drawable.notification_bg_low;

  public static final int notification_bg_low_normal =
      compat.resources.R.drawable.notification_bg_low_normal;

  public static final int notification_bg_low_pressed =
      compat.resources.R.drawable.notification_bg_low_pressed;

  public static final int notification_bg_normal =
      compat.resources.R.drawable.notification_bg_normal;

  public static final int notification_bg_normal_pressed =
      compat.resources.R.drawable.notification_bg_normal_pressed;

  public static final int notification_icon_background =
      compat.resources.R.drawable.notification_icon_background;

  public static final int notification_template_icon_bg =
      compat.resources.R.drawable.notification_template_icon_bg;

  public static final int notification_template_icon_low_bg =
      compat.resources.R.drawable.notification_template_icon_low_bg;

  public static final int notification_tile_bg = compat.resources.R.drawable.notification_tile_bg;

  public static final int notify_panel_notification_icon_bg =
      compat.resources.R.drawable.notify_panel_notification_icon_bg;

  /**
   * Unlike the other fields, this one has no notification prefix, but it is still read from
   * R.drawable like the rest.
   */
  public static final int abc_vector_test = compat.resources.R.drawable.abc_vector_test;
}
