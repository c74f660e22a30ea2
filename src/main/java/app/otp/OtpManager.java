package app.otp;

import android.content.Context;

import app.storage.PreferenceStore;

/** Keeps the OTP seed the server hands out with a successful auth; SdkClient.init restores it from here. */
public class OtpManager {

    public static void initOtp(Context context, String otpKey) {
        if (otpKey == null || "".equals(otpKey)) {
            return;
        }
        PreferenceStore.put(context, "bambooclound_user_otpkey", otpKey);
    }
}
