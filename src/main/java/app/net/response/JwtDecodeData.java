/*
 * Holds six string fields, eptoken, appid, subtoken, userid, iat and updt, with a public field,
 * getter and setter for each and a toString that prints them all.
 */
package app.net.response;

public class JwtDecodeData {

    /**
     * No field is parsed or validated; each setter stores the given string as is, null included.
     */
    public String eptoken;
    public String appid;
    public String subtoken;
    public String userid;
    public String iat;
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

    /**
     * Prints every field in single quotes in declaration order; a null field shows as 'null'.
     */
    @Override
    public String toString() {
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
