/*
 * Response holding an access code and an encryption value, each kept in two fields spelled
 * differently.
 */
package com.dallefen.api.resp;

public class AccessCodeResp extends BaseResponse {
    private String encryption;
    private String access_code;
    private String Encryption;
    private String AccessCode;
    public String getEncryption() {
        // The lower-case field wins, and the capitalised one is returned only when it is null, so
        // the result is null only when both are null.
        return encryption != null ? encryption : Encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String accessCode) {
        AccessCode = accessCode;
    }
}
