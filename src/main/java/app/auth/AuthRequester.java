/*
 * Sends authentication requests to a login endpoint and a common-auth endpoint on a background
 * thread, and reports each outcome to a caller-supplied callback on the Android main thread. Each
 * public request method builds a request body. Then, depending on a stored preference, it either
 * posts the body unchanged or serializes it to JSON, encrypts it with a stored key and posts the
 * wrapped ciphertext. Login responses go through handleAuthResult, which writes the returned JWT
 * or the follow-up session id into PreferenceStore and sets up the OTP key before calling back. A
 * device-binding response also stores the session id, while parseJwt reads a token's payload
 * locally with no request.
 */
package app.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.auth.model.AuthBaseData;
import app.auth.model.AuthResponse;
import app.auth.model.DoAuthBaseData;
import app.auth.model.JwtDecodeData;
import app.net.response.BaseResponseObserver;
import app.net.response.EncryptedResponse;
import app.net.response.EncryptedResponseObserver;
import sdk.core.SdkClient;
import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.AuthDeviceCallback;
import app.auth.callback.JwtCallback;
import app.auth.callback.JwtCallbackExtended;
import app.log.Logger;
import app.otp.OtpManager;
import app.storage.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stateless apart from the values it reads from and writes to PreferenceStore, so one shared
 * instance serves every caller; the three doAuth overloads and two commonAuth overloads differ
 * only in which callback interface they notify and what extra arguments they pass it.
 */
