/*
 * Maps a physical interface number to its corresponding screen port; both fields read 0 until set.
 */
package com.dallefen.sdk3.model.tvwall;

public class TVWallVideoOut {
	//物理接口
	int udwVideoOutID;
	//对应的屏端口
	int udwScreenID;
	public int getUdwScreenID() {
		return udwScreenID;
	}
	public void setUdwScreenID(int udwScreenID) {
		this.udwScreenID = udwScreenID;
	}
	public int getUdwVideoOutID() {
		return udwVideoOutID;
	}
	public void setUdwVideoOutID(int udwVideoOutID) {
		this.udwVideoOutID = udwVideoOutID;
	}
	
	
	
}
