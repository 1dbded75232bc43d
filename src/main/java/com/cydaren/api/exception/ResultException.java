/*
 * Unchecked exception for an API reply that parsed but reported failure, carrying its code,
 * message, parsed envelope and raw body.
 */
package com.cydaren.api.exception;

import com.cydaren.api.IApiBaseResponse;

/**
 * Result 异常
 *
 */
public class ResultException extends RuntimeException {
    /**
     * Public and mutable; BaseActivity.onError overwrites msg with localized text before showing
     * it.
     */
    public String errCode;
    public String msg;

    public String body;
    public IApiBaseResponse responseBody;

    public ResultException(String errCode, String msg) {
        // Only this form passes msg to the superclass, so getMessage returns it here and null with
        // the other constructor.
        super(msg);
        this.errCode = errCode;
        this.msg = msg;
    }

    public ResultException(String errorCode, String errorMessage, IApiBaseResponse iApiBaseResponse, String response) {
        this.errCode = errorCode;
        this.msg = errorMessage;
        this.responseBody = iApiBaseResponse;
        this.body = response;
    }

    @Override
    public String toString() {
        // Leaves out body and responseBody, so printing the exception does not print the raw
        // reply.
        return "ResultException{" +
                "errCode='" + errCode + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
