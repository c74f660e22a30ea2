package app.auth.callback;

/** Result of a doauth request (AuthRequester.doAuth): the auth lists, or the auth type a device binding expects. */
public interface AuthCallback {
    void doAuthSuccess(String authList, String authedList);
    void needBindDevice(String devBindExpectAuthType);
    void error(String code, String message);
}
