/*
 * A notification message mapped by Gson, with each public field read from the capitalized JSON key
 * named in its @SerializedName.
 */
package com.cydaren.monitor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 通知消息
 */
public class NotifyBean {

    @SerializedName("AckSuggestion")
    public String ackSuggestion;
    @SerializedName("AckTime")
    public String ackTime;
    @SerializedName("AckUser")
    public String ackUser;
    @SerializedName("ActiveName")
    public String activeName;
    /**
     * The numeric fields are boxed Integer, so a key missing from the JSON leaves null rather than
     * 0.
     */
    @SerializedName("AlarmStatus")
    public Integer alarmStatus;
    @SerializedName("DeviceCode")
    public String deviceCode;
    @SerializedName("DeviceName")
    public String deviceName;
    @SerializedName("EventDesc")
    public String eventDesc;
    @SerializedName("EventSecurity")
    public Integer eventSecurity;
    @SerializedName("EventTime")
    public String eventTime;
    @SerializedName("EventType")
    public Integer eventType;
    @SerializedName("KeyValue")
    public String keyValue;
    @SerializedName("ParentDevName")
    public String parentDevName;
    @SerializedName("SecurityColor")
    public String securityColor;
    @SerializedName("SecurityName")
    public String securityName;
}
