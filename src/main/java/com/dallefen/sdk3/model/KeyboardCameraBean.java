package com.dallefen.sdk3.model;

public class KeyboardCameraBean {
    public String szChnName;            //摄像头名称
    public int udwChnCode;              //摄像头人读编码(语音情景可以用的到)
    public int udwKeyID;                //按键索引
    /**
     * Not checked, and the default 0 matches neither listed type.
     */
    public int udwStreamType;           //码流类型(1 实时 2 录像)
    public String szOrgName;            //业务系统用户名称
    public int udwOrgID;                //业务系统组织ID
    public int udwChnID;                //摄像头ID
    public int udwChnStatus;            //摄像头状态
}
