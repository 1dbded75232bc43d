package com.dallefen.api.request;

/**
 * Capitalised field names, so Gson sends UserName, AccessCode and LoginSignature. The password
 * itself is never sent.
 */
public class LoginRequest {
    private String UserName;
    private String AccessCode;
    private String LoginSignature;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setAccessCode(String accessCode) {
        AccessCode = accessCode;
    }

    public void setLoginSignature(String loginSignature) {
        LoginSignature = loginSignature;
    }
}
