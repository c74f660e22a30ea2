/*
 * Returns a per-device identifier. It uses the system ANDROID_ID when that is present, and
 * otherwise a random UUID that is made on first need and stored in preferences so later calls
 * return the same value.
 */
package sdk.core;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import app.storage.PreferenceStore;

/** The device fingerprint sent with each auth: ANDROID_ID, else an id made once and kept. */
public class AppInfoUtils {

    private static final AppInfoUtils INSTANCE = new AppInfoUtils();

    public static AppInfoUtils get() {
        return INSTANCE;
    }

    public String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls back to the stored id; an empty stored value means none
        // was saved yet.
        if (id == null || "".equals(id)) {
            id = (String) PreferenceStore.get(context, "bambooclound_device_id", "");
            if ("".equals(id)) {
                id = UUID.randomUUID().toString();
                PreferenceStore.put(context, "bambooclound_device_id", id);
            }
        }
        return id;
    }
}
