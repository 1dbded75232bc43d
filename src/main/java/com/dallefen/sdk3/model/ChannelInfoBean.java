package com.dallefen.sdk3.model;

import java.util.ArrayList;

public class ChannelInfoBean {

    public String channelName;          // 通道名
    public String channelCode;                  // 人读编号
    public int channelID;                      // 通道编码
    public int channelRight;                   // 通道权限
    public int channelStatus;                  // 通道状态
    public int maxStreamNum;                   // 通道流数量
    public int channelIndex;                   // 通道参数索引号
    public ArrayList<StreamFormatBean> streamFormatList;
    public int orgID;                          // 组织ID
    public int deviceID;                      // 设备ID
    public String deviceName;               // 设备名称
    public int accessProto;                    // 接入协议,0 未知协议 1 Onvif 8400 2 国标
    public boolean ptzSupported;               // 是否支持云台
    public int transportMode;                 // 传输协议 0 RTP 1 TCP 2 UDP 3 国标传输协议
    /**
     * This is a String, not an int, so code comparing it against the listed numeric values must
     * parse it first.
     */
    public String permission;                 // 1-查看, 2-录像回放, 4-下载, 8-远程回放
    public int isPlayback;
    public ArrayList<MutableIntegerBean> layoutCaps;
    public String rtspUrl;
    public int audioResID;

    /**
     * Both lists start empty and isPlayback starts at 0. String fields stay null until set.
     */
    public ChannelInfoBean() {
        streamFormatList = new ArrayList<>();
        layoutCaps = new ArrayList<>();
        isPlayback = 0;
    }

}
