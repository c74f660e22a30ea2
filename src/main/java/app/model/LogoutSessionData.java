/*
 * Request body for logging out a session, made of a login name and a token key. Both strings are
 * set by the only constructor and can be replaced through setters.
 */
package app.model;

//注销会话
public class LogoutSessionData {
    /**
     * loginName : loginName
     * tokenKey : tokenKey
     */

    public String loginName;
    public String tokenKey;

    /**
     * Login name comes before token key; both are strings, so a swapped call still compiles.
     */
    public LogoutSessionData(String loginName, String tokenKey) {
        this.loginName = loginName;
        this.tokenKey = tokenKey;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    @Override
    public String toString() {
        return "LogoutSessionData{" +
                "loginName='" + loginName + '\'' +
                ", tokenKey='" + tokenKey + '\'' +
                '}';
    }
}
