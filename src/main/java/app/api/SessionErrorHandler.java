/*
 * Reacts to server error codes by clearing or replacing the stored session value. Fourteen session
 * and token codes blank it, one of those also clears stored user info, and the additional-auth
 * code stores a new session id parsed from the response body. Any other code, including null,
 * changes nothing.
 */
package app.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import app.log.Logger;
import app.net.response.AdditionalAuthData;
import app.net.response.BaseResponse;
import app.storage.PreferenceStore;

public class SessionErrorHandler {

    /**
     * Created eagerly at class load, so getInstance needs no locking and always returns the same
     * object.
     */
    public static final SessionErrorHandler instance = new SessionErrorHandler();

    public static SessionErrorHandler getInstance(){
        return instance;
    }

    public void handleError(Context context, String code, BaseResponse response){
        if("apiSecurity.sessionControl.jwtOrToken.invalid".equals(code)
                || "apiSecurity.sessionControl.appId.notExist".equals(code)
                || "error.session.time.out".equals(code)
                || "error.dispatchercenter.jwtsignature".equals(code)
                || "error.dispatchercenter.eptoken.search".equals(code)
                || "error.dispatchercenter.eptoken.sessiontimeout".equals(code)
                || "dispatchcentre.eptoken.verify.fail".equals(code)
                || "dispatchcentre.epsession.not.exist".equals(code)
                || "dispatchcentre.epsession.state.error".equals(code)
                || "dispatchcentre.authing.error.count.limit".equals(code)
                || "dispatchcentre.eptoken.not.exist".equals(code)
                || "dispatchcentre.authType.dismatch".equals(code)
                || "error.dispatchcentre.state.error".equals(code)
                || "dispatchcentre.authing.idletime.beyond".equals(code)){
            Logger.getInstance().d("服务器发生异常，清除SESSION");
            PreferenceStore.put(context, "bambooclound_request_ep_session", "");
        }
        // Runs after the blanking above, so for this code both the session and the user info are
        // cleared.
        if("error.dispatchercenter.eptoken.search".equals(code)){
            PreferenceStore.clearUserInfo(context);
        }
        if("error.dispatchercenter.jwt.additional.auth".equals(code)){
            Logger.getInstance().d("获取加密串，存储Session");
            // For this code the response itself must be non-null. A null or empty body leaves the
            // stored session as it was.
            if (response.getBody() != null && !"".equals(response.getBody()) ) {
                AdditionalAuthData data = JSON.parseObject(response.getBody().toString(), AdditionalAuthData.class);
                PreferenceStore.put(context, "bambooclound_request_ep_session", data.getEpsessionid());
            }
        }
    }
}
