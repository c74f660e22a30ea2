/*
 * Voiceprint authentication parameters: a device fingerprint and voice data, both set by the one
 * constructor and read or replaced through plain accessors. toString prints both values in full,
 * so the voice data is part of the object's string form.
 */
package app.auth.model;

//描述：声纹认证参数
public class VoiceAuthPara {
    public String deviceFingerprint;
    public String voiceData;

    public VoiceAuthPara(String deviceFingerprint, String voiceData) {
        this.deviceFingerprint = deviceFingerprint;
        this.voiceData = voiceData;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }

    @Override
    public String toString() {
        return "VoiceAuthPara{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                ", voiceData='" + voiceData + '\'' +
                '}';
    }
}
