/*
 * Request body for deleting a gesture password, pairing the gesture data with a login name. Both
 * values come from the only constructor and can later be replaced through setters.
 */
package app.model;

//数字手势-删除手势密码
public class DeleteGesturePasswordData {
    /**
     * gestureData : gesturePassWord
     * loginName : loginName
     */

    public String gestureData;
    public String loginName;

    /**
     * Gesture data comes first, then login name; both are strings, so swapping them at a call site
     * still compiles.
     */
    public DeleteGesturePasswordData(String gestureData, String loginName) {
        this.gestureData = gestureData;
        this.loginName = loginName;
    }

    public String getGestureData() {
        return gestureData;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setGestureData(String gestureData) {
        this.gestureData = gestureData;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    @Override
    public String toString() {
        return "DeleteGesturePasswordData{" +
                "gestureData='" + gestureData + '\'' +
                ", loginName='" + loginName + '\'' +
                '}';
    }
}
