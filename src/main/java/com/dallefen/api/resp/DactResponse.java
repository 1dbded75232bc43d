/*
 * Response whose Result describes one device record. It holds names and codes for the device and
 * its organisation, the device type and subtype, online and extended status, the address and
 * address type, and stream settings such as transport protocol, multicast and server mode. result
 * is public and also has accessors, and both routes read the same field.
 */
package com.dallefen.api.resp;

import com.google.gson.annotations.SerializedName;

public class DactResponse extends BaseResponse {

    @SerializedName("Result")
    public ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        @SerializedName("DeviceSubType")
        public Integer deviceSubType;
        /**
         * Reserved1 to Reserved3 are Integer while Reserved4 to Reserved6 are String; each type
         * must match the JSON value sent under that key.
         */
        @SerializedName("Reserved2")
        public Integer reserved2;
        @SerializedName("OrgName")
        public String orgName;
        @SerializedName("StreamServerMode")
        public Integer streamServerMode;
        @SerializedName("IsOnline")
        public Integer isOnline;
        @SerializedName("OrgCode")
        public String orgCode;
        @SerializedName("DevAddr")
        public String devAddr;
        @SerializedName("DACTCode")
        public String dACTCode;
        @SerializedName("Reserved4")
        public String reserved4;
        @SerializedName("DACTName")
        public String dACTName;
        @SerializedName("DeviceType")
        public Integer deviceType;
        @SerializedName("DACTECCode")
        public String dACTECCode;
        @SerializedName("Reserved3")
        public Integer reserved3;
        @SerializedName("Reserved1")
        public Integer reserved1;
        @SerializedName("DevExtStatus")
        public Integer devExtStatus;
        @SerializedName("DACTDCCode")
        public String dACTDCCode;
        /**
         * Keys such as Devaddrtype and Sugestvideoformat must match the sent spelling exactly; the
         * Java names can change freely because SerializedName fixes the key.
         */
        @SerializedName("Devaddrtype")
        public Integer devaddrtype;
        @SerializedName("IsMulticast")
        public Integer isMulticast;
        @SerializedName("StreamTransProtocol")
        public Integer streamTransProtocol;
        @SerializedName("Reserved5")
        public String reserved5;
        @SerializedName("Sugestvideoformat")
        public String sugestvideoformat;
        @SerializedName("Reserved6")
        public String reserved6;
    }
}
