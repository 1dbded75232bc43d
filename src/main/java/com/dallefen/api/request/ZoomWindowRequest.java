/*
 * Window request body with the same JSON keys as CreateWindowResult's ResultBean except
 * SingleWinLockStatus, exposed through plain getters and setters. Every number is a boxed Integer,
 * so a field that is never set stays null. Gson drops null fields by default when serializing, so
 * that key is left out of the JSON. WindowInfo differs here, because its int fields always write a
 * value.
 */
package com.dallefen.api.request;

import com.google.gson.annotations.SerializedName;
import com.dallefen.api.model.CamUnitInfo;
import com.dallefen.api.model.Position;

import java.util.List;

public class ZoomWindowRequest {

    @SerializedName(value = "CamUnitInfo")
    private List<CamUnitInfo> camUnitInfo;
    @SerializedName(value = "Position")
    private Position position;
    /**
     * Null unless set, whereas WindowInfo.level is always written as an int, 0 by default.
     */
    @SerializedName(value = "Level")
    private Integer level;
    @SerializedName(value = "Transparency")
    private Integer transparency;
    @SerializedName(value = "WindowCode")
    private String windowCode;
    @SerializedName(value = "IsUsedAlarm")
    private Integer isUsedAlarm;
    /**
     * The JSON key is TVWallCode, and the accessors getTVWallCode and setTVWallCode follow the
     * key's capitalisation rather than the field name.
     */
    @SerializedName(value = "TVWallCode")
    private String tVWallCode;
    /**
     * Has no default, whereas WindowInfo starts SplitType at 1, so leaving this unset omits the
     * key instead of sending 1.
     */
    @SerializedName(value = "SplitType")
    private Integer splitType;
    @SerializedName(value = "WindowReserved")
    private String windowReserved;
    /**
     * Stored and returned unchanged; nothing in this class relates it to SplitType or ZoomMode.
     */
    @SerializedName(value = "ZoomSplitNum")
    private Integer zoomSplitNum;
    @SerializedName(value = "ZoomMode")
    private Integer zoomMode;

    public Integer getTransparency() {
        return transparency;
    }

    public void setTransparency(Integer transparency) {
        this.transparency = transparency;
    }

    public String getWindowCode() {
        return windowCode;
    }

    public void setWindowCode(String windowCode) {
        this.windowCode = windowCode;
    }

    public List<CamUnitInfo> getCamUnitInfo() {
        return camUnitInfo;
    }

    public void setCamUnitInfo(List<CamUnitInfo> camUnitInfo) {
        this.camUnitInfo = camUnitInfo;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Integer getSplitType() {
        return splitType;
    }

    public void setSplitType(Integer splitType) {
        this.splitType = splitType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getTVWallCode() {
        return tVWallCode;
    }

    public void setTVWallCode(String tVWallCode) {
        this.tVWallCode = tVWallCode;
    }

    public String getWindowReserved() {
        return windowReserved;
    }

    public void setWindowReserved(String windowReserved) {
        this.windowReserved = windowReserved;
    }


    public Integer getZoomSplitNum() {
        return zoomSplitNum;
    }

    public void setZoomSplitNum(Integer zoomSplitNum) {
        this.zoomSplitNum = zoomSplitNum;
    }

    public Integer getZoomMode() {
        return zoomMode;
    }

    public void setZoomMode(Integer zoomMode) {
        this.zoomMode = zoomMode;
    }

    public Integer getIsUsedAlarm() {
        return isUsedAlarm;
    }

    public void setIsUsedAlarm(Integer isUsedAlarm) {
        this.isUsedAlarm = isUsedAlarm;
    }
}
