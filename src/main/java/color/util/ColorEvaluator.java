/*
 * Blends two packed ARGB colors by a fraction, interpolating alpha, red, green and blue separately
 * and packing them back into one int.
 */
package color.util;

public class ColorEvaluator {

    // Linearly interpolates each ARGB channel between the two colors
    public static int eval(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Fraction 0 returns the start color and 1 the end color; in between each channel
        // truncates, e.g. 0.5 from red 0 to red 255 gives 0 + (int) 127.5 = 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR) ) ) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                startB + (int)(fraction * (endB - startB));
    }
}
