package app.auth.callback;

/** Result of an auxiliary (second factor) doauth request. */
public interface AuxAuthCallback {
    void auxAuthSuccess();
    void error(String code, String message);
}
