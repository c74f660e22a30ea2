/*
 * A shared SecureRandom draws each digit independently from 0 to 9, so leading zeros occur. A
 * length of 0 gives an empty string, and a negative length throws.
 */
package app.hash;

import java.security.SecureRandom;

public class RandomUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A string of length random decimal digits. */
    public static String getNumRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
