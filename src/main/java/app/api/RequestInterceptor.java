/*
 * Creates the two OkHttp interceptors that ApiClient installs. The header interceptor reads the
 * outgoing body and signs it with the stored signing key. It builds an encoded value from the
 * stored operator, the auth key, a timestamp and a random string, then attaches these, with user
 * agent and language, as headers; the jwt and app id go in too when session checking is on. The
 * logging interceptor routes OkHttp's basic request and response lines to the app logger.
 */
package app.api;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebSettings;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.crypto.AesCrypto;
import app.hash.RandomUtil;
import app.log.Logger;
import app.storage.PreferenceStore;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

public class RequestInterceptor {

    public Context context;

    public RequestInterceptor(Context context){
        this.context = context;
    }

    public final Charset utf8Charset = Charset.forName("UTF-8");

    public HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.getInstance().i("log: "+ message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public Interceptor createHeaderInterceptor() {

        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) {
                try {
                    String operator = (String) PreferenceStore.get(context, "bambooclound_user_operator", "");
                    String randomStr = RandomUtil.getNumRandomString(8);
                    // One timestamp is captured and formatted twice, so the timestamp header and
                    // the value fed into the encoded header name the same second.
                    long timestamp = System.currentTimeMillis();
                    // The body is read before the request is rebuilt. For a body-less request such
                    // as GET this is null, and that null is passed to bodySign.
                    String bodyContent = readRequestBody(chain);
                    String bodySign = AesCrypto.bodySign((String) PreferenceStore.get(context, "bambooclound_key_sign", ""), bodyContent);

                    // The yyyyMMddHHmmss string is fourteen digits, so Long.valueOf parses it and
                    // the result fits in a long.
                    String key_value = AesCrypto.encode(operator, (String) PreferenceStore.get(context, "bambooclound_key_auth", ""), Long.valueOf(formatTimestamp(timestamp)), randomStr);

                    // addHeader appends, so a request already carrying one of these names keeps
                    // its old value beside the new one; only User-Agent is replaced.
                    Request.Builder builder = chain.request().newBuilder()
                            .removeHeader("User-Agent")
                            .header("User-Agent", buildUserAgent(context))
                            .addHeader("operator", operator)
                            .addHeader("randomstr", randomStr)
                            .addHeader("lang", detectLanguage() )
                            .addHeader("timestamp", formatTimestamp(timestamp))
                            .addHeader("encode", key_value);
                    // Defaults to true, so jwt and appId are sent unless the flag has been stored
                    // as false.
                    boolean isCheckSession = (boolean) PreferenceStore.get(context, "bambooclound_body_is_check_session", true);
                    Logger.getInstance().d("isCheckSession:"+isCheckSession);

                    if(PreferenceStore.isSignContent(context)){
                        builder.addHeader("sign", bodySign);
                    }
                    if(isCheckSession){
                        String appId = (String) PreferenceStore.get(context, "bambooclound_app_id", "");
                        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
                        builder.addHeader("jwt", jwt);
                        builder.addHeader("appId", appId);
                    }

                    return chain.proceed(builder.build());
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        };
    }

    public final String detectLanguage() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        String lang = locale.getLanguage() + "-" + locale.getCountry();
        // Language and country are joined with a hyphen, so "zh-CN", "zh-TW" and a bare "zh-" all
        // give "zh". Every other language, such as "fr-FR", gives "en".
        if (lang.startsWith("zh-")) {
            return "zh";
        } else {
            return "en";
        }
    }

    /**
     * 拼接UA
     */
    public final String buildUserAgent(Context context) {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // If the WebView user agent cannot be read, the JVM's http.agent property is used
            // instead.
            userAgent = System.getProperty("http.agent");
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared between requests. It uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

    public final String readRequestBody(Interceptor.Chain chain) {
        String bodyString = null;
        try {
            final RequestBody body = chain.request().body();
            if (body != null) {
                final Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = utf8Charset;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // A content type without a charset parameter falls back to UTF-8.
                    charset = contentType.charset(utf8Charset);
                }
                if (charset != null) {
                    bodyString = buffer.readString(charset);
                } else {
                    bodyString = "";
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        Logger.getInstance().i("截取的请求内容:"+bodyString);
        return bodyString;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
