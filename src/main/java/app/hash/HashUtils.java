/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 uppercase hex characters through
 * bytesToHex.
 */
package app.hash;

import java.security.MessageDigest;

public class HashUtils {
    public static String bytesToHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        for (byte element : bytes) {
            int code;
            // Maps negative bytes into 0..255, so -1 becomes 255 and prints as FF.
            if (element < 0) {
                code = element + 256;
            } else {
                code = element;
            }
            // Pads values below 16 to two digits, so 10 gives 0a rather than a.
            if (code < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(code));
        }
        return buf.toString().toUpperCase();
    }

    public static String getMD5(String message) {
        // Stays empty if hashing throws; a null message also lands here, since getBytes inside the
        // try throws and the exception is caught.
        String md5str = "";
        try {
             MessageDigest md = MessageDigest.getInstance("MD5");
             byte[] input = message.getBytes();
             byte[] buff = md.digest(input);
             md5str = bytesToHex(buff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }
}
