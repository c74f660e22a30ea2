/*
 * Tracks the download progress of HTTP responses and reports it to listeners registered by URL
 * string. getOkHttpClient builds one shared OkHttp client whose network interceptor wraps every
 * response body in a ProgressResponseBody tagged with the request URL. As that body is read, the
 * shared progressCallback finds the listener stored under the same URL. It turns the byte counts
 * into a percentage and calls the listener. Once the percentage reaches 100, it drops the
 * listener. The listener map is static and synchronized, so registration, lookup and removal are
 * shared by every caller and every response read through the client.
 */
package app.progress;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressManager {


    /**
     * ProgressListeners
     */
    private static Map<String, ProgressListener> listeners = Collections.synchronizedMap(new HashMap<String, ProgressListener>());
    /**
     * The url must equal the string OkHttp gives for the request URL (request.url().toString());
     * otherwise the callback never finds this listener.
     */
    public static void addListener(String url, ProgressListener listener) {
        // An empty URL or a null listener is ignored without error, so nothing is stored or
        // called.
        if (TextUtils.isEmpty(url) || listener == null) {
            return;
        }
        // A second registration for the same URL replaces the first listener, so only the latest
        // one receives updates.
        listeners.put(url, listener);
        // Resets the listener to zero right away, on the caller's thread, before any bytes have
        // been read.
        listener.onProgress(false, 0, 0, 0);
    }

    /**
     * Builds the client on the first call and returns the cached instance afterwards, so every
     * caller shares one interceptor and one callback.
     */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The body has to be wrapped after proceed returns, because only then
                            // does a response body exist to read.
                            Response response = chain.proceed(request);

                            // Tags the wrapper with the full request URL string, which is the key
                            // later used to look up the listener.
                            return response.newBuilder().body(
                                    new ProgressResponseBody(request.url().toString(), progressCallback, response.body()))
                                    .build();
                        }
                    });
            client = builder.build();
        }
        return client;
    }

    /**
     * Holds the lazily built client; it stays null until getOkHttpClient first runs.
     */
    private static OkHttpClient client;

    /**
     * A single callback shared by every wrapped response body; ProgressNotifier calls it from the
     * main looper thread.
     */
    private static final ProgressResponseBody.ProgressCallback progressCallback = new ProgressResponseBody.ProgressCallback() {

        @Override
        public void onProgress(String url, long totalBytes, long contentLength) {
            // The listener is looked up again on each update, so a listener added, replaced or
            // removed mid-download takes effect at the next update.
            final ProgressListener listener = getProgressListener(url);
            if (listener != null) {
                // Uses float division before scaling, so 512 of 2048 bytes gives 0.25 × 100 = 25
                // and not 0.
                int percent = (int) (totalBytes * 1.0f / contentLength * 100);
                boolean complete = percent >= 100;

                listener.onProgress(complete, percent, totalBytes, contentLength);
                // After completion the entry is removed, so later updates for the same URL find no
                // listener unless it is registered again.
                if (complete) {
                    removeListener(url);
                }
            }
        }
    };

    /**
     * Returns null for an empty URL, an empty map or a URL with no registered listener.
     */
    public static ProgressListener getProgressListener(String url) {
        if (!TextUtils.isEmpty(url) && listeners != null && listeners.size() != 0) {
            ProgressListener listener = listeners.get(url);
            if (listener != null) {
                return listener;
            }
        }
        return null;
    }

    /**
     * An empty URL is ignored, and removing an unknown URL has no effect.
     */
    public static void removeListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url);
        }
    }
}
