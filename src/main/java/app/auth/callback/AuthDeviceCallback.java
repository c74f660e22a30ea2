package app.auth.callback;

import app.auth.model.AuthResponse;

/** As AuthCallback, a device binding also gets the additional info of the response. */
public interface AuthDeviceCallback {
    void doAuthSuccess(String authList, String authedList);
    void needBindDevice(String devBindExpectAuthType, AuthResponse.AdditionalInfoBean addtionalInfo);
    void error(String code, String message);
}
