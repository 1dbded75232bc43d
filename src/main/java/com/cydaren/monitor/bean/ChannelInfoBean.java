/*
 * A serializable data holder for one video channel: its ID, name, owning device and organization,
 * PTZ support, status, audio binding, stream count, protocol and transport settings, with a getter
 * and setter for each field. getKey turns the channel ID into a string key, and toString prints
 * the fields for logging.
 */
package com.cydaren.monitor.bean;

import java.io.Serializable;

public class ChannelInfoBean implements Serializable {
    /**
     * chanelStatus is a separate field from channelStatus and defaults to 0; setting one never
     * changes the other.
     */
    private int chanelStatus = 0;
    private int channelID;//通道ID
    private String channelName;//通道名称
    /**
     * Held as an int, not a boolean; the class stores whatever value the caller sets.
     */
    private int ptzSupported;//通道是否支持云台
    private int channelStatus;//通道在线状态
    private int audioResID;//绑定音频ID
    private int maxStreamNum;//最大码流数
    private int orgID;//所属组织ID
    private int deviceID;//所属设备ID
    private int channelIndex;//通道索引(设备自身通道索引)
    private String deviceName;//设备名称
    private int channelRight;
    private int accessProto;//设备接入协议
    private int transportMode;//传输模式
    //播放的码流
    private int realPlayStream = 2;

    /**
     * Leaves every field at its default: ints 0, strings null, realPlayStream 2.
     */
    public ChannelInfoBean() {
    }

    /**
     * Sets only the channel ID; every other field keeps its default, so getKey works but names
     * stay null.
     */
    public ChannelInfoBean(int channelID) {
        this.channelID = channelID;
    }

    public void setChanelStatus(int chanelStatus) {
        this.chanelStatus = chanelStatus;
    }

    public int getChanelStatus() {
        return chanelStatus;
    }


    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPtzSupported() {
        return ptzSupported;
    }

    public void setPtzSupported(int ptzSupported) {
        this.ptzSupported = ptzSupported;
    }

    public int getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(int channelStatus) {
        this.channelStatus = channelStatus;
    }

    public int getAudioResID() {
        return audioResID;
    }

    public void setAudioResID(int audioResID) {
        this.audioResID = audioResID;
    }

    public int getMaxStreamNum() {
        return maxStreamNum;
    }

    public void setMaxStreamNum(int maxStreamNum) {
        this.maxStreamNum = maxStreamNum;
    }


    public int getOrgID() {
        return orgID;
    }

    public void setOrgID(int orgID) {
        this.orgID = orgID;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannelRight() {
        return channelRight;
    }

    public void setChannelRight(int channelRight) {
        this.channelRight = channelRight;
    }

    public int getAccessProto() {
        return accessProto;
    }

    public void setAccessProto(int accessProto) {
        this.accessProto = accessProto;
    }

    public int getTransportMode() {
        return transportMode;
    }

    public void setTransportMode(int transportMode) {
        this.transportMode = transportMode;
    }

    @Override
    public String toString() {
        // Lists chanelStatus last under the label chanleStatus and leaves out realPlayStream.
        return "ChannelInfoBean{" +
                "channelID=" + channelID +
                ", channelName='" + channelName + '\'' +
                ", ptzSupported=" + ptzSupported +
                ", channelStatus=" + channelStatus +
                ", audioResID=" + audioResID +
                ", maxStreamNum=" + maxStreamNum +
                ", orgID=" + orgID +
                ", deviceID=" + deviceID +
                ", channelIndex=" + channelIndex +
                ", deviceName='" + deviceName + '\'' +
                ", channelRight=" + channelRight +
                ", accessProto=" + accessProto +
                ", transportMode=" + transportMode +
                ",chanleStatus=" + chanelStatus +
                '}';
    }

    /**
     * Derived only from channelID, so two beans with the same ID give the same key; for example,
     * ID 17 gives "17".
     */
    public String getKey() {
        return String.valueOf(channelID);
    }

    public int getRealPlayStream() {
        return realPlayStream;
    }

    public void setRealPlayStream(int realPlayStream) {
        this.realPlayStream = realPlayStream;
    }
}
