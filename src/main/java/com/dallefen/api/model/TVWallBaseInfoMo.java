/*
 * Holds a TV wall's base configuration as delivered in JSON, mapped by Gson through the
 * @SerializedName keys, and makes it Parcelable so it can be passed between Android components.
 * Most values are boxed Integers or Strings, which stay null when their key is absent. It nests a
 * list of ScreenInfoMo entries and one TVWallBaseInfoExt object. The list is parcelled element by
 * element with writeList and readList, and the extension goes through its own writeToParcel. The
 * Parcel constructor and readFromParcel decode the exact sequence that writeToParcel emits, so the
 * three methods must be edited together.
 */
package com.dallefen.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视墙基础信息
 */

public class TVWallBaseInfoMo  implements Parcelable {
    @SerializedName("VerOffset")
    private Integer verOffset;
    @SerializedName("AudioOutputCode")
    private String audioOutputCode;
    @SerializedName("BasePicId")
    private Integer basePicId;
    @SerializedName("Port")
    private Integer port;
    @SerializedName("TVWallCode")
    private String tVWallCode;
    @SerializedName("BaseReserved")
    private String baseReserved;
    @SerializedName("HorOffset")
    private Integer horOffset;
    @SerializedName("MeshDensity")
    private Integer meshDensity;
    /**
     * Gson matches annotation keys exactly and case-sensitively, so each key string here must keep
     * the spelling and casing the JSON uses, whatever the Java field is called.
     */
    @SerializedName("ComProtocal")
    private Integer comProtocal;
    @SerializedName("DevCode")
    private String devCode;
    @SerializedName("AudioInputCode")
    private String audioInputCode;
    @SerializedName("CompEnable")
    private Integer compEnable;
    @SerializedName("TVWallBelongType")
    private Integer tVWallBelongType;
    @SerializedName("TVWallName")
    private String tVWallName;
    /**
     * Keys in this class mix casings such as TvWall and TVWall; each must equal the JSON key as
     * sent for the value to be filled.
     */
    @SerializedName("TvWallRows")
    private Integer tvWallRows;
    @SerializedName("TvWallColumns")
    private Integer tvWallColumns;
    @SerializedName("SceneId")
    private Integer sceneId;
    @SerializedName("OrgCode")
    private String orgCode;
    @SerializedName("ClockDelay")
    private Integer clockDelay;
    @SerializedName("BasePicEnable")
    private Integer basePicEnable;
    @SerializedName("InputType")
    private Integer inputType;
    @SerializedName("ComId")
    private Integer comId;
    @SerializedName("ControlType")
    private Integer controlType;
    @SerializedName("IPAddress")
    private String iPAddress;
    @SerializedName("Resolution")
    private Integer resolution;
    /**
     * JSON array of screen entries; Gson builds an ArrayList for a List field, and the field stays
     * null when the key is absent.
     */
    @SerializedName("ScreenInfo")
    private List<ScreenInfoMo> screenInfo;
    /**
     * Nested extension object, parcelled through TVWallBaseInfoExt's own Parcelable methods.
     */
    @SerializedName("TVWallBaseInfoExt")
    private TVWallBaseInfoExt tVWallBaseInfoExt;

    public Integer getVerOffset() {
        return verOffset;
    }

    public void setVerOffset(Integer verOffset) {
        this.verOffset = verOffset;
    }

    public String getAudioOutputCode() {
        return audioOutputCode;
    }

    public void setAudioOutputCode(String audioOutputCode) {
        this.audioOutputCode = audioOutputCode;
    }

    public Integer getBasePicId() {
        return basePicId;
    }

