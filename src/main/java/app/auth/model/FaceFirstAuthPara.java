/*
 * Face authentication parameters: a device fingerprint and face data, both set by the single
 * constructor and read or replaced through plain accessors. toString prints both values in full,
 * so the face data is part of the object's string form.
 */
package app.auth.model;

//描述：人脸认证参数
public class FaceFirstAuthPara {
    public String deviceFingerprint;
    public String faceData;

    public FaceFirstAuthPara(String deviceFingerprint, String faceData) {
        this.deviceFingerprint = deviceFingerprint;
        this.faceData = faceData;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getFaceData() {
        return faceData;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    @Override
    public String toString() {
        return "FaceFirstAuthPara{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                ", faceData='" + faceData + '\'' +
                '}';
    }
}
