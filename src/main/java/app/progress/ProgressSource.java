/*
 * Counts the bytes that pass through a wrapped okio source. It posts a ProgressNotifier to the
 * main looper each time the running total changes. The owning ProgressResponseBody supplies the
 * callback, the URL and the length that the notifier needs.
 */
package app.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {
    final ProgressResponseBody responseBody;
    /**
     * Running total of bytes delivered by this source; the end-of-stream marker never adds to it.
     */
    long                       totalBytesRead;
    /**
     * The total at the last post; it starts at 0, so a first read of zero bytes posts nothing.
     */
    long                       lastReportedBytes;

    ProgressSource(ProgressResponseBody responseBody,Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink,long byteCount) throws IOException {
        long bytesRead = super.read(sink,byteCount);
        // A -1 return means end of stream and adds nothing. For example, reads of 8192, 8192 and
        // -1 leave the total at 16384.
        totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
        // Posts only when the total has changed, so end-of-stream and empty reads cause no update.
        // In the example above that gives two posts.
        if (responseBody.callback != null && lastReportedBytes
                                                     != totalBytesRead) {
            lastReportedBytes = totalBytesRead;
            // Posts the work to the main thread instead of calling back directly, so listeners run
            // on the main looper and not on the network thread.
            ProgressResponseBody.mainHandler.post(new ProgressNotifier(this));
        }
        return bytesRead;
    }
}
