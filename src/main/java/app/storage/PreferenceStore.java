/*
 * Reads and writes settings in one private SharedPreferences file, choosing the typed getter or
 * putter from the runtime class of the value passed. get and put must agree on a key's type. A key
 * put as an Integer has to be read with an Integer default, or SharedPreferences throws
 * ClassCastException. The flag readers and clearUserInfo work on the same file.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store (keys "bambooclound_*"), kept in one SharedPreferences file. A value is
 * read in the type of the default the caller passes.
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("bambooclound_sdk", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, reads the key as a String. A default of another type,
        // such as a Double, fails at this cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString text, so a Double 1.5 comes back only as
            // the String "1.5". A null value, which SharedPreferences treats as removing the key,
            // is passed through as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after put already sees the new value.
        editor.apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /**
     * The false default sends get to getBoolean, which is why the unboxing cast holds. An absent
     * key reads as false.
     */
    public static boolean isEncrytContent(Context context) {
        return (boolean) get(context, "bambooclound_body_is_encrypt", false);
    }

    public static boolean isSignContent(Context context) {
        return (boolean) get(context, "bambooclound_body_is_sign", false);
    }

    /** Forgets the signed-in user: jwt, session and OTP seed. */
    public static void clearUserInfo(Context context) {
        // The jwt and session are overwritten with empty strings, not removed, so contains still
        // reports them. DeviceInfoHelper.parseJwtToInfo treats the empty jwt as no signed-in user.
        prefs(context).edit()
                .putString("bambooclound_jwt", "")
                .putString("bambooclound_request_ep_session", "")
                .remove("bambooclound_user_otpkey")
                .apply();
    }
}
