/*
 * Maps one window of a wall layout from the annotated JSON keys, with a Position rectangle, the
 * owning wall's code and the CamUnitInfo streams it shows; every field is public for direct
 * access.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MosaicScreenInfo {
    @SerializedName("Position")
    public Position position;//窗口位置

    @SerializedName("SplitType")
    public int splitType;//轮训、还是1窗口，4宫格之类

    @SerializedName("TVWallCode")
    public String tVWallCode;

    @SerializedName("CamUnitInfo")
    public List<CamUnitInfo> camUnitInfo;//码流

    @SerializedName("WindowReserved")
    public String windowReserved;//窗口预留

    @SerializedName("WindowCode")
    public String windowCode;//窗口编号

    @SerializedName("Level")
    public int level;

    @SerializedName("Transparency")
    public int transparency;//窗口透明可设
}
