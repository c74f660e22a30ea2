/*
 * Holds two image ints; ic_launcher is set in the static block.
 */
package app.base;

/**
 * 硬编码的图片资源
 */
public final class MipmapRes {
    public static final int ic_launcher;
    public static final int icon_more_exciting = 2131623937;

    static {
        ic_launcher = 2131623936;
    }
}
