package app.auth.callback;

/** As AuxAuthCallback, with the server's message and code. */
public interface AuxAuthCallbackWithTokens {
    void auxAuthSuccess(String message, String code);
    void error(String code, String message);
}
