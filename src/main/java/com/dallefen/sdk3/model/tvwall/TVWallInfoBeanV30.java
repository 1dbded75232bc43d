/*
 * Describes one TV wall through accessors: identity, name, display order, a nested TVScreenInfo,
 * and per-screen format, LED and video-out details, each paired with a count. Each detail field
 * holds a single object, not a list, so the counts and these objects are set independently and
 * nothing here keeps them consistent. All reference fields are null and all int fields are 0 until
 * set.
 */
package com.dallefen.sdk3.model.tvwall;

public class TVWallInfoBeanV30 {
	//电视墙ID
	int udwTVWallID;
	//电视墙码 
	String szTVWallCode;
	//电视墙名称
	String szName;
	//显示顺序号
	int udwOrderNo;
	//电视墙信息
	TVScreenInfo stScreenInfo;
	//预定义格式数量
	int udwFormatSpecNum;
	//具体参数
	PastFormatSpec pastFormatSpec;
	//LED屏数量
	int udwLedSpecNum;
	//具体参数
	TVWallLedSpec pastLedSpec;
	//物理接口数量
	int udwVideoOutNum;
	//具体参数
	TVWallVideoOut pastVideoOut;
	//电视墙类型
	int udwTVWallType;
	//管理设备ID
	int dwXWDeviceID;
	//缩放开关
	int udwZoomEnabled;			

	public int getUdwTVWallID() {
		return udwTVWallID;
	}
	public void setUdwTVWallID(int udwTVWallID) {
		this.udwTVWallID = udwTVWallID;
	}
	public String getSzTVWallCode() {
		return szTVWallCode;
	}
	public void setSzTVWallCode(String szTVWallCode) {
		this.szTVWallCode = szTVWallCode;
	}
	public String getSzName() {
		return szName;
	}
	public void setSzName(String szName) {
		this.szName = szName;
	}
	public int getUdwOrderNo() {
		return udwOrderNo;
	}
	public void setUdwOrderNo(int udwOrderNo) {
		this.udwOrderNo = udwOrderNo;
	}
	public TVScreenInfo getStScreenInfo() {
		return stScreenInfo;
	}
	public void setStScreenInfo(TVScreenInfo stScreenInfo) {
		this.stScreenInfo = stScreenInfo;
	}
	public int getUdwFormatSpecNum() {
		return udwFormatSpecNum;
	}
	public void setUdwFormatSpecNum(int udwFormatSpecNum) {
		this.udwFormatSpecNum = udwFormatSpecNum;
	}
	/**
	 * Returns whatever single PastFormatSpec was last stored, even when udwFormatSpecNum is 0 or
	 * greater than 1.
	 */
	public PastFormatSpec getPastFormatSpec() {
		return pastFormatSpec;
	}
	public void setPastFormatSpec(PastFormatSpec pastFormatSpec) {
		this.pastFormatSpec = pastFormatSpec;
	}
	public int getUdwLedSpecNum() {
		return udwLedSpecNum;
	}
	public void setUdwLedSpecNum(int udwLedSpecNum) {
		this.udwLedSpecNum = udwLedSpecNum;
	}
	/**
	 * Same pairing as pastFormatSpec: udwLedSpecNum is not checked against this one TVWallLedSpec.
	 */
	public TVWallLedSpec getPastLedSpec() {
		return pastLedSpec;
	}
	public void setPastLedSpec(TVWallLedSpec pastLedSpec) {
		this.pastLedSpec = pastLedSpec;
	}
	public int getUdwVideoOutNum() {
		return udwVideoOutNum;
	}
	public void setUdwVideoOutNum(int udwVideoOutNum) {
		this.udwVideoOutNum = udwVideoOutNum;
	}
	/**
	 * Same pairing: udwVideoOutNum is a separate value from this one TVWallVideoOut.
	 */
	public TVWallVideoOut getPastVideoOut() {
		return pastVideoOut;
	}
	public void setPastVideoOut(TVWallVideoOut pastVideoOut) {
		this.pastVideoOut = pastVideoOut;
	}
	public int getUdwTVWallType() {
		return udwTVWallType;
	}
	public void setUdwTVWallType(int udwTVWallType) {
		this.udwTVWallType = udwTVWallType;
	}
	public int getDwXWDeviceID() {
		return dwXWDeviceID;
	}
	public void setDwXWDeviceID(int dwXWDeviceID) {
		this.dwXWDeviceID = dwXWDeviceID;
	}
	/**
	 * Stored as an int rather than a boolean, and any value is accepted.
	 */
	public int getUdwZoomEnabled() {
		return udwZoomEnabled;
	}
	public void setUdwZoomEnabled(int udwZoomEnabled) {
		this.udwZoomEnabled = udwZoomEnabled;
	}
	
	
	
	
}
