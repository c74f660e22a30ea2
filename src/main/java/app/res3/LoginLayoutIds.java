package app.res3;

import com.zenvonex.staff.R;

/** The app's layout resources under the names its callers use. */
public final class LoginLayoutIds {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_module_login = R.layout.activity_module_login;
    public static final int activity_password_login = R.layout.activity_password_login;
}
