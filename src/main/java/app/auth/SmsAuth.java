/*
 * Starts SMS verification-code logins in two ways. The code request, login and verify flows build
 * SmsAuthPara or SmsAuthParaV2 bodies and send them through AuthRequester under the path "sms",
 * together with any stored session. When asking for a code the body has no code and true is
 * passed; when verifying, the entered code is sent with false. The result request goes through
 * commonAuth so the outcome reaches a JWT callback. The two send-SMS requests skip AuthRequester,
 * post directly to a fixed login endpoint, encrypted or plain depending on a stored flag, and run
 * on the IO scheduler with callbacks delivered on the main thread.
 */
package app.auth;

import android.content.Context;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.JwtCallback;
import app.auth.callback.JwtCallbackExtended;
import app.auth.callback.SmsLoginCallback;
import app.auth.callback.SmsLoginResultCallback;
import app.auth.model.SendSmsData;
import app.auth.model.SmsAuthPara;
import app.auth.model.SmsAuthParaV2;
import app.log.Logger;
import sdk.core.SdkClient;
import app.net.response.BaseResponseObserver;
import app.net.response.EncryptedResponse;
import app.net.response.EncryptedResponseObserver;
import app.storage.PreferenceStore;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmsAuth {
    /**
     * Created eagerly when the class loads; the class keeps no fields besides this shared
     * instance.
     */
    public static final SmsAuth instance = new SmsAuth();
    public static SmsAuth getInstance() {
        return instance;
    }

    /*
        短信验证码身份验证登录接口
     */
    public void sendLoginSms(Context context,String loginName,boolean defaultTip,String authCode, AuthCallback authCallback){
        // A missing session reads as the default "" and is passed on unchanged; unlike the face
        // and voice session flows, an empty session does not stop the request.
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(storeEpSession)) {
            storeEpSession = "";
        }
        // Only null is replaced by "1"; any other value, including "", is sent unchanged.
        if (authCode == null) {
            authCode = "1";
        }
        // The code slot is null and doAuth gets true, the same pairing sendSmsCode uses, while
        // sendSmsVerify passes the entered code and false.
        SmsAuthParaV2 authPara = new SmsAuthParaV2(loginName, null, authCode);//接口入参
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,true,authCallback);//发送短信验证码请求
    }

    /**
     * Same body as the AuthCallback overload; the static type of the callback chooses the doAuth
     * overload.
     */
    public void sendLoginSms(Context context,String loginName,boolean defaultTip,String authCode, AuthCallbackExtended authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(storeEpSession)) {
            storeEpSession = "";
        }
        if (authCode == null) {
            authCode = "1";
        }
        SmsAuthParaV2 authPara = new SmsAuthParaV2(loginName, null, authCode);//接口入参
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,true,authCallback);//发送短信验证码请求
    }

    /*
        短信请求
     */
    public void sendSmsCode(Context context,String loginName, AuthCallback authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(storeEpSession)) {
            storeEpSession = "";
        }
        // A null login name is sent as "", so the body field is never null in this flow.
        if(loginName==null)loginName="";
        SmsAuthPara authPara = new SmsAuthPara(loginName, null);//接口入参
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,true,authCallback);//发送短信验证码请求
    }

    public void sendSmsCode(Context context,String loginName, AuthCallbackExtended authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if ("".equals(storeEpSession)) {
            storeEpSession = "";
        }
        if(loginName==null)loginName="";
        SmsAuthPara authPara = new SmsAuthPara(loginName, null);//接口入参
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,true,authCallback);//发送短信验证码请求
    }


    /*
        短信验证码
     */
    public void sendSmsVerify(Context context,String loginName ,String smsCode, AuthCallback authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        // Name and code go into the body exactly as given; a null smsCode is sent as null.
        SmsAuthPara authPara = new SmsAuthPara(loginName,smsCode);
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);//发送短信验证码登录
    }

    /**
     * Identical request to the overload above; only the callback type reaching doAuth differs.
     */
    public void sendSmsVerify(Context context,String loginName ,String smsCode, AuthCallbackExtended authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        SmsAuthPara authPara = new SmsAuthPara(loginName,smsCode);
        String path = "sms";
        AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);//发送短信验证码登录
    }

    /*
        短信验证码认证，结果通过JWT回调返回
     */
    public void sendSmsRequest(Context context, String loginName,String smsCode,JwtCallback jwtCallback){
        // No stored session is read, and the result comes back through the JWT callback.
        SmsAuthPara authPara = new SmsAuthPara(loginName,smsCode);
        // The result reaches the JWT callback; no session string is passed in this flow.
        String path = "sms";
        AuthRequester.getInstance().commonAuth(context,authPara,path,false,jwtCallback);
    }

    public void sendSmsRequest(Context context, String loginName,String smsCode,JwtCallbackExtended jwtCallback){
        SmsAuthPara authPara = new SmsAuthPara(loginName,smsCode);
        String path = "sms";
        AuthRequester.getInstance().commonAuth(context,authPara,path,false,jwtCallback);
    }

    /*
        发送登录短信验证码
     */
    public void requestSmsLogin(Context context, String epsession, String loginName, SmsLoginCallback callback){
        // The stored flag picks both the endpoint method and the observer type, so an encrypted
        // request is always read with the encrypted observer and a plain one with
        // BaseResponseObserver.
        boolean encrytContent = PreferenceStore.isEncrytContent(context);
        SendSmsData sendSmsData = new SendSmsData(epsession,loginName);
        // The API comes from the SdkClient builder, and this path skips AuthRequester, so the
        // session is sent only inside SendSmsData.
        AuthService api = (AuthService) SdkClient.Builder().getAPi(context,AuthService.class);
        Observable observable;
        Observer observer;
        if (encrytContent) {
            // Serialises SendSmsData with fastjson, encrypts that JSON string with the stored key,
            // and wraps the ciphertext in an EncryptedResponse that becomes the request body.
            String jsonString = JSON.toJSONString(sendSmsData);
            String key = (String) PreferenceStore.get(context, "bambooclound_key_encrypt", "");
            String encryt = SdkClient.Builder().encryt(jsonString, key);
            EncryptedResponse encryptedResponse = new EncryptedResponse(encryt);
            observable = api.postEncrypted("/epass-api/api/login/sendSMS", encryptedResponse);
            // Only onSuccess and onCodeError are overridden; any other outcome is left to
            // EncryptedResponseObserver's own handling.
            observer = new EncryptedResponseObserver(context) {
                @Override
                public void onSuccess(Object data,String msg,String code) {
                    Logger.getInstance().i("请求成功：" + data);
                    if(callback!=null){
                        // Success always reports true; the returned data is only logged, never
                        // passed to the caller.
                        callback.getSmsSuccess(true);
                    }
                }

                @Override
                public void onCodeError(String code,String msg,Object result) {
                    Logger.getInstance().d("请求失败："+code);
                    if(callback!=null){
                        callback.error(code,msg);
                    }
                }
            };
        }else {
            // In plain mode the SendSmsData object is posted as is, and Retrofit's converter
            // serialises it.
            observable =  api.post("/epass-api/api/login/sendSMS", sendSmsData);
            observer = new BaseResponseObserver<Object>(context){
                @Override
                public void onSuccess(Object data,String msg,String code) {
                    Logger.getInstance().i("请求成功：" + data);
                    if(callback!=null){
                        callback.getSmsSuccess(true);
                    }
                }

                @Override
                public void onCodeError(String code,String msg,Object result) {
                    Logger.getInstance().d("请求失败："+code);
                    if(callback!=null){
                        callback.error(code,msg);
                    }
                }
            };
        }
        // The request runs on the IO scheduler and the callbacks on the Android main thread, so
        // callbacks may update views; subscribe(Observer) returns nothing, so no handle for
        // cancelling is kept here.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
        发送登录短信验证码，成功时回调返回code和msg
     */
    public void requestSmsLoginResult(Context context, String epsession, String loginName, SmsLoginResultCallback callback){
        // Sends the same request as requestSmsLogin in both modes; only the success callback
        // differs, passing code and msg along with true.
        boolean encrytContent = PreferenceStore.isEncrytContent(context);
        SendSmsData sendSmsData = new SendSmsData(epsession,loginName);
        AuthService api = (AuthService) SdkClient.Builder().getAPi(context,AuthService.class);
        Observable observable;
        Observer observer;
        if (encrytContent) {
            String jsonString = JSON.toJSONString(sendSmsData);
            String key = (String) PreferenceStore.get(context, "bambooclound_key_encrypt", "");
            String encryt = SdkClient.Builder().encryt(jsonString, key);
            EncryptedResponse encryptedResponse = new EncryptedResponse(encryt);
            observable = api.postEncrypted("/epass-api/api/login/sendSMS", encryptedResponse);
            observer = new EncryptedResponseObserver(context) {
                @Override
                public void onSuccess(Object data, String msg, String code) {
                    Logger.getInstance().i("请求成功：" + data);
                    if (callback != null) {
                        // Passes code first and msg second, the reverse of the order onSuccess
                        // receives them.
                        callback.getSmsSuccess(true, code,msg);
                    }
                }

                @Override
                public void onCodeError(String code, String msg, Object result) {
                    Logger.getInstance().d("请求失败：" + code);
                    if (callback != null) {
                        callback.error(code, msg);
                    }
                }
            };
        }else {
            observable =  api.post("/epass-api/api/login/sendSMS", sendSmsData);
            // The plain-mode observer mirrors the encrypted one, so both modes report to the
            // caller in the same way.
            observer = new BaseResponseObserver<Object>(context){
                @Override
                public void onSuccess(Object data, String msg, String code) {
                    Logger.getInstance().i("请求成功：" + data);
                    if(callback!=null){
                        callback.getSmsSuccess(true, code,msg);
                    }
                }

                @Override
                public void onCodeError(String code, String msg, Object result) {
                    Logger.getInstance().d("请求失败："+code);
                    if(callback!=null){
                        callback.error(code,msg);
                    }
                }
            };
        }
        // Same threading as requestSmsLogin: network work on IO and callbacks on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
