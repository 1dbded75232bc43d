/*
 * Holds eight integer timing values, four horizontal and four vertical, as a plain mutable object
 * that TVScreenInfo keeps through its stAdvancedParameters reference. Each getter returns its
 * field and each setter overwrites it with no range or sign check, so a fresh instance reads 0
 * everywhere until set.
 */
package com.dallefen.sdk3.model.tvwall;

public class AdvancedParameters {
	//水平像素总数
	int udwHorizontalTotalPixets;
	//水平同步前沿	
	int udwHorizontalSyncFrontier;
	//水平同步宽度
	int udwHorizontalSyncWidth;
	//水平同步极性
	int udwHorizontalSyncPolarity;
	//垂直像素数
	int udwVerticalTotalPixets;
	//垂直同步前沿
	int udwVerticalSyncFrontier;
	//垂直同步宽度
	int udwVerticalSyncWidth;
	//垂直同步极性
	int udwVerticalSyncPolarity;
	
	/**
	 * The fields are package-private, so other code in this package can read or change them
	 * directly, without going through these accessors.
	 */
	public int getUdwHorizontalTotalPixets() {
		return udwHorizontalTotalPixets;
	}
	/**
	 * Values are kept exactly as passed, negatives included, and no total is checked against the
	 * sync frontier or width values.
	 */
	public void setUdwHorizontalTotalPixets(int udwHorizontalTotalPixets) {
		this.udwHorizontalTotalPixets = udwHorizontalTotalPixets;
	}
	public int getUdwHorizontalSyncFrontier() {
		return udwHorizontalSyncFrontier;
	}
	public void setUdwHorizontalSyncFrontier(int udwHorizontalSyncFrontier) {
		this.udwHorizontalSyncFrontier = udwHorizontalSyncFrontier;
	}
	public int getUdwHorizontalSyncWidth() {
		return udwHorizontalSyncWidth;
	}
	public void setUdwHorizontalSyncWidth(int udwHorizontalSyncWidth) {
		this.udwHorizontalSyncWidth = udwHorizontalSyncWidth;
	}
	/**
	 * Polarity is held as a plain int like the other fields, and nothing here limits it to two
	 * values.
	 */
	public int getUdwHorizontalSyncPolarity() {
		return udwHorizontalSyncPolarity;
	}
	public void setUdwHorizontalSyncPolarity(int udwHorizontalSyncPolarity) {
		this.udwHorizontalSyncPolarity = udwHorizontalSyncPolarity;
	}
	public int getUdwVerticalTotalPixets() {
		return udwVerticalTotalPixets;
	}
	public void setUdwVerticalTotalPixets(int udwVerticalTotalPixets) {
		this.udwVerticalTotalPixets = udwVerticalTotalPixets;
	}
	public int getUdwVerticalSyncFrontier() {
		return udwVerticalSyncFrontier;
	}
	public void setUdwVerticalSyncFrontier(int udwVerticalSyncFrontier) {
		this.udwVerticalSyncFrontier = udwVerticalSyncFrontier;
	}
	public int getUdwVerticalSyncWidth() {
		return udwVerticalSyncWidth;
	}
	public void setUdwVerticalSyncWidth(int udwVerticalSyncWidth) {
		this.udwVerticalSyncWidth = udwVerticalSyncWidth;
	}
	public int getUdwVerticalSyncPolarity() {
		return udwVerticalSyncPolarity;
	}
	public void setUdwVerticalSyncPolarity(int udwVerticalSyncPolarity) {
		this.udwVerticalSyncPolarity = udwVerticalSyncPolarity;
	}
	
	
}
