/*
 * Common error code and message, where code 0 means success and getErrorCode returns the code as
 * text.
 */
package com.dallefen.api.resp;

import com.cydaren.api.IApiBaseResponse;

public class BaseResponse implements IApiBaseResponse {
    private String ErrMsg;
    /**
     * Starts at 0, so an object whose ErrCode is never set counts as success.
     */
    private Integer ErrCode = 0;

    public static BaseResponse createSuccess() {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setErrCode(0);
        baseResponse.setErrMsg("");
        return baseResponse;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public Integer getErrCode() {
        return ErrCode;
    }

    public void setErrCode(Integer errCode) {
        ErrCode = errCode;
    }

    @Override
    public boolean isSuccess() {
        return this.ErrCode == 0;
    }

    @Override
    public String getErrorMsg() {
        return ErrMsg;
    }

    @Override
    public String getErrorCode() {
        // String.valueOf gives "0" for success and "null" if the code was set to null.
        return String.valueOf(ErrCode);
    }
}
