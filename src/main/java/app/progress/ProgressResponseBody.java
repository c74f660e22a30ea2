/*
 * Wraps an OkHttp response body so that reading it reports progress. The length and media type
 * come straight from the wrapped body. source() puts a ProgressSource between the caller and the
 * wrapped stream, and ProgressSource posts updates to the main looper through the shared handler
 * here. Each update then reaches the callback along with this body's URL.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Bound to the main looper, so posts made from any reading thread run on the main thread; one
     * handler serves every instance.
     */
    static final Handler     mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read by ProgressSource and ProgressNotifier. If it is null, reading still works but no
     * updates are posted.
     */
    ProgressCallback         callback;

    String                   url;

    private BufferedSource   bufferedSource;

    private ResponseBody     body;

    ProgressResponseBody(String url,
                         ProgressCallback callback,
                         ResponseBody body) {
        this.url = url;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public BufferedSource source() {
        // Creates the buffered, counting source once and reuses it, so repeated calls share one
        // stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this,source);
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * Receives the URL with the running byte count and the length, leaving the conversion to a
     * percentage to the implementer.
     */
    interface ProgressCallback {
        void onProgress(String url,long bytesRead,long contentLength);
    }
}
