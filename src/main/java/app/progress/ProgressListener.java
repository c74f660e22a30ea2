/*
 * Receives download progress: a completion flag, a whole percentage, the bytes read so far and the
 * expected total length.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(boolean complete, int percent, long bytesRead, long contentLength);
}
