/*
 * Request body for sending a verification code when a password is forgotten, carrying a phone
 * number and a template type. Both are strings set by the only constructor and changeable through
 * setters.
 */
package app.model;

//发送验证码-忘记密码
public class SendVerCodeByForgotPwdData {

    /**
     * phone : phone
     * templateType : 10001
     */

    public String phone;
    /**
     * Held as a string, so a value such as the sample 10001 is passed on unchanged and never
     * parsed as a number here.
     */
    public String templateType;

    /**
     * Phone comes before template type; both are strings, so a swapped call still compiles.
     */
    public SendVerCodeByForgotPwdData(String phone, String templateType) {
        this.phone = phone;
        this.templateType = templateType;
    }

    public String getPhone() {
        return phone;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    @Override
    public String toString() {
        return "SendVerCodeByForgotPwdData{" +
                "phone='" + phone + '\'' +
                ", templateType='" + templateType + '\'' +
                '}';
    }
}
