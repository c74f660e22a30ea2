/*
 * Re-exports the card view color resource ids from the generated R class as static int fields, so
 * callers can reach them through one class.
 */
package cardview.resources;

public final class CardViewColorIds {
  public static final int cardview_dark_background =
      cardview.resources.R.color.cardview_dark_background;

  public static final int cardview_light_background =
      cardview.resources.R.color.cardview_light_background;

  public static final int cardview_shadow_end_color =
      cardview.resources.R.color.cardview_shadow_end_color;

  public static final int cardview_shadow_start_color =
      cardview.resources.R.color.cardview_shadow_start_color;
}
