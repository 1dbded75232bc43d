/*
 * Gson target for the Result object of a wall information response. It ties together the device
 * code, the Parcelable base configuration and the lists of background pictures, mosaic screens and
 * virtual LED screens.
 */
package com.dallefen.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 大屏信息
 */
public class TVWallInfo {


    @SerializedName("DevCode")
    public String devCode;

    @SerializedName("BaseInfo")
    public TVWallBaseInfoMo baseInfo;
    @SerializedName("IsAutoAdsorbent")
    public int isAutoAdsorbent;
    @SerializedName("TVWallPollStatus")
    public int tVWallPollStatus;
    /**
     * This is an Integer, unlike the int counts around it, so a missing key reads as null rather
     * than 0.
     */
    @SerializedName("WindowsNum")
    public Integer windowsNum;
    @SerializedName("BasePicNum")
    public int basePicNum;
    @SerializedName("AllReserved")
    public String allReserved;
    @SerializedName("TVWallBasePicInfo")
    public List<TVWallBasePicInfo> tVWallBasePicInfo;
    @SerializedName("MosaicScreenInfo")
    public List<MosaicScreenInfo> mosaicScreenInfo;
    @SerializedName("TVWallVirtualLEDInfo")
    public List<TVWallVirtualLEDInfo> tVWallVirtualLEDInfo;

}
