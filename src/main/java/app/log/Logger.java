/*
 * One shared instance gates every log level behind a single flag. While logging is off, messages
 * are dropped rather than buffered, so turning it on later shows none of the earlier ones.
 */
package app.log;

import android.util.Log;

/** The SDK's log, off until SdkClient.logEnable(true). */
public class Logger {

    private static final Logger INSTANCE = new Logger();
    private static final String TAG = "bambooclound";
    private boolean enabled;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void logEnable(boolean enable) {
        enabled = enable;
    }

    public void i(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public void d(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public void w(String msg) {
        if (enabled) Log.w(TAG, msg);
    }

    public void e(String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
