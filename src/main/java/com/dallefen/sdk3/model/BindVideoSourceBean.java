/*
 * Carries the parameters for binding one video source to one pane of one window on one video wall.
 * The wall, window and pane IDs pick the target. The source is given either by an input number
 * with stream settings or by an RTSP URL, as manageType notes. Fields are plain ints plus one
 * String, with get/set pairs and no checks, so the ranges noted beside each field hold only if
 * callers keep them.
 */
package com.dallefen.sdk3.model;

/**
 * 功能: 绑定信号源关联信息
 */
public class BindVideoSourceBean {

    /**
     * A new object starts at 0, which is outside the noted 1~100000 range, so an unset wall ID can
     * be told apart from a set one.
     */
    private int wallID;         //电视墙ID（取值范围：1~100000）ID一定要对应到本地维护的电视墙结构体电视墙ID（ 一次最多只能操作一个电视墙）；
    private int wndID; //窗口ID（取值范围：1~100）ID一定要对应到本地维护的电视墙结构体窗口ID（ 一次最多只能操作一个窗口）；
    private int panelID;     //多画面ID（取值范围：1~100）
    private int videoInID;       //视频源编号
    private String realplayURL;         //RTSP协议URL地址
    /**
     * A new object starts at 0, which already lies inside the noted 0-1 range.
     */
    private int streamID;          //目前取值范围 0-1
    private int transProtocol;      //取值0：TCPRTP流，1：UDP流
    private int multicast;      //是否为组播流，取值 0：否；1：是
    private int playType;          //设备链接模式 0: 设备主动登录 ,1:深度融合设备上报，其他：未定义
    private int decodeType;      //解码类型 0x0系统默认
    private int manageType;      //0x0 stream  0x1 realplayurl

    public int getWallID() {
        return wallID;
    }

    public void setWallID(int wallID) {
        this.wallID = wallID;
    }

    public int getWndID() {
        return wndID;
    }

    public void setWndID(int wndID) {
        this.wndID = wndID;
    }

    public int getPanelID() {
        return panelID;
    }

    public void setPanelID(int panelID) {
        this.panelID = panelID;
    }

    public int getVideoInID() {
        return videoInID;
    }

    public void setVideoInID(int videoInID) {
        this.videoInID = videoInID;
    }

    public String getRealplayURL() {
        return realplayURL;
    }

    public void setRealplayURL(String realplayURL) {
        this.realplayURL = realplayURL;
    }

    public int getStreamID() {
        return streamID;
    }

    public void setStreamID(int streamID) {
        this.streamID = streamID;
    }

    public int getTransProtocol() {
        return transProtocol;
    }

    public void setTransProtocol(int transProtocol) {
        this.transProtocol = transProtocol;
    }

    public int getMulticast() {
        return multicast;
    }

    public void setMulticast(int multicast) {
        this.multicast = multicast;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public int getManageType() {
        return manageType;
    }

    public void setManageType(int manageType) {
        this.manageType = manageType;
    }

    @Override
    public String toString() {
        // Wraps realplayURL in single quotes, so an unset URL prints as 'null' and an empty one as
        // '', and the two can be told apart in logs.
        return "BindVideoSourceBean{" +
                "wallID=" + wallID +
                ", wndID=" + wndID +
                ", panelID=" + panelID +
                ", videoInID=" + videoInID +
                ", realplayURL='" + realplayURL + '\'' +
                ", streamID=" + streamID +
                ", transProtocol=" + transProtocol +
                ", multicast=" + multicast +
                ", playType=" + playType +
                ", decodeType=" + decodeType +
                ", manageType=" + manageType +
                '}';
    }
}
