/*
 * Holds a device's capability limits as public int fields that callers set directly, plus a
 * pane-type list and a format array of fixed size. The constructor gives values to only three
 * members, so every other field starts at 0.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;

public class DeviceCapabilitySetBean {
    public int maxEncodeDevicesNum;
    public int maxVideoSourceNum;
    public int maxWinNumPerScreen;
    public int wndMaxArea;
    public int wndMinResolutionWidth;
    public int wndMinResolutionHeight;
    public int wndOverlay;
    public int wndMaxPerScene;
    public int sequenceMaxWndNum;
    public int sequenceMaxSrcNum;
    public int wallMaxNum;
    public int sequenceMaxSceneNum;
    public int wallMaxCol;
    public int wallMaxRow;
    public int wallMaxScenesPlan;
    public int wallMaxScene;
    /**
     * Starts at 32 while paneType starts empty, so the two don't agree until a caller fills the
     * list.
     */
    public int paneSize;
    public ArrayList<MutableIntegerBean> paneType;
    public int wndMaxPane;
    public int topWanSetTransp;
    public int sequenceMaxVideoSource;
    public int wndRoaming;
    public int supportDecode;
    public int supportDevMgr;
    public int sequenceMaxPaneNum;
    public int ledMaxPerSceneNum;
    public int ledMaxChars;
    public int ledMaxTextHight;
    public int ledMaxRow;
    public int ledSupVirtualLEDDifColors;
    public int ledMaxPerSceneRollingNum;
    public int ledMaxGap;
    public int ledMaxPerRowChar;
    public int sequenceMaxSeqResourceInScen;

    public int baseMapMaxNum;
    public int baseMapMaxPerSceneNum;
    public int baseMapMaxRelolutionWidth;
    public int baseMapMaxRelolutionHeight;

    public int openWndCap;

    /**
     * The constructor allocates 32 slots. videoOutSize is a separate field, and nothing here ties
     * it to how many slots hold values.
     */
    public int[] videoOutFormatList;

    public int videoOutSize;
    public int paneCap;
    public int supportRSA;
    public int backToShow;

    public DeviceCapabilitySetBean() {
        videoOutFormatList = new int[32];
        paneSize = 32;
        paneType = new ArrayList<>();
    }


}
