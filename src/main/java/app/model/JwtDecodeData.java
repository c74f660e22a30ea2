/*
 * Plain holder for six string values: app id, eptoken, subtoken, user id, iat and updt, the keys
 * in the class comment's sample. It declares no constructor, so every field starts null and is
 * filled through setters or direct field writes.
 */
package app.model;

public class JwtDecodeData {
    /**
     * appid : YOUR_APP_ID
     * eptoken : eptoken/YOUR_EPTOKEN
     * subtoken : subtoken/YOUR_SUBTOKEN
     * updt : updt
     * userid : userid
     * iat : iat
     */

    /**
     * 授权应用（开发者连接的认证服务）的唯一标志
     */
    public String appid;
    /**
     * 认证令牌（本次认证通讯的唯一标志，标志一次单点登录）
     */
    public String eptoken;
    public String subtoken;
    /**
     * 用户Id
     */
    public String userid;

    /**
     * iat is a string like the rest, so any time value it carries is neither parsed nor checked
     * here.
     */
    public String iat;
    /**
     * 上下文更新时间（时间戳）
     */
    public String updt;

    public String getAppid() {
        return appid;
    }

    public String getEptoken() {
        return eptoken;
    }

    public String getIat() {
        return iat;
    }

    public String getSubtoken() {
        return subtoken;
    }

    public String getUpdt() {
        return updt;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setEptoken(String eptoken) {
        this.eptoken = eptoken;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setSubtoken(String subtoken) {
        this.subtoken = subtoken;
    }

    public void setUpdt(String updt) {
        this.updt = updt;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints eptoken before appid, so the printed order differs from the field order, though
        // all six values appear.
        return "JwtDecodeData{" +
                "eptoken='" + eptoken + '\'' +
                ", appid='" + appid + '\'' +
                ", subtoken='" + subtoken + '\'' +
                ", userid='" + userid + '\'' +
                ", iat='" + iat + '\'' +
                ", updt='" + updt + '\'' +
                '}';
    }
}
