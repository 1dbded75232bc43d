/*
 * Gson-mapped entry for one wall background picture; its fields are private with no accessors, so
 * only reflection, as Gson uses, reads or writes them.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 底图列表
 */
public class TVWallBasePicInfo {
    @SerializedName("TVWallCode")
    private String tVWallCode;
    @SerializedName("SceneID")
    private int cceneID;
    @SerializedName("Position")
    private Position position;
    @SerializedName("BaseInfo")
    private int baseInfo;
    @SerializedName("BasePicName")
    private String basePicName;
    @SerializedName("BasePicPath")
    private String basePicPath;
    @SerializedName("BasePicReserved")
    private String basePicReserved;
}
