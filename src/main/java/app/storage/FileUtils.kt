package app.storage

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import androidx.core.content.FileProvider
import com.zenvonex.libcommon.base.BaseApp
import java.io.File
import java.security.MessageDigest
import java.util.Locale

/** File names, sizes, the app's cache and opening a file in another app. */
object FileUtils {

    /** The name after the last '/', e.g. "a/b.tar.gz" -> "b.tar.gz". */
    fun getFileNameAndExt(path: String?): String = path?.substringAfterLast('/') ?: ""

    /** The name without its extension, e.g. "a/b.mp4" -> "b". */
    fun getFileNameNoExtension(path: String?): String = getFileNameAndExt(path).substringBeforeLast('.')

    /** The extension without the dot as written, e.g. "a/b.MP4" -> "MP4"; "" when the name has none. */
    fun getFileExtension(path: String?): String {
        val name = getFileNameAndExt(path)
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    /** The suffix an uploaded file is stored under: the same as getFileExtension, so keys and URLs agree. */
    fun fileSuffixFormat(path: String?): String = getFileExtension(path)

    fun isSuffixOfMp4(name: String?): Boolean = getFileExtension(name).equals("mp4", true)

    fun isFileExists(path: String?): Boolean = path != null && File(path).exists()

    /** e.g. 512 -> "512B", 1536 -> "1.50KB", 13107200 -> "12.50MB". */
    fun byte2FitMemorySize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / 1048576.0)
        else -> String.format(Locale.US, "%.2fGB", size / 1073741824.0)
    }

    /** Always in megabytes ("12.50MB"): callers strip "MB" and compare the number. */
    fun getVideoSize(path: String): String = String.format(Locale.US, "%.2fMB", File(path).length() / 1048576.0)

    /** Duration in milliseconds as the media metadata gives it, or null when it can't be read. */
    fun getLocalVideoDuration(path: String): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /** Lower-case hex MD5 of the file's bytes, or null when it can't be read. */
    fun getFileMD5New(file: File): String? = try {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        md.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

    /** Opens path in the app that handles the MIME type named by typeRes, through the FileProvider authorityRes. */
    fun openFile(context: Context, authorityRes: Int, typeRes: Int, path: String) {
        val uri = FileProvider.getUriForFile(context, context.getString(authorityRes), File(path))
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.getString(typeRes))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    private fun cacheDirs(): List<File> = BaseApp.instance!!.let { listOfNotNull(it.cacheDir, it.externalCacheDir) }

    private fun sizeOf(file: File): Long = if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0 else file.length()

    /** The size of the app's internal and external cache directories, e.g. "1.50KB". */
    fun getTotalCacheSize(): String = byte2FitMemorySize(cacheDirs().sumOf { sizeOf(it) })

    /** Deletes everything inside the cache directories; true when all of it went. */
    fun clearCache(): Boolean = cacheDirs().map { dir -> dir.listFiles()?.map { it.deleteRecursively() }?.all { it } ?: true }.all { it }
}
