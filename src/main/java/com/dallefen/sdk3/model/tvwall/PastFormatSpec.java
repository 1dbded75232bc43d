/*
 * Pairs a screen port number with an integer format code and a format string; TVWallInfoBeanV30
 * holds one through pastFormatSpec.
 */
package com.dallefen.sdk3.model.tvwall;

public class PastFormatSpec {
	//屏端口
	int udwScreenID;
	//格式
	int udwFormat;
	//预定义格式
	String szFormat;
	public int getUdwScreenID() {
		return udwScreenID;
	}
	public void setUdwScreenID(int udwScreenID) {
		this.udwScreenID = udwScreenID;
	}
	public int getUdwFormat() {
		return udwFormat;
	}
	public void setUdwFormat(int udwFormat) {
		this.udwFormat = udwFormat;
	}
	public String getSzFormat() {
		return szFormat;
	}
	/**
	 * Stores the string reference as given, so null stays null.
	 */
	public void setSzFormat(String szFormat) {
		this.szFormat = szFormat;
	};
	
	
	
}
