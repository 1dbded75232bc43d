/*
 * Width and height in pixels, both 0 until set; TVScreenInfo and TVWallLedSpec each refer to one.
 */
package com.dallefen.sdk3.model.tvwall;

public class Resolution {

	//宽像素
	int udwWidth;
	//高像素
	int udwHeight;
	public int getUdwWidth() {
		return udwWidth;
	}
	public void setUdwWidth(int udwWidth) {
		this.udwWidth = udwWidth;
	}
	public int getUdwHeight() {
		return udwHeight;
	}
	public void setUdwHeight(int udwHeight) {
		this.udwHeight = udwHeight;
	}
	
	
}
