/*
 * Forwards account, password, biometric, trusted-device and session operations to the EpassApi
 * singleton, passing the Context and listener straight through so that EpassApi produces the
 * results. Most operations come in two overloads: one takes a plain callback type and one takes a
 * Detailed callback type. Java picks the overload from the declared type of the listener argument.
 * The class keeps no state of its own. The two logout methods differ only in where the session
 * token comes from.
 */
package auth2;

import android.content.Context;

import app.net.response.JwtDecodeData;
import app.epass.api.EpassApi;
import bamboo.cloud.DeviceInfoHelper;

import java.util.List;

import app.callback.DetailedStatusCallback;
import app.callback.StatusCallback;
import app.callback.AuthStatusCallback;
import app.callback.DeviceListCallback;
import app.callback.DetailedDeviceListCallback;
import app.callback.UserNameDetailedCallback;
import app.callback.UserInfoCallback;
import app.callback.SessionListCallback;
import app.callback.DetailedSessionListCallback;

public class AuthClient {
  /**
   * A single shared instance. Builder() returns this same object, so every caller uses one
   * AuthClient.
   */
  public static final AuthClient INSTANCE = new AuthClient();

    public void getAuthStatus(Context activity, AuthStatusCallback listener) {
        EpassApi.getInstance().getAuthStatus(activity,listener);
    }

    /**
     * The integer method is passed through to getUserInfo unchanged, and EpassApi decides what its
     * values select.
     */
    public void getUserInfo(Context activity , int method , UserInfoCallback listener) {
        EpassApi.getInstance().getUserInfo(activity,method,listener);
    }

    /**
     * Goes to getUserName; the overload taking UserNameDetailedCallback issues the same call.
     */
    public void getUserNameByEncryptString(Context activity, String encryptString, UserInfoCallback listener) {
        EpassApi.getInstance().getUserName(activity,encryptString,listener);
    }

    public void saveGesturePassword(Context activity, String gesture, StatusCallback listener) {
        EpassApi.getInstance().saveGesturePassword(activity, gesture, listener);
    }

    /**
     * The secret argument is forwarded to removeGesturePassword as is. The plain and Detailed
     * overloads reach the same EpassApi method.
     */
    public void deleteGesturePassword(Context activity, String secret, StatusCallback listener) {
        EpassApi.getInstance().removeGesturePassword(activity, secret, listener);
    }

    public void modifyGesturePassword(Context activity, String oldSecret, String newSecret, StatusCallback listener) {
        EpassApi.getInstance().updateGesturePassword(activity, oldSecret, newSecret, listener);
    }

    public void modifyPassword(Context activity, String oldSecret, String newSecret, StatusCallback listener) {
        EpassApi.getInstance().changePassword(activity, oldSecret, newSecret, listener);
    }

  /**
   * Each list element is forwarded as given, with no encoding or size check at this level.
   */
  public void addFace(Context activity, List<String> base64Data, StatusCallback listener) {
    EpassApi.getInstance().addFaceInfo(activity, base64Data, listener);
  }

    /**
     * Both lists go to addVoiceInfo in the same order they are received: svcData first, then
     * similarityData.
     */
    public void addVoice(Context activity, List<String> svcData, List<String> similarityData, StatusCallback listener) {
        EpassApi.getInstance().addVoiceInfo(activity, svcData, similarityData, listener);
    }

  /**
   * The token is read from the JWT that DeviceInfoHelper parses for this Context. If parsing
   * returns null, no request is sent and the listener is never called, so a caller waiting on the
   * callback gets nothing back.
   */
  public void logout(Context activity, StatusCallback listener) {
    JwtDecodeData jwtData = DeviceInfoHelper.get().parseJwtToInfo(activity);
    if (jwtData != null) {
      EpassApi.getInstance().logOff(activity, jwtData.getEptoken(), listener);
    }
  }

  /**
   * Uses the caller's token directly and skips the JWT lookup, so there is no null guard here.
   */
  public void logoutSession(Context activity, String epToken, StatusCallback listener) {
    EpassApi.getInstance().logOff(activity, epToken, listener);
  }

  public void deleteFace(Context activity, StatusCallback listener) {
    EpassApi.getInstance().deleteFaceInfo(activity, listener);
  }

  public void deleteVoice(Context activity, StatusCallback listener) {
    EpassApi.getInstance().deleteVoiceInfo(activity, listener);
  }

  /**
   * The device type is fixed to the literal "long_term", so this class cannot delete any other
   * device type.
   */
  public void deleteTrustDevice(Context activity, String deviceId, StatusCallback listener) {
    EpassApi.getInstance().deleteDevice(activity, deviceId, "long_term", listener);
  }

  public void modifyTrustDeviceRemark(Context activity, String deviceId, String newRemark, StatusCallback listener) {
    EpassApi.getInstance().updateOutDevice(activity, deviceId, newRemark, listener);
  }

