/*
 * Request body for deleting face data, carrying only the device fingerprint, set by the sole
 * constructor and changeable through setDeviceFingerprint.
 */
package app.model;

//人脸删除
public class DeleteFaceData {
    /**
     * deviceFingerprint : deviceFingerprint
     */

    public String deviceFingerprint;

    public DeleteFaceData(String deviceFingerprint) {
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
        // A null fingerprint prints as 'null' inside the quotes, because string concatenation
        // turns null into the text null.
        return "DeleteFaceData{" +
                "deviceFingerprint='" + deviceFingerprint + '\'' +
                '}';
    }
}
