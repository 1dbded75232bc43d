/*
 * Nine public int fields, all starting at zero, make up each element of WindowInfoBean's pane list
 * and are accessed directly without getters.
 */
package com.dallefen.sdk3.model;

public class WindowPaneInfoBean {
    public int windowID = 0;
    public int panelID = 0;
    public int sessionType = 0;
    public int streamIndex = 0;
    public int channelID = 0;
    public int taskNo = 0;
    public int udwSeqResID = 0;
    public int udwSeqStatus = 0;
    public int transprotocal = 0;
}
