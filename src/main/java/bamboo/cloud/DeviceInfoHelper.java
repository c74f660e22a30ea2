package bamboo.cloud;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.net.response.JwtDecodeData;
import app.storage.PreferenceStore;

/** The signed-in user as the stored jwt tells. */
public class DeviceInfoHelper {

    private static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    public static DeviceInfoHelper get() {
        return INSTANCE;
    }

    /** The jwt's payload, or null when no jwt is stored. */
    public JwtDecodeData parseJwtToInfo(Context context) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        if ("".equals(jwt)) {
            return null;
        }
        String body = new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE));
        return JSON.parseObject(body, JwtDecodeData.class);
    }

    public void clearUserInfo(Context context) {
        PreferenceStore.clearUserInfo(context);
    }
}
