/*
 * Request body of authentication parameters sent to the platform, generic over the per-method
 * parameter type T. Four constructors set appId, authPara and authType, and optionally the session
 * id, request type and fingerprint. Fields not passed keep their initializers: device is "app",
 * hostname is the Android device model, requestType is "1" and deviceFingerprint is an empty
 * string. Accessors are plain, and toString prints every field.
 */
package app.auth.model;

import android.os.Build;

//描述：发送给平台的认证基础参数数据
public class DoAuthBaseData<T> {
    public String appId;
    public T authPara;     //授权时需要的参数，根据authType不同，格式不同
    public String authType;
    public String device = "app";  //设备类型

    public String epsessionId;
    /**
     * Build.MODEL is read when the field initializers run for each new instance, before the
     * constructor's own assignments, so only setHostname can replace it afterwards.
     */
    public String hostname = Build.MODEL;  //设备硬件名称
    //默认为1
    public String requestType = "1";
    public String deviceFingerprint = "";

    //-----------------包含deviceFingerprint参数的构造方法
    public DoAuthBaseData(String appId, T authPara, String authType, String ePsessionId, String requestType, String deviceFingerprint) {
        // Only this constructor overrides requestType; passing null replaces the "1" default with
        // null rather than keeping it.
        this.appId = appId;
        this.authPara = authPara;
        this.authType = authType;
        epsessionId = ePsessionId;
        this.requestType = requestType;
        this.deviceFingerprint = deviceFingerprint;
    }

    /**
     * Same as the full form except that requestType keeps its "1" default.
     */
    public DoAuthBaseData(String appId, T authPara, String authType, String ePsessionId, String deviceFingerprint) {
        this.appId = appId;
        this.authPara = authPara;
        this.authType = authType;
        epsessionId = ePsessionId;
        this.deviceFingerprint = deviceFingerprint;
    }
    //-----------------包含epsessionId参数的构造方法

    public DoAuthBaseData(String appId, T authPara, String authType, String ePsessionId) {
        // This form leaves requestType at "1" and deviceFingerprint at the empty string.
        this.appId = appId;
        this.authPara = authPara;
        this.authType = authType;
        epsessionId = ePsessionId;
    }

    //---------------不包含epsessionId参数的构造方法
    public DoAuthBaseData(String appId, T authPara, String authType) {
        // Without a session id, epsessionId stays null until setEpsessionId is called.
        this.appId = appId;
        this.authPara = authPara;
        this.authType = authType;
    }

    public String getAppId() {
        return appId;
    }

    public T getAuthPara() {
        return authPara;
    }

    public String getAuthType() {
        return authType;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getEpsessionId() {
        return epsessionId;
    }

    public String getHostname() {
        return hostname;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthPara(T authPara) {
        this.authPara = authPara;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setEpsessionId(String epsessionId) {
        this.epsessionId = epsessionId;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        // authPara is printed through its own toString, so a PasswordAuthPara payload shows its
        // password as asterisks here.
        return "DoAuthBaseData{" +
                "appId='" + appId + '\'' +
                ", authPara=" + authPara +
                ", authType='" + authType + '\'' +
                ", device='" + device + '\'' +
                ", epsessionId='" + epsessionId + '\'' +
                ", hostname='" + hostname + '\'' +
                ", requestType='" + requestType + '\'' +
                ", deviceFingerprint='" + deviceFingerprint + '\'' +
                '}';
    }
}
