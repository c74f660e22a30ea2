/*
 * Variant of the SMS authentication parameters whose two-argument constructor takes the SMS code
 * and bind type instead of number and code. That form leaves mobileNum null. Otherwise the fields,
 * defaults and accessors match SmsAuthPara: deviceBindType starts empty and the rest start null.
 */
package app.auth.model;

//描述：手机短信认证参数
public class SmsAuthParaV2 {
    public String mobileNum;	//手机号码
    public String smsCode ;	//短信验证码
    public String deviceBindType = "";    //设备绑定类型

    public SmsAuthParaV2(String mobileNum, String smsCode, String deviceBindType) {
        this.mobileNum = mobileNum;
        this.smsCode = smsCode;
        this.deviceBindType = deviceBindType;
    }

    /**
     * Code-only form: mobileNum stays null until setMobileNum is called or the field is written.
     */
    public SmsAuthParaV2(String smsCode, String deviceBindType) {
        this.smsCode = smsCode;
        this.deviceBindType = deviceBindType;
    }

    public SmsAuthParaV2(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public SmsAuthParaV2() {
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
        // The bind type is not included in this string.
        return "SmsAuthPara{" +
                "mobileNum='" + mobileNum + '\'' +
                ", smsCode='" + smsCode + '\'' +
                '}';
    }
}
