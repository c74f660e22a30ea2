package download

import progress.ProgressHandler

/**
 * A download's progress handler; subclasses get updateProgress.
 */
abstract class DownloadProgressListener : ProgressHandler
