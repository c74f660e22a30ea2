package app.resources4;

/**
 * Callers inline these compile-time constants; recompile them after changing any value.
 */
public class IntConstants {

    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int FIVE = 5;

}
