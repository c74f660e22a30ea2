/*
 * Request body for fetching user information, carrying one int flag, isForceFefresh, set by the
 * constructor and available through its getter and setter.
 */
package app.model;

public class GetUserInfoData {
    /**
     * isForceFefresh : 0
     */

    public int isForceFefresh;

    /**
     * No check limits the value, so any int, including negatives, is stored as given.
     */
    public GetUserInfoData(int isForceFefresh) {
        this.isForceFefresh = isForceFefresh;
    }

    public int getIsForceFefresh() {
        return isForceFefresh;
    }

    public void setIsForceFefresh(int isForceFefresh) {
        this.isForceFefresh = isForceFefresh;
    }

    @Override
    public String toString() {
        return "GetUserInfoData{" +
                "isForceFefresh=" + isForceFefresh +
                '}';
    }
}
