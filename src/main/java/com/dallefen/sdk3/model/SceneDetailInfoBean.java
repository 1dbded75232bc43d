/*
 * Gathers the full contents of one scene: lists of virtual LEDs, windows, preset bindings and pane
 * bindings, each created empty. It also holds count fields that start at 0, and nothing here keeps
 * them equal to the list sizes.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;

public class SceneDetailInfoBean {
    public int udwVirtualLedNum;
    /**
     * Package-private, so only classes in com.dallefen.sdk3.model can read it.
     */
    int udwVideoChnNums;
    public int udwGroupSeqNums;
    public int udwWndNum;
    public ArrayList<VirtualLEDInfoBean> virtualLEDInfoList;
    public ArrayList<WindowInfoBean> windowInfoList;
    /**
     * Holds BindWndSequenceBean entries, not BindSequenceSourceBean.
     */
    public ArrayList<BindWndSequenceBean> bindSequenceSourceList;
    public ArrayList<WindowPaneInfoBean> bindVideoSourceList;

    public SceneDetailInfoBean() {
        virtualLEDInfoList = new ArrayList<VirtualLEDInfoBean>();
        windowInfoList = new ArrayList<WindowInfoBean>();
        bindSequenceSourceList = new ArrayList<BindWndSequenceBean>();
        bindVideoSourceList = new ArrayList<WindowPaneInfoBean>();
    }
}
