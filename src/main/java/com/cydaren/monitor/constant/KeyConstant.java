/*
 * Gathers string constants used as keys elsewhere in the app; as interface fields they are
 * implicitly public, static and final, so any class can read them without implementing the
 * interface.
 */
package com.cydaren.monitor.constant;

public interface KeyConstant {

    String LOGIN_IP="LoginIPList";

    String LOGIN_HISTORY="loginHistory_";
    String YUN_KONG_SEEK="YunKongSeek";

    String USER_ID="user_id";
    String USER_LOCK="userLock";
    String USER_LOCK_TIME="userLockTime";

    //  登录配置信息数据存储
    String SAVA_LAST_LOGIN = "isSaveLastLogin";
    String LAST_LOGIN_SERVER_TYPE = "lastLoginType";
    String LAST_LOGIN_IP = "lastLoginIP";
    String LAST_LOGIN_PORT="lastLoginPort";
    String LAST_LOGIN_USERNAME="lastLoginUsername";
    String LAST_LOGIN_PASSWORD="lastLoginPassword";

}
