/*
 * Holds the login form values in public fields. Native loginLocal reads them by name, and Gson
 * writes and reads them for the login history. Renaming a field breaks the native read and leaves
 * older saved entries without that value.
 */
package com.dallefen.sdk3.model;

/**
 * Login form values. Read by native loginLocal through these field names, and kept with Gson in
 * the login history.
 */
public class LoginModel {
    public String loginIp;
    public int loginPort;
    public String loginUserName;
    /**
     * Kept as typed; SignatureUtil joins it to the user name and access code for the MD5
     * signature.
     */
    public String loginPassword;
    public int loginDeviceType;
    public int loginProtocol;
    /**
     * ServerType index; null in entries saved before it existed.
     */
    public Integer loginType;
    /**
     * A primitive, so it reads false when a saved entry lacks it.
     */
    public boolean savePassword;

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public int getLoginPort() {
        return loginPort;
    }

    public void setLoginPort(int loginPort) {
        this.loginPort = loginPort;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setLoginDeviceType(int loginDeviceType) {
        this.loginDeviceType = loginDeviceType;
    }

    public void setLoginProtocol(int loginProtocol) {
        this.loginProtocol = loginProtocol;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public boolean isSavePassword() {
        return savePassword;
    }

    public void setSavePassword(boolean savePassword) {
        this.savePassword = savePassword;
    }
}
