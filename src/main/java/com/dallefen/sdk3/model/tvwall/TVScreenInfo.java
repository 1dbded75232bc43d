/*
 * Describes one wall's layout: row and column counts, a format code and string, a custom
 * Resolution, and optional AdvancedParameters gated by a boolean. TVWallInfoBeanV30 holds it as
 * stScreenInfo.
 */
package com.dallefen.sdk3.model.tvwall;

public class TVScreenInfo {
	//拼接行数
	int udwRowNum;
	//拼接列数
	int udwColNum;
	//格式
	int udwFormat;
	//预定义格式
	String szFormat;
	//定制分辨率
	Resolution stResolution;
	//是否支持高级参数
	boolean bAdvancedParametersEffect;
	//高级参数
	AdvancedParameters stAdvancedParameters;
	public int getUdwRowNum() {
		return udwRowNum;
	}
	public void setUdwRowNum(int udwRowNum) {
		this.udwRowNum = udwRowNum;
	}
	public int getUdwColNum() {
		return udwColNum;
	}
	public void setUdwColNum(int udwColNum) {
		this.udwColNum = udwColNum;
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
	public void setSzFormat(String szFormat) {
		this.szFormat = szFormat;
	}
	public Resolution getStResolution() {
		return stResolution;
	}
	/**
	 * The reference is stored, not copied, so later changes to the passed Resolution show through
	 * this object; it is null until set.
	 */
	public void setStResolution(Resolution stResolution) {
		this.stResolution = stResolution;
	}
	public boolean isbAdvancedParametersEffect() {
		return bAdvancedParametersEffect;
	}
	/**
	 * Defaults to false and is not linked to stAdvancedParameters, which can be null however this
	 * flag is set.
	 */
	public void setbAdvancedParametersEffect(boolean bAdvancedParametersEffect) {
		this.bAdvancedParametersEffect = bAdvancedParametersEffect;
	}
	public AdvancedParameters getStAdvancedParameters() {
		return stAdvancedParameters;
	}
	public void setStAdvancedParameters(AdvancedParameters stAdvancedParameters) {
		this.stAdvancedParameters = stAdvancedParameters;
	}
	
	
	
}
