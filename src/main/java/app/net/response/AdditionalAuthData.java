/*
 * Holds the data of a reply about further authentication steps: an epsessionid plus authList,
 * authedList and nextAuthType, all kept as plain strings with public fields and a matching getter
 * and setter for each.
 */
package app.net.response;

public class AdditionalAuthData {
    public String epsessionid;
    public String authList;
    public String authedList;
    public String nextAuthType;

    public String getAuthList() {
        return authList;
    }

    public String getAuthedList() {
        return authedList;
    }

    public String getEpsessionid() {
        return epsessionid;
    }

    public String getNextAuthType() {
        return nextAuthType;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public void setAuthedList(String authedList) {
        this.authedList = authedList;
    }

    public void setEpsessionid(String epsessionid) {
        this.epsessionid = epsessionid;
    }

    public void setNextAuthType(String nextAuthType) {
        this.nextAuthType = nextAuthType;
    }

    /**
     * Puts each field in single quotes, so a null field prints as 'null' and looks the same as a
     * string holding that text.
     */
    @Override
    public String toString() {
        return "AdditionalAuthData{" +
                "epsessionid='" + epsessionid + '\'' +
                ", authList='" + authList + '\'' +
                ", authedList='" + authedList + '\'' +
                ", nextAuthType='" + nextAuthType + '\'' +
                '}';
    }
}
