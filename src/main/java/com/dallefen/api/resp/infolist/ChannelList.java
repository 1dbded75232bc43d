/*
 * Holds one channel record decoded from JSON by Gson, with each field bound to its capitalised
 * JSON key through @SerializedName and the object under "ECChannelIndex" decoded into the nested
 * ECChannelIndexDTO. Gson fills the private fields directly, so the getters and setters serve only
 * calling code and play no part in the mapping. Nothing is computed or validated here, and every
 * value is kept as received or stays null.
 */
package com.dallefen.api.resp.infolist;

import com.google.gson.annotations.SerializedName;

public class ChannelList {

    @SerializedName("Reserve")
    private String reserve;
    @SerializedName("ECChannelIndex")
    private ECChannelIndexDTO eCChannelIndex;
    @SerializedName("MulticastAddr")
    private String multicastAddr;
    @SerializedName("CamName")
    private String camName;
    @SerializedName("CamType")
    private Integer camType;
    @SerializedName("PtzAddrCode")
    private Integer ptzAddrCode;
    @SerializedName("SecondMulticastAddr")
    private String secondMulticastAddr;
    @SerializedName("CamCode")
    private String camCode;
    @SerializedName("MulticastPort")
    private Integer multicastPort;
    @SerializedName("PtzProtocol")
    private String ptzProtocol;
    @SerializedName("SecondMulticastPort")
    private Integer secondMulticastPort;

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    /**
     * The getter's casing differs from the field eCChannelIndex, but Gson binds by field and
     * annotation, so renaming accessors does not change the JSON shape.
     */
    public ECChannelIndexDTO getECChannelIndex() {
        return eCChannelIndex;
    }

    public void setECChannelIndex(ECChannelIndexDTO eCChannelIndex) {
        this.eCChannelIndex = eCChannelIndex;
    }

    public String getMulticastAddr() {
        return multicastAddr;
    }

    public void setMulticastAddr(String multicastAddr) {
        this.multicastAddr = multicastAddr;
    }

    public String getCamName() {
        return camName;
    }

    public void setCamName(String camName) {
        this.camName = camName;
    }

    public Integer getCamType() {
        return camType;
    }

    public void setCamType(Integer camType) {
        this.camType = camType;
    }

    public Integer getPtzAddrCode() {
        return ptzAddrCode;
    }

    public void setPtzAddrCode(Integer ptzAddrCode) {
        this.ptzAddrCode = ptzAddrCode;
    }

    public String getSecondMulticastAddr() {
        return secondMulticastAddr;
    }

    public void setSecondMulticastAddr(String secondMulticastAddr) {
        this.secondMulticastAddr = secondMulticastAddr;
    }

    public String getCamCode() {
        return camCode;
    }

    public void setCamCode(String camCode) {
        this.camCode = camCode;
    }

    public Integer getMulticastPort() {
        return multicastPort;
    }

    public void setMulticastPort(Integer multicastPort) {
        this.multicastPort = multicastPort;
    }

    public String getPtzProtocol() {
        return ptzProtocol;
    }

    public void setPtzProtocol(String ptzProtocol) {
        this.ptzProtocol = ptzProtocol;
    }

    public Integer getSecondMulticastPort() {
        return secondMulticastPort;
    }

    public void setSecondMulticastPort(Integer secondMulticastPort) {
        this.secondMulticastPort = secondMulticastPort;
    }

    /**
     * Being static, this class can be created by Gson without an enclosing ChannelList. It carries
     * the three keys of the nested ECChannelIndex object and, like the outer class, keeps null for
     * absent keys.
     */
    public static class ECChannelIndexDTO {

        @SerializedName("DevCode")
        private String devCode;
        @SerializedName("ChannelIndex")
        private Integer channelIndex;
        @SerializedName("DevType")
        private Integer devType;

        public String getDevCode() {
            return devCode;
        }

        public void setDevCode(String devCode) {
            this.devCode = devCode;
        }

        public Integer getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(Integer channelIndex) {
            this.channelIndex = channelIndex;
        }

        public Integer getDevType() {
            return devType;
        }

        public void setDevType(Integer devType) {
            this.devType = devType;
        }
    }
}
