/*
 * QR-code authentication parameters: a QR number, a device-bind type and a nested UserInfoBean2
 * with id, login name, email and mobile number. Fields are declared between the accessors, but
 * each accessor still reads or writes a single field. No constructor sets deviceBindType, so it
 * stays null until setDeviceBindType is called. The gesture, password and SMS parameter classes
 * instead start it as an empty string.
 */
package app.auth.model;

//描述：二维码认证参数
public class QrAuthPara {
    public String qrNum;

    public String getDeviceBindType() {
        return deviceBindType;
    }

    public String deviceBindType;

    public QrAuthPara() {
    }

    public String getQrNum() {
        return qrNum;
    }

    public UserInfoBean2 userInfo;

    public UserInfoBean2 getUserInfo() {
        return userInfo;
    }

    public void setDeviceBindType(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public void setQrNum(String qrNum) {
        this.qrNum = qrNum;
    }

    public void setUserInfo(UserInfoBean2 userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sets the user object and QR number only; deviceBindType remains null here as well.
     */
    public QrAuthPara(UserInfoBean2 userInfo, String qrNum) {
        this.userInfo = userInfo;
        this.qrNum = qrNum;
    }

    @Override
    public String toString() {
        // Only userInfo and qrNum are printed; deviceBindType is not shown.
        return "GestureAuthPara{" +
                "userInfo=" + userInfo +
                ", qrNum='" + qrNum + '\'' +
                '}';
    }

    /**
     * The nested holder offers an empty constructor and a three-argument one that leaves email
     * null.
     */
    public static class UserInfoBean2 {
        public String userId;
        public String loginName;	//登录名
        public String email;	//邮箱地址
        public String mobileNum;   //手机号码

        public UserInfoBean2() {
        }

        public UserInfoBean2(String userId, String loginName, String mobileNum) {
            this.userId = userId;
            this.loginName = loginName;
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
