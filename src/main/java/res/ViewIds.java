package res;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class ViewIds {
    public static final int loginBtnLogin = R.id.loginBtnLogin;
    public static final int loginBtnSendCode = R.id.loginBtnSendCode;
    public static final int loginPasswordEdt = R.id.loginPasswordEdt;
    public static final int loginPhoneNumberEdt = R.id.loginPhoneNumberEdt;
}