  /**
   * Both deviceID and pageNum stay strings and pass through without parsing or validation.
   */
  public void getTrustDevices(Context activity, String deviceID, String pageNum, DeviceListCallback listener) {
    EpassApi.getInstance().getDeviceList(activity, deviceID, pageNum, listener);
  }

  public void getViewTokens(Context activity, SessionListCallback listener) {
    EpassApi.getInstance().getTokenDetail(activity, listener);
  }

  public void sendVerCodeForForgotPWD(Context activity, String targetMobile, StatusCallback listener) {
    EpassApi.getInstance().sendResetPasswordCode(activity, targetMobile, listener);
  }

  public void updatePwdByVerCode(Context activity, String targetMobile, String code, String newPassword, StatusCallback listener) {
    // changePasswordByCode receives newPassword first, then targetMobile and code. This is a
    // different order from this method's parameters, and changing it would send the values in the
    // wrong slots.
    EpassApi.getInstance().changePasswordByCode(activity, newPassword, targetMobile, code, listener);
  }

  /**
   * From here on, the Detailed overloads call the same EpassApi methods as the ones above,
   * including the same argument mapping.
   */
  public void addFace(Context activity, List<String> base64Data, DetailedStatusCallback listener) {
    EpassApi.getInstance().addFaceInfo(activity, base64Data, listener);
  }

  public void addVoice(Context activity, List<String> svcData, List<String> similarityData, DetailedStatusCallback listener) {
    EpassApi.getInstance().addVoiceInfo(activity, svcData, similarityData, listener);
  }

  public void deleteFace(Context activity, DetailedStatusCallback listener) {
    EpassApi.getInstance().deleteFaceInfo(activity, listener);
  }

  public void deleteGesturePassword(Context activity, String secret, DetailedStatusCallback listener) {
    EpassApi.getInstance().removeGesturePassword(activity, secret, listener);
  }

  public void deleteTrustDevice(Context activity, String deviceId, DetailedStatusCallback listener) {
    // This overload also fixes the device type to "long_term".
    EpassApi.getInstance().deleteDevice(activity, deviceId, "long_term", listener);
  }

  public void deleteVoice(Context activity, DetailedStatusCallback listener) {
    EpassApi.getInstance().deleteVoiceInfo(activity, listener);
  }

  public void getTrustDevices(Context activity, String deviceID, String pageNum, DetailedDeviceListCallback listener) {
    EpassApi.getInstance().getDeviceList(activity, deviceID, pageNum, listener);
  }

  public void getUserNameByEncryptString(Context activity, String encryptString, UserNameDetailedCallback listener) {
    EpassApi.getInstance().getUserName(activity,encryptString,listener);
  }

  public void getViewTokens(Context activity, DetailedSessionListCallback listener) {
    EpassApi.getInstance().getTokenDetail(activity, listener);
  }

  /**
   * This overload has the same JWT null guard as the plain logout: if no token can be parsed,
   * nothing is sent and this listener is never called.
   */
  public void logout(Context activity, DetailedStatusCallback listener) {
    JwtDecodeData jwtData = DeviceInfoHelper.get().parseJwtToInfo(activity);
    if (jwtData != null) {
      EpassApi.getInstance().logOff(activity, jwtData.getEptoken(), listener);
    }
  }

  /**
   * As with the plain overload, the caller's token is used without a JWT lookup or null guard.
   */
  public void logoutSession(Context activity, String epToken, DetailedStatusCallback listener) {
    EpassApi.getInstance().logOff(activity, epToken, listener);
  }

  public void modifyGesturePassword(Context activity, String oldSecret, String newSecret, DetailedStatusCallback listener) {
    EpassApi.getInstance().updateGesturePassword(activity, oldSecret, newSecret, listener);
  }

  public void modifyPassword(Context activity, String oldSecret, String newSecret, DetailedStatusCallback listener) {
    EpassApi.getInstance().changePassword(activity, oldSecret, newSecret, listener);
  }

  public void modifyTrustDeviceRemark(Context activity, String deviceId, String newRemark, DetailedStatusCallback listener) {
    EpassApi.getInstance().updateOutDevice(activity, deviceId, newRemark, listener);
  }

  public void saveGesturePassword(Context activity, String gesture, DetailedStatusCallback listener) {
    EpassApi.getInstance().saveGesturePassword(activity, gesture, listener);
  }

  public void sendVerCodeForForgotPWD(Context activity, String targetMobile, DetailedStatusCallback listener) {
    EpassApi.getInstance().sendResetPasswordCode(activity, targetMobile, listener);
  }

  public void updatePwdByVerCode(Context activity, String targetMobile, String code, String newPassword, DetailedStatusCallback listener) {
    // The same argument reordering as the plain overload applies: newPassword first, then
    // targetMobile and code.
    EpassApi.getInstance().changePasswordByCode(activity, newPassword, targetMobile, code, listener);
  }

  /**
   * Returns the existing singleton rather than creating a builder, so repeated calls give the same
   * object.
   */
  public static AuthClient Builder() {
    return INSTANCE;
  }
}
