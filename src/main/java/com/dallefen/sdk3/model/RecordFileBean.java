package com.dallefen.sdk3.model;

/**
 * 功能:视频文件文件信息
 */
public class RecordFileBean {

    public String szFileName;       //录像文件名
    public long tBeginTime;         //录像开始时间
    public long tEndTime;           //录像结束时间
    public int udwServerID;        //视频服务器ID
    public int udwFileSize;        //文件大小 单位M
    public int dwFileType;         //文件类型    0：无录像  //1：普通录像  //2：报警录像  //3：自定义标记 //4：图片
    public int byFileType;         //0：smap录像  1：mp4录像
    public String   url;
    public int type;               //地址类型 (0:本地录像，1：中心录像)

    /**
     * True only when type is exactly 1. The default 0 and any other value count as not center.
     */
    public boolean isCenterRecorder(){
        return type== 1;
    }
}
