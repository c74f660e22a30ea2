package app.callback;

/** Reply body of EpassApi.getUserInfo / getUserName, as JSON text. */
public interface UserInfoCallback {
    void success(String body);
    void error(String code, String message);
}
