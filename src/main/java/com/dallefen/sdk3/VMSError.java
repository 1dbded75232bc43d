/*
 * Maps VMS SDK return codes, taken from SDKInfoConstant, to the text shown to the user. parseCode
 * scans the constants in declaration order and returns the first text whose code matches.
 * getErrorCode lets callers compare a code with a constant.
 */
package com.dallefen.sdk3;

/**
 * Return codes of the VMS SDK, with the text shown to the user.
 */
public enum VMSError {
    NETDEV_E_DEV_NOT_ONLINE(SDKInfoConstant.NETDEV_E_DEV_NOT_ONLINE, "Device offline"),
    NETDEV_E_USER_WRONG_PASSWD(SDKInfoConstant.NETDEV_E_DEV_WRONG_PASSWD, "Wrong user name or password"),
    NETDEV_E_DEV_REPEAT_DEV(SDKInfoConstant.NETDEV_E_DEV_REPEAT_DEV, "Device already logged in"),
    NETDEV_E_DEV_NO_SUCH_DEV(SDKInfoConstant.NETDEV_E_DEV_NO_SUCH_DEV, "No such device handle"),
    NETDEV_E_DEV_NO_SUCH_CHL(SDKInfoConstant.NETDEV_E_DEV_NO_SUCH_CHL, "No such channel"),
    NETDEV_E_DEV_MAX_NUM(SDKInfoConstant.NETDEV_E_DEV_MAX_NUM, "Too many devices added"),
    NETDEV_E_DEV_LOGIN_MAX_NUM(SDKInfoConstant.NETDEV_E_DEV_LOGIN_MAX_NUM, "Too many device logins"),
    NETDEV_E_DEV_COMMON_FAILED(SDKInfoConstant.NETDEV_E_DEV_COMMON_FAILED, "Device operation failed"),
    NETDEV_E_DEV_NO_SUCH_DEV_OID(SDKInfoConstant.NETDEV_E_DEV_NO_SUCH_DEV_OID, "Device ID does not exist"),
    NETDEV_E_DEV_DEL_FORBID(SDKInfoConstant.NETDEV_E_DEV_DEL_FORBID, "An added device cannot be deleted"),
    NETDEV_E_CHL_OFFLINE(SDKInfoConstant.NETDEV_E_CHL_OFFLINE, "Channel offline"),
    NETDEV_E_DEV_TYPE_UNMATCHED(SDKInfoConstant.NETDEV_E_DEV_TYPE_UNMATCHED, "Device type does not match"),
    NETDEV_E_DEV_REPEAT_DEV_NAME(SDKInfoConstant.NETDEV_E_DEV_REPEAT_DEV_NAME, "Device name already exists"),
    NETDEV_E_DEV_CFG_FAILED(SDKInfoConstant.NETDEV_E_DEV_CFG_FAILED, "Device configuration failed"),
    NETDEV_E_DEV_NO_RESULT(SDKInfoConstant.NETDEV_E_DEV_NO_RESULT, "No result from device"),
    NETDEV_E_DEV_DEC_OFFLINE(SDKInfoConstant.NETDEV_E_DEV_DEC_OFFLINE, "TV wall decoder offline"),
    NETDEV_E_DEV_VCA_ALARM_NO_PIC(SDKInfoConstant.NETDEV_E_DEV_VCA_ALARM_NO_PIC, "Alarm picture unavailable");

    private final int errorCode;
    private final String text;

    VMSError(int errorCode, String text) {
        this.errorCode = errorCode;
        this.text = text;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Codes not listed here, 0 included, give a generic text with the code.
     */
    public static String parseCode(int code) {
        // The scan runs in declaration order, so if two constants had the same code, the earlier
        // text would be returned.
        for (VMSError error : values()) {
            if (error.errorCode == code) {
                return error.text;
            }
        }
        // parseCode(0) gives "Operation failed (error 0)".
        return "Operation failed (error " + code + ")";
    }
}
