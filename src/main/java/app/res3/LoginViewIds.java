/*
 * Ten view ids copied from R.id under the same names. Android ids are shared across layouts, so
 * container and the other fields hold the same number wherever another layout reuses that id name.
 */
package app.res3;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class LoginViewIds {
    public static final int clPhoneCode = R.id.clPhoneCode;
    public static final int container = R.id.container;
    public static final int loginBtnLogin = R.id.loginBtnLogin;
    public static final int loginBtnSendCode = R.id.loginBtnSendCode;
    public static final int loginBtnSettingUrl = R.id.loginBtnSettingUrl;
    public static final int loginPasswordEdt = R.id.loginPasswordEdt;
    public static final int loginPhoneNumberEdt = R.id.loginPhoneNumberEdt;
    public static final int loginTitleNumberLoginTv = R.id.loginTitleNumberLoginTv;
    public static final int loginTitleOpenLoginTv = R.id.loginTitleOpenLoginTv;
    public static final int tvOtherLoginWay = R.id.tvOtherLoginWay;
}
