package app.storage

/**
 * File name helpers.
 */
object FileUtils {
    /** The suffix after the last dot of a path, "" when it has none. */
    fun fileSuffixFormat(path: String): String {
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
