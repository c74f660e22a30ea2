/*
 * Exposes the card view style resource ids from the generated R class as static int fields under
 * their own names.
 */
package cardview.resources;

public final class CardViewStyleIds {
  public static final int Base_CardView = cardview.resources.R.style.Base_CardView;

  public static final int CardView = cardview.resources.R.style.CardView;

  public static final int CardView_Dark = cardview.resources.R.style.CardView_Dark;

  public static final int CardView_Light = cardview.resources.R.style.CardView_Light;
}
