package app.callback;

/** As UserInfoCallback, with the server's code and message. */
public interface UserNameDetailedCallback {
    void success(String body, String code, String message);
    void error(String code, String message);
}
