/*
 * Resolves writable directory paths, preferring mounted external storage and falling back to the
 * app's internal files directory. The private check methods make sure a staff and staff/html
 * folder tree exists under the chosen root. getWritablePath and getWritableXDPath use those checks
 * to pick a root, trying external storage first. The picture path and the base, temp and base-dir
 * properties read StaffFolders fields, so they depend on StaffFolders.init having run first.
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File

object FileCacheManager {

    //app数据目录
    private fun checkAppDataDir(context: Context): Boolean {
        Log.e("FileCacheManager", "checkAppDataDir")
        try {
            val path = context.filesDir.absolutePath
            val appDataDirItems = arrayOf("/staff", "/staff/html")
            // Only the deepest folder is checked, because if it exists its parent does too, so
            // creation can be skipped.
            val file1 = File(path + appDataDirItems[1])
            if (file1.exists()) {
                return true
            }
            var isMakeSuccess: Boolean
            // The mkdirs result is only logged, so reaching the end returns true whatever it was,
            // and only an exception gives false.
            for (i in appDataDirItems.indices) {
                val file = File(path + appDataDirItems[i])
                if (!file.exists()) {
                    isMakeSuccess = file.mkdirs()
                    Log.e("mkdirs ", file.absolutePath + " " + isMakeSuccess)
                }
            }
            return true

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    private fun checkSDCardDir(): Boolean {
        Log.e("FileCacheManager", "checkSDCardDir")
        // Without mounted external storage this reports false, so callers fall back to internal
        // storage.
        if (!StaffFolders.hasSDCard()) {
            return false
        }
        try {
            val externalStorageDirectory = Environment.getExternalStorageDirectory().toString()
            val appDataDirItems = arrayOf(
                "/staff", "/staff/html"
            )
            val file1 = File(externalStorageDirectory +
                            "/staff/html")
            if (file1.exists()) {
                return true
            }
            var isMakeSuccess: Boolean
            for (i in appDataDirItems.indices) {
                val file = File(externalStorageDirectory + appDataDirItems[i])
                if (!file.exists()) {
                    isMakeSuccess = file.mkdirs()
                    Log.e("111 mkdirs ", file.absolutePath + " " + isMakeSuccess)
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * 用于拍照的目录
     */
    fun getCapturePictureFilesPath(context: Context?): String? {
        try {
            if (StaffFolders.hasSDCard()) {
                // If StaffFolders.baseDir is still null, the !! throws, the catch below swallows
                // it, and null is returned.
                val pathString = StaffFolders.baseDir!! + "/picture/"
                val path = File(pathString)
                // mkdir creates only the last level, so this succeeds only when baseDir already
                // exists.
                if (!path.isDirectory || !path.exists()) {
                    path.mkdir()
                }
                // The result is rechecked because mkdir's return value is ignored; for example,
                // baseDir "/x" gives "/x/picture/", with a trailing slash.
                return if (path.isDirectory && path.exists()) {
                    pathString
                } else null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getWritableCachePath(context: Context): String? {
        return if (StaffFolders.hasSDCard())
            // externalCacheDir can be null, in which case the result is null even though storage
            // is mounted.
            context.externalCacheDir?.absolutePath
        else
            context.cacheDir.absolutePath
    }


    /**
     * Returns the root, not the staff subfolder: the external storage root when mounted, else
     * filesDir, else null when creating the internal tree threw.
     */
    fun getWritablePath(context: Context): String? {

        if (checkSDCardDir()) {
            return Environment.getExternalStorageDirectory().absolutePath
        }

        if (checkAppDataDir(context)) {
            return context.filesDir.absolutePath
        }

        return null
    }
    /*
     * 获取可写的主目录
     */

    fun getWritableXDPath(context: Context): String? {

        // Same choice as getWritablePath, differing only in using path instead of absolutePath.
        if (checkSDCardDir()) {
            return Environment.getExternalStorageDirectory().path
        }

        if (checkAppDataDir(context)) {
            return context.filesDir.path
        }

        return null
    }


    /**
     * These read StaffFolders fields directly, so they stay null until StaffFolders.init runs, and
     * reading them never triggers init.
     */
    val basePath: String?
        get() = StaffFolders.baseFolder

    val tempPath: String?
        get() = StaffFolders.tempFolder

    val baseDir: String?
        get() = StaffFolders.baseDir


    /**
     * Fixed relative fragments, with leading and trailing slashes, for appending to a root path.
     */
    val downloadFilePath: String
        get() = "/download/"


    val downloadZenvonex: String
        get() = "/ikangdownload/"


}
