/*
 * Response whose Result is the user info type nested in TransDCPlayBackWallRequest, so a parsed
 * login can fill that request's userInfo directly.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.request.vm.TransDCPlayBackWallRequest;

public class LoginInfoResp extends BaseResponse {

    @SerializedName("Result")
    private TransDCPlayBackWallRequest.UserInfoDTO result;

    public TransDCPlayBackWallRequest.UserInfoDTO getResult() {
        return result;
    }

    public void setResult(TransDCPlayBackWallRequest.UserInfoDTO result) {
        this.result = result;
    }

}
