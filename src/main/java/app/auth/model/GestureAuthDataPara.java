/*
 * Gesture authentication parameters keyed by a model id, carrying a flat login name or a nested
 * UserInfoBean2, plus a device-bind type. Five constructors cover the combinations, from empty to
 * user object plus bind type. Any field not passed keeps its initializer: an empty string for
 * deviceBindType and null for the rest. toString prints only userInfo and modelId.
 */
package app.auth.model;

//描述：手势认证参数
public class GestureAuthDataPara {
    public String modelId;
    /**
     * Because it starts as "", deviceBindType is null only if a constructor argument or setter
     * passes null.
     */
    public String deviceBindType = "";
    /**
     * loginName has no initializer, unlike the one in GestureAuthPara, so it stays null in the
     * user-object constructors.
     */
    public String loginName ;

    public UserInfoBean2 userInfo;

    /**
     * Empty form for filling through setters or field writes; every field except deviceBindType
     * starts null.
     */
    public GestureAuthDataPara() {
    }

    public GestureAuthDataPara(String modelId, String loginName) {
        this.modelId = modelId;
        this.loginName = loginName;
    }

    public GestureAuthDataPara(String modelId, String deviceBindType, String loginName) {
        this.modelId = modelId;
        this.deviceBindType = deviceBindType;
        this.loginName = loginName;
    }

    public GestureAuthDataPara(UserInfoBean2 userInfo, String modelId) {
        this.userInfo = userInfo;
        this.modelId = modelId;
    }

    public GestureAuthDataPara(UserInfoBean2 userInfo, String modelId, String deviceBindType) {
        this.userInfo = userInfo;
        this.modelId = modelId;
        this.deviceBindType = deviceBindType;
    }

    public String getDeviceBindType() {
        return deviceBindType;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getModelId() {
        return modelId;
    }

    public UserInfoBean2 getUserInfo() {
        return userInfo;
    }

    public void setDeviceBindType(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setUserInfo(UserInfoBean2 userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // deviceBindType and loginName are omitted, so two objects that differ only in those
        // fields print alike.
        return "GestureAuthPara{" +
                "userInfo=" + userInfo +
                ", modelId='" + modelId + '\'' +
                '}';
    }

    /**
     * The three-argument constructor fills id, login name and mobile number but leaves email null;
     * setEmail is the only way to add it.
     */
    public static class UserInfoBean2 {
        public String userId;
        public String loginName ;	//登录名
        public String email ;	//邮箱地址
        public String mobileNum ;	//手机号码

        public UserInfoBean2(String userId, String loginName, String mobileNum) {
            this.userId = userId;
            this.loginName = loginName;
            this.mobileNum = mobileNum;
        }

        public UserInfoBean2() {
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
