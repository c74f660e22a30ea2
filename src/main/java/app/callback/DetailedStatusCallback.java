package app.callback;

/** As StatusCallback, with the server's code and message. */
public interface DetailedStatusCallback {
    void success(String code, String message);
    void error(String code, String message);
}
