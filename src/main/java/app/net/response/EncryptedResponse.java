/*
 * Wraps the single string field encryptedData, which the getU and setU accessors read and write.
 */
package app.net.response;

public class EncryptedResponse {

    public String encryptedData;

    public EncryptedResponse(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public EncryptedResponse() {
    }

    public String getU() {
        return encryptedData;
    }

    public void setU(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