public class AuthRequester {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    public static final AuthRequester INSTANCE=new AuthRequester();
    public static AuthRequester getInstance() {
        return INSTANCE;
    }
    /**
     * 执行登录验证
     * @param mcontext   活动上下文
     * @param data       认证数据
     * @param epSessionId 随认证数据一起提交的会话ID
     * @param authType   认证方式
     * @param isEncrypt  为true时请求数据附带参数"3"
     * @param authCallback  回调函数
     */
    public  <T>  void doAuth(Context mcontext, T data, String epSessionId, String authType, boolean isEncrypt, AuthCallback authCallback) {
        // The API proxy is fetched on every call rather than cached, so each request uses whatever
        // client configuration is current for this context.
        AuthService authApi = SdkClient.Builder().getAPi(mcontext,AuthService.class);
        // This stored flag, not the isEncrypt parameter, decides whether the body is sent
        // encrypted; isEncrypt only selects which DoAuthBaseData constructor is used below.
        boolean isEncrypted=PreferenceStore.isEncrytContent(mcontext);
        // Falls back to an empty string when no app id has been stored, so the request is still
        // built and sent rather than failing here.
        String appID = (String) PreferenceStore.get(mcontext, "bambooclound_app_id", "");
        DoAuthBaseData<T> baseData;
        // Both constructors receive the app id, data, auth type, session id and device id; the
        // only difference is the extra "3" argument passed when isEncrypt is true.
        if (isEncrypt){
            baseData= new DoAuthBaseData<T>(appID, data, authType, epSessionId, "3",SdkClient.Builder().getDeviceID(mcontext));
        }else{
            baseData=new DoAuthBaseData<T>(appID, data, authType, epSessionId,SdkClient.Builder().getDeviceID(mcontext));
        }

        // Raw types let the encrypted and plain branches assign different observable and observer
        // classes to the same variables before the single subscribe call at the end.
        Observable observable;
        Observer observer;
        if (isEncrypted) {
            // The whole request object, including the device id, is turned into JSON first, and
            // only that JSON string is encrypted, with the key read from preferences, defaulting
            // to empty.
            String encValue = JSON.toJSONString(baseData);
            String Key = (String) PreferenceStore.get(mcontext, "bambooclound_key_encrypt", "");
            observable=authApi.postEncrypted("/epass-api/api/auth/doauth", new EncryptedResponse(SdkClient.Builder().encryt(encValue, Key)));
            // The observer class matches the request style, so the encrypted branch pairs
            // postEncrypted with EncryptedResponseObserver and the plain branch pairs post with
            // BaseResponseObserver.
            observer = new EncryptedResponseObserver(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    // The callbacks run on the main thread because of observeOn below, so
                    // handleAuthResult's preference writes and the doAuthSuccess call happen there
                    // too.
                    handleAuthResult(mcontext, authType, data, authCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    // Either of these two codes means the device must be bound first. The error
                    // payload is read as an AuthResponse so that the session id and the expected
                    // binding auth type can be handed on.
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        // The session is stored only when the response carries one, so an empty
                        // value never overwrites a session saved earlier.
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authCallback!=null){
                            authCallback.needBindDevice(authResponse.getDevBindExpectAuthType());
                        }
                    }else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authCallback != null) {
                            authCallback.error(code,message);
                        }
                        handleAuthResult(mcontext,authType,data,authCallback);
                    }else {
                        if (authCallback != null) {
                            authCallback.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    // The base class's failure handling runs first; then the exception message is
                    // passed as both the code and the message, because a transport failure has no
                    // server code.
                    super.onFailure(e, isNetWorkError);
                    if (authCallback != null) {
                        authCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }else {
            // Without encryption the request object itself is posted, and its serialization is
            // left to the API layer.
            observable=authApi.post("/epass-api/api/auth/doauth", baseData);
            observer=new BaseResponseObserver<Object>(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleAuthResult(mcontext, authType, data, authCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authCallback!=null){
                            authCallback.needBindDevice(authResponse.getDevBindExpectAuthType());
                        }
                    }else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authCallback != null) {
                            authCallback.error(code,message);
                        }
                        handleAuthResult(mcontext,authType,data,authCallback);
                    }else {
                        if (authCallback != null) {
                            authCallback.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (authCallback != null) {
                        authCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }
        // The request runs on the I/O scheduler and results are delivered on the main thread;
        // nothing is sent until subscribe, and doAuth returns at once without waiting for the
        // result.
        observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 执行登录验证,有messge,code 回调
     * @param mcontext   活动上下文
     * @param data       认证数据
     * @param epSessionId 随认证数据一起提交的会话ID
     * @param authType   认证方式
     * @param isEncrypt  为true时请求数据附带参数"3"
     * @param authCallbackExtended  回调函数
     */
    public  <T>  void doAuth(Context mcontext, T data, String epSessionId, String authType, boolean isEncrypt, AuthCallbackExtended authCallbackExtended) {
        // Same flow as the AuthCallback overload; the difference is that the server's message and
        // code are forwarded to every success and device-binding callback.
        AuthService authApi = SdkClient.Builder().getAPi(mcontext,AuthService.class);
        boolean isEncrypted=PreferenceStore.isEncrytContent(mcontext);
        String appID = (String) PreferenceStore.get(mcontext, "bambooclound_app_id", "");
        DoAuthBaseData<T> baseData;
        if (isEncrypt){
            baseData= new DoAuthBaseData<T>(appID, data, authType, epSessionId, "3",SdkClient.Builder().getDeviceID(mcontext));
        }else{
            baseData=new DoAuthBaseData<T>(appID, data, authType, epSessionId,SdkClient.Builder().getDeviceID(mcontext));
        }

        Observable observable;
        Observer observer;
        if (isEncrypted) {
            String encValue = JSON.toJSONString(baseData);
            String Key = (String) PreferenceStore.get(mcontext, "bambooclound_key_encrypt", "");
            observable=authApi.postEncrypted("/epass-api/api/auth/doauth", new EncryptedResponse(SdkClient.Builder().encryt(encValue, Key)));
            observer = new EncryptedResponseObserver(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    // The message and code from the success response are passed through so the
                    // caller can show them next to the auth lists.
                    handleAuthResult(mcontext, authType, data, authCallbackExtended, message, code);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authCallbackExtended!=null){
                            // Unlike the plain overload, the binding request also carries the
                            // message and the code, which is one of the two device codes tested
                            // above.
                            authCallbackExtended.needBindDevice(authResponse.getDevBindExpectAuthType(),message,code);
                        }
                    }else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authCallbackExtended != null) {
                            authCallbackExtended.error(code,message);
                        }
                        // The risk code's own message and code reach both error and doAuthSuccess,
                        // so the caller sees the same code twice.
                        handleAuthResult(mcontext,authType,data,authCallbackExtended,message,code);
                    }else {
                        if (authCallbackExtended != null) {
                            authCallbackExtended.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (authCallbackExtended != null) {
                        authCallbackExtended.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }else {
            observable=authApi.post("/epass-api/api/auth/doauth", baseData);
            observer=new BaseResponseObserver<Object>(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleAuthResult(mcontext, authType, data, authCallbackExtended, message, code);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authCallbackExtended!=null){
                            authCallbackExtended.needBindDevice(authResponse.getDevBindExpectAuthType(),message,code);
                        }
                    }else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authCallbackExtended != null) {
                            authCallbackExtended.error(code,message);
                        }
                        handleAuthResult(mcontext,authType,data,authCallbackExtended,message,code);
                    }else {
                        if (authCallbackExtended != null) {
                            authCallbackExtended.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (authCallbackExtended != null) {
                        authCallbackExtended.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 执行登录验证,需要绑定设备时回调附加信息
     * @param mcontext   活动上下文
     * @param data       认证数据
     * @param epSessionId 随认证数据一起提交的会话ID
     * @param authType   认证方式
     * @param isEncrypt  为true时请求数据附带参数"3"
     * @param authDeviceCallback  回调函数
     */
    public  <T>  void doAuth(Context mcontext, T data, String epSessionId, String authType, boolean isEncrypt, AuthDeviceCallback authDeviceCallback) {
        // Same flow as the first overload, except that a device-binding response also hands the
        // caller the response's additional info.
        AuthService authApi = SdkClient.Builder().getAPi(mcontext,AuthService.class);
        boolean isEncrypted=PreferenceStore.isEncrytContent(mcontext);
        String appID = (String) PreferenceStore.get(mcontext, "bambooclound_app_id", "");
        DoAuthBaseData<T> baseData;
        if (isEncrypt){
            baseData= new DoAuthBaseData<T>(appID, data, authType, epSessionId, "3",SdkClient.Builder().getDeviceID(mcontext));
        }else{
            baseData=new DoAuthBaseData<T>(appID, data, authType, epSessionId,SdkClient.Builder().getDeviceID(mcontext));
        }


        Observable observable;
        Observer observer;
        if (isEncrypted) {
            String encValue = JSON.toJSONString(baseData);
            String Key = (String) PreferenceStore.get(mcontext, "bambooclound_key_encrypt", "");
            observable=authApi.postEncrypted("/epass-api/api/auth/doauth", new EncryptedResponse(SdkClient.Builder().encryt(encValue, Key)));
            observer = new EncryptedResponseObserver(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleAuthResult(mcontext, authType, data, authDeviceCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authDeviceCallback!=null){
                            // The additional info from the parsed error payload travels with the
                            // expected auth type, so the caller gets both from one response.
                            authDeviceCallback.needBindDevice(authResponse.getDevBindExpectAuthType(),authResponse.getAddtionalInfo());
                        }
                    }else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authDeviceCallback != null) {
                            authDeviceCallback.error(code,message);
                        }
                        handleAuthResult(mcontext,authType,data,authDeviceCallback);
                    }else {
                        if (authDeviceCallback != null) {
                            authDeviceCallback.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (authDeviceCallback != null) {
                        authDeviceCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }else {
            observable=authApi.post("/epass-api/api/auth/doauth", baseData);
            observer=new BaseResponseObserver<Object>(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleAuthResult(mcontext, authType, data, authDeviceCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if ("not.common.device.need.check".equals(code)||"not.common.device.no.check".equals(code)){
                        AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
                        if (!TextUtils.isEmpty(authResponse.getEpsessionId())){
                            Logger.getInstance().d("存储Session");
                            PreferenceStore.put(mcontext,"bambooclound_request_ep_session",authResponse.getEpsessionId());
                        }
                        if (authDeviceCallback!=null){
                            // Same binding callback as in the encrypted branch; both branches
                            // extract the session id and the additional info from the error
                            // payload in the same way.
                            authDeviceCallback.needBindDevice(authResponse.getDevBindExpectAuthType(),authResponse.getAddtionalInfo());
                        }
                    }
                    else if ("riskLevel.need.addtional.auth".equals(code)) {
                        if (authDeviceCallback != null) {
                            authDeviceCallback.error(code,message);
                        }
                        handleAuthResult(mcontext,authType,data,authDeviceCallback);
                    } else {
                        if (authDeviceCallback != null) {
                            authDeviceCallback.error(code, message);
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (authDeviceCallback != null) {
                        authDeviceCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }




    /**
     * 通用认证，成功时回调signalAuthSuccess
     * @param mcontext   活动上下文
     * @param data       认证数据
     * @param authType   认证方式
     * @param isEncrypt  未使用
     * @param jwtCallback  回调函数
     */
    public  <T>  void commonAuth(Context mcontext, T data, String authType, boolean isEncrypt, JwtCallback jwtCallback) {
        // Same encrypt-or-plain choice as doAuth, but aimed at the common-auth endpoint; success
        // is reported only as a signal, and no JWT, session or OTP key is stored.
        AuthService authApi = SdkClient.Builder().getAPi(mcontext,AuthService.class);
        boolean isEncrypted=PreferenceStore.isEncrytContent(mcontext);

        // Only the data and the auth type are sent; unlike doAuth, the body carries no app id,
        // session id or device id.
        AuthBaseData<T> baseData=new AuthBaseData<T>(data, authType);

        Observable observable;
        Observer observer;
        if (isEncrypted) {
            String encValue = JSON.toJSONString(baseData);
            String Key = (String) PreferenceStore.get(mcontext, "bambooclound_key_encrypt", "");
            observable=authApi.postEncrypted("/epass-api/api/auth/commonAuth", new EncryptedResponse(SdkClient.Builder().encryt(encValue, Key)));
            observer = new EncryptedResponseObserver(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    // The response body is not read: any success response becomes
                    // signalAuthSuccess(true).
                    handleSignal(mcontext,data,jwtCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    // Every server error code goes straight to error; the device-binding and risk
                    // codes get no special handling on this endpoint.
                    if (jwtCallback != null) {
                        jwtCallback.error(code, message);
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (jwtCallback != null) {
                        jwtCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }else {
            observable=authApi.post("/epass-api/api/auth/commonAuth", baseData);
            observer=new BaseResponseObserver<Object>(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleSignal(mcontext,data,jwtCallback);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if (jwtCallback != null) {
                        jwtCallback.error(code, message);
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (jwtCallback != null) {
                        jwtCallback.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 通用认证，成功时回调signalAuthSuccess,带Code和message
     * @param mcontext   活动上下文
     * @param data       认证数据
     * @param authType   认证方式
     * @param isEncrypt  未使用
     * @param jwtCallbackExtended  回调函数
     */
    public  <T>  void commonAuth(Context mcontext, T data, String authType, boolean isEncrypt, JwtCallbackExtended jwtCallbackExtended) {
        // Same request as the JwtCallback overload; the difference is that the success signal also
        // forwards the server's message and code.
        AuthService authApi = SdkClient.Builder().getAPi(mcontext,AuthService.class);
        boolean isEncrypted=PreferenceStore.isEncrytContent(mcontext);

        AuthBaseData<T> baseData=new AuthBaseData<T>(data, authType);

        Observable observable;
        Observer observer;
        if (isEncrypted) {
            String encValue = JSON.toJSONString(baseData);
            String Key = (String) PreferenceStore.get(mcontext, "bambooclound_key_encrypt", "");
            observable=authApi.postEncrypted("/epass-api/api/auth/commonAuth", new EncryptedResponse(SdkClient.Builder().encryt(encValue, Key)));
            observer = new EncryptedResponseObserver(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    // The success message and code are passed through to signalAuthSuccess.
                    handleSignal(mcontext,data,jwtCallbackExtended,message,code);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if (jwtCallbackExtended != null) {
                        jwtCallbackExtended.error(code, message);
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (jwtCallbackExtended != null) {
                        jwtCallbackExtended.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }else {
            observable=authApi.post("/epass-api/api/auth/commonAuth", baseData);
            observer=new BaseResponseObserver<Object>(mcontext) {
                @Override
                public void onSuccess(Object data, String message, String code) {
                    Logger.getInstance().i("请求成功");
                    handleSignal(mcontext,data,jwtCallbackExtended,message,code);
                }
                @Override
                public void onCodeError(String code, String message,Object data) {
                    Logger.getInstance().d("请求失败："+ code);
                    if (jwtCallbackExtended != null) {
                        // Error codes go straight to error here too, with no special cases.
                        jwtCallbackExtended.error(code, message);
                    }
                }
                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) {
                    super.onFailure(e, isNetWorkError);
                    if (jwtCallbackExtended != null) {
                        jwtCallbackExtended.error(e.getMessage(),e.getMessage());
                    }
                }
            };
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * All parsing and storing happens only when a callback is present, so a null callback means
     * the response is ignored and preferences are untouched.
     */
    private void handleAuthResult(Context mcontext,String authType, Object data, AuthCallback authCallback) {
        if (authCallback!=null){
            // The payload's string form is parsed as AuthResponse, so data must be non-null and
            // JSON that fastjson can map onto that class.
            AuthResponse authResponse=JSON.parseObject(data.toString(), AuthResponse.class);
            // A non-empty JWT means authentication is complete: the token is saved and the stored
            // session is blanked, since no further step needs it.
            if (!"".equals(authResponse.getJwt()) && authResponse.getJwt()!=null){
                Logger.getInstance().d("存储JWT，清除SESSION");
                PreferenceStore.put(mcontext, "bambooclound_jwt", authResponse.getJwt());
                PreferenceStore.put(mcontext,"bambooclound_request_ep_session","");
            }else {
                // Without a JWT, a session is saved only when another step is pending. For
                // example, nextAuthType "sms" with authType "pwd" stores the epsessionId,
                // nextAuthType "none" or empty stores nothing, and authType "qr" never stores a
                // session here.
                if (!TextUtils.isEmpty(authResponse.getNextAuthType()) && !"none".equals(authResponse.getNextAuthType())){
                    Logger.getInstance().d("存储Session");
                    if (!authType.equals("qr")) {
                        PreferenceStore.put(mcontext, "bambooclound_request_ep_session", authResponse.getEpsessionId());
                    }
                }
            }
            Logger.getInstance().w("存储OTPKey!");
            // The OTP key is set up on every success, whether a JWT or a session was stored above,
            // and this happens before the callback fires.
            OtpManager.initOtp(mcontext, authResponse.getOptkey());
            // The callback receives the remaining and the completed auth lists, which lets the
            // caller decide the next step.
            authCallback.doAuthSuccess(authResponse.getAuthList(), authResponse.getAuthedList());
        }
    }

    /**
     * Same storage rules as the AuthCallback version; the difference is that the server's message
     * and code are added to doAuthSuccess.
     */
    private void handleAuthResult(Context mcontext, String authType, Object data, AuthCallbackExtended authCallbackExtended, String message,String code) {
        if (authCallbackExtended != null) {
            AuthResponse authResponse = JSON.parseObject(data.toString(), AuthResponse.class);
            if (!"".equals(authResponse.getJwt()) && authResponse.getJwt() != null) {
                Logger.getInstance().d("存储JWT，清除SESSION");
                PreferenceStore.put(mcontext, "bambooclound_jwt", authResponse.getJwt());
                PreferenceStore.put(mcontext, "bambooclound_request_ep_session", "");
            } else {
                // As in the other overloads, a pending nextAuthType other than "none" saves the
                // session, unless the auth type is "qr".
                if (!TextUtils.isEmpty(authResponse.getNextAuthType()) && !"none".equals(authResponse.getNextAuthType())) {
                    Logger.getInstance().d("存储Session");
                    if (!authType.equals("qr")) {
                        PreferenceStore.put(mcontext, "bambooclound_request_ep_session", authResponse.getEpsessionId());
                    }
                }
            }
            Logger.getInstance().w("存储OTPKey!");
            OtpManager.initOtp(mcontext, authResponse.getOptkey());
            // The server's message and code are forwarded unchanged with both auth lists.
            authCallbackExtended.doAuthSuccess(authResponse.getAuthList(), authResponse.getAuthedList(),message,code);
        }
    }
    /**
     * Same storage rules and order as the AuthCallback version, called from the device-binding
     * doAuth overload.
     */
    private void handleAuthResult(Context mcontext, String authType, Object data, AuthDeviceCallback authDeviceCallback) {
        if (authDeviceCallback != null) {
            AuthResponse authResponse = JSON.parseObject(data.toString(), AuthResponse.class);
            if (!"".equals(authResponse.getJwt()) && authResponse.getJwt() != null) {
                Logger.getInstance().d("存储JWT，清除SESSION");
                PreferenceStore.put(mcontext, "bambooclound_jwt", authResponse.getJwt());
                PreferenceStore.put(mcontext, "bambooclound_request_ep_session", "");
            } else {
                if (!TextUtils.isEmpty(authResponse.getNextAuthType()) && !"none".equals(authResponse.getNextAuthType())) {
                    Logger.getInstance().d("存储Session");
                    if (!authType.equals("qr")) {
                        PreferenceStore.put(mcontext, "bambooclound_request_ep_session", authResponse.getEpsessionId());
                    }
                }
            }
            Logger.getInstance().w("存储OTPKey!");
            OtpManager.initOtp(mcontext, authResponse.getOptkey());
            // The success callback gets only the two lists; additional info is passed only on the
            // device-binding path.
            authDeviceCallback.doAuthSuccess(authResponse.getAuthList(), authResponse.getAuthedList());
        }
    }
    /**
     * The data and context parameters are not used; any success response becomes a true signal
     * when a callback is present.
     */
    private void handleSignal(Context mcontext, Object data, JwtCallback jwtCallback) {
        if (jwtCallback!=null){
            jwtCallback.signalAuthSuccess(true);
        }
    }

    private void handleSignal(Context mcontext, Object data, JwtCallbackExtended jwtCallbackExtended, String message, String code) {
        if (jwtCallbackExtended!=null){
            // The signal is always true; the server's message and code ride along with it.
            jwtCallbackExtended.signalAuthSuccess(true,message,code);
        }
    }

    /**
     * 解析JWT的载荷部分
     */
    public JwtDecodeData parseJwt(String jwt){
        // The token is split on literal dots, escaped because split takes a regex, so the token
        // must have at least two segments. For "aaa.bbb.ccc" the payload is "bbb", and the header
        // and third segment are ignored.
        String[] jwtSplit=jwt.split("\\.");
        // The payload is decoded with URL-safe Base64, turned into a String with the platform's
        // default charset, and then mapped by fastjson onto JwtDecodeData.
        return JSON.parseObject(new String(Base64.decode(jwtSplit[1],Base64.URL_SAFE)), JwtDecodeData.class);
    }
}
