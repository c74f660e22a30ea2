package auth;

import android.content.Context;

import app.auth.AuthGateway;
import app.auth.callback.JwtCallback;

/** One-step checks of the signed-in user: fingerprint (BiometricAuthManager) and gesture (AuthGateway). */
public class SignalAuthApi {

    private static final SignalAuthApi INSTANCE = new SignalAuthApi();

    public static SignalAuthApi Builder() {
        return INSTANCE;
    }

    /** context must be an Activity: the fingerprint prompt runs on it. */
    public void frSignalAuth(Context context, JwtCallback callback) {
        BiometricAuthManager.getInstance().authenticateByType(context, callback);
    }

    public void signalGestureAuth(Context context, String gesture, JwtCallback callback) {
        AuthGateway.getInstance().authGesture(context, gesture, callback);
    }
}
