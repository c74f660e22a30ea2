/*
 * Holds the base, STAFF and hidden temp folder paths as mutable static fields. init computes them
 * from external storage when it is mounted, or from the internal files directory otherwise, and
 * then creates the folders. If the temp path is still empty, createFolder re-runs init through the
 * global application instance.
 */
package app.storage

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.zenvonex.libcommon.base.BaseApp
import java.io.File

object StaffFolders {

    //目录：sdcard / STAFF
    @JvmField
    var baseFolder: String? = null
    @JvmField
    var baseDir: String? = null
    @JvmField
    var tempFolder: String? = null


    private fun checkFolder() {
        // Only tempFolder is checked, because init sets it last, so an empty value means init has
        // not run.
        if (TextUtils.isEmpty(tempFolder)) {
            Log.e("checkFolder=====>>>", "执行了。。。")
            // init sets tempFolder before calling createFolder, so this re-entry does not recurse;
            // it throws if BaseApp.instance is null.
            init(BaseApp.instance!!)
        }
    }

    private fun createFolder() {
        checkFolder()
        var isMakeSuccess: Boolean
        var folder = File(baseFolder!!)
        if (!folder.exists()) {
            isMakeSuccess = folder.mkdirs()

            Log.e("111mkdirs====>>>", isMakeSuccess.toString() + "")
        }

        folder = File(tempFolder!!)
        if (!folder.exists()) {
            isMakeSuccess = folder.mkdirs()
            Log.e("222mkdirs====>>>", isMakeSuccess.toString() + "")
        }
    }

    fun init(context: Context) {
        baseDir = if (hasSDCard()) Environment.getExternalStorageDirectory().path else context.filesDir.path
        Log.e("BASE_DIR=====>>>", baseDir.toString())

        // For example, baseDir "/x" gives baseFolder "/x/STAFF" and tempFolder "/x/STAFF/.temp".
        baseFolder = "$baseDir${File.separator}STAFF"
        Log.e("BASE_FOLDER=====>>>", baseFolder.toString())
        tempFolder = "$baseFolder${File.separator}.temp"
        Log.e("TEMP_FOLDER=====>>>", tempFolder.toString())
        //创建所有文件路径
        createFolder()

    }


    @JvmStatic
    fun hasSDCard(): Boolean {
        // Read-only mounted storage reports a different state, so it counts as absent.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }
}
