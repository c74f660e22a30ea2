package app.callback;

/** Flags of the user's enrolled authenticators (EpassApi.getAuthStatus). */
public interface AuthStatusCallback {
    void success(boolean voice, boolean face, boolean gesture);
    void error(String code, String message);
}
