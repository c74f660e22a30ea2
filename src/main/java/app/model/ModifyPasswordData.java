/*
 * Request body for changing a password, holding the new password and the old one. Both are set by
 * the only constructor and can be replaced through setters.
 */
package app.model;

//修改密码
public class ModifyPasswordData {
    /**
     * newPassword : newPassword
     * oldPassword : oldPassword
     */

    public String newPassword;
    public String oldPassword;

    /**
     * Takes the new password first and the old one second, so callers passing old-then-new would
     * store them the wrong way round.
     */
    public ModifyPasswordData(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @Override
    public String toString() {
        return "ModifyPasswordData{" +
                "newPassword='" + newPassword + '\'' +
                ", oldPassword='" + oldPassword + '\'' +
                '}';
    }
}
