/*
 * Request data for sending an SMS: a session id, a mobile number and a signature. Three
 * constructors accept all three, only the first two, or none, and anything not passed stays null.
 * toString prints all three values, the phone number included.
 */
package app.auth.model;

//描述：发送的短信数据
public class SendSmsData {
    public String epsessionId;	//唯一标识
    public String mobile;	//手机号
    public String signature;

    public SendSmsData(String epsessionId, String mobile, String signature) {
        this.epsessionId = epsessionId;
        this.mobile = mobile;
        this.signature = signature;
    }

    /**
     * signature stays null in this form until setSignature or a direct field write supplies it.
     */
    public SendSmsData(String epsessionId, String mobile) {
        this.epsessionId = epsessionId;
        this.mobile = mobile;
    }

    public SendSmsData() {
    }

    public String getEpsessionId() {
        return epsessionId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setEpsessionId(String epsessionId) {
        this.epsessionId = epsessionId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "SendSmsData{" +
                "epsessionId='" + epsessionId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
