package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.hash.HashUtils;

/**
 * AES-128/ECB/PKCS5 over UTF-8 text, Base64 ciphertext. The key is the key string's UTF-8 bytes,
 * zero-padded or cut to 16.
 */
public class AesCrypto {

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher;
    }

    public static String encryt(String data, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText, String key) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(cipherText));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** The "sign" header: the body's MD5, encrypted with the sign key. */
    public static String bodySign(String key, String body) {
        return encryt(HashUtils.getMD5(body), key);
    }

    /** The "encode" header: operator, timestamp and random string, encrypted with the auth key. */
    public static String encode(String operator, String authKey, Long timestamp, String random) {
        return encryt(operator + timestamp + random, authKey);
    }
}
