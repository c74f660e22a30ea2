/*
 * Builds face-recognition request bodies and hands them to AuthRequester under the path "face", in
 * three flows that differ by what they read from PreferenceStore. The code flow sends the device
 * ID with the face data and no session. The session flow needs a stored session and puts only its
 * part after the colon in the body. The JWT flows need a stored JWT, take the user ID from it, and
 * then go through commonAuth for verification or doAuth for device binding. Every method is
 * overloaded per callback type, and binding wraps the caller's aux callback in an adapter that
 * maps doAuth results onto it.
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
import app.auth.model.FaceFirstAuthPara;
import app.auth.model.FaceSignalAuthPara;
import sdk.core.SdkClient;
import app.storage.PreferenceStore;

/**
 * Holds no state of its own; each call rereads the stored session or JWT from PreferenceStore, so
 * a value saved between calls is seen by the next call.
 */
public class FaceAuth {
    /**
     * Created eagerly when the class loads; getInstance returns this same object every time.
     */
    public static final FaceAuth instance = new FaceAuth();
    public static FaceAuth getInstance() {
        return instance;
    }

    /**
     * Sends the device ID with the face data and an empty session string, so this flow does not
     * depend on any earlier login step.
     */
    public void sendFaceCode(Context context, String faceData, AuthCallback authCallback){
        FaceFirstAuthPara authPara = new FaceFirstAuthPara(SdkClient.Builder().getDeviceID(context),faceData);
        String path = "face";
        AuthRequester.getInstance().doAuth(context,authPara,"",path,false,authCallback);
    }

