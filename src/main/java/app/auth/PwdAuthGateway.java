/*
 * Sends password logins through AuthRequester as a PasswordAuthPara built from the login name and
 * password with an empty third field, using request type "pwd" and flag false. The AuthCallback,
 * AuthCallbackExtended and AuthDeviceCallback overloads read the stored session and call doAuth
 * with it. The JwtCallback overload reads no session and uses commonAuth. Every overload passes
 * the caller's callback through unchanged, so all results come straight from AuthRequester.
 */
package app.auth;

import android.content.Context;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.AuthDeviceCallback;
import app.auth.callback.JwtCallback;
import app.auth.model.PasswordAuthPara;
import app.storage.PreferenceStore;

public class PwdAuthGateway {

    public static final PwdAuthGateway sInstance = new PwdAuthGateway();

    public static PwdAuthGateway getInstance() {
        return sInstance;
    }

    /**
     * 密码登录认证
     */
    public void requestPwdAuth(Context context, String loginName, String password, final AuthCallback authListener) {
        // A missing session comes back as the empty default and is passed on as "", so the request
        // is still made.
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(loginName, password,"");
        AuthRequester.getInstance().doAuth(context, passwordAuthPara, epSession, "pwd", false, authListener);
    }
    /**
     * 密码登录认证
     */
    public void requestPwdAuth(Context context, String loginName, String password, final AuthCallbackExtended authListener) {
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(loginName, password,"");
        AuthRequester.getInstance().doAuth(context, passwordAuthPara, epSession, "pwd", false, authListener);
    }

    /**
     * 密码登录认证
     */
    public void requestPwdAuth(Context context, String loginName, String password, final AuthDeviceCallback authListener) {
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(loginName, password,"");
        AuthRequester.getInstance().doAuth(context, passwordAuthPara, epSession, "pwd", false, authListener);
    }

    /**
     * Unlike the other overloads, this one goes through commonAuth, which takes no session
     * argument.
     */
    public void requestPwdAuth(Context context, String loginName, String password, final JwtCallback authListener) {

        PasswordAuthPara passwordAuthPara = new PasswordAuthPara(loginName, password,"");
        AuthRequester.getInstance().commonAuth(context, passwordAuthPara, "pwd", false, authListener);
    }
}
