/*
 * Builds voiceprint request bodies and sends them to AuthRequester under the path "voice", in the
 * same three flows as face authentication. The code flow sends the device ID with the voice data
 * and no session. The session flow needs a stored session and puts its part after the colon in the
 * body. The JWT flows take the user ID from the stored token; verification goes through
 * commonAuth, and binding goes through doAuth with an adapter that maps results onto aux
 * callbacks. Every method is overloaded per callback type, and the overloads of each flow send the
 * same request.
 */
package app.auth;

import android.content.Context;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.auth.callback.AuthDeviceCallback;
import app.auth.callback.AuxAuthCallback;
import app.auth.callback.AuxAuthCallbackWithTokens;
import app.auth.callback.JwtCallback;
import app.auth.callback.JwtCallbackExtended;
import app.auth.model.VoiceAuthPara;
import app.auth.model.VoiceAuxAuthPara;
import app.auth.model.VoiceSignalAuthPara;
import sdk.core.SdkClient;
import app.storage.PreferenceStore;

public class VoiceAuth {
    /**
     * Created eagerly when the class loads; getInstance always returns this object, and the class
     * keeps no other state.
     */
    public static final VoiceAuth instance = new VoiceAuth();
    public static VoiceAuth getInstance() {
        return instance;
    }
    /*
        声纹验证请求
     */
    public void sendVoiceSession(Context context, String loginName, String voice, AuthCallback authCallback){
        // A missing session reads as the default "", so the empty test below also covers a session
        // that was never stored.
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            // Rejected before any body is built, so extractSessionValue is only reached with a
            // non-empty session.
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            // The session part goes first and the voice second, the reverse of the face session
            // body; doAuth still gets the full stored session, so "ep:abc" puts "abc" in the body.
            VoiceSignalAuthPara authPara=new VoiceSignalAuthPara(extractSessionValue(storeEpSession), voice);
            String path = "voice";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    /*
       声纹
     */
    public void sendVoiceCode(Context context,String voiceData, String sessionId, AuthCallback authCallback){
        // Only the device ID and voice data go into the body, with an empty session string, so no
        // earlier login step is needed.
        VoiceAuthPara authPara = new VoiceAuthPara(SdkClient.Builder().getDeviceID(context),voiceData);
        String path = "voice";
        AuthRequester.getInstance().doAuth(context,authPara,"",path,false,authCallback);
    }

    /**
     * Same request as the overload above; the callback's static type chooses the doAuth overload.
     */
    public void sendVoiceCode(Context context,String voiceData, String sessionId, AuthCallbackExtended authCallback){
        VoiceAuthPara authPara = new VoiceAuthPara(SdkClient.Builder().getDeviceID(context),voiceData);
        String path = "voice";
        AuthRequester.getInstance().doAuth(context,authPara,"",path,false,authCallback);
    }

    /*
        声纹认证
     */
    public void verifyVoiceJwt(Context context, String voice, String loginName, JwtCallback jwtCallback){
        // A missing JWT reads as the default "", which leads to the NoJwt error with no request
        // sent.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();
            // The token's user ID fills both of the first two UserInfoBean2 slots, and the last
            // two stay empty.
            VoiceSignalAuthPara.UserInfoBean2 userInfoBean2 = new VoiceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            // The order here is device ID, voice, then user info, which differs from the face JWT
            // body, where the user info comes first.
            VoiceSignalAuthPara authPara = new VoiceSignalAuthPara(
                    SdkClient.Builder().getDeviceID(context), voice,userInfoBean2);
            String path = "voice";
            // commonAuth sends the outcome to the JWT callback, and no session string is passed.
            AuthRequester.getInstance().commonAuth(context,authPara,path,false,jwtCallback);
        }else{
            jwtCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * AuthCallbackExtended variant; it has the same session check and request body as the first
     * session overload.
     */
    public void sendVoiceSession(Context context, String loginName, String voice, AuthCallbackExtended authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            VoiceSignalAuthPara authPara=new VoiceSignalAuthPara(extractSessionValue(storeEpSession), voice);
            String path = "voice";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    /*
        声纹认证
     */
    public void verifyVoiceJwt(Context context, String voice, String loginName, JwtCallbackExtended jwtCallback){
        // Same flow as the JwtCallback overload; only the callback type handed to commonAuth
        // differs.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();
            VoiceSignalAuthPara.UserInfoBean2 userInfoBean2 = new VoiceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            VoiceSignalAuthPara authPara = new VoiceSignalAuthPara(
                    SdkClient.Builder().getDeviceID(context), voice,userInfoBean2);
            String path = "voice";
            AuthRequester.getInstance().commonAuth(context,authPara,path,false,jwtCallback);
        }else{
            jwtCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * AuthDeviceCallback variant of the session flow, with an identical check and request.
     */
    public void sendVoiceSession(Context context, String loginName, String voice, AuthDeviceCallback authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            VoiceSignalAuthPara authPara=new VoiceSignalAuthPara(extractSessionValue(storeEpSession), voice);
            String path = "voice";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    // 取session中冒号后的部分
    public final String extractSessionValue(String epSession){
        // For "a:b:c" this returns "b". A session with no colon, or ending in one such as "a:",
        // splits into one element, so index 1 throws ArrayIndexOutOfBoundsException, which callers
        // do not catch.
        return epSession.split(":")[1];
    }

    /*
        声纹附属验证
     */
    public void bindVoiceDevice(Context context, String voice, String loginName,AuxAuthCallback callback){
        // Binding needs a stored JWT; without one the caller gets NoJwt and nothing is sent.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            VoiceAuxAuthPara.UserInfoBean2 userInfoBean2 = new VoiceAuxAuthPara.UserInfoBean2(userid,userid,"","");
            // Uses VoiceAuxAuthPara with the user info first, unlike the verification body, and
            // sends it through doAuth with an empty session.
            VoiceAuxAuthPara authPara = new VoiceAuxAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), voice);
            String path = "voice";
            // This adapter maps doAuth results onto the narrower aux callback. A device-binding
            // request reaches the caller as an error. The auth lists are not forwarded.
            AuthRequester.getInstance().doAuth(context, authPara, "", path, false,new AuthCallback() {
                @Override
                public void needBindDevice(String devBindExpectAuthType) {
                    // Each forward checks for a null callback, so a null callback makes the result
                    // disappear without an exception.
                    if(callback!=null){
                        // The expected auth type is passed as the error code, with a fixed text as
                        // the message.
                        callback.error(devBindExpectAuthType,"需要绑定设备");
                    }
                }

                @Override
                public void error(String errorCode, String errorMsg) {
                    if(callback!=null){
                        callback.error(errorCode,errorMsg);
                    }
                }

                @Override
                public void doAuthSuccess(String authList, String authedList) {
                    if(callback!=null){
                        // Success gives the caller no data; the auth list strings are discarded.
                        callback.auxAuthSuccess();
                    }
                }
            });
        }else{
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * Sends the same request as the overload above, with the adapter matched to the extended
     * callback shapes.
     */
    public void bindVoiceDevice(Context context, String voice, String loginName,AuxAuthCallbackWithTokens callback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            VoiceAuxAuthPara.UserInfoBean2 userInfoBean2 = new VoiceAuxAuthPara.UserInfoBean2(userid,userid,"","");
            VoiceAuxAuthPara authPara = new VoiceAuxAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), voice);
            String path = "voice";
            // Unlike the overload above, success forwards the message and code from doAuth. The
            // auth lists are still dropped.
            AuthRequester.getInstance().doAuth(context, authPara, "", path, false,new AuthCallbackExtended() {
                @Override
                public void needBindDevice(String devBindExpectAuthType, String message, String code) {
                    // The server's code and message become the error, and devBindExpectAuthType is
                    // not passed on.
                    if(callback!=null){
                        callback.error(code,message);
                    }
                }

                @Override
                public void error(String errorCode, String errorMsg) {
                    if(callback!=null){
                        callback.error(errorCode,errorMsg);
                    }
                }

                @Override
                public void doAuthSuccess(String authList, String authedList, String message, String code) {
                    if(callback!=null){
                        callback.auxAuthSuccess(message,code);
                    }
                }
            });
        }else{
            // Reached when no JWT is stored; unlike the adapter's forwards, this call does not
            // check the callback for null.
            callback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }
}