    public void setBasePicId(Integer basePicId) {
        this.basePicId = basePicId;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Accessor names for fields that start with a single lowercase letter keep that letter
     * lowercase, as in gettVWallCode and getiPAddress, and callers must use those exact names;
     * TVWallBaseInfoExt spells its accessor getTVWallCode.
     */
    public String gettVWallCode() {
        return tVWallCode;
    }

    public void settVWallCode(String tVWallCode) {
        this.tVWallCode = tVWallCode;
    }

    public String getBaseReserved() {
        return baseReserved;
    }

    public void setBaseReserved(String baseReserved) {
        this.baseReserved = baseReserved;
    }

    public Integer getHorOffset() {
        return horOffset;
    }

    public void setHorOffset(Integer horOffset) {
        this.horOffset = horOffset;
    }

    public Integer getMeshDensity() {
        return meshDensity;
    }

    public void setMeshDensity(Integer meshDensity) {
        this.meshDensity = meshDensity;
    }

    public Integer getComProtocal() {
        return comProtocal;
    }

    public void setComProtocal(Integer comProtocal) {
        this.comProtocal = comProtocal;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getAudioInputCode() {
        return audioInputCode;
    }

    public void setAudioInputCode(String audioInputCode) {
        this.audioInputCode = audioInputCode;
    }

    public Integer getCompEnable() {
        return compEnable;
    }

    public void setCompEnable(Integer compEnable) {
        this.compEnable = compEnable;
    }

    public Integer gettVWallBelongType() {
        return tVWallBelongType;
    }

    public void settVWallBelongType(Integer tVWallBelongType) {
        this.tVWallBelongType = tVWallBelongType;
    }

    public String gettVWallName() {
        return tVWallName;
    }

    public void settVWallName(String tVWallName) {
        this.tVWallName = tVWallName;
    }

    public Integer getTvWallRows() {
        return tvWallRows;
    }

    public void setTvWallRows(Integer tvWallRows) {
        this.tvWallRows = tvWallRows;
    }

    public Integer getTvWallColumns() {
        return tvWallColumns;
    }

    public void setTvWallColumns(Integer tvWallColumns) {
        this.tvWallColumns = tvWallColumns;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Integer getClockDelay() {
        return clockDelay;
    }

    public void setClockDelay(Integer clockDelay) {
        this.clockDelay = clockDelay;
    }

    public Integer getBasePicEnable() {
        return basePicEnable;
    }

    public void setBasePicEnable(Integer basePicEnable) {
        this.basePicEnable = basePicEnable;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public Integer getComId() {
        return comId;
    }

    public void setComId(Integer comId) {
        this.comId = comId;
    }

    public Integer getControlType() {
        return controlType;
    }

    public void setControlType(Integer controlType) {
        this.controlType = controlType;
    }

    public String getiPAddress() {
        return iPAddress;
    }

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public Integer getResolution() {
        return resolution;
    }

    public void setResolution(Integer resolution) {
        this.resolution = resolution;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's state.
     */
    public List<ScreenInfoMo> getScreenInfo() {
        return screenInfo;
    }

    public void setScreenInfo(List<ScreenInfoMo> screenInfo) {
        this.screenInfo = screenInfo;
    }

    public TVWallBaseInfoExt gettVWallBaseInfoExt() {
        return tVWallBaseInfoExt;
    }

    public void settVWallBaseInfoExt(TVWallBaseInfoExt tVWallBaseInfoExt) {
        this.tVWallBaseInfoExt = tVWallBaseInfoExt;
    }

    /**
     * Zero because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 27 fields in declaration order: Integers with writeValue, which keeps null,
     * Strings with writeString, then the list and the nested extension last. Reordering a field
     * here without the same change in both readers misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.verOffset);
        dest.writeString(this.audioOutputCode);
        dest.writeValue(this.basePicId);
        dest.writeValue(this.port);
        dest.writeString(this.tVWallCode);
        dest.writeString(this.baseReserved);
        dest.writeValue(this.horOffset);
        dest.writeValue(this.meshDensity);
        dest.writeValue(this.comProtocal);
        dest.writeString(this.devCode);
        dest.writeString(this.audioInputCode);
        dest.writeValue(this.compEnable);
        dest.writeValue(this.tVWallBelongType);
        dest.writeString(this.tVWallName);
        dest.writeValue(this.tvWallRows);
        dest.writeValue(this.tvWallColumns);
        dest.writeValue(this.sceneId);
        dest.writeString(this.orgCode);
        dest.writeValue(this.clockDelay);
        dest.writeValue(this.basePicEnable);
        dest.writeValue(this.inputType);
        dest.writeValue(this.comId);
        dest.writeValue(this.controlType);
        dest.writeString(this.iPAddress);
        dest.writeValue(this.resolution);
        // writeList writes the element count followed by each element through writeValue; a null
        // list is written as a count of -1.
        dest.writeList(this.screenInfo);
        // Writes the extension's class name and then its own fields, or a null marker when it is
        // absent.
        dest.writeParcelable(this.tVWallBaseInfoExt, flags);
    }

    /**
     * Re-reads every field into this existing instance in writeToParcel's order; it duplicates the
     * Parcel constructor and must change with it.
     */
    public void readFromParcel(Parcel source) {
        this.verOffset = (Integer) source.readValue(Integer.class.getClassLoader());
        this.audioOutputCode = source.readString();
        this.basePicId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.port = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tVWallCode = source.readString();
        this.baseReserved = source.readString();
        this.horOffset = (Integer) source.readValue(Integer.class.getClassLoader());
        this.meshDensity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.comProtocal = (Integer) source.readValue(Integer.class.getClassLoader());
        this.devCode = source.readString();
        this.audioInputCode = source.readString();
        this.compEnable = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tVWallBelongType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tVWallName = source.readString();
        this.tvWallRows = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tvWallColumns = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sceneId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.orgCode = source.readString();
        this.clockDelay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.basePicEnable = (Integer) source.readValue(Integer.class.getClassLoader());
        this.inputType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.comId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.controlType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.iPAddress = source.readString();
        this.resolution = (Integer) source.readValue(Integer.class.getClassLoader());
        // A fresh list is needed because readList appends into the list it is given rather than
        // replacing it, and this also drops any entries the instance held before. After a round
        // trip the field is never null, since a written count of -1 adds nothing to this empty
        // list.
        this.screenInfo = new ArrayList<ScreenInfoMo>();
        // The ScreenInfoMo loader lets readList resolve each element's class as it unmarshals.
        source.readList(this.screenInfo, ScreenInfoMo.class.getClassLoader());
        // Read last, matching its position at the end of writeToParcel; it yields null if null was
        // written.
        this.tVWallBaseInfoExt = source.readParcelable(TVWallBaseInfoExt.class.getClassLoader());
    }

    public TVWallBaseInfoMo() {
    }

    /**
     * Called by CREATOR; it follows the same sequence as readFromParcel, building screenInfo as a
     * new ArrayList before readList fills it.
     */
    protected TVWallBaseInfoMo(Parcel in) {
        this.verOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.audioOutputCode = in.readString();
        this.basePicId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.port = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tVWallCode = in.readString();
        this.baseReserved = in.readString();
        this.horOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.meshDensity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comProtocal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devCode = in.readString();
        this.audioInputCode = in.readString();
        this.compEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tVWallBelongType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tVWallName = in.readString();
        this.tvWallRows = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tvWallColumns = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sceneId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orgCode = in.readString();
        this.clockDelay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.basePicEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inputType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.controlType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.iPAddress = in.readString();
        this.resolution = (Integer) in.readValue(Integer.class.getClassLoader());
        // For example, a list written with three entries yields an ArrayList of size 3 here, and a
        // null list yields size 0.
        this.screenInfo = new ArrayList<ScreenInfoMo>();
        in.readList(this.screenInfo, ScreenInfoMo.class.getClassLoader());
        this.tVWallBaseInfoExt = in.readParcelable(TVWallBaseInfoExt.class.getClassLoader());
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances from a parcel and to
     * allocate typed arrays in newArray.
     */
    public static final Parcelable.Creator<TVWallBaseInfoMo> CREATOR = new Parcelable.Creator<TVWallBaseInfoMo>() {
        @Override
        public TVWallBaseInfoMo createFromParcel(Parcel source) {
            return new TVWallBaseInfoMo(source);
        }

        @Override
        public TVWallBaseInfoMo[] newArray(int size) {
            return new TVWallBaseInfoMo[size];
        }
    };
}
