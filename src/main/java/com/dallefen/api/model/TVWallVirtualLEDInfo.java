/*
 * Gson-mapped record for one virtual LED screen entry of a wall, with Position and ContentInfo as
 * nested objects. All numeric fields are primitive int, so a key missing from the JSON leaves 0,
 * which cannot be told apart from an explicit zero.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 虚拟LED屏幕列表
 */
public class TVWallVirtualLEDInfo {

    @SerializedName("TVWallCode")
    public String tVWallCode;
    @SerializedName("LEDEnable")
    public int lEDEnable;
    @SerializedName("LEDID")
    public int lEDID;
    @SerializedName("LEDType")
    public int lEDType;
    @SerializedName("Position")
    public Position position;
    @SerializedName("ReferFontGap")
    public int referFontGap;
    @SerializedName("ScrollSpeed")
    public int scrollSpeed;
    @SerializedName("LeftRightAlignment")
    public int leftRightAlignment;
    @SerializedName("UpDownAlignment")
    public int upDownAlignment;
    @SerializedName("BackTransparency")
    public int backTransparency;
    @SerializedName("BackColor")
    public int backColor;
    @SerializedName("ScrollType")
    public int scrollType;
    @SerializedName("SceneId")
    public int sceneId;
    @SerializedName("DevType")
    public int devType;
    /**
     * The capitalised field name has no effect on mapping, which follows the annotation key.
     */
    @SerializedName("Reserved")
    public String Reserved;
    @SerializedName("ContentInfo")
    public ContentInfo contentInfo;

}
