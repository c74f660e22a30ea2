package res;

import com.zenvonex.staff.R;

/** The app's id resources under the names its callers use. */
public final class AppInfoUtils {
    public static final int btPwdLogin = R.id.btPwdLogin;
    public static final int ivClearPwd = R.id.ivClearPwd;
    public static final int ivClearUser = R.id.ivClearUser;
    public static final int tvGetPwd = R.id.tvGetPwd;
    public static final int tvPhoneLoginWay = R.id.tvPhoneLoginWay;
}
