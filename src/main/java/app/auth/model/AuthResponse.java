/*
 * Mutable holder for a login authentication reply. It carries string fields for the auth lists,
 * the session id, the next auth type and the token values, plus two booleans and a nested
 * AdditionalInfoBean with model ids, an otp key and a mobile number. Fields are public, and each
 * getter or setter touches exactly one field, so callers may use either path. Nothing here
 * validates the fields or ties them to each other.
 */
package app.auth.model;

//描述：用户消息登录相应
public class AuthResponse {
    public String authList;
    //认证完成的认证类型
    public String authedList;
    public String epsessionId;
    public String nextAuthType;
    /**
     * The field is spelled addtionalInfo, and its getter and setter use the same spelling, so any
     * code touching this member must use it as written.
     */
    public AdditionalInfoBean addtionalInfo;
    public String devBindExpectAuthType;
    //本次认证结果
    public boolean lastauthResult;    //默认值为false
    /**
     * Like lastauthResult, authConsumption is a primitive boolean that starts false. Unlike the
     * String fields, which start null, neither boolean can express an absent value.
     */
    public boolean authConsumption;
    public String jwt;
    /**
     * optkey sits on the outer reply and is separate from otpKey inside AdditionalInfoBean; this
     * class never copies one into the other.
     */
    public String optkey;

    public AdditionalInfoBean getAddtionalInfo() {
        return addtionalInfo;
    }

    public String getAuthList() {
        return authList;
    }

    public String getAuthedList() {
        return authedList;
    }

    public String getDevBindExpectAuthType() {
        return devBindExpectAuthType;
    }

    public String getEpsessionId() {
        return epsessionId;
    }

    public String getJwt() {
        return jwt;
    }

    public String getNextAuthType() {
        return nextAuthType;
    }

    public String getOptkey() {
        return optkey;
    }

    public boolean isAuthConsumption() {
        return authConsumption;
    }

    public boolean isLastauthResult() {
        return lastauthResult;
    }

    public void setAddtionalInfo(AdditionalInfoBean addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }

    public void setAuthConsumption(boolean authConsumption) {
        this.authConsumption = authConsumption;
    }

    public void setAuthList(String authList) {
        this.authList = authList;
    }

    public void setAuthedList(String authedList) {
        this.authedList = authedList;
    }

    public void setDevBindExpectAuthType(String devBindExpectAuthType) {
        this.devBindExpectAuthType = devBindExpectAuthType;
    }

    public void setEpsessionId(String epsessionId) {
        this.epsessionId = epsessionId;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setLastauthResult(boolean lastauthResult) {
        this.lastauthResult = lastauthResult;
    }

    public void setNextAuthType(String nextAuthType) {
        this.nextAuthType = nextAuthType;
    }

    public void setOptkey(String optkey) {
        this.optkey = optkey;
    }

    /**
     * The nested holder has no constructor, so all four fields start null and are filled only
     * through setters or direct field writes.
     */
    public static class AdditionalInfoBean {
        public String voiceModelId;
        public String otpKey;
        public String faceModelId;
        public String mobileNum;

        public String getFaceModelId() {
            return faceModelId;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public String getOtpKey() {
            return otpKey;
        }

        public String getVoiceModelId() {
            return voiceModelId;
        }

        public void setFaceModelId(String faceModelId) {
            this.faceModelId = faceModelId;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public void setOtpKey(String otpKey) {
            this.otpKey = otpKey;
        }

        public void setVoiceModelId(String voiceModelId) {
            this.voiceModelId = voiceModelId;
        }

        @Override
        public String toString() {
            // mobileNum is left out of this string, so the phone number does not appear in the
            // bean's printed form.
            return "AddtionalInfoBean{" +
                    "voiceModelId='" + voiceModelId + '\'' +
                    ", otpKey='" + otpKey + '\'' +
                    ", faceModelId='" + faceModelId + '\'' +
                    '}';
        }
    }
}
