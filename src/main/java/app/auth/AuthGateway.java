/*
 * Starts gesture-style authentication through AuthRequester in three ways: online, using the user
 * id decoded from the stored JWT; by session, using the stored session string; or offline, by
 * comparing the requested auth type with one saved for the offline user. The overloads differ only
 * in the callback interface they accept. Some pass the caller's callback straight through, while
 * others wrap it in an anonymous adapter that forwards or reshapes results. All state comes from
 * PreferenceStore, and the class has no fields besides the singleton. JWT paths need an earlier
 * login that stored the token, and session paths need a stored "prefix:value" string.
 */
package app.auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.AuthDeviceCallback;
import app.auth.callback.AuxAuthCallback;
import app.auth.callback.AuxAuthCallbackWithTokens;
import app.auth.callback.JwtCallback;
import app.auth.callback.JwtCallbackExtended;
import app.auth.model.AuthResponse;
import app.auth.model.GestureAuthDataPara;
import app.auth.model.JwtDecodeData;
import app.storage.PreferenceStore;

public class AuthGateway {

    /**
     * Created eagerly when the class loads; getInstance hands back this same object every time.
     */
    public static final AuthGateway sInstance = new AuthGateway();

    public static AuthGateway getInstance() {
        return sInstance;
    }

    /**
     * 手势认证
     */
    public void authGesture(final Context context, String globalAuthType, final JwtCallback callback) {
        // Goes to the JwtCallback overload of authGlobal; which overload runs is fixed at compile
        // time by the callback's static type.
        authGlobal(context, globalAuthType,callback);
    }
    public void authGesture(final Context context, String globalAuthType, final JwtCallbackExtended callback) {
        authGlobal(context, globalAuthType,callback);
    }

