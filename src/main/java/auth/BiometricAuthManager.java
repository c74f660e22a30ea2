/*
 * Wraps a device biometric prompt and, once it passes, either confirms the user locally or asks
 * AuthRequester to verify them with a stored JWT or a stored session string. Each public entry
 * point reads its inputs from PreferenceStore, records its caller's listener in one of seven
 * public fields, and hands a BiometricCallback to runBiometricAuth. runBiometricAuth uses those
 * fields only when the device cannot run a prompt, and it clears all seven on every path before
 * returning or starting the prompt. After that, results reach the caller only through the callback
 * captured by each anonymous BiometricCallback.
 */
package auth;

import android.app.Activity;
import android.content.Context;

import auth.BiometricHelper.BiometricCallback;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.AuthDeviceCallback;
import app.auth.callback.AuxAuthCallback;
import app.auth.callback.AuxAuthCallbackWithTokens;
import app.auth.callback.JwtCallback;
import app.auth.callback.JwtCallbackExtended;
import app.auth.model.GestureAuthPara;
import app.auth.model.GestureAuthPara.UserInfoBean2;
import app.auth.model.JwtDecodeData;
import app.storage.PreferenceStore;

import com.alibaba.fastjson.JSON;

import app.auth.AuthRequester;
import res.R;

public class BiometricAuthManager {

    /**
     * Eagerly created shared instance, and getInstance returns this same object, so every caller
     * that goes through it shares the listener fields below.
     */
    public static final BiometricAuthManager instance = new BiometricAuthManager();

    public static BiometricAuthManager getInstance() {
        return instance;
    }

    /**
     * Set by authenticateByType. Like the six fields after it, it is read only in
     * runBiometricAuth's unsupported and not-enrolled branches, and clearListeners resets it to
     * null.
     */
    public JwtCallback jwtLegacyListener;

    /**
     * Set by authenticateByTypeWithResult.
     */
    public JwtCallbackExtended jwtBiometricListener;

    /**
     * Set by authWithJwtListener.
     */
    public AuxAuthCallback jwtListener;

    /**
     * Set by authWithJwtListenerExt.
     */
    public AuxAuthCallbackWithTokens jwtExtListener;

    /**
     * Set by authWithSession.
     */
    public AuthCallback sessionListener;

    /**
     * Set by authWithSessionExt.
     */
    public AuthCallbackExtended sessionExtListener;

    /**
     * Set by authWithSessionLegacy.
     */
    public AuthDeviceCallback sessionLegacyListener;

