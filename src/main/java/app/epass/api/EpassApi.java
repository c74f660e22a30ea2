/*
 * Wraps an account service's v3 HTTP endpoints for the app: ending sessions, password and
 * gesture-password changes, voice and face enrollment, trusted-device listing, editing and
 * removal, and user lookups. Most public operations check that a JWT is stored, build a request
 * model, raise a shared check-session preference flag, and pass the model to one of two
 * sendRequest overloads. Those overloads post it encrypted or plain, as stored settings decide, on
 * an IO thread and deliver the outcome on the Android main thread. Most operations come in two
 * overloads: one reports bare success, the other also forwards the server's code and message.
 * Gesture-password operations branch on a stored auth-type setting and, when offline, read and
 * write a per-user preference entry instead of calling the server. The flag is set true before
 * each request and set false again in both the success and the error path.
 */
package app.epass.api;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.callback.AuthStatusCallback;
import app.callback.DetailedDeviceListCallback;
import app.callback.DetailedSessionListCallback;
import app.callback.DetailedStatusCallback;
import app.callback.DeviceListCallback;
import app.callback.SessionListCallback;
import app.callback.StatusCallback;
import app.callback.UserInfoCallback;
import app.callback.UserNameDetailedCallback;
import bamboo.cloud.DeviceInfoHelper;
import sdk.core.SdkClient;
import app.auth.AuthService;
import app.log.Logger;
import app.model.AddFaceData;
import app.model.AddVoiceData;
import app.model.DeleteFaceData;
import app.model.DeleteGesturePasswordData;
import app.model.DeleteTrushDeviceData;
import app.model.DeleteVoiceData;
import app.model.GesturePasswordDeleteData;
import app.model.GetAuthStatusResponse;
import app.model.GetTrustDeviceList;
import app.model.GetUserInfoData;
import app.model.GetUserNameByEncryptData;
import app.model.JwtDecodeData;
import app.model.LogoutSessionData;
import app.model.LogoutSessionResponse;
import app.model.ModifyDeviceRemarkData;
import app.model.ModifyGestureData;
import app.model.ModifyPasswordData;
import app.model.PageData;
import app.model.SendVerCodeByForgotPwdData;
import app.model.SessionListData;
import app.model.UpdatePwdByVerCodeData;
import app.net.response.BaseResponseObserver;
import app.net.response.EncryptedResponse;
import app.net.response.EncryptedResponseObserver;
import app.storage.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EpassApi {

    /**
     * Eagerly created shared instance and the class's only field, so no per-object state exists;
     * everything the methods share, such as the JWT, the encryption settings and the check-session
     * flag, lives in PreferenceStore.
     */
    public static final EpassApi instance = new EpassApi();

    // 获取单例对象的静态方法
    public static EpassApi getInstance() {
        return instance;
    }

    /**
     * 登出
     * 注销的会话与当前JWT中的eptoken相同时，清除内部用户数据
     *///  v3/session/logOffSession
    public void logOff(Context context, String eptoken, final StatusCallback callback){
        // Login gate: an empty stored JWT means no user is logged in, so the call reports code
        // NoJwt with a fixed message and sends nothing. This callback is invoked without a null
        // check.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // The decoded token supplies the user id sent to the server and this device's own eptoken,
        // which the success path compares against. A null result ends the call without notifying
        // the callback at all.
        final JwtDecodeData u = getUserFromJwt(context);
        if (u == null) {return;}

        LogoutSessionData data = new LogoutSessionData(u.getUserid(), eptoken);
        // Raised just before sending and lowered in both result paths below. If two requests
        // overlap, whichever finishes first lowers the flag while the other is still pending.
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/session/logOffSession", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // The body's string form is parsed into the logout response model. Nothing read
                // from that model changes what the caller is told.
                LogoutSessionResponse responseData = JSON.parseObject(body.toString(), LogoutSessionResponse.class);
                if (callback != null) {
                    callback.success();
                }
                // Comparing the requested eptoken with the one in the current JWT shows whether
                // the session just ended is this device's own. Only then is stored user info
                // cleared, and in this overload that happens after callback.success has already
                // run. Example: JWT eptoken "e1" with a request for "e2" ends another session and
                // keeps local data, while a request for "e1" wipes it.
                if (eptoken.equals(u.getEptoken())) {
                    // 如果是注销的自己，则需要清除内部用户数据
                    Logger.getInstance().d("如果是注销的自己，则需要清除内部用户数据");
                    DeviceInfoHelper.get().clearUserInfo(context);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of the logOff above: same gate, same request and the same self-logout check,
     * but the server's code and message reach the caller.
     */
    public void logOff(Context context, String eptoken, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // As in the other overload, the eptoken inside this decoded token decides later whether
        // local user data is cleared.
        final JwtDecodeData u = getUserFromJwt(context);
        if (u == null) {return;}

        LogoutSessionData data = new LogoutSessionData(u.getUserid(), eptoken);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/session/logOffSession", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                LogoutSessionResponse responseData = JSON.parseObject(body.toString(), LogoutSessionResponse.class);
                // Here local data is cleared before callback.success runs, so code inside the
                // caller's success handler already sees the user info removed. This is the reverse
                // of the StatusCallback overload.
                if (eptoken.equals(u.getEptoken())) {
                    // 如果是注销的自己，则需要清除内部用户数据
                    Logger.getInstance().d("如果是注销的自己，则需要清除内部用户数据");
                    DeviceInfoHelper.get().clearUserInfo(context);
                }
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 修改密码
     */
    public void changePassword(Context context, final String pwdOld, String pwdNew, final StatusCallback callback) {
        // The model receives the new password first and the old one second, the reverse of this
        // method's parameter order. No stored-JWT check precedes this request, so it is sent
        // whether or not a token is stored.
        ModifyPasswordData data = new ModifyPasswordData(pwdNew, pwdOld);
        // Flag raised for the request's lifetime; both outcomes lower it.
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/userPwdUpdate", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Same request as the overload above, including the swapped argument order into
     * ModifyPasswordData; success also passes the server's code and message.
     */
    public void changePassword(Context context, final String pwdOld, String pwdNew, final DetailedStatusCallback callback) {
        ModifyPasswordData data = new ModifyPasswordData(pwdNew, pwdOld);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/userPwdUpdate", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 更新外部设备的备注
     */
    public void updateOutDevice(Context context, String id, String remarks, final StatusCallback callback) {
        // A stored JWT is required before a device remark can be changed; without one the call
        // fails with NoJwt and the flag is never raised.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        // The update is keyed only by the caller-supplied device id. Unlike deleteDevice, this
        // device's own id is not added to the request.
        ModifyDeviceRemarkData data = new ModifyDeviceRemarkData(id, remarks);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/update", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of updateOutDevice; identical gate and request, with code and message
     * forwarded on success.
     */
    public void updateOutDevice(Context context, String id, String remarks, final DetailedStatusCallback callback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        ModifyDeviceRemarkData data = new ModifyDeviceRemarkData(id, remarks);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/update", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    // v3/session/viewTokenDetail
    public void getTokenDetail(final Context context, final SessionListCallback callback){
        // Listing sessions needs a stored JWT; otherwise NoJwt is reported at once.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // viewTokenDetail takes no parameters, so a bare Object with no fields is the request
        // body. In the encrypted path it is serialised to JSON before encryption like any other
        // request.
        Object data = new Object();
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/session/viewTokenDetail", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // The body is parsed as a session list and its list is handed to getSessions. When
                // parsing yields null, neither getSessions nor error is called, though the flag is
                // still lowered.
                SessionListData responseData = JSON.parseObject(body.toString(), SessionListData.class);
                if (responseData != null && callback != null) {
                    callback.getSessions(responseData.getSessionList());
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of getTokenDetail: the same empty-body request, with getSessions also
     * receiving code and message.
     */
    public void getTokenDetail(final Context context, final DetailedSessionListCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        Object data = new Object();
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/session/viewTokenDetail", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                // The same null-parse rule applies: a null session model means the caller hears
                // nothing.
                SessionListData responseData = JSON.parseObject(body.toString(), SessionListData.class);
                if (responseData != null && callback != null) {
                    callback.getSessions(responseData.getSessionList(), code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 保存手势密码
     * 在线时提交到服务端，离线时保存在本地离线用户名下
     */
    public void saveGesturePassword(final Context context, String pwd, final StatusCallback callback){
        // The global auth type picks the path. An empty value or the online value sends a request
        // to the server; any other value is treated as offline and handled entirely in local
        // preferences.
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        Logger.getInstance().d("saveGesturePassword authType:" + authType);
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            // The user id for the request comes from the JWT payload. A null decode returns
            // silently without a callback.
            JwtDecodeData user = getUserFromJwt(context);
            if (user == null) {return;}

            // The save request is built with GesturePasswordDeleteData, filled with the gesture
            // and the JWT's user id.
            GesturePasswordDeleteData data = new GesturePasswordDeleteData(pwd, user.getUserid());
            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/saveGesturePassword", new ResultCallback() {
                @Override
                public void onSuccess(Object body) {
                    if (callback != null) {
                        callback.success();
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是如果离线的
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            // Offline gestures are kept under a key formed by prefixing the offline user name to
            // the auth-type key. Example: offline user "u1" stores its gesture at "u1" followed by
            // that key, so each offline user has a separate entry. The value is read before the
            // name is checked, but it is only used once the name is known to be non-empty.
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                // Offline save only creates a gesture. A non-empty stored value rejects the call,
                // so an existing gesture must be changed through updateGesturePassword or cleared
                // through removeGesturePassword first.
                if (!offlineAuthType.equals("")) {
                    if (callback != null) {
                        callback.error("-1", "已经含有手势密码，无法新增");
                    }
                } else {
                    // The gesture string itself is stored as the entry's value. The offline path
                    // sends no request and never touches the check-session flag.
                    PreferenceStore.put(context, userName + "bambooclound_global_auth_type", pwd);

                    if (callback != null) {
                        callback.success();
                    }
                }
            }
        }
    }

    /**
     * Detailed twin of saveGesturePassword. Its offline success reports code "1" with a fixed
     * message, because no server reply exists to pass on.
     */
    public void saveGesturePassword(final Context context, String pwd, final DetailedStatusCallback callback){
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        Logger.getInstance().d("saveGesturePassword authType:" + authType);
        // Same routing rule as the other overload: empty or online goes to the server, anything
        // else stays local.
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            JwtDecodeData user = getUserFromJwt(context);
            if (user == null) {return;}

            // Online request identical to the StatusCallback overload: the gesture plus the JWT's
            // user id.
            GesturePasswordDeleteData data = new GesturePasswordDeleteData(pwd, user.getUserid());
            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/saveGesturePassword", new DetailedCallback() {
                @Override
                public void onSuccess(Object body, String code, String msg) {
                    if (callback != null) {
                        callback.success(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是如果离线的
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            // Per-user entry lookup, keyed by offline user name plus the auth-type key, exactly as
            // in the overload above.
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                // A stored gesture blocks a new save, so this rejects with code "-1".
                if (!offlineAuthType.equals("")) {
                    if (callback != null) {
                        callback.error("-1", "已经含有手势密码，无法新增");
                    }
                } else {
                    PreferenceStore.put(context, userName + "bambooclound_global_auth_type", pwd);

                    if (callback != null) {
                        callback.success("1", "修改成功");
                    }
                }
            }
        }
    }

    /**
     * 删除手势密码
     */
    public void removeGesturePassword(final Context context, String pwd, final StatusCallback callback){
        // Removal follows the same online/offline split as saving.
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            JwtDecodeData user = getUserFromJwt(context);
            if (user == null) {return;}
            // Online removal sends the gesture together with the user id decoded from the JWT.
            DeleteGesturePasswordData data = new DeleteGesturePasswordData(pwd, user.getUserid());

            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/removeGesturePassword", new ResultCallback() {
                @Override
                public void onSuccess(Object body) {
                    if (callback != null) {
                        callback.success();
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是离线状态下的使用
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            // Offline removal is refused only when a gesture is stored and differs from pwd. With
            // nothing stored, the entry is simply written empty and success is reported, so
            // removing twice succeeds both times. Example: stored "1234" with pwd "1234" clears;
            // pwd "4321" fails.
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "目前还未设置离线用户名");
                }
            } else if (!"".equals(offlineAuthType) && !offlineAuthType.equals(pwd)) {
                if (callback != null) {
                    callback.error("-1", "手势密码和检验密码不一致");
                }
            } else {

                // Writing an empty string rather than deleting the key leaves the entry in the
                // state saveGesturePassword treats as no gesture, so a fresh save is allowed
                // afterwards.
                PreferenceStore.put(context, userName + "bambooclound_global_auth_type", "");

                if (callback != null) {
                    callback.success();
                }
            }
        }
    }

    /**
     * Detailed twin of removeGesturePassword; offline success reports code "1" with the fixed
     * message.
     */
    public void removeGesturePassword(final Context context, String pwd, final DetailedStatusCallback callback){
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            JwtDecodeData user = getUserFromJwt(context);
            if (user == null) {return;}
            DeleteGesturePasswordData data = new DeleteGesturePasswordData(pwd, user.getUserid());

            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/removeGesturePassword", new DetailedCallback() {
                @Override
                public void onSuccess(Object body, String code, String msg) {
                    if (callback != null) {
                        callback.success(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是离线状态下的使用
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            // Same per-user key as the save and update paths, so all three operate on one entry
            // per offline user.
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "目前还未设置离线用户名");
                }
            } else if (!"".equals(offlineAuthType) && !offlineAuthType.equals(pwd)) {
                if (callback != null) {
                    callback.error("-1", "手势密码和检验密码不一致");
                }
            } else {

                PreferenceStore.put(context, userName + "bambooclound_global_auth_type", "");

                if (callback != null) {
                    callback.success("1", "修改成功");
                }
            }
        }
    }

    /**
     * 修改手势密码
     * 离线时需旧手势密码与本地保存的一致
     */
    public void updateGesturePassword(final Context context, String oldPwd, String newType, final StatusCallback callback){
        // Update uses the same routing between server and local store as save and remove.
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            // Unlike save and remove, the online update does not decode the JWT; the request
            // carries only the old and new gestures.
            ModifyGestureData data = new ModifyGestureData(oldPwd, newType);

            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/updateGesturePassword", new ResultCallback() {
                @Override
                public void onSuccess(Object body) {
                    if (callback != null) {
                        callback.success();
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是离线状态下的使用
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            // Offline cases are checked in order: no user name, nothing stored, a stored value
            // equal to oldPwd (overwrite with newType), and otherwise a mismatch. Example: stored
            // "1234", oldPwd "1234" and newType "5678" leave "5678" stored.
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                if (offlineAuthType.equals("")) {
                    if (callback != null) {
                        callback.error("-1", "没有设置过手势密码");
                    }
                } else if (offlineAuthType.equals(oldPwd)){
                    // The new gesture replaces the old one in place under the same per-user key.
                    PreferenceStore.put(context, userName + "bambooclound_global_auth_type", newType);

                    if (callback != null) {
                        callback.success();
                    }
                } else {
                    if (callback != null) {
                        callback.error("-1", "旧手势密码和检验密码不一致");
                    }
                }
            }
        }
    }

    /**
     * Detailed twin of updateGesturePassword; offline success reports code "1" with the fixed
     * message.
     */
    public void updateGesturePassword(final Context context, String oldPwd, String newType, final DetailedStatusCallback callback){
        String authType = (String) PreferenceStore.get(context, "bambooclound_global_auth_type", "");
        if ("".equals(authType) || "global_auth_type_online".equals(authType)) {
            String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
            if ("".equals(jwt)) {
                callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
                return;
            }
            // Online request carries only old and new gesture, as in the other overload.
            ModifyGestureData data = new ModifyGestureData(oldPwd, newType);

            PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
            sendRequest(context, data, "/epass-api/api/v3/user/authinfo/updateGesturePassword", new DetailedCallback() {
                @Override
                public void onSuccess(Object body, String code, String msg) {
                    if (callback != null) {
                        callback.success(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }

                @Override
                public void onError(String code, String msg) {
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                    PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
                }
            });
        } else {
            // 下面是离线状态下的使用
            String userName = (String) PreferenceStore.get(context, "bambooclound_offline_user_name", "");
            String offlineAuthType = (String) PreferenceStore.get(context, userName + "bambooclound_global_auth_type", "");
            if ("".equals(userName)) {
                if (callback != null) {
                    callback.error("-1", "没有设置离线用户名");
                }
            } else {
                if (offlineAuthType.equals("")) {
                    if (callback != null) {
                        callback.error("-1", "没有设置过手势密码");
                    }
                } else if (offlineAuthType.equals(oldPwd)){
                    PreferenceStore.put(context, userName + "bambooclound_global_auth_type", newType);

                    if (callback != null) {
                        callback.success("1", "修改成功");
                    }
                } else {
                    if (callback != null) {
                        callback.error("-1", "旧手势密码和检验密码不一致");
                    }
                }
            }
        }
    }

    /**
     * 获取是否设置了语音，人脸或手势
     */
//  /v3/user/authinfo/viewStatus
    public void getAuthStatus(final Context context, final AuthStatusCallback callback){
        // Single-overload query with no stored-JWT check. It posts a field-less body and reports
        // three booleans.
        Object data = new Object();
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/authinfo/viewStatus", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // The parsed response's flags are passed to the caller in the order voice, face,
                // gesture.
                GetAuthStatusResponse responseData = JSON.parseObject(body.toString(), GetAuthStatusResponse.class);
                if (callback != null) {
                    callback.success(responseData.isVoice(), responseData.isFace(), responseData.isGesture());
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 添加语音数据
     * texts 与 values 按下标一一对应
     */
//  /v3/userInfo/voiceInfoAdd
    public void addVoiceInfo(final Context context, List<String> texts, List<String> values, final StatusCallback callback){
        // Voice enrollment needs a stored JWT; without one it fails with NoJwt before any list is
        // built.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        List<AddVoiceData.AddVoiceDatasBean> datas = new ArrayList<AddVoiceData.AddVoiceDatasBean>();
        // Pairs are built by index up to texts.size(), and each bean gets values.get(i) first and
        // texts.get(i) second. Extra entries in values are ignored, and a values list shorter than
        // texts throws IndexOutOfBoundsException before any request is sent. Example: texts [a, b]
        // and values [x, y] yield beans (x, a) and (y, b).
        for (int i = 0; i < texts.size(); i++) {
            datas.add(new AddVoiceData.AddVoiceDatasBean(values.get(i), texts.get(i)));
        }
        // The SDK client's device id goes into the request with the pairs; deleteVoiceInfo sends
        // that same id.
        AddVoiceData data = new AddVoiceData(SdkClient.Builder().getDeviceID(context), datas);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/voiceInfoAdd", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of addVoiceInfo with the same index pairing; success forwards code and
     * message.
     */
    public void addVoiceInfo(final Context context, List<String> texts, List<String> values, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        List<AddVoiceData.AddVoiceDatasBean> datas = new ArrayList<AddVoiceData.AddVoiceDatasBean>();
        // Same pairing rule: texts drives the count and values must be at least as long.
        for (int i = 0; i < texts.size(); i++) {
            datas.add(new AddVoiceData.AddVoiceDatasBean(values.get(i), texts.get(i)));
        }
        AddVoiceData data = new AddVoiceData(SdkClient.Builder().getDeviceID(context), datas);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/voiceInfoAdd", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 删除当前设备上的声音信息
     */
//  /v3/userInfo/voiceInfoDelete
    public void deleteVoiceInfo(final Context context, final StatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // Deletion sends only this device's id from the SDK client; no voice entries are named.
        DeleteVoiceData data = new DeleteVoiceData(SdkClient.Builder().getDeviceID(context));
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/voiceInfoDelete", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of deleteVoiceInfo; same device-id request.
     */
    public void deleteVoiceInfo(final Context context, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        DeleteVoiceData data = new DeleteVoiceData(SdkClient.Builder().getDeviceID(context));
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/voiceInfoDelete", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 添加人脸信息
     * facedatas 每个元素为一条人脸数据
     */
//  /v3/userInfo/faceInfoAdd
    public void addFaceInfo(final Context context, List<String> facedatas, final StatusCallback callback){
        // Face enrollment is gated on a stored JWT like voice enrollment.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        List<AddFaceData.AddFaceDatasBean> datas = new ArrayList<AddFaceData.AddFaceDatasBean>();
        // One bean per input string, in list order. An empty list still sends a request whose face
        // list has no entries.
        for (String faceData : facedatas) {
            datas.add(new AddFaceData.AddFaceDatasBean(faceData));
        }
        // The face list is bound to this device's SDK device id, which deleteFaceInfo later sends
        // on its own.
        AddFaceData data = new AddFaceData(SdkClient.Builder().getDeviceID(context), datas);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/faceInfoAdd", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of addFaceInfo; identical request, with code and message forwarded on success.
     */
    public void addFaceInfo(final Context context, List<String> facedatas, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        List<AddFaceData.AddFaceDatasBean> datas = new ArrayList<AddFaceData.AddFaceDatasBean>();
        for (String faceData : facedatas) {
            datas.add(new AddFaceData.AddFaceDatasBean(faceData));
        }
        AddFaceData data = new AddFaceData(SdkClient.Builder().getDeviceID(context), datas);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/faceInfoAdd", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 删除当前设备上的人脸信息
     */
//  /v3/userInfo/faceInfoDelete
    public void deleteFaceInfo(final Context context, final StatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // Only this device's id is sent, mirroring deleteVoiceInfo.
        DeleteFaceData data = new DeleteFaceData(SdkClient.Builder().getDeviceID(context));
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/faceInfoDelete", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of deleteFaceInfo.
     */
    public void deleteFaceInfo(final Context context, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        DeleteFaceData data = new DeleteFaceData(SdkClient.Builder().getDeviceID(context));
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/userInfo/faceInfoDelete", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 发送重置密码的验证码
     */
//  /v3/user/sendVerificationCode
    public void sendResetPasswordCode(final Context context, String mobile, final StatusCallback callback){
        // The fixed template key is sent with the mobile number. No JWT check precedes this
        // request, so it can be sent while logged out.
        SendVerCodeByForgotPwdData data = new SendVerCodeByForgotPwdData(mobile, "sms.send.resetpwd.template");
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/sendVerificationCode", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of sendResetPasswordCode; identical request and template key.
     */
    public void sendResetPasswordCode(final Context context, String mobile, final DetailedStatusCallback callback){
        SendVerCodeByForgotPwdData data = new SendVerCodeByForgotPwdData(mobile, "sms.send.resetpwd.template");
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/sendVerificationCode", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 检验验证码并修改密码
     */
//  /v3/user/userPwdUpdateByVerificationCode
    public void changePasswordByCode(final Context context, String pwdNew, String mobile, String verCode, final StatusCallback callback){
        // The new password, mobile number and verification code go in one request. As with
        // sendResetPasswordCode, no stored JWT is required.
        UpdatePwdByVerCodeData data = new UpdatePwdByVerCodeData(pwdNew, mobile, verCode);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/userPwdUpdateByVerificationCode", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of changePasswordByCode.
     */
    public void changePasswordByCode(final Context context, String pwdNew, String mobile, String verCode, final DetailedStatusCallback callback){
        UpdatePwdByVerCodeData data = new UpdatePwdByVerCodeData(pwdNew, mobile, verCode);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/userPwdUpdateByVerificationCode", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 获取该账号下的所有设备
     */
//    v3/outDevice/list
    public void getDeviceList(final Context context,
                              String pageSize, String pageNumber, DeviceListCallback callback) {
        // Delegates with an empty condition string. Page size comes before page number, and both
        // are passed as strings.
        getDeviceList(context, "", pageSize, pageNumber, callback);
    }

    public void getDeviceList(final Context context,
                              String pageSize, String pageNumber, DetailedDeviceListCallback callback) {
        // Same delegation for the detailed callback: empty condition, with page size and number
        // passed through in that order.
        getDeviceList(context, "", pageSize, pageNumber, callback);
    }

    public void getDeviceList(final Context context, String condition,
                              String pageSize, String pageNumber, final DeviceListCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        // The condition and the paging strings go into the list request unchanged.
        GetTrustDeviceList data = new GetTrustDeviceList(condition, pageSize, pageNumber);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/list", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                // If the page carries no data list, neither success nor error reaches the caller,
                // though the flag is still reset.
                PageData responseData = JSON.parseObject(body.toString(), PageData.class);
                if (responseData.getData() != null && callback != null) {
                    callback.success(responseData.getData());
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of the filtered device list; the same null-data rule applies on success.
     */
    public void getDeviceList(final Context context, String condition,
                              String pageSize, String pageNumber, final DetailedDeviceListCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetTrustDeviceList data = new GetTrustDeviceList(condition, pageSize, pageNumber);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/list", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                // The same PageData parse as above, with code and message forwarded alongside the
                // list.
                PageData responseData = JSON.parseObject(body.toString(), PageData.class);
                if (responseData.getData() != null && callback != null) {
                    callback.success(responseData.getData(), code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 删除信任的外部设备
     */
//       /v3/outDevice/delete
    public void deleteDevice(final Context context, String deviceID, String deviceTokenID, final StatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        // The request names the target device and its token id and adds this device's own id from
        // the SDK client.
        final DeleteTrushDeviceData data = new DeleteTrushDeviceData(deviceID, deviceTokenID, SdkClient.Builder().getDeviceID(context));

        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/delete", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success();
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of deleteDevice; identical three-id request.
     */
    public void deleteDevice(final Context context, String deviceID, String deviceTokenID, final DetailedStatusCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt", "当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }
        final DeleteTrushDeviceData data = new DeleteTrushDeviceData(deviceID, deviceTokenID, SdkClient.Builder().getDeviceID(context));

        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/outDevice/delete", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(code,msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    // 从jwt得到user对象
    public JwtDecodeData getUserFromJwt(Context context) {
        // 拿到jwt
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        // An empty stored value yields null. The methods above check for an empty JWT first, so
        // this path is normally reached only with a non-empty value.
        if ("".equals(jwt)){
            return null;
        }
        // A JWT is three dot-separated Base64url parts, and index 1 is the claims payload.
        // Example: for "h.p.s" only "p" is decoded. A stored value without a dot leaves one
        // section, and indexing the second one throws.
        String[] sections = jwt.split("\\.");
        // 解析jwt
        String body = new String(Base64.decode(sections[1], Base64.URL_SAFE));
        // 解析成data
        JwtDecodeData jwtDecodeData = JSON.parseObject(body, JwtDecodeData.class);
        // The parsed claims supply the user id and eptoken used by logOff and the online gesture
        // save and remove paths.
        return jwtDecodeData;
    }

    // 获取用户名
    public void getUserName(final Context context, String encrypt, final UserInfoCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        // The encrypted value is sent with this device's id. The success body's string form is
        // handed to the caller as is, without parsing.
        GetUserNameByEncryptData data = new GetUserNameByEncryptData(SdkClient.Builder().getDeviceID(context), encrypt);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/getUserName", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success(body.toString());
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Detailed twin of getUserName; the raw body string comes with code and message.
     */
    public void getUserName(final Context context, String encrypt, final UserNameDetailedCallback callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt","");
        if ("".equals(jwt)) {
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
            return;
        }

        GetUserNameByEncryptData data = new GetUserNameByEncryptData(SdkClient.Builder().getDeviceID(context), encrypt);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/getUserName", new DetailedCallback() {
            @Override
            public void onSuccess(Object body, String code, String msg) {
                if (callback != null) {
                    callback.success(body.toString(),code,msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * 获取用户信息
     */
//  /v3/user/userInfo
    public void getUserInfo(final Context context, int checkCache, final UserInfoCallback callback){
        // checkCache goes straight into the request model. This query has no stored-JWT check and
        // only a UserInfoCallback form, which receives the raw body text.
        GetUserInfoData data = new GetUserInfoData(checkCache);
        PreferenceStore.put(context, "bambooclound_body_is_check_session",true);
        sendRequest(context, data, "/epass-api/api/v3/user/userInfo", new ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                if (callback != null) {
                    callback.success(body.toString());
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }

            @Override
            public void onError(String code, String msg) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                PreferenceStore.put(context, "bambooclound_body_is_check_session",false);
            }
        });
    }

    /**
     * Internal result contract for the first sendRequest overload. Success carries only the body.
     * Failure carries a code and message, and for transport failures both are the exception's
     * message.
     */
    private interface ResultCallback {
        void onSuccess(Object body);
        void onError(String code, String msg);
    }

    /**
     * Like ResultCallback, but success also carries the server's code and message for the Detailed
     * caller callbacks.
     */
    private interface DetailedCallback {
        void onSuccess(Object body, String code, String msg);
        void onError(String code, String msg);
    }

    // 按本地配置决定是否加密请求体后发送
    public final <T> void sendRequest(final Context context, T request, String url, final ResultCallback callback){
        // Encryption is read from stored settings on every call, so changing that setting affects
        // the next request with nothing to rebuild here.
        boolean encrytContent = PreferenceStore.isEncrytContent(context);
        // The service implementation is obtained from the SDK client per call, and its post and
        // postEncrypted methods produce the observable.
        AuthService service = SdkClient.Builder().getAPi(context, AuthService.class);

        final Observable observable;
        Observer observer;
        // Both branches end with an observable and a matching observer; only the request wrapping
        // and the reply observer type differ.
        if (encrytContent) {
            // Encrypted path: the request is serialised to JSON with fastjson, encrypted with the
            // stored key through the SDK client, and wrapped in EncryptedResponse for
            // postEncrypted.
            String requestStr = JSON.toJSONString(request);
            String key = (String) PreferenceStore.get(context, "bambooclound_key_encrypt", "");
            String encrypted = SdkClient.Builder().encryt(requestStr, key);
            observable = service.postEncrypted(url, new EncryptedResponse(encrypted));
            observer = new EncryptedResponseObserver(context) {
                @Override
                public void onSuccess(Object body, String msg, String code) {
                    Logger.getInstance().i("请求成功："+body);
                    callback.onSuccess(body);
                }
                @Override
                public void onCodeError(String code, String msg, Object body) {
                    Logger.getInstance().d("请求失败："+code);
                    callback.onError(code,msg);
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    // The base class's failure handling runs first. The caller then gets the
                    // exception message as both code and message, so a Throwable without a message
                    // yields null for both.
                    super.onFailure(e, isNetWorkError);
                    callback.onError(e.getMessage(), e.getMessage());
                }
            };

        } else {
            // Plain path: the request object is posted as is, and BaseResponseObserver interprets
            // the reply.
            observable = service.post(url, request);
            observer = new BaseResponseObserver<Object>(context) {
                @Override
                public void onSuccess(Object body, String msg, String code) {
                    Logger.getInstance().i("请求成功："+body);
                    callback.onSuccess(body);
                }
                @Override
                public void onCodeError(String code, String msg, Object body) {
                    Logger.getInstance().d("请求失败："+code);
                    callback.onError(code,msg);
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    callback.onError(e.getMessage(), e.getMessage());
                }
            };
        }
        // The request is subscribed on the IO scheduler and observed on the Android main thread.
        // Every callback above, and the flag updates made inside them, therefore runs on the main
        // thread, while the network work stays off it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Detailed twin of sendRequest with the same transport choice. Success reorders the observer's
     * (body, msg, code) into (body, code, msg) for DetailedCallback.
     */
    public final <T> void sendRequest(final Context context, T request, String url, final DetailedCallback callback){
        boolean encrytContent = PreferenceStore.isEncrytContent(context);
        AuthService service = SdkClient.Builder().getAPi(context, AuthService.class);

        final Observable observable;
        Observer observer;
        if (encrytContent) {
            String requestStr = JSON.toJSONString(request);
            String key = (String) PreferenceStore.get(context, "bambooclound_key_encrypt", "");
            String encrypted = SdkClient.Builder().encryt(requestStr, key);
            observable = service.postEncrypted(url, new EncryptedResponse(encrypted));
            observer = new EncryptedResponseObserver(context) {
                @Override
                public void onSuccess(Object body, String msg, String code) {
                    Logger.getInstance().i("请求成功："+body);
                    // Argument order is swapped on purpose here: the observer gives msg then code,
                    // and DetailedCallback expects code then msg.
                    callback.onSuccess(body, code, msg);
                }
                @Override
                public void onCodeError(String code, String msg, Object body) {
                    Logger.getInstance().d("请求失败："+code);
                    callback.onError(code,msg);
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    // As in the other overload, transport failures report the exception message in
                    // both the code and the message position.
                    super.onFailure(e, isNetWorkError);
                    callback.onError(e.getMessage(), e.getMessage());
                }
            };

        } else {
            // Unencrypted request, identical to the plain path of the ResultCallback overload.
            observable = service.post(url, request);
            observer = new BaseResponseObserver<Object>(context) {
                @Override
                public void onSuccess(Object body, String msg, String code) {
                    Logger.getInstance().i("请求成功："+body);
                    callback.onSuccess(body,code, msg);
                }
                @Override
                public void onCodeError(String code, String msg, Object body) {
                    Logger.getInstance().d("请求失败："+code);
                    callback.onError(code,msg);
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    callback.onError(e.getMessage(), e.getMessage());
                }
            };
        }
        // Same threading as above: the IO thread for the call, the main thread for delivery to the
        // DetailedCallback.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
