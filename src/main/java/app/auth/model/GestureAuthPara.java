/*
 * Gesture authentication parameters pairing a model id with a login name or a nested
 * UserInfoBean2, plus a device-bind type. Five constructors cover the combinations. Fields not
 * passed keep their initializers: deviceBindType and loginName start as empty strings, modelId and
 * userInfo as null. The nested UserInfoBean2 holds a modelId where the other nested user holders
 * hold a mobile number.
 */
package app.auth.model;

//描述：手势认证参数
public class GestureAuthPara {
    public String modelId;
    public String deviceBindType = "";
    /**
     * With the "" default, the user-object constructors leave an empty login name rather than
     * null, unlike GestureAuthDataPara, whose loginName stays null.
     */
    public String loginName = "";  //用户登录名
    public UserInfoBean2 userInfo;

    /**
     * Empty form for building through setters; only the two string defaults are non-null.
     */
    public GestureAuthPara() {
    }

    public GestureAuthPara(String modelId, String loginName) {
        this.modelId = modelId;
        this.loginName = loginName;
    }

    public GestureAuthPara(String modelId, String deviceBindType, String loginName) {
        this.modelId = modelId;
        this.deviceBindType = deviceBindType;
        this.loginName = loginName;
    }

    public GestureAuthPara(UserInfoBean2 userInfo, String modelId) {
        this.userInfo = userInfo;
        this.modelId = modelId;
    }

    public GestureAuthPara(UserInfoBean2 userInfo, String modelId, String deviceBindType) {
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
        // Only userInfo and modelId are printed; loginName and deviceBindType never appear in this
        // string.
        return "GestureAuthPara{" +
                "userInfo=" + userInfo +
                ", modelId='" + modelId + '\'' +
                '}';
    }

    /**
     * This holder keeps its own modelId, separate from the outer one; nothing copies one into the
     * other, so a caller that needs them equal sets both.
     */
    public static class UserInfoBean2 {
        public String userId;
        public String loginName;   //登录名
        public String email;   //电子邮件
        public String modelId;

        public UserInfoBean2(String userId, String loginName, String modelId) {
            this.userId = userId;
            this.loginName = loginName;
            this.modelId = modelId;
        }

        public UserInfoBean2() {
        }

        public String getEmail() {
            return email;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getModelId() {
            return modelId;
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

        public void setModelId(String modelId) {
            this.modelId = modelId;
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
                    ", mobileNum='" + modelId + '\'' +
                    '}';
        }
    }
}
