/*
 * Turns an RxJava stream of BaseResponse values into simpler callbacks for subclasses. onSubscribe
 * fires onRequestStart, and onNext and onError both fire onRequestEnd before anything else. A
 * successful reply goes to onSuccess. A failed one goes first to SessionErrorHandler and then to
 * onCodeError. A stream error goes to onFailure, flagged as network or not. The context field is
 * passed to SessionErrorHandler and stays null when the no-argument constructor is used.
 */
package app.net.response;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import app.api.SessionErrorHandler;
import app.log.Logger;

/**
 * 基础响应观察者
 */
public abstract class BaseResponseObserver<T> implements
        Observer<BaseResponse<T>> {

    public Context context;

    public BaseResponseObserver(Context context) {
        this.context = context;
    }

    public BaseResponseObserver() {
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

    public void onFailure(Throwable e, boolean isNetWorkError) {
        e.printStackTrace();
        Logger.getInstance().e("请求错误：" + e.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        try {
            // Only these four exception types count as network errors; any other throwable,
            // including one that wraps them, is reported with isNetWorkError false.
            if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                //网络错误
                onFailure(e, true);
            } else {
                onFailure(e, false);
            }
        } catch (Exception exception) {
            // If a subclass's onFailure throws, it is called a second time with that exception,
            // flagged as non-network.
            onFailure(exception, false);
            exception.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        onRequestEnd();
        Logger.getInstance().e("获取数据：" + baseResponse.toString());

        if (baseResponse.isSuccess()) {
            try {
                // A password-expiry warning arrives as a success: onCodeError gets code "-1"
                // first, and then onSuccess still runs with the real code.
                if ("user.password.expired.warn".equals(baseResponse.getCode())) {
                    onCodeError("-1", baseResponse.getMessage(), baseResponse.getBody());
                }
                onSuccess(baseResponse.getBody(), baseResponse.getMessage(), baseResponse.getCode());
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(e, false);
            }
        } else {
            try {
                // An exception thrown by the handler or onCodeError is only printed here;
                // onFailure is not called for it.
                SessionErrorHandler.getInstance().handleError(context, baseResponse.getCode(), baseResponse);
                onCodeError(baseResponse.getCode(), baseResponse.getMessage(), baseResponse.getBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