    public void verifyFaceJwt(Context context, String faceData, JwtCallback jwtCallback){
        // A missing JWT reads as the default "", which leads to the NoJwt error without any
        // request being sent.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            // The user ID from the token fills both of the first two UserInfoBean2 slots, and the
            // last two are left empty.
            FaceSignalAuthPara.UserInfoBean2 userInfoBean2 = new FaceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            // faceData takes the third constructor slot here, the same slot that bindFaceDevice
            // fills with faceData.
            FaceSignalAuthPara facePara = new FaceSignalAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), faceData);
            String path = "face";
            // commonAuth is used instead of doAuth, so the outcome reaches the JWT callback, and
            // no session string is passed.
            AuthRequester.getInstance().commonAuth(context,facePara,path,false,jwtCallback);
        }else{
            jwtCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * Same body as the AuthCallback overload; the argument's static type picks which doAuth
     * overload, and so which callback shape, is used.
     */
    public void sendFaceCode(Context context, String faceData, AuthCallbackExtended authCallback){
        FaceFirstAuthPara authPara = new FaceFirstAuthPara(SdkClient.Builder().getDeviceID(context),faceData);
        String path = "face";
        AuthRequester.getInstance().doAuth(context,authPara,"",path,false,authCallback);
    }

    public void verifyFaceJwt(Context context, String faceData, JwtCallbackExtended jwtCallback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            FaceSignalAuthPara.UserInfoBean2 userInfoBean2 = new FaceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            FaceSignalAuthPara facePara = new FaceSignalAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), faceData);
            String path = "face";
            AuthRequester.getInstance().commonAuth(context,facePara,path,false,jwtCallback);
        }else{
            jwtCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    public void sendFaceSession(Context context, String faceData, AuthCallback authCallback){
        // A missing session reads as the default "", so the empty test below also covers a session
        // that was never stored.
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            // The NoSession error is reported before any body is built, so extractSessionValue
            // never sees an empty string.
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            // The body gets only the part after the first colon, while doAuth still receives the
            // whole stored session; for "ep:abc" the body carries "abc" and doAuth gets "ep:abc".
            FaceSignalAuthPara authPara=new FaceSignalAuthPara(faceData,extractSessionValue(storeEpSession));
            String path = "face";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    public void sendFaceSession(Context context, String faceData, AuthCallbackExtended authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            FaceSignalAuthPara authPara=new FaceSignalAuthPara(faceData,extractSessionValue(storeEpSession));
            String path = "face";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    /**
     * AuthDeviceCallback variant: it has the same session check and request, and only the callback
     * type handed to doAuth differs.
     */
    public void sendFaceSession(Context context, String faceData, AuthDeviceCallback authCallback){
        String storeEpSession = (String) PreferenceStore.get(context, "bambooclound_request_ep_session", "");
        if("".equals(storeEpSession)){
            storeEpSession = "";
        }
        if("".equals(storeEpSession)||"".equals(storeEpSession)||storeEpSession==null){
            authCallback.error("NoSession","无Session参数，发生异常");
        }else{
            FaceSignalAuthPara authPara=new FaceSignalAuthPara(faceData,extractSessionValue(storeEpSession));
            String path = "face";
            AuthRequester.getInstance().doAuth(context,authPara,storeEpSession,path,false,authCallback);
        }
    }

    // 取session中冒号后的部分
    public final String extractSessionValue(String epSession){
        // For "a:b:c" split gives [a, b, c] and this returns "b". A session with no colon, or one
        // ending in it such as "a:", yields a one-element array, so index 1 throws
        // ArrayIndexOutOfBoundsException, which callers do not catch.
        return epSession.split(":")[1];
    }

    /*
        人脸附属验证
     */
    public void bindFaceDevice(Context context, String faceData, AuxAuthCallback auxAuthCallback){
        // Binding requires a logged-in user; without a stored JWT the caller gets NoJwt and
        // nothing is sent.
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            FaceSignalAuthPara.UserInfoBean2 userInfoBean2 = new FaceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            // Built the same way as the verification body, but the request goes through doAuth, so
            // an adapter is needed to reach the aux callback.
            FaceSignalAuthPara authPara = new FaceSignalAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), faceData);
            String path = "face";
            // A device-binding request reaches auxAuthCallback as an error. The auth lists are not
            // forwarded.
            AuthRequester.getInstance().doAuth(context, authPara, "", path, false,new AuthCallback() {
                @Override
                public void needBindDevice(String devBindExpectAuthType) {
                    // Each forward checks auxAuthCallback for null, so with a null callback the
                    // result is dropped without an exception.
                    if(auxAuthCallback!=null){
                        // The expected auth type is passed as the error code, with a fixed text as
                        // the message.
                        auxAuthCallback.error(devBindExpectAuthType,"需要绑定设备");
                    }
                }

                @Override
                public void error(String errorCode, String errorMsg) {
                    if(auxAuthCallback!=null){
                        auxAuthCallback.error(errorCode,errorMsg);
                    }
                }

                @Override
                public void doAuthSuccess(String authList, String authedList) {
                    // Success carries no data to the caller; both auth list strings are ignored.
                    if(auxAuthCallback!=null){
                        auxAuthCallback.auxAuthSuccess();
                    }
                }
            });
        }else{
            auxAuthCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }

    /**
     * Sends the same request as the overload above; only the adapter differs, passing the server's
     * message and code through.
     */
    public void bindFaceDevice(Context context, String faceData, AuxAuthCallbackWithTokens auxAuthCallback){
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if(!"".equals(jwt)){
            String userid = AuthRequester.getInstance().parseJwt(jwt).getUserid();//解析jwt获得用户名
            FaceSignalAuthPara.UserInfoBean2 userInfoBean2 = new FaceSignalAuthPara.UserInfoBean2(userid,userid,"","");
            FaceSignalAuthPara authPara = new FaceSignalAuthPara(
                    userInfoBean2,SdkClient.Builder().getDeviceID(context), faceData);
            String path = "face";
            // Success forwards message and code from doAuth. The auth lists are
            // dropped, as in the overload above.
            AuthRequester.getInstance().doAuth(context, authPara, "", path, false,new AuthCallbackExtended() {
                @Override
                public void needBindDevice(String devBindExpectAuthType, String message, String code) {
                    if(auxAuthCallback!=null){
                        auxAuthCallback.error(code,message);
                    }
                }

                @Override
                public void error(String errorCode, String errorMsg) {
                    if(auxAuthCallback!=null){
                        auxAuthCallback.error(errorCode,errorMsg);
                    }
                }

                @Override
                public void doAuthSuccess(String authList, String authedList, String message, String code) {
                    if(auxAuthCallback!=null){
                        auxAuthCallback.auxAuthSuccess(message,code);
                    }
                }
            });
        }else{
            auxAuthCallback.error("NoJwt","当前内部无JWT数据，未登录，需要登录后才能调用此接口");
        }
    }
}
