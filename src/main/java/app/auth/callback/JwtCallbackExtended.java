package app.auth.callback;

/** As JwtCallback, with the server's message and code. */
public interface JwtCallbackExtended {
    void signalAuthSuccess(boolean success, String message, String code);
    void error(String code, String message);
}
