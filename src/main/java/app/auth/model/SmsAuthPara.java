/*
 * SMS authentication parameters: mobile number, SMS code and device-bind type. Four constructors
 * cover full data, number plus code, bind type alone, and empty. deviceBindType starts as an empty
 * string and the others start null. toString prints the number and code but not the bind type.
 */
package app.auth.model;

//描述：手机短信认证参数
public class SmsAuthPara {
    public String mobileNum;	//手机号码
    public String smsCode ;	//短信验证码
    public String deviceBindType = "";    //设备绑定类型

    /**
     * The two-argument form keeps deviceBindType at its "" default.
     */
    public SmsAuthPara(String mobileNum, String smsCode) {
        this.mobileNum = mobileNum;
        this.smsCode = smsCode;
    }

    public SmsAuthPara(String mobileNum, String smsCode, String deviceBindType) {
        this.mobileNum = mobileNum;
        this.smsCode = smsCode;
        this.deviceBindType = deviceBindType;
    }

    /**
     * Bind-type-only form: mobileNum and smsCode stay null until set.
     */
    public SmsAuthPara(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public SmsAuthPara() {
    }

    public String getDeviceBindType() {
        return deviceBindType;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setDeviceBindType(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Override
    public String toString() {
        return "SmsAuthPara{" +
                "mobileNum='" + mobileNum + '\'' +
                ", smsCode='" + smsCode + '\'' +
                '}';
    }
}
