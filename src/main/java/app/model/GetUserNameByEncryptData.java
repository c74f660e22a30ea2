/*
 * Request body for looking up a login user name from an encrypted string, sent together with a
 * device value. Both are strings set by the only constructor and replaceable through setters.
 */
package app.model;

//获取登录用户名信息
public class GetUserNameByEncryptData {
    /**
     * device : device
     * encryptedString : encryptedString
     */

    public String device;
    public String encryptedString;

    /**
     * The encrypted string is stored exactly as given; nothing in this class decrypts, decodes or
     * checks it.
     */
    public GetUserNameByEncryptData(String device, String encryptedString) {
        this.device = device;
        this.encryptedString = encryptedString;
    }

    public String getDevice() {
        return device;
    }

    public String getEncryptedString() {
        return encryptedString;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEncryptedString(String encryptedString) {
        this.encryptedString = encryptedString;
    }

    @Override
    public String toString() {
        return "GetUserNameByEncryptData{" +
                "device='" + device + '\'' +
                ", encryptedString='" + encryptedString + '\'' +
                '}';
    }
}
