/*
 * Voice authentication parameters combining voice data with a login name, a device fingerprint or
 * a nested UserInfoBean2. Four constructors cover these combinations and leave any field they
 * don't take null. Two constructors take only Strings, so argument order alone decides which field
 * each string fills. toString prints the login name, fingerprint and voice data but not userInfo.
 */
package app.auth.model;

//描述：语音认证参数
public class VoiceSignalAuthPara {
    public String loginName;   //用户的登录名
    public String deviceFingerprint;
    public String voiceData;
    public UserInfoBean2 userInfo;

    /**
     * Voice data comes first here, then the user object; loginName and deviceFingerprint stay
     * null.
     */
    public VoiceSignalAuthPara(String voiceData, UserInfoBean2 userInfo) {
        this.voiceData = voiceData;
        this.userInfo = userInfo;
    }

    /**
     * Login name precedes voice data; swapping the arguments still compiles but stores each string
     * in the other field.
     */
    public VoiceSignalAuthPara(String loginName, String voiceData) {
        this.loginName = loginName;
        this.voiceData = voiceData;
    }

    /**
     * A literal null as the third argument matches both this and the next constructor, so such a
     * call is ambiguous and needs a cast to compile.
     */
    public VoiceSignalAuthPara(String deviceFingerprint, String voiceData, UserInfoBean2 userInfo) {
        this.deviceFingerprint = deviceFingerprint;
        this.voiceData = voiceData;
        this.userInfo = userInfo;
    }

    public VoiceSignalAuthPara(String loginName, String deviceFingerprint, String voiceData) {
        this.loginName = loginName;
        this.deviceFingerprint = deviceFingerprint;
        this.voiceData = voiceData;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getLoginName() {
        return loginName;
    }

    public UserInfoBean2 getUserInfo() {
        return userInfo;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUserInfo(UserInfoBean2 userInfo) {
        this.userInfo = userInfo;
    }

    public void setVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }

    @Override
    public String toString() {
        // userInfo is not printed, so an object built with a user object shows only its
        // fingerprint and voice data.
        return "VoiceSignalAuthPara{" +
                "loginName='" + loginName + '\'' +
                ", deviceFingerprint='" + deviceFingerprint + '\'' +
                ", voiceData='" + voiceData + '\'' +
                '}';
    }

    /**
     * Same four-field shape as the other nested user holders, with only an all-arguments
     * constructor.
     */
    public static class UserInfoBean2 {
        public String userId;
        public String loginName;	//登录名
        public String email;	//邮箱地址
        public String mobileNum;	//手机号码

        public UserInfoBean2(String userId, String loginName, String email, String mobileNum) {
            this.userId = userId;
            this.loginName = loginName;
            this.email = email;
            this.mobileNum = mobileNum;
        }

        public String getEmail() {
            return email;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "UserInfoBean{" +
                    "userId='" + userId + '\'' +
                    ", loginName='" + loginName + '\'' +
                    ", email='" + email + '\'' +
                    ", mobileNum='" + mobileNum + '\'' +
                    '}';
        }
    }
}
