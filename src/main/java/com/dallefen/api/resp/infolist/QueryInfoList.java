/*
 * Models one entry of a queried information list as Gson reads it from JSON. Twelve top-level keys
 * map to the outer fields, and the object under "ResItemV1" maps to the nested ResItemV1DTO. Gson
 * writes straight to the annotated fields, so the paired getters and setters serve only callers.
 * Nothing is computed or checked, and every field holds the raw decoded value, or null when its
 * key is absent.
 */
package com.dallefen.api.resp.infolist;

import com.google.gson.annotations.SerializedName;

public class QueryInfoList {

    @SerializedName("Reserve")
    private String reserve;
    @SerializedName("ResBindCode")
    private String resBindCode;
    /**
     * IsBind and the other Is/Has keys are held as Integer, not boolean, so whatever number the
     * JSON sends is kept unchanged. Compare them with equals or unbox after a null check, because
     * == on boxed Integer compares references once values fall outside the cached small range.
     */
    @SerializedName("IsBind")
    private Integer isBind;
    @SerializedName("IsCamInComplexIPC")
    private Integer isCamInComplexIPC;
    @SerializedName("ResAttribute")
    private Integer resAttribute;
    @SerializedName("IsSuperIPC")
    private Integer isSuperIPC;
    @SerializedName("OrgName")
    private String orgName;
    /**
     * This field is null when the response has no ResItemV1 object, so a chain like
     * getResItemV1().getResCode() must check the outer value first.
     */
    @SerializedName("ResItemV1")
    private ResItemV1DTO resItemV1;
    @SerializedName("HasBrdSubRes")
    private Integer hasBrdSubRes;
    @SerializedName("DevEncodeSet")
    private Integer devEncodeSet;
    @SerializedName("VoiceStatus")
    private Integer voiceStatus;
    @SerializedName("SubTypeOfSubType")
    private Integer subTypeOfSubType;

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getResBindCode() {
        return resBindCode;
    }

    public void setResBindCode(String resBindCode) {
        this.resBindCode = resBindCode;
    }

    public Integer getIsBind() {
        return isBind;
    }

    public void setIsBind(Integer isBind) {
        this.isBind = isBind;
    }

    public Integer getIsCamInComplexIPC() {
        return isCamInComplexIPC;
    }

    public void setIsCamInComplexIPC(Integer isCamInComplexIPC) {
        this.isCamInComplexIPC = isCamInComplexIPC;
    }

    public Integer getResAttribute() {
        return resAttribute;
    }

    public void setResAttribute(Integer resAttribute) {
        this.resAttribute = resAttribute;
    }

    public Integer getIsSuperIPC() {
        return isSuperIPC;
    }

    public void setIsSuperIPC(Integer isSuperIPC) {
        this.isSuperIPC = isSuperIPC;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public ResItemV1DTO getResItemV1() {
        return resItemV1;
    }

    public void setResItemV1(ResItemV1DTO resItemV1) {
        this.resItemV1 = resItemV1;
    }

    public Integer getHasBrdSubRes() {
        return hasBrdSubRes;
    }

    public void setHasBrdSubRes(Integer hasBrdSubRes) {
        this.hasBrdSubRes = hasBrdSubRes;
    }

    public Integer getDevEncodeSet() {
        return devEncodeSet;
    }

    public void setDevEncodeSet(Integer devEncodeSet) {
        this.devEncodeSet = devEncodeSet;
    }

    public Integer getVoiceStatus() {
        return voiceStatus;
    }

    public void setVoiceStatus(Integer voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public Integer getSubTypeOfSubType() {
        return subTypeOfSubType;
    }

    public void setSubTypeOfSubType(Integer subTypeOfSubType) {
        this.subTypeOfSubType = subTypeOfSubType;
    }

    /**
     * Being static, this class can be instantiated by Gson without an outer QueryInfoList. Its ten
     * annotated fields use the same exact-case key matching as the outer class.
     */
    public static class ResItemV1DTO {

        /**
         * ResCode and OrgCode are kept as String, so their content is not parsed or range-checked
         * here.
         */
        @SerializedName("ResCode")
        private String resCode;
        @SerializedName("ResExtStatus")
        private Integer resExtStatus;
        @SerializedName("OrgCode")
        private String orgCode;
        @SerializedName("ResStatus")
        private Integer resStatus;
        @SerializedName("ResIsBeShare")
        private Integer resIsBeShare;
        @SerializedName("ResIsForeign")
        private Integer resIsForeign;
        /**
         * StreamNum is copied as received and is not checked against anything. It stays null
         * rather than 0 when absent.
         */
        @SerializedName("StreamNum")
        private Integer streamNum;
        @SerializedName("ResName")
        private String resName;
        /**
         * ResSubType and ResType are separate raw numbers, and the class neither relates them nor
         * checks their combinations.
         */
        @SerializedName("ResSubType")
        private Integer resSubType;
        @SerializedName("ResType")
        private Integer resType;

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public Integer getResExtStatus() {
            return resExtStatus;
        }

        public void setResExtStatus(Integer resExtStatus) {
            this.resExtStatus = resExtStatus;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public Integer getResStatus() {
            return resStatus;
        }

        public void setResStatus(Integer resStatus) {
            this.resStatus = resStatus;
        }

        public Integer getResIsBeShare() {
            return resIsBeShare;
        }

        public void setResIsBeShare(Integer resIsBeShare) {
            this.resIsBeShare = resIsBeShare;
        }

        public Integer getResIsForeign() {
            return resIsForeign;
        }

        public void setResIsForeign(Integer resIsForeign) {
            this.resIsForeign = resIsForeign;
        }

        public Integer getStreamNum() {
            return streamNum;
        }

        public void setStreamNum(Integer streamNum) {
            this.streamNum = streamNum;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public Integer getResSubType() {
            return resSubType;
        }

        public void setResSubType(Integer resSubType) {
            this.resSubType = resSubType;
        }

        public Integer getResType() {
            return resType;
        }

        public void setResType(Integer resType) {
            this.resType = resType;
        }
    }
}
