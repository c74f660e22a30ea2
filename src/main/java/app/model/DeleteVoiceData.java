/*
 * Request body for deleting voiceprint data, holding just a device fingerprint with the same field
 * and accessors as DeleteFaceData but as a separate type.
 */
package app.model;

//声纹删除
public class DeleteVoiceData {
    /**
     * deviceFingerprint : deviceFingerprint
     */

    public String deviceFingerprint;

    /**
     * The only constructor, so a fingerprint, possibly null, is given when the object is created.
     */
    public DeleteVoiceData(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    public String toString() {
        return "DeleteVoiceData{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                '}';
    }
}
