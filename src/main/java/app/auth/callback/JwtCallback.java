package app.auth.callback;

/** Result of a commonAuth request or a local check. */
public interface JwtCallback {
    void signalAuthSuccess(boolean success);
    void error(String code, String message);
}
