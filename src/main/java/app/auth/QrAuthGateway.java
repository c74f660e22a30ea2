/*
 * Handles scanned QR codes for a logged-in user. The user id comes from the stored JWT payload,
 * and a configured prefix is stripped from the scanned text. The rest is AES-decrypted with the
 * configured key and parsed as JSON, and its content value is sent through doAuth with request
 * type "qr". Checks run in a fixed order: JWT, prefix set, prefix matches, key set. The first one
 * that fails reports its error and no request is sent. The two overloads differ only in callback
 * type.
 */
package app.auth;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import app.auth.callback.AuthCallback;
import app.auth.callback.AuthCallbackExtended;
import app.crypto.AesCrypto;
import app.log.Logger;
import app.auth.model.JwtDecodeData;
import app.auth.model.QrAuthPara;
import app.auth.model.QrContentData;
import app.storage.PreferenceStore;

public class QrAuthGateway {

    public static final QrAuthGateway sInstance = new QrAuthGateway();

    public static QrAuthGateway getInstance() {
        return sInstance;
    }

    /**
     * 扫码认证
     */
    public void scanQrAuth(Context context, String qrContent, final AuthCallback jwtCallback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        // A non-empty stored JWT enters this branch; its payload supplies the user id placed in
        // the request.
        if (!"".equals(jwt) || jwt == null) {
            // The log line is a fixed masked text, so the token itself is never logged.
            Logger.getInstance().w("Jwt:***");
            String[] chunks = jwt.split("\\.");
            String content = new String(Base64.decode(chunks[1], Base64.URL_SAFE));
            JwtDecodeData jwtDecodeData = JSON.parseObject(content, JwtDecodeData.class);
            QrAuthPara.UserInfoBean2 bean2 =
                    new QrAuthPara.UserInfoBean2(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");
            String qrPrefix = (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_prefix", "");
            QrAuthPara qrAuthPara = null;
            if ("".equals(qrPrefix)) {
                jwtCallback.error("NoQrPrefix", "当前未设置二维码解密前缀，无法认证，请前往主界面进行设置");
            } else {
                //需要先进行二维码数据的解析，再组装参数
                Logger.getInstance().d("截取前的内容："+qrContent);
                // The match is case-sensitive: with prefix "QR", scanned "QRabc" leaves "abc" for
                // decryption, while "qrabc" reports QrPrefixNotMatch.
                if (qrContent.startsWith(qrPrefix)) {
                    int prefixLength = qrPrefix.length();
                    // 截取掉前缀的部分
                    String encryptedContent = qrContent.substring(prefixLength);

                    String qrDecryptKey = (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_key", "");
                    if ("".equals(qrDecryptKey)) {
                        jwtCallback.error("NoQrDecryptKey", "当前未设置二维码解密秘钥，无法认证，请前往主界面进行设置");
                    } else {
                        try {
                            // If decryption and parsing work, both the request body and the
                            // session argument use the decrypted content value. Any exception
                            // here, such as a wrong key or bad JSON, switches to the raw scanned
                            // text, prefix included.
                            String json = AesCrypto.decrypt(encryptedContent, qrDecryptKey);
                            QrContentData qrContentData = JSON.parseObject(json, QrContentData.class);
                            qrAuthPara = new QrAuthPara(bean2, qrContentData.getCont());
                            qrContent=qrContentData.getCont();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 解密失败时使用原始二维码内容
                            qrAuthPara = new QrAuthPara(bean2, qrContent);

                        }
                        // The third argument is either the decrypted content or, after a failure,
                        // the original scanned string.
                        AuthRequester.getInstance().doAuth(context, qrAuthPara, qrContent, "qr", false, jwtCallback);

                    }

                } else {
                    jwtCallback.error("QrPrefixNotMatch", "二维码解密前缀和后台不匹配，无法认证，请前往主界面进行设置");
                }
            }
        } else {
            jwtCallback.error("NoJwt", "请登录后，再进行二维码扫描");
        }


    }
    /**
     * 扫码认证
     */
    public void scanQrAuth(Context context, String qrContent, final AuthCallbackExtended jwtCallback) {
        String jwt = (String) PreferenceStore.get(context, "bambooclound_jwt", "");
        // Same checks and order as the AuthCallback overload; only the callback type differs.
        if (!"".equals(jwt) || jwt == null) {
            Logger.getInstance().w("Jwt:***");
            String[] chunks = jwt.split("\\.");
            String content = new String(Base64.decode(chunks[1], Base64.URL_SAFE));
            JwtDecodeData jwtDecodeData = JSON.parseObject(content, JwtDecodeData.class);
            QrAuthPara.UserInfoBean2 bean2 =
                    new QrAuthPara.UserInfoBean2(jwtDecodeData.getUserid(), jwtDecodeData.getUserid(), "");

            String qrPrefix = (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_prefix", "");
            QrAuthPara qrAuthPara = null;
            if ("".equals(qrPrefix)) {
                jwtCallback.error("NoQrPrefix", "当前未设置二维码解密前缀，无法认证，请前往主界面进行设置");
            } else {
                //需要先进行二维码数据的解析，再组装参数
                Logger.getInstance().d("截取前的内容："+qrContent);
                if (qrContent.startsWith(qrPrefix)) {
                    int prefixLength = qrPrefix.length();
                    // 截取掉前缀的部分
                    String encryptedContent = qrContent.substring(prefixLength);
                    String qrDecryptKey = (String) PreferenceStore.get(context, "bambooclound_qr_decrypt_key", "");
                    if ("".equals(qrDecryptKey)) {
                        jwtCallback.error("NoQrDecryptKey", "当前未设置二维码解密秘钥，无法认证，请前往主界面进行设置");
                    } else {
                        try {
                            // Fallback works as above: any decryption or parse exception sends the
                            // raw scanned text, prefix included, in both request fields.
                            String json = AesCrypto.decrypt(encryptedContent, qrDecryptKey);
                            QrContentData qrContentData = JSON.parseObject(json, QrContentData.class);
                            qrAuthPara = new QrAuthPara(bean2, qrContentData.getCont());
                            qrContent=qrContentData.getCont();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 解密失败时使用原始二维码内容
                            qrAuthPara = new QrAuthPara(bean2, qrContent);
                        }
                        AuthRequester.getInstance().doAuth(context, qrAuthPara, qrContent, "qr", false, jwtCallback);

                    }

                } else {
                    jwtCallback.error("QrPrefixNotMatch", "二维码解密前缀和后台不匹配，无法认证，请前往主界面进行设置");
                }
            }
        } else {
            jwtCallback.error("NoJwt", "请登录后，再进行二维码扫描");
        }


    }




}
