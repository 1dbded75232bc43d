/*
 * Describes one preset bound to a set of reused windows: bind and preset IDs, a polling interval
 * in seconds, run state, an enable flag and the window ID list. The constructor creates the list
 * empty. clone() gives each copy its own list, so adding or removing windows in one copy does not
 * reach the other.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;

/**
 * 功能: 窗口与预案关联信息
 */
public class BindWndSequenceBean implements Cloneable {


    private int bindID;      //绑定ID（取值范围：1~100000）
    private int sequenceID;      //预案ID（取值范围：1~100）
    private int intervalTime;    //轮询间隔时间，单位:秒
    private int sequenceStatus;  //预案状态取值 0：停止，1：开始，2：暂停
    /**
     * Kept apart from wndIDList, and nothing here changes it when the list grows or shrinks.
     */
    private int wndNum;          //复用窗口个数
    private boolean enable;     //是否启用，没有播放权限时显示为禁用状态
    private ArrayList<MutableIntegerBean> wndIDList;    //复用窗口ID列表,wndID应对应到本地维护的电视墙结构体窗口ID

    public BindWndSequenceBean() {
        wndIDList = new ArrayList<>();
    }

    public int getBindID() {
        return bindID;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setBindID(int bindID) {
        this.bindID = bindID;
    }

    public int getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(int sequenceID) {
        this.sequenceID = sequenceID;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getSequenceStatus() {
        return sequenceStatus;
    }

    public void setSequenceStatus(int sequenceStatus) {
        this.sequenceStatus = sequenceStatus;
    }

    public int getWndNum() {
        return wndNum;
    }

    public void setWndNum(int wndNum) {
        this.wndNum = wndNum;
    }

    public ArrayList<MutableIntegerBean> getWndIDList() {
        return wndIDList;
    }

    public void setWndIDList(ArrayList<MutableIntegerBean> wndIDList) {
        this.wndIDList = wndIDList;
    }

    @Override
    public String toString() {
        // Leaves out the enable flag.
        return "BindWndSequenceBean{" +
                "bindID=" + bindID +
                ", sequenceID=" + sequenceID +
                ", intervalTime=" + intervalTime +
                ", sequenceStatus=" + sequenceStatus +
                ", wndNum=" + wndNum +
                ", wndIDList=" + wndIDList +
                '}';
    }

    @Override
    public BindWndSequenceBean clone() {
        BindWndSequenceBean bean = null;
        try {
            bean = (BindWndSequenceBean) super.clone();
            // The new list holds the same element objects as the original, so changing an
            // element's value is seen by both copies, while adding or removing entries is not.
            ArrayList<MutableIntegerBean> list = new ArrayList<>();
            list.addAll(wndIDList);
            bean.setWndIDList(list);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
