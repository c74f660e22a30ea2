package progress

/**
 * Receives download progress: bytes read so far, total bytes, and whether the body is done.
 */
interface ProgressHandler {
    fun updateProgress(progress: Long, total: Long, done: Boolean)
}
