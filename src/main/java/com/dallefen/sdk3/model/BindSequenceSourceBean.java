/*
 * Holds the link between one window and a list of signal sources: a window ID, a source count and
 * the source entries themselves. toString prints all three, and each entry prints through its own
 * toString.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;

/**
 * 功能: 绑定信号源关联信息
 */
public class BindSequenceSourceBean {

    private int wndID;         //窗口ID（取值范围：1~100）
    /**
     * Stored apart from the list, and nothing here updates it when entries are added or removed,
     * so callers keep the two in step.
     */
    private int sourceSize;     //信号源信息个数
    private ArrayList<SequenceSourceInfoBean> sequenceSourceInfoList;//信号源信息结构体数组

    public BindSequenceSourceBean() {
        // The list starts empty, so the getter returns null only if a caller passes null to the
        // setter.
        sequenceSourceInfoList = new ArrayList<>();
    }

    public int getWndID() {
        return wndID;
    }

    public void setWndID(int wndID) {
        this.wndID = wndID;
    }

    public int getSourceSize() {
        return sourceSize;
    }

    public void setSourceSize(int sourceSize) {
        this.sourceSize = sourceSize;
    }

    public ArrayList<SequenceSourceInfoBean> getSequenceSourceInfoList() {
        return sequenceSourceInfoList;
    }

    public void setSequenceSourceInfoList(ArrayList<SequenceSourceInfoBean> sequenceSourceInfoList) {
        this.sequenceSourceInfoList = sequenceSourceInfoList;
    }

    @Override
    public String toString() {
        return "BindSequenceSourceBean{" +
                "wndID=" + wndID +
                ", sourceSize=" + sourceSize +
                ", sequenceSourceInfoList=" + sequenceSourceInfoList +
                '}';
    }
}
