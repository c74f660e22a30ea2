package app.auth.callback;

/** As SmsLoginCallback, with the server's code and message. */
public interface SmsLoginResultCallback {
    void getSmsSuccess(boolean success, String code, String message);
    void error(String code, String message);
}
