/*
 * Receives replies that arrive as ciphertext. onNext decrypts the payload with AesCrypto, parses
 * the plaintext with fastjson into a BaseResponse, and routes it by status to onSuccess or to
 * SessionErrorHandler and onCodeError. onRequestStart runs on subscribe, and onRequestEnd runs
 * first in both onNext and onError. Subclasses implement onSuccess and onCodeError and may
 * override onFailure, which here only logs.
 */
package app.net.response;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import app.api.SessionErrorHandler;
import app.crypto.AesCrypto;
import app.log.Logger;
import app.storage.PreferenceStore;

public abstract class EncryptedResponseObserver implements
        Observer<EncryptedResponse> {

    public Context context;

    public EncryptedResponseObserver(Context context) {
        this.context = context;
    }

    public EncryptedResponseObserver() {
    }

    /**
     * 请求开始
     */
    public void onRequestStart() {
    }

    /**
     * 请求完成
     */
    public void onRequestEnd() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(EncryptedResponse data) {
        onRequestEnd();
        try {
            //解密密文
            String key = (String) PreferenceStore.get(context, "bambooclound_key_encrypt", "");
            String decryptedData = AesCrypto.decrypt(data.getU(), key);

            //获取服务端数据
            BaseResponse baseResponse = JSON.parseObject(decryptedData, BaseResponse.class);
            // A null parse result ends handling without calling any callback.
            if (baseResponse == null) {
                return;
            }
            if (baseResponse.isSuccess()) {
                // As with plain replies, a password-expiry warning triggers onCodeError with "-1"
                // and then onSuccess with the real code.
                if ("user.password.expired.warn".equals(baseResponse.getCode())) {
                    onCodeError("-1", baseResponse.getMessage(), baseResponse.getBody());
                }

                onSuccess(baseResponse.getBody(), baseResponse.getMessage(), baseResponse.getCode());
            } else {
                SessionErrorHandler.getInstance().handleError(context, baseResponse.getCode(), baseResponse);
                onCodeError(baseResponse.getCode(), baseResponse.getMessage(), baseResponse.getBody());
            }
        } catch (Exception e) {
            // Any exception from decrypting, parsing, the session handler or the subclass
            // callbacks reaches onFailure under this same message, flagged non-network, with the
            // original kept as cause.
            onFailure(new Exception("decrypt key error!", e), false);
            e.printStackTrace();
        }
    }

    public void onFailure(Throwable e, boolean isNetWorkError) {
        Logger.getInstance().e("请求错误：" + e.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        try {
            if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                //网络错误
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception exception) {
            onFailure(exception, false);
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 成功时调用
     *
     * @param body 数据实体
     */
    public abstract void onSuccess(Object body, String message, String code);

    /**
     * 错误时调用
     *
     * @param code    错误码
     * @param message 错误信息
     * @param body    错误内容
     */
    public abstract void onCodeError(String code, String message, Object body);

}
