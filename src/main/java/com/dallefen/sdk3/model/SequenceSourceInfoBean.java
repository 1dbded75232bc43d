/*
 * Describes one signal source inside a preset: storage interval, preset point, input number or
 * RTSP URL, and stream settings. Every field is private and is read only by toString. toString
 * prints the fields in declaration order and puts the URL in quotes.
 */
package com.dallefen.sdk3.model;

/**
 * 功能: 信号源信息
 */
public class SequenceSourceInfoBean {


    private int intecal;   //存储间隔时间 0:不存储,存储的到第一个
    private int preset;    // |-2 | 存储到InspectTime 指的预置点
    private int videoInID;       //视频源编号
    private String realplayURL;         //RTSP协议URL地址
    private int streamID;          //目前取值范围 0-1
    private int transProtocol;      //取值0：TCPRTP流，1：UDP流
    private int multicast;      //是否为组播流，取值 0：否；1：是
    private int playType;          //设备链接模式 0: 设备主动登录 ,1:深度融合设备上报，其他：未定义
    private int manageType;      //0:stream 1:realplayurl

    /**
     * Assigns nothing, so every int starts at 0 and realplayURL starts as null.
     */
    public SequenceSourceInfoBean() {

    }

    @Override
    public String toString() {
        return "SequenceSourceInfoBean{" +
                "intecal=" + intecal +
                ", preset=" + preset +
                ", videoInID=" + videoInID +
                ", realplayURL='" + realplayURL + '\'' +
                ", streamID=" + streamID +
                ", transProtocol=" + transProtocol +
                ", multicast=" + multicast +
                ", playType=" + playType +
                ", manageType=" + manageType +
                '}';
    }
}
