package app.storage

import java.io.File
import java.io.IOException
import java.io.InputStream

object FileIOUtils {
    /** Writes the stream to path (making its folder), closing the stream; false when it could not be written. */
    fun writeFileFromIS(path: String, input: InputStream): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }
}
