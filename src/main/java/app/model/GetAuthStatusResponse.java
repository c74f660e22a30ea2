/*
 * Response holding one on or off flag per authentication method: face, gesture, otp, qq, voice and
 * weChat. It can be filled at once through the six-argument constructor or created empty and set
 * flag by flag, and each flag has an is-getter and a setter.
 */
package app.model;

//获取认证方式状态
public class GetAuthStatusResponse {

    /**
     * face : true
     * gesture : false
     * otp : true
     * qq : true
     * voice : true
     * weChat : true
     */

    public boolean face;
    public boolean gesture;
    public boolean otp;
    public boolean qq;
    public boolean voice;
    public boolean weChat;

    /**
     * Six booleans in a row, so callers must follow the order face, gesture, otp, qq, voice,
     * weChat exactly; the compiler cannot detect a swap.
     */
    public GetAuthStatusResponse(boolean face, boolean gesture, boolean otp, boolean qq, boolean voice, boolean weChat) {
        this.face = face;
        this.gesture = gesture;
        this.otp = otp;
        this.qq = qq;
        this.voice = voice;
        this.weChat = weChat;
    }

    /**
     * Leaves every flag at the Java default false, so any flag never set reads as off.
     */
    public GetAuthStatusResponse() {
    }

    public boolean isFace() {
        return face;
    }

    public boolean isGesture() {
        return gesture;
    }

    public boolean isOtp() {
        return otp;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isWeChat() {
        return weChat;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    public void setGesture(boolean gesture) {
        this.gesture = gesture;
    }

    public void setOtp(boolean otp) {
        this.otp = otp;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public void setWeChat(boolean weChat) {
        this.weChat = weChat;
    }

    @Override
    public String toString() {
        // Prints the six flags in declaration order; with the sample values the output begins
        // GetAuthStatusResponse{face=true, gesture=false, otp=true.
        return "GetAuthStatusResponse{" +
                "face=" + face +
                ", gesture=" + gesture +
                ", otp=" + otp +
                ", qq=" + qq +
                ", voice=" + voice +
                ", weChat=" + weChat +
                '}';
    }
}
