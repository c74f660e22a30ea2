/*
 * Face authentication parameters in two shapes. One constructor pairs face data with a login name;
 * the other pairs it with a device fingerprint and a nested UserInfoBean2. In each shape, the
 * fields the chosen constructor does not take stay null. The nested holder carries user id, login
 * name, email and mobile number, all set by its only constructor.
 */
package app.auth.model;

//描述：人脸认证参数
public class FaceSignalAuthPara {
    public UserInfoBean2 userInfo;
    public String deviceFingerprint;
    public String faceData;
    public String loginName;   //用户登录名

    /**
     * Name-based form: userInfo and deviceFingerprint remain null.
     */
    public FaceSignalAuthPara(String faceData, String loginName) {
        this.faceData = faceData;
        this.loginName = loginName;
    }

    /**
     * User-object form: loginName remains null, so the login name travels only inside userInfo.
     */
    public FaceSignalAuthPara(UserInfoBean2 userInfo, String deviceFingerprint, String faceData) {
        this.userInfo = userInfo;
        this.deviceFingerprint = deviceFingerprint;
        this.faceData = faceData;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getFaceData() {
        return faceData;
    }

    public String getLoginName() {
        return loginName;
    }

    public UserInfoBean2 getUserInfo() {
        return userInfo;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUserInfo(UserInfoBean2 userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // loginName is left out of this string, so an object built with the name-based constructor
        // shows faceData as its only non-null value here.
        return "FaceSignalAuthPara{" +
                "userInfo=" + userInfo +
                ", deviceFingerprint='" + deviceFingerprint + '\'' +
                ", faceData='" + faceData + '\'' +
                '}';
    }

    /**
     * Its only constructor takes all four fields and there is no no-argument form, so each
     * instance gets explicit values up front, nulls allowed.
     */
    public static class UserInfoBean2 {
        public String userId ;
        public String loginName ;	//登录名
        public String email ;	//邮箱地址
        public String mobileNum ;	//手机号码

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
