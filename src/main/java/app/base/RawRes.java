/*
 * Holds two audio ints; beep is set in the static block.
 */
package app.base;

/**
 * 硬编码的音频资源
 */

public final class RawRes {
    public static final int beep;
    public static final int picture_music = 2131689473;

    static {
        beep = 2131689472;
    }
}