    /**
     * Runs the prompt and decides what success means from the auth type saved in preferences.
     * Failure and cancel both become signalAuthSuccess(false), and helper errors pass through with
     * their numeric code turned into a string. The type is read once before the prompt, so a
     * change while the prompt is open does not affect this call.
     */
    public void authenticateByType(Context context, JwtCallback callback){
        // Read with "" as the fallback argument, and the cast assumes the stored value is a
        // String.
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");

        // Stored before runBiometricAuth so that method can report an unsupported device or
        // missing enrolment to this callback. It is cleared again before the prompt starts.
        jwtLegacyListener = callback;


        runBiometricAuth(context, new BiometricCallback() {
            @Override
            public void onUsePassword() {
                callback.error("UsePassword", context.getString(R.string.user_password_hint));
            }

            @Override
            public void onSuccess() {

                // An empty or "global_auth_type_online" type sends the stored JWT to the server
                // through verifyJwtLogin. Any other saved value reports success straight away
                // without a server call.
                if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
                    verifyJwtLogin(context,callback);
                } else {
                    if(callback != null){
                        callback.signalAuthSuccess(true);
                    }
                }

            }

            @Override
            public void onFail() {
                if(callback != null){
                    callback.signalAuthSuccess(false);
                }
            }

            @Override
            public void onCancel() {
                if(callback != null){
                    callback.signalAuthSuccess(false);
                }
            }

            @Override
            public void onError(int code, String reason) {
                if(callback != null){
                    // "" + code turns the helper's int into the string code the callback takes, so
                    // 7 becomes "7".
                    callback.error( "" + code, reason);
                }
            }
        });
    }


    /**
     * Same flow as authenticateByType, but results carry a message. Local success and failure both
     * pass a localized prompt-state string plus "-1" as the third argument, and the online branch
     * defers to verifyJwtLoginWithResult.
     */
    public void authenticateByTypeWithResult(Context context, JwtCallbackExtended callback){
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");

        jwtBiometricListener = callback;


        runBiometricAuth(context, new BiometricCallback() {
            @Override
            public void onUsePassword() {
                callback.error("UsePassword", context.getString(R.string.user_password_hint));
            }

            @Override
            public void onSuccess() {

                if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
                    verifyJwtLoginWithResult(context,callback);
                } else {
                    if(callback != null){
                        callback.signalAuthSuccess(true,context.getString(R.string.biometric_dialog_state_succeeded),"-1");
                    }
                }

            }

            @Override
            public void onFail() {
                if(callback != null){
                    // Fail and cancel report the same error-state text, so the caller cannot tell
                    // them apart from this result.
                    callback.signalAuthSuccess(false,context.getString(R.string.biometric_dialog_state_error),"-1");
                }
            }

            @Override
            public void onCancel() {
                if(callback != null){
                    callback.signalAuthSuccess(false,context.getString(R.string.biometric_dialog_state_error),"-1");
                }
            }

            @Override
            public void onError(int code, String reason) {
                if(callback != null){
                    callback.error( "" + code, reason);
                }
            }
        });
    }


    /**
     * Returns the second colon-separated field of a session string, so "a:b:c" gives "b". A string
     * with no colon, or one like "a:" whose trailing empty field split drops, leaves one element
     * and array[1] throws ArrayIndexOutOfBoundsException. A null session throws
     * NullPointerException on split.
     */
    public final String extractSessionId(String session){
        String[] array = session.split(":");
        return array[1];
    }


    /**
     * Decodes only the middle segment of the token, so "h.p.s" yields the JSON decoded from "p". A
     * token with fewer than two segments throws, and the segment is read as URL-safe Base64.
     */
    public final JwtDecodeData parseJwtPayload(String jwt){
        String[] split_string = jwt.split("\\.");

        String base64EncodedBody = split_string[1];

        // new String(bytes) uses the platform default charset to turn the decoded bytes into JSON
        // text.
        String body = new String(android.util.Base64.decode(base64EncodedBody, android.util.Base64.URL_SAFE));
// account's information.
        JwtDecodeData jwtDecodeData = JSON.parseObject(body, JwtDecodeData.class);

        return jwtDecodeData;
    }


    /**
     * 生物识别接口，采用已被赋值的JWT进行认证并回调
     * @param context
     * @param callback
     */
    public void authWithJwtListener(Context context,AuxAuthCallback callback){
        //1.读取保存的登录状态
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");

        // Recorded so runBiometricAuth can deliver NoSupport or NoFinger errors to this caller.
        jwtListener = callback;
        // The JWT is decoded before any prompt appears, so a stored token without a payload
        // segment throws here rather than reaching the callback.
        if(!"".equals(jwt)){
            String userId = parseJwtPayload(jwt).getUserid();

            // The decoded user id fills both of the first two user info fields. The parameter
            // object is built once and captured for use after the prompt.
            UserInfoBean2 userInfo = new UserInfoBean2(userId,userId,"");
            GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo,"");
            runBiometricAuth(context, new BiometricCallback() {
                @Override
                public void onSuccess() {
                    // After a passing prompt, the server check runs through doAuth with an empty
                    // session argument. Each of its three outcomes is forwarded to the caller,
                    // with success reported as auxAuthSuccess.
                    AuthRequester.getInstance().doAuth(context, gestureAuthPara, "", "fr", false, new AuthCallback() {
                        @Override
                        public void doAuthSuccess(String authList,String authedList) {
                            if(callback != null){
                                callback.auxAuthSuccess();
                            }
                        }

                        // A device-binding result becomes an error whose code is the
                        // devBindExpectAuthType value that doAuth supplied.
                        @Override
                        public void needBindDevice(String devBindExpectAuthType) {
                            if(callback != null){
                                callback.error(devBindExpectAuthType, "需要绑定设备");
                            }
                        }

                        @Override
                        public void error(String code, String reason) {
                            if(callback != null){
                                callback.error(code,reason);
                            }
                        }
                    });

                }

                @Override
                public void onUsePassword() {
                    callback.error("UsePassword", context.getString(R.string.user_password_hint));
                }

                @Override
                public void onFail() {
                    if(callback != null){
                        // Fail and cancel both use code "-1" and differ only in the localized
                        // message.
                        callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
                    }
                }

                @Override
                public void onCancel() {
                    if(callback != null){
                        callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
                    }
                }

                @Override
                public void onError(int code, String reason) {
                    if(callback != null){
                        callback.error( "" + code, reason);
                    }
                }
            });

        }else{
            // With no stored JWT, no prompt is shown and the caller gets NoJwt at once.
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
    }

    /**
     * 生物识别接口，采用已被赋值的JWT进行认证并回调
     * @param context
     * @param callback
     */
    public void authWithJwtListenerExt(Context context,AuxAuthCallbackWithTokens callback){
        //1.读取保存的登录状态
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");

        // Recorded so runBiometricAuth can deliver capability errors to this caller.
        jwtExtListener = callback;
        if(!"".equals(jwt)){
            String userId = parseJwtPayload(jwt).getUserid();

            UserInfoBean2 userInfo = new UserInfoBean2(userId,userId,"");
            GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo,"");
            runBiometricAuth(context, new BiometricCallback() {
                @Override
                public void onSuccess() {
                    // Uses the extended callback so doAuth's message and code reach auxAuthSuccess
                    // unchanged.
                    AuthRequester.getInstance().doAuth(context, gestureAuthPara, "", "fr", false, new AuthCallbackExtended() {
                        @Override
                        public void doAuthSuccess(String authList,String authedList,String message,String code) {
                            if(callback != null){
                                callback.auxAuthSuccess(message,code);
                            }
                        }

                        // The binding auth type is dropped here. Only doAuth's code and message go
                        // to the caller, in code-then-message order.
                        @Override
                        public void needBindDevice(String devBindExpectAuthType, String message, String code) {
                            if(callback != null){
                                callback.error(code, message);
                            }
                        }

                        @Override
                        public void error(String code, String reason) {
                            if(callback != null){
                                callback.error(code,reason);
                            }
                        }
                    });

                }

                @Override
                public void onUsePassword() {
                    callback.error("UsePassword", context.getString(R.string.user_password_hint));
                }

                @Override
                public void onFail() {
                    if(callback != null){
                        callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
                    }
                }

                @Override
                public void onCancel() {
                    if(callback != null){
                        callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
                    }
                }

                @Override
                public void onError(int code, String reason) {
                    if(callback != null){
                        callback.error( "" + code, reason);
                    }
                }
            });

        }else{
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
    }


    /**
     * The context must be an Activity, because it is cast to one for BiometricHelper.create, and
     * any other Context throws ClassCastException. Support is tested before enrolment, so a device
     * failing both reports only NoSupport.
     */
    public final void runBiometricAuth(Context context,BiometricCallback callback){

        BiometricHelper bh = BiometricHelper.create((Activity)context);
        // When the device has no support or nothing is enrolled, the callback passed in is never
        // called. Instead, every non-null listener field gets the error. The fields are cleared at
        // the end of each call, so only the current caller's listener is set here.
        if (!bh.isSupported()) {
            if(jwtListener != null){
                jwtListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            if(jwtExtListener != null){
                jwtExtListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            if(jwtLegacyListener != null){
                jwtLegacyListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            if(jwtBiometricListener != null){
                jwtBiometricListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            if(sessionListener != null){
                sessionListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            if(sessionExtListener != null){
                sessionExtListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }

            if(sessionLegacyListener != null){
                sessionLegacyListener.error("NoSupport",context.getString(R.string.current_device_no_support));
            }
            clearListeners();
            return;
        }
        // Reached only on supported devices, this notifies the same seven fields as above, with
        // code NoFinger.
        if (!bh.hasEnrolled()) {
            if(jwtListener != null){
                jwtListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(jwtExtListener != null){
                jwtExtListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(jwtLegacyListener != null){
                jwtLegacyListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(jwtBiometricListener != null){
                jwtBiometricListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(sessionListener != null){
                sessionListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(sessionExtListener != null){
                sessionExtListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            if(sessionLegacyListener != null){
                sessionLegacyListener.error("NoFinger",context.getString(R.string.current_no_fr));
            }
            clearListeners();
            return;
        }


        // Clearing before authenticate leaves the fields null while the prompt is open, so a later
        // capability failure from another call cannot reach this caller's listener.
        clearListeners();
        bh.authenticate(callback);
    }

    /**
     * Resets all seven listener fields. It is called only from runBiometricAuth, once on each of
     * its three exit paths.
     */
    private void clearListeners(){
        jwtListener = null;
        jwtExtListener = null;
        jwtLegacyListener = null;
        jwtBiometricListener = null;
        sessionListener = null;
        sessionExtListener = null;
        sessionLegacyListener = null;
    }


    /**
     * Reads the stored session before prompting and, after a passing prompt, hands it to
     * verifySession for the server check. An empty stored session is not rejected here but by
     * verifySession, after the prompt has already run.
     */
    public void authWithSession(Context context,AuthCallback callback){
        String session = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");

        if ("".equals(session)){
            session = "";
        }

        // A separate variable is needed because session is reassigned above, and an anonymous
        // class may capture only final or effectively final locals.
        String finalSession = session;
        // Lets runBiometricAuth report NoSupport or NoFinger to this caller.
        sessionListener = callback;
        runBiometricAuth(context, new BiometricCallback() {
            @Override
            public void onUsePassword() {
                callback.error("UsePassword", context.getString(R.string.user_password_hint));
            }

            @Override
            public void onSuccess() {
                verifySession(context, finalSession,callback);
            }

            @Override
            public void onFail() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
                }
            }

            @Override
            public void onCancel() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
                }
            }

            @Override
            public void onError(int code, String reason) {
                if(callback != null){
                    callback.error( "" + code, reason);
                }
            }
        });
    }


    /**
     * Same flow as authWithSession with the AuthCallbackExtended listener type, and
     * verifySessionExt does the verification step.
     */
    public void authWithSessionExt(Context context,AuthCallbackExtended callback){
        String session = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");

        if ("".equals(session)){
            session = "";
        }

        String finalSession = session;
        sessionExtListener = callback;
        runBiometricAuth(context, new BiometricCallback() {
            @Override
            public void onUsePassword() {
                callback.error("UsePassword", context.getString(R.string.user_password_hint));
            }

            @Override
            public void onSuccess() {
                verifySessionExt(context, finalSession,callback);
            }

            @Override
            public void onFail() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
                }
            }

            @Override
            public void onCancel() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
                }
            }

            @Override
            public void onError(int code, String reason) {
                if(callback != null){
                    callback.error( "" + code, reason);
                }
            }
        });
    }



    /**
     * Same flow as authWithSession for the AuthDeviceCallback listener type, and
     * verifySessionLegacy does the verification step.
     */
    public void authWithSessionLegacy(Context context,AuthDeviceCallback callback){
        String session = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");

        if ("".equals(session)){
            session = "";
        }

        String finalSession = session;
        sessionLegacyListener = callback;
        runBiometricAuth(context, new BiometricCallback() {
            @Override
            public void onUsePassword() {
                callback.error("UsePassword", context.getString(R.string.user_password_hint));
            }

            @Override
            public void onSuccess() {
                // This uses the captured callback, so the result goes to this caller even if
                // another authWithSessionLegacy call happens before this prompt finishes.
                verifySessionLegacy(context, finalSession, callback);
            }

            @Override
            public void onFail() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_state_error));
                }
            }

            @Override
            public void onCancel() {
                if(callback != null){
                    callback.error("-1", context.getString(R.string.biometric_dialog_cancel_auth));
                }
            }

            @Override
            public void onError(int code, String reason) {
                if(callback != null){
                    callback.error( "" + code, reason);
                }
            }
        });
    }


    /**
     * Reads the JWT again when called, not at the time of the prompt. It decodes the payload the
     * same way parseJwtPayload does, so a token without a second dot-separated segment throws
     * ArrayIndexOutOfBoundsException. The user id fills both user info fields, and commonAuth
     * receives the caller's callback directly, so AuthRequester reports the outcome rather than
     * this method.
     */
    public final void verifyJwtLogin(Context context,JwtCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if ("".equals(jwt)){
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        String[] split_string = jwt.split("\\.");

        String base64EncodedBody = split_string[1];

        String body = new String(android.util.Base64.decode(base64EncodedBody, android.util.Base64.URL_SAFE));
// account's information.
        JwtDecodeData jwtDecodeData = JSON.parseObject(body, JwtDecodeData.class);

        String userId = jwtDecodeData.getUserid();
        UserInfoBean2 userInfo = new UserInfoBean2(userId, userId, "");
        GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo,"");
        AuthRequester.getInstance().commonAuth(context, gestureAuthPara, "fr", false, callback);
    }


    /**
     * Identical to verifyJwtLogin except that commonAuth receives the extended callback directly.
     */
    public final void verifyJwtLoginWithResult(Context context,JwtCallbackExtended callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if ("".equals(jwt)){
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        String[] split_string = jwt.split("\\.");

        String base64EncodedBody = split_string[1];

        String body = new String(android.util.Base64.decode(base64EncodedBody, android.util.Base64.URL_SAFE));
// account's information.
        JwtDecodeData jwtDecodeData = JSON.parseObject(body, JwtDecodeData.class);

        String userId = jwtDecodeData.getUserid();
        UserInfoBean2 userInfo = new UserInfoBean2(userId, userId, "");
        GestureAuthPara gestureAuthPara = new GestureAuthPara(userInfo,"");
        AuthRequester.getInstance().commonAuth(context, gestureAuthPara, "fr", false, callback);
    }


    /**
     * Rejects a missing session with NoSession before using it. Otherwise it sends doAuth a
     * parameter built from an empty first argument and the session's second colon field, plus the
     * full session string. For example, "x:y" gives the id "y", while doAuth still receives "x:y".
     */
    public final void verifySession(Context context,String session,AuthCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");

        // "".equals(null) is false rather than throwing, so the null test at the end of the
        // condition still catches a null session.
        if ("".equals(session) || "".equals(session) || session == null) {
            callback.error("NoSession", "无Session参数，发生异常");
            return;
        }
        // A non-empty session with no colon passes the check above but throws in extractSessionId.
        GestureAuthPara gestureAuthPara = new GestureAuthPara("",extractSessionId(session));
        AuthRequester.getInstance().doAuth(context,gestureAuthPara,session, "fr", false, callback);
    }


    /**
     * Same steps as verifySession, with the AuthCallbackExtended passed through to doAuth.
     */
    public final void verifySessionExt(Context context,String session,AuthCallbackExtended callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");

        if ("".equals(session) || "".equals(session) || session == null) {
            callback.error("NoSession", "无Session参数，发生异常");
            return;
        }
        GestureAuthPara gestureAuthPara = new GestureAuthPara("",extractSessionId(session));
        AuthRequester.getInstance().doAuth(context,gestureAuthPara,session, "fr", false, callback);
    }


    /**
     * Same steps as verifySession, with the AuthDeviceCallback passed through to doAuth.
     * authWithSessionLegacy calls it with the callback it captured.
     */
    public final void verifySessionLegacy(Context context,String session,AuthDeviceCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");

        if ("".equals(session) || "".equals(session) || session == null) {
            callback.error("NoSession", "无Session参数，发生异常");
            return;
        }
        GestureAuthPara gestureAuthPara = new GestureAuthPara("",extractSessionId(session));
        AuthRequester.getInstance().doAuth(context,gestureAuthPara,session, "fr", false, callback);
    }
}
