package app.resources4;

/**
 * Callers inline these compile-time constants; recompile them after changing any value.
 */
public class IntConstants {

    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int FIVE = 5;

    // binding variable ids, the same numbers as app.resources.BindingVariables
    public static final int itemData = 2;
    public static final int commentList = 6;
    public static final int itemTag = 7;

}
