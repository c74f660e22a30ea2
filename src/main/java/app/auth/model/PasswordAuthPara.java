package app.auth.model;

//描述：密码认证参数
public class PasswordAuthPara {
    public String loginName ;
    public String password ;   //口令数据
    /**
     * Defaults to "" so that the two-argument constructor leaves an empty string rather than null.
     */
    public String deviceBindType = "";    //设备绑定类型

    /**
     * Values are stored exactly as passed, and nothing checks for null or empty strings.
     */
    public PasswordAuthPara(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;
    }

    public PasswordAuthPara(String loginName, String password, String deviceBindType) {
        this.loginName = loginName;
        this.password = password;
        this.deviceBindType = deviceBindType;
    }

    public String getDeviceBindType() {
        return deviceBindType;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setDeviceBindType(String deviceBindType) {
        this.deviceBindType = deviceBindType;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "PasswordAuthPara{" +
                "loginName='" + loginName + '\'' +
                ", password='******'" +
                '}';
    }
}
