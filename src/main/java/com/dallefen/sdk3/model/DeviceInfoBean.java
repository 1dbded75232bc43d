/*
 * Holds one device's identity, connection and status data as public fields, with no methods and no
 * defaults. Strings start null and numbers start at 0, and callers read and write the fields
 * directly.
 */
package com.dallefen.sdk3.model;

public class DeviceInfoBean {

    public int deviceID;
    public String devName;
    public String seriaNum;
    public String devDesc;
    public String devMode;
    public int deviceStatus;
    public int deviceType;
    public int accessProto;
    public int accessMode;
    public String ipAddr;
    public int deviceSubType;
    public int sererID;
    public String password;
    public String macAddr;
    public String userName;
    public int transportModeOnvif;
    public int transportModeGB;
    public int port;
    public int addrType;
    public String unicodeGB;
    public String vlldCode;
    public int vlldStatus;
    public String softVersion;
    public int storeStatus;
    public int orgID;
    public int audioResID;
}
