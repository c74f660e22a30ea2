package app.auth.model;

//描述：jwt解码后的数据
public class JwtDecodeData {
    /**
     * There is no constructor, so every field is null until set.
     */
    public String eptoken;
    public String appid;
    public String subtoken;
    public String userid;
    /**
     * iat and updt are kept as strings. Any conversion to a time value is left to the caller.
     */
    public String iat;     //授权时间
    public String updt;        //更新日期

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
