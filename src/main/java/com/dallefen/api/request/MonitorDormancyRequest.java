/*
 * Capitalised public fields; DelayTime and IsCountdownEnable default to 0.
 */
package com.dallefen.api.request;

public class MonitorDormancyRequest {

    public String TVWallCode;
    public int ManualOperateType;
    public int DelayTime = 0;
    public int IsCountdownEnable = 0;


}
