/*
 * Request body for changing a gesture password, holding the current gesture data and optionally a
 * new one. The one-argument constructor leaves newGestureData null, and the two-argument one sets
 * both values.
 */
package app.model;

//数字手势-修改手势密码
public class ModifyGestureData {
    /**
     * gestureData : inputGesturePassword
     */

    public String gestureData;
    public String newGestureData;

    /**
     * Sets only the current gesture data; newGestureData stays null until setNewGestureData is
     * called.
     */
    public ModifyGestureData(String gestureData) {
        this.gestureData = gestureData;
    }

    /**
     * Current value first, new value second; both are strings, so reversing them at a call site
     * still compiles.
     */
    public ModifyGestureData(String gestureData, String newGestureData) {
        this.gestureData = gestureData;
        this.newGestureData = newGestureData;
    }

    public String getGestureData() {
        return gestureData;
    }

    public String getNewGestureData() {
        return newGestureData;
    }

    public void setGestureData(String gestureData) {
        this.gestureData = gestureData;
    }

    public void setNewGestureData(String newGestureData) {
        this.newGestureData = newGestureData;
    }

    @Override
    public String toString() {
        return "ModifyGestureData{" +
                "gestureData='" + gestureData + '\'' +
                '}';
    }
}
