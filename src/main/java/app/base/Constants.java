/*
 * Holds one shared int, set to 3 when the class initializes.
 */
package app.base;

public class Constants {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 3;
    }
}
