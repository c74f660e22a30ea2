/*
 * Request body for setting a new password with a phone number and a verification code. The only
 * constructor takes all three strings, and setters can replace each one.
 */
package app.model;

//通过验证码修改密码
public class UpdatePwdByVerCodeData {
    /**
     * newPassword : newPassword
     * phone : phone
     * verificationCode : verificationCode
     */

    public String newPassword;
    public String phone;
    /**
     * Kept as a string, so a code with leading zeros such as 0123 keeps them.
     */
    public String verificationCode;

    /**
     * Order is newPassword, phone, verificationCode; all are strings, so a call that puts phone
     * first still compiles and stores the values under the wrong names.
     */
    public UpdatePwdByVerCodeData(String newPassword, String phone, String verificationCode) {
        this.newPassword = newPassword;
        this.phone = phone;
        this.verificationCode = verificationCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return "UpdatePwdByVerCodeData{" +
                "newPassword='" + newPassword + '\'' +
                ", phone='" + phone + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                '}';
    }
}
