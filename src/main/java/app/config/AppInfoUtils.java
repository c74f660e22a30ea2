package app.config;

import android.os.Environment;

import java.io.File;

/**
 * Paths of the device used by the app's configuration.
 */
public class AppInfoUtils {
    /**
     * The camera's folder under DCIM, with a trailing separator.
     */
    public static String getCamera2Path() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + "Camera" + File.separator;
    }
}
