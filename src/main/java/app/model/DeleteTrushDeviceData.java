/*
 * Request body for deleting a trusted device, identified by id, optionally with a tokenId and a
 * deviceFingerprint. Three constructors take one, two or three of these values in that fixed
 * order, and any value not passed stays null.
 */
package app.model;

//删除受信任设备
public class DeleteTrushDeviceData {
    /**
     * id : id
     * tokenId : tokenId
     * deviceFingerprint : deviceFingerprint
     */

    public String id;
    public String tokenId;
    public String deviceFingerprint;

    /**
     * Leaves tokenId and deviceFingerprint null, and toString then shows them as 'null'.
     */
    public DeleteTrushDeviceData(String id) {
        this.id=id;
    }

    public DeleteTrushDeviceData(String id, String tokenId) {
        this.id = id;
        this.tokenId = tokenId;
    }

    /**
     * Full form; all three arguments are strings, so the order id, tokenId, deviceFingerprint must
     * be kept by callers because a swap is not caught.
     */
    public DeleteTrushDeviceData(String id, String tokenId, String deviceFingerprint) {
        this.id = id;
        this.tokenId = tokenId;
        this.deviceFingerprint = deviceFingerprint;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getId() {
        return id;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public String toString() {
        return "DeleteTrushDeviceData{" +
                "id='" + id + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", deviceFingerprint='" + deviceFingerprint + '\'' +
                '}';
    }
}
