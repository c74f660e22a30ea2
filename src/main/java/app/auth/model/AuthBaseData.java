/*
 * Generic holder pairing an auth-type string with a parameter object of type T whose shape depends
 * on that type. The constructor sets both fields and the accessors read or replace them. toString
 * prints authPara through its own toString, quoted alongside authType.
 */
package app.auth.model;

public class AuthBaseData<T> {

    /**
     * 授权时需要的参数，根据authType不同，格式不同
     */
    public T authPara;
    /**
     * 认证类型
     */
    public String authType;

    public AuthBaseData(T authPara, String authType) {
        this.authPara = authPara;
        this.authType = authType;
    }

    public T getAuthPara() {
        return authPara;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthPara(T authPara) {
        this.authPara = authPara;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    @Override
    public String
    toString() {
        return "CommonAuthBaseData{" +
                "authPara='" + authPara + '\'' +
                ", authType='" + authType + '\'' +
                '}';
    }
}
