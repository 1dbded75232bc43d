package com.dallefen.api.utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.dallefen.sdk3.model.LoginModel;

public class SignatureUtil {

    /**
     * Upper-case hex MD5 of user name + password + access code.
     */
    public static String signWithMD5(LoginModel loginModel, String accessCode) {
        return EncryptUtils.encryptMD5ToString(loginModel.getLoginUserName() + loginModel.getLoginPassword() + accessCode);
    }
}
