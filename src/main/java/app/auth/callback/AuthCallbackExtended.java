package app.auth.callback;

/** As AuthCallback, with the server's message and code. */
public interface AuthCallbackExtended {
    void doAuthSuccess(String authList, String authedList, String message, String code);
    void needBindDevice(String devBindExpectAuthType, String message, String code);
    void error(String code, String message);
}
