package com.dallefen.api.resp;

/**
 * VM answers with a top-level AccessToken; the VMS SDK login only fills userId.
 */
public class LoginResp extends BaseResponse {
    private String AccessToken;
    private long userId;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isLogin() {
        return isSuccess();
    }
}
