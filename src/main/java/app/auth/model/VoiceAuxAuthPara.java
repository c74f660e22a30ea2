/*
 * Auxiliary voice authentication parameters in two shapes: voice data with a login name, or voice
 * data with a device fingerprint and a nested UserInfoBean2. Fields a constructor does not take
 * stay null. The nested holder's only constructor needs user id, login name, email and mobile
 * number. It defines no toString, so a set userInfo prints in the default Object form of class
 * name and hash.
 */
package app.auth.model;

//描述：辅助语音认证
public class VoiceAuxAuthPara {
    public UserInfoBean2 userInfo;
    public String deviceFingerprint;
    /**
     * 说明：语音数据
     */
    public String voiceData;
    public String loginName;	//用户登录名

    /**
     * Name-based form: userInfo and deviceFingerprint stay null.
     */
    public VoiceAuxAuthPara(String voiceData, String loginName) {
        this.voiceData = voiceData;
        this.loginName = loginName;
    }

    /**
     * User-object form: loginName stays null, and the login name exists only inside userInfo.
     */
    public VoiceAuxAuthPara(UserInfoBean2 userInfo, String deviceFingerprint, String voiceData) {
        this.userInfo = userInfo;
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
        // loginName is not printed, so for the name-based form voiceData is the only value shown.
        return "VoiceAuxAuthPara{" +
                "userInfo=" + userInfo +
                ", deviceFingerprint='" + deviceFingerprint + '\'' +
                ", voiceData='" + voiceData + '\'' +
                '}';
    }

    /**
     * With no no-argument constructor, instances need all four values up front, nulls allowed.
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
    }
}
