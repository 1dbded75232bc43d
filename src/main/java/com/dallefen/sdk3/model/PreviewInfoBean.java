/*
 * Collects the settings for one preview or playback request: channel or RTSP URL, stream type,
 * time range, link mode, target window handle, stream mode, distribution options, SDK type and
 * user ID. Some fields are public and also have get/set pairs. channelID, sreamType and linkMode
 * are private, so they can be reached only through their accessors. A new object has urlType 0
 * (channel number), stream type 0 (main), link mode 0 (tcp rtp over rtsp) and stream mode 0
 * (live).
 */
package com.dallefen.sdk3.model;

public class PreviewInfoBean {

    public int urlType;// =0   0:写视频通道号 1：写rtsp地址
    public int loginType;//登录类型 0：email登录  1：email免密登录  2：第三方web登录
    private int channelID;
    private int sreamType;// =0    0：主流   1：子流
    /**
     * Nothing in this class checks that beginTime comes before endTime.
     */
    public long beginTime;
    public long endTime;
    private int linkMode;// = 0  0：tcp rtp over rtsp    1：udp    2：多播   3：rtp tcp
    /**
     * Holds a native window handle as a long, which is 0 until set.
     */
    public long hPlayWnd;
    public int fluency; //Rtsp 检测超时时间 PS流获取超时时间 暂时不用
    public int streamMode;// =0  0：实况 1：回看 2：下载  6：语音对讲
    public int liveMode;//   =0   0：前端媒体库检索 1：中心媒体库检索
    public int distribution;//              分发模式 0：无分发 1：平台分发
    public int allowDistribution;//         是否允许分发 0：不允许 1：允许
    public int transType;//                 分片传输模式  默认0  1：允许分片
    public boolean bFastRealPlay;
    /**
     * Has no values listed here; PlayHandleBean carries a field with the same name and type.
     */
    public int sdkType;
    public long luserID;
    /**
     * isPlayback and rtspUrl are public with no accessors, so code that uses only the get/set
     * methods never reaches them.
     */
    public int isPlayback;
    public String rtspUrl;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public int getSreamType() {
        return sreamType;
    }

    public void setSreamType(int sreamType) {
        this.sreamType = sreamType;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public long gethPlayWnd() {
        return hPlayWnd;
    }

    public void sethPlayWnd(long hPlayWnd) {
        this.hPlayWnd = hPlayWnd;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(int streamMode) {
        this.streamMode = streamMode;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public int getAllowDistribution() {
        return allowDistribution;
    }

    public void setAllowDistribution(int allowDistribution) {
        this.allowDistribution = allowDistribution;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public boolean isbFastRealPlay() {
        return bFastRealPlay;
    }

    public void setbFastRealPlay(boolean bFastRealPlay) {
        this.bFastRealPlay = bFastRealPlay;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }


    /**
     * Each assignment sets the value Java already gives an int field, so it records the default
     * rather than changing it.
     */
    public PreviewInfoBean() {
        this.urlType = 0;
        this.loginType = 0;
        this.sreamType = 0;
        this.linkMode = 0;
        this.streamMode = 0;
    }


    public long getLuserID() {
        return luserID;
    }

    public void setLuserID(long luserID) {
        this.luserID = luserID;
    }



}
