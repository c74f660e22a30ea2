/*
 * Wraps the platform fingerprint service. create obtains FingerprintManager from an Activity,
 * isSupported and hasEnrolled check the hardware and enrolled prints, and authenticate starts a
 * scan whose outcome is turned into BiometricCallback calls. Call isSupported first: the other two
 * methods use the manager directly and need it to be non-null.
 */
package auth;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/** The fingerprint prompt BiometricAuthManager runs, over the platform's FingerprintManager. */
public class BiometricHelper {

    public interface BiometricCallback {
        void onUsePassword();
        void onSuccess();
        void onFail();
        void onCancel();
        void onError(int code, String reason);
    }

    private final FingerprintManager manager;

    private BiometricHelper(Activity activity) {
        manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static BiometricHelper create(Activity activity) {
        return new BiometricHelper(activity);
    }

    public boolean isSupported() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolled() {
        return manager.hasEnrolledFingerprints();
    }

    public void authenticate(final BiometricCallback callback) {
        // No CryptoObject is passed, so a success only confirms that an enrolled finger matched.
        // Nothing is bound to a key.
        manager.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // The scan goes on after a finger that is read but not recognised, so onFail can
                // arrive several times before a success or an error.
                callback.onFail();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The system cancelling and the user backing out both become onCancel. Every other
                // error code, such as a lockout, goes to onError with the system's message as its
                // text.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(errorCode, String.valueOf(errString));
                }
            }
        }, null);
    }
}
