package app.callback;

/** Result of an EpassApi account call. */
public interface StatusCallback {
    void success();
    void error(String code, String message);
}
