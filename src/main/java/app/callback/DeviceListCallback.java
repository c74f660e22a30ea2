package app.callback;

import java.util.List;

/** A page of trusted devices (EpassApi.getDeviceList). */
public interface DeviceListCallback {
    void success(List<Object> devices);
    void error(String code, String message);
}
