package com.zenvonex.libcommon.base;

import app.network.result.ResultCode;

/**
 * The common answer of the employee server: code, message, errors and the payload under body
 * and/or result. Read from Kotlin both as fields (result.code) and as getters (getResult()).
 */
public class BaseResult<T> {
    private String code;
    private String errors;
    private String message;
    private T body;
    private T result;

    public BaseResult(String code, String errors, String message, T body, T result) {
        this.code = code;
        this.errors = errors;
        this.message = message;
        this.body = body;
        this.result = result;
    }

    public String getCode() { return code; }

    public String getErrors() { return errors; }

    public String getMessage() { return message; }

    public T getBody() { return body; }

    public T getResult() { return result; }

    public boolean isSuccess() { return ResultCode.INSTANCE.equalsCode(code); }
}
