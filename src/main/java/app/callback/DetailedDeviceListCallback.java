package app.callback;

import java.util.List;

/** As DeviceListCallback, with the server's code and message. */
public interface DetailedDeviceListCallback {
    void success(List<Object> devices, String code, String message);
    void error(String code, String message);
}