    /**
     * 按保存的全局认证方式进行在线认证或离线比对
     */
    public final void authGlobal(Context context, String globalAuthType, JwtCallback callback) {

        // An empty mode (never set) counts as online, so only a non-empty value other than the
        // online marker selects the offline branch.
        String authMode = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authMode) || "global_auth_type_online".equals(authMode)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
            if (!"".equals(jwt)) {
                // The token is split on dots and chunks[1], the payload, is decoded as URL-safe
                // Base64 and parsed as JSON; for "aaa.bbb.ccc" the payload is "bbb", and a token
                // without a dot throws ArrayIndexOutOfBoundsException here.
                String[] chunks = jwt.split("\\.");
                String content = new String(Base64.decode(chunks[1], Base64.URL_SAFE));

                JwtDecodeData jwtDecodeData = JSON.parseObject(content, JwtDecodeData.class);

                // The JWT user id fills both of the first two user fields; the third is left
                // empty.
                GestureAuthDataPara.UserInfoBean2 userInfoBean2 =
                        new GestureAuthDataPara.UserInfoBean2(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
                GestureAuthDataPara gestAuthPara = new GestureAuthDataPara(userInfoBean2, globalAuthType);
                // The anonymous JwtCallback forwards error and signalAuthSuccess unchanged, so
                // callback must be non-null on this branch because there is no null check before
                // the forward.
                AuthRequester.getInstance().commonAuth(context, gestAuthPara,
                        "gesture", false,
                        new JwtCallback() {
                            @Override
                            public void error(String errorCode, String errorMsg) {
                                callback.error(errorCode, errorMsg);
                            }

                            @Override
                            public void signalAuthSuccess(boolean success) {
                                callback.signalAuthSuccess(success);
                            }
                        });
            } else {
                // The online mode with no stored JWT fails at once, before any request is made.
                callback.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            }

        } else {
            //单机版
            String offlineUser = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");

            // In offline mode an empty stored user name means none is configured, and the caller
            // gets error code "-1" with no comparison.
            if ("".equals(offlineUser)) {
                if (null != callback) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                // The per-user key is the user name followed by the global auth type key, e.g.
                // user "u1" reads "u1" plus that key; success is reported only on an exact,
                // case-sensitive match, and globalAuthType must be non-null because equals is
                // called on it.
                String prevAuthType = (String) PreferenceStore.get(context, offlineUser + "bambooclound_global_auth_type", "");
                if (globalAuthType.equals(prevAuthType)) {
                    if (null != callback) {
                        callback.signalAuthSuccess(true);
                    }
                } else {
                    if (null != callback) {
                        callback.signalAuthSuccess(false);
                    }
                }
            }
        }
    }

    /**
     * 按保存的全局认证方式进行在线认证或离线比对
     */
    public final void authGlobal(Context context, String globalAuthType, JwtCallbackExtended callback) {

        // Same decision flow as the JwtCallback overload, but the extended callback is handed to
        // commonAuth directly, with no adapter.
        String authMode = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authMode) || "global_auth_type_online".equals(authMode)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
            if (!"".equals(jwt)) {
                String[] chunks = jwt.split("\\.");
                String content = new String(Base64.decode(chunks[1], Base64.URL_SAFE));

                JwtDecodeData jwtDecodeData = JSON.parseObject(content, JwtDecodeData.class);

                GestureAuthDataPara.UserInfoBean2 userInfoBean2 =
                        new GestureAuthDataPara.UserInfoBean2(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
                GestureAuthDataPara gestAuthPara = new GestureAuthDataPara(userInfoBean2, globalAuthType);
                AuthRequester.getInstance().commonAuth(context, gestAuthPara,
                        "gesture", false, callback);
            } else {
                callback.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            }

        } else {
            //单机版
            String offlineUser = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");

            if ("".equals(offlineUser)) {
                if (null != callback) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                String prevAuthType = (String) PreferenceStore.get(context, offlineUser + "bambooclound_global_auth_type", "");
                if (globalAuthType.equals(prevAuthType)) {
                    if (null != callback) {
                        // No server response exists offline, so the two extra result values are
                        // sent as empty strings.
                        callback.signalAuthSuccess(true, "", "");
                    }
                } else {
                    if (null != callback) {
                        callback.signalAuthSuccess(false, "", "");
                    }
                }
            }
        }
    }

    /**
     * 手势认证--通过保存的session
     *
     * @param authType 认证方式
     */
    public void authGestureWithSession(Context context, String authType, final AuthCallback callback) {
        // An empty stored session stays empty and is still passed on; authBySession then reports
        // NoSession for it without a request.
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
        authBySession(context, epSession, authType, callback);
    }
    public void authGestureWithSession(Context context, String authType, final AuthCallbackExtended callback) {
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
       authBySession(context, epSession, authType, callback);
    }
    public void authGestureWithSession(Context context, String authType, final AuthDeviceCallback callback) {
        String epSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(epSession)) {
            epSession = "";
        }
      authBySession(context, epSession, authType, callback);
    }
    /**
     * 解析jwt获取json数据
     */
    public final JwtDecodeData parseJwtPayload(String jwt) {
        // Returns the parsed payload claims only; a null jwt throws NullPointerException, and a
        // token with no dot throws ArrayIndexOutOfBoundsException.
        String chunks[] = jwt.split("\\.");
        String content = new String(Base64.decode(chunks[1], Base64.URL_SAFE));
        JwtDecodeData jwtDecodeData = JSON.parseObject(content, JwtDecodeData.class);
        return jwtDecodeData;
    }

    /**
     * 在已经登录的情况下，进行认证操作
     */
    public void authGestureAux(Context context, String authType, final AuxAuthCallback authListener) {
        // Needs a stored JWT from an earlier login; the request identifies the user by the token's
        // user id, not by a session.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt)) {
            JwtDecodeData jwtDecodeData = parseJwtPayload(jwt);
            String epLoginName = jwtDecodeData.getUserid();
            GestureAuthDataPara.UserInfoBean2 userInfoBean2 =
                    new GestureAuthDataPara.UserInfoBean2(epLoginName, epLoginName, "");
            GestureAuthDataPara gestAuthPara = new GestureAuthDataPara(userInfoBean2, authType);
            // The empty string is the session argument to doAuth. The adapter turns success into
            // auxAuthSuccess and drops both lists, and it turns needBindDevice into an error whose
            // code is the expected auth type.
            AuthRequester.getInstance().doAuth(context, gestAuthPara, "", "gesture", false,
                    new AuthCallback() {

                        @Override
                        public void doAuthSuccess(String authList, String authedList) {
                            if (null != authListener) {
                                authListener.auxAuthSuccess();
                            }
                        }

                        @Override
                        public void needBindDevice(String devBindExpectAuthType) {
                            if (null != authListener) {
                                authListener.error(devBindExpectAuthType, "需要绑定设备");
                            }
                        }

                        @Override
                        public void error(String errorCode, String errorMsg) {
                            if (null != authListener) {
                                authListener.error(errorCode, errorMsg);
                            }
                        }
                    });
        } else {
            // Unlike the adapter methods above, this call does not check authListener for null.
            authListener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * 在已经登录的情况下，进行认证操作，成功时回调认证返回的两个值
     */
    public void authGestureAuxTokens(Context context, String authType, final AuxAuthCallbackWithTokens authListener) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if (!"".equals(jwt)) {
            JwtDecodeData jwtDecodeData = parseJwtPayload(jwt);
            String epLoginName = jwtDecodeData.getUserid();
            GestureAuthDataPara.UserInfoBean2 userInfoBean2 =
                    new GestureAuthDataPara.UserInfoBean2(epLoginName, epLoginName, "");
            GestureAuthDataPara gestAuthPara = new GestureAuthDataPara(userInfoBean2, authType);
            // Success passes the server's message and code to auxAuthSuccess; a device-binding
            // request becomes an error carrying code and message, and the expected auth type is
            // dropped.
            AuthRequester.getInstance().doAuth(context, gestAuthPara, "", "gesture", false,
                    new AuthCallbackExtended() {
                        @Override
                        public void doAuthSuccess(String authList, String authedList, String message, String code) {
                            if (null != authListener) {
                                authListener.auxAuthSuccess(message, code);
                            }
                        }

                        @Override
                        public void needBindDevice(String devBindExpectAuthType, String message, String code) {
                            if (null != authListener) {
                                authListener.error(code, message);
                            }
                        }


                        @Override
                        public void error(String errorCode, String errorMsg) {
                            if (null != authListener) {
                                authListener.error(errorCode, errorMsg);
                            }
                        }
                    });
        } else {
            // Same not-logged-in outcome as authGestureAux; authListener is used without a null
            // check here.
            authListener.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    //动态值的提取：返回冒号后的部分
    public final String extractValue(String input) {
        // Splits on every colon and returns the second piece: "abc:xyz" gives "xyz" and "a:b:c"
        // gives "b". Input with no colon throws ArrayIndexOutOfBoundsException.
        String[] parts = input.split(":");
        return parts[1];
    }

    public final void authBySession(Context context, String epSessionPref, String authType, final AuthCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        // A null session also ends here, because "".equals(null) is false and the final null test
        // is then true.
        if ("".equals(epSessionPref) || "".equals(epSessionPref)||epSessionPref==null) {
            callback.error("NoSession", "无Session参数，发生异常");
        } else {
            // Only the part after the first colon goes into the request body, while the full
            // stored string is passed to doAuth as its session argument.
            String epSession = extractValue(epSessionPref);
            // This constructor takes the auth type and session value instead of user info, so no
            // JWT is needed on this path.
            GestureAuthDataPara gestureAuthDataPara = new GestureAuthDataPara(authType, epSession);
            AuthRequester.getInstance().doAuth(context, gestureAuthDataPara, epSessionPref, "gesture", false, callback);
        }
    }
    public final void authBySession(Context context, String epSessionPref, String authType, final AuthCallbackExtended callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if ("".equals(epSessionPref) || "".equals(epSessionPref)||epSessionPref==null) {
            callback.error("NoSession", "无Session参数，发生异常");
        } else {
            String epSession = extractValue(epSessionPref);
            GestureAuthDataPara gestureAuthDataPara = new GestureAuthDataPara(authType, epSession);
            AuthRequester.getInstance().doAuth(context, gestureAuthDataPara, epSessionPref, "gesture", false, callback);
        }
    }
    public final void authBySession(Context context, String epSessionPref, String authType, final AuthDeviceCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if ("".equals(epSessionPref) || "".equals(epSessionPref)||epSessionPref==null) {
            callback.error("NoSession", "无Session参数，发生异常");
        } else {
            String epSession = extractValue(epSessionPref);
            GestureAuthDataPara gestureAuthDataPara = new GestureAuthDataPara(authType, epSession);
            // The adapter forwards all three outcomes unchanged, including the additional info
            // needed for device binding.
            AuthRequester.getInstance().doAuth(context, gestureAuthDataPara, epSessionPref, "gesture", false, new AuthDeviceCallback() {
                @Override
                public void doAuthSuccess(String authList, String authedList) {
                    callback.doAuthSuccess(authList,authedList);
                }

                @Override
                public void needBindDevice(String devBindExpectAuthType, AuthResponse.AdditionalInfoBean additionalInfo) {
                    callback.needBindDevice(devBindExpectAuthType,additionalInfo);
                }

                @Override
                public void error(String errorCode, String errorMsg) {
                    callback.error(errorCode,errorMsg);
                }
            });
        }
    }



}
