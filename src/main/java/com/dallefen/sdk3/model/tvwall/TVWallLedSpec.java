/*
 * Links a screen port to its LED resolution; the Resolution is stored by reference and is null
 * until set.
 */
package com.dallefen.sdk3.model.tvwall;

public class TVWallLedSpec {
	//屏端口
	int udwScreenID;
	//LED屏分辨率
	Resolution stResolution;
	public int getUdwScreenID() {
		return udwScreenID;
	}
	public void setUdwScreenID(int udwScreenID) {
		this.udwScreenID = udwScreenID;
	}
	public Resolution getStResolution() {
		return stResolution;
	}
	public void setStResolution(Resolution stResolution) {
		this.stResolution = stResolution;
	}
	
	
	
}
