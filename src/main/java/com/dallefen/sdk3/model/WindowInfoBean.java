/*
 * Describes one window as a mutable record of nineteen fields: mostly ints that default to zero,
 * plus a name and a list of WindowPaneInfoBean entries. Windows compare by layer alone through
 * compareTo, so sorting a list of them orders it by windowLayer ascending. clone produces a
 * shallow copy that shares the pane list with the original, and toString summarizes that list by
 * its size rather than its contents.
 */
package com.dallefen.sdk3.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WindowInfoBean implements Comparable<WindowInfoBean>, Cloneable, Serializable {
    /**
     * Int fields default to zero and windowName to null; setters store values without range
     * checks, and the area corners are not checked for ordering.
     */
    private int windowID = 0;
    private int windowModifyCmd = 0;
    private String windowName;
    private int windowPaneMod = 0;
    private int windowLayer = 0;
    private int windowTransparency = 0;
    private int windowAreaTopLeftX = 0;
    private int windowAreaTopLeftY = 0;
    private int windowAreaBottomRightX = 0;
    private int windowAreaBottomRightY = 0;
    private int windowZoomType = 0;
    private int windowSplitIndex = 0;
    private int windowSchemeResID = 0;
    private int windowSeqStatus = 0;
    /**
     * windowPaneSize is an independent int: nothing sets it from windowPaneInfoList or checks that
     * the two agree, so a bean can report a size of 4 while holding 2 panes.
     */
    private int windowPaneSize = 0;
    /**
     * Created eagerly, so a new bean's list is empty rather than null; setWindowPaneInfoList(null)
     * replaces it, after which toString throws NullPointerException because it calls size().
     */
    private ArrayList<WindowPaneInfoBean> windowPaneInfoList = new ArrayList<WindowPaneInfoBean>();
    private int windowType = 0;
    private int windowDChlID = 0;
    private int windowStatus = 0;

    public int getWindowID() {
        return windowID;
    }

    public void setWindowID(int windowID) {
        this.windowID = windowID;
    }

    public int getWindowModifyCmd() {
        return windowModifyCmd;
    }

    public void setWindowModifyCmd(int windowModifyCmd) {
        this.windowModifyCmd = windowModifyCmd;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public int getWindowPaneMod() {
        return windowPaneMod;
    }

    public void setWindowPaneMod(int windowPaneMod) {
        this.windowPaneMod = windowPaneMod;
    }

    public int getWindowLayer() {
        return windowLayer;
    }

    public void setWindowLayer(int windowLayer) {
        this.windowLayer = windowLayer;
    }

    public int getWindowTransparency() {
        return windowTransparency;
    }

    public void setWindowTransparency(int windowTransparency) {
        this.windowTransparency = windowTransparency;
    }

    public int getWindowAreaTopLeftX() {
        return windowAreaTopLeftX;
    }

    public void setWindowAreaTopLeftX(int windowAreaTopLeftX) {
        this.windowAreaTopLeftX = windowAreaTopLeftX;
    }

    public int getWindowAreaTopLeftY() {
        return windowAreaTopLeftY;
    }

    public void setWindowAreaTopLeftY(int windowAreaTopLeftY) {
        this.windowAreaTopLeftY = windowAreaTopLeftY;
    }

    public int getWindowAreaBottomRightX() {
        return windowAreaBottomRightX;
    }

    public void setWindowAreaBottomRightX(int windowAreaBottomRightX) {
        this.windowAreaBottomRightX = windowAreaBottomRightX;
    }

    public int getWindowAreaBottomRightY() {
        return windowAreaBottomRightY;
    }

    public void setWindowAreaBottomRightY(int windowAreaBottomRightY) {
        this.windowAreaBottomRightY = windowAreaBottomRightY;
    }

    public int getWindowZoomType() {
        return windowZoomType;
    }

    public void setWindowZoomType(int windowZoomType) {
        this.windowZoomType = windowZoomType;
    }

    public int getWindowSplitIndex() {
        return windowSplitIndex;
    }

    public void setWindowSplitIndex(int windowSplitIndex) {
        this.windowSplitIndex = windowSplitIndex;
    }

    public int getWindowSchemeResID() {
        return windowSchemeResID;
    }

    public void setWindowSchemeResID(int windowSchemeResID) {
        this.windowSchemeResID = windowSchemeResID;
    }

    public int getWindowSeqStatus() {
        return windowSeqStatus;
    }

    public void setWindowSeqStatus(int windowSeqStatus) {
        this.windowSeqStatus = windowSeqStatus;
    }

    public int getWindowPaneSize() {
        return windowPaneSize;
    }

    public void setWindowPaneSize(int windowPaneSize) {
        this.windowPaneSize = windowPaneSize;
    }

    /**
     * Returns the live list, not a copy, so adding or removing panes through the result changes
     * this bean and any shallow clone that shares the list.
     */
    public ArrayList<WindowPaneInfoBean> getWindowPaneInfoList() {
        return windowPaneInfoList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setWindowPaneInfoList(ArrayList<WindowPaneInfoBean> windowPaneInfoList) {
        this.windowPaneInfoList = windowPaneInfoList;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getWindowDChlID() {
        return windowDChlID;
    }

    public void setWindowDChlID(int windowDChlID) {
        this.windowDChlID = windowDChlID;
    }

    public int getWindowStatus() {
        return windowStatus;
    }

    public void setWindowStatus(int windowStatus) {
        this.windowStatus = windowStatus;
    }

    /**
     * Prints the pane list only as its element count, so a bean holding three panes shows
     * windowPaneInfoList=3; windowName is quoted and prints as 'null' when unset.
     */
    @Override
    public String toString() {
        return "WindowInfoBean{" +
                "windowID=" + windowID +
                ", windowModifyCmd=" + windowModifyCmd +
                ", windowName='" + windowName + '\'' +
                ", windowPaneMod=" + windowPaneMod +
                ", windowLayer=" + windowLayer +
                ", windowTransparency=" + windowTransparency +
                ", windowAreaTopLeftX=" + windowAreaTopLeftX +
                ", windowAreaTopLeftY=" + windowAreaTopLeftY +
                ", windowAreaBottomRightX=" + windowAreaBottomRightX +
                ", windowAreaBottomRightY=" + windowAreaBottomRightY +
                ", windowZoomType=" + windowZoomType +
                ", windowSplitIndex=" + windowSplitIndex +
                ", windowSchemeResID=" + windowSchemeResID +
                ", windowSeqStatus=" + windowSeqStatus +
                ", windowPaneSize=" + windowPaneSize +
                ", windowPaneInfoList=" + windowPaneInfoList.size() +
                ", windowType=" + windowType +
                ", windowDChlID=" + windowDChlID +
                ", windowStatus=" + windowStatus +
                '}';
    }

    /**
     * Orders by windowLayer only: layer 2 against layer 5 returns -1, 5 against 2 returns 1, and
     * two windows on the same layer return 0 whatever their other fields hold. A TreeSet or
     * TreeMap relies on this comparison, so it would keep only one window per layer.
     */
    @Override
    public int compareTo(WindowInfoBean desWin) {
        // A null argument throws NullPointerException here.
        if (this.windowLayer > desWin.getWindowLayer()) {
            return 1;
        } else if (this.windowLayer < desWin.getWindowLayer()) {
            return -1;
        }

        return 0;
    }

    /**
     * Object.clone copies every field by value, so the ints and the name are independent
     * afterwards, but the pane list and its pane objects are shared with the original. The catch
     * cannot run because the class implements Cloneable, so null is not returned in practice.
     */
    @Override
    public WindowInfoBean clone() {
        try {
            return (WindowInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
