/*
 * Carries one progress update from the thread reading the body to the main looper thread, where
 * ProgressSource posts it through the shared handler.
 */
package app.progress;

class ProgressNotifier implements Runnable {
    final ProgressSource source;

    ProgressNotifier(ProgressSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        // The total is read when run executes, not when the notifier was posted. Several queued
        // notifiers can therefore report the same later total, and only the first one that reaches
        // 100% finds a listener.
        final ProgressResponseBody.ProgressCallback callback = source.responseBody.callback;
        final String url = source.responseBody.url;
        callback.onProgress(url,source.totalBytesRead,source.responseBody.contentLength());
    }
}
