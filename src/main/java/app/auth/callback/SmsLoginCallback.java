/*
 * Two outcomes: a success flag, or an error code with its message.
 */
package app.auth.callback;

/** Result of /epass-api/api/login/sendSMS. */
public interface SmsLoginCallback {
    void getSmsSuccess(boolean success);
    void error(String code, String message);
}
