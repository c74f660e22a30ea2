/*
 * Delegates every certificate check to the platform's default X509 trust manager, and its hostname
 * verifier delegates to HttpsURLConnection's default verifier. createTrustAllSocketFactory wraps
 * the manager in a TLS SSLContext to produce a socket factory.
 */
package app.api;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认的SSLSocket证书验证
 */
@SuppressLint("TrustAllX509TrustManager")
public class TrustAllManager implements X509TrustManager {

    @SuppressLint("BadHostnameVerifier")
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static SSLSocketFactory createTrustAllSocketFactory() {
        // Returns null when the TLS context cannot be created or initialised; the exception is
        // only printed.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()},new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            // A rejected chain surfaces as the platform's own exception, thrown unwrapped through
            // rethrow, so the check fails as it would with the default manager.
            platformTrustManager().checkClientTrusted(chain, authType);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager().checkServerTrusted(chain, authType);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /**
     * Initialising with a null KeyStore loads the platform's default trusted certificates. The
     * factory is rebuilt on every call rather than cached.
     */
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        // Reached only if the default factory offers no X509 trust manager.
        throw new GeneralSecurityException("No X509TrustManager available");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
