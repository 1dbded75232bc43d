/*
 * Holds a device's descriptive strings (model, serial number, software version, MAC address, name
 * and manufacturer) through get/set pairs. There are no defaults, so each field is null until set.
 * toString joins them into one brace-wrapped line, and any unset field shows as null.
 */
package com.dallefen.sdk3.model;

public class DeviceBaseInfo {

    private String deviceModel;         //设备型号
    private String hardwareSerialNum;   //硬件序列号
    private String softWareVersion;     //软件版本
    private String macAddress;          //Mac地址
    private String deviceName;          //设备名称
    private String manuFacturer;        //设备厂商

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getHardwareSerialNum() {
        return hardwareSerialNum;
    }

    public void setHardwareSerialNum(String hardwareSerialNum) {
        this.hardwareSerialNum = hardwareSerialNum;
    }

    public String getSoftWareVersion() {
        return softWareVersion;
    }

    public void setSoftWareVersion(String softWareVersion) {
        this.softWareVersion = softWareVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getManuFacturer() {
        return manuFacturer;
    }

    public void setManuFacturer(String manuFacturer) {
        this.manuFacturer = manuFacturer;
    }

    @Override
    public String toString() {
        // Fields are separated by tabs, not commas. For example, with only deviceModel set to M1
        // the result begins "{ DeviceBaseInfo: deviceModel: M1", goes on with a tab and
        // "hardwareSerialNum: null" and so on for each field, and ends with a tab and "}".
        String description = "{ DeviceBaseInfo: deviceModel: " + deviceModel
                + "\thardwareSerialNum: " + hardwareSerialNum
                + "\tsoftWareVersion: " + softWareVersion
                + "\tmacAddress: " + macAddress
                + "\tdeviceName: " + deviceName
                + "\tmanuFacturer: " + manuFacturer
                + "\t}";
        return description;
    }

}
