/*
 * Holds two ints through get/set pairs: an IPC flag stored as an int rather than a boolean, and a
 * channel index. Both start at 0.
 */
package com.dallefen.sdk3.model;

public class VideoChlDetailInfoBean {

    private int bIsIPC;
    private int dwChlIndex;

    public int getbIsIPC() {
        return bIsIPC;
    }

    public void setbIsIPC(int bIsIPC) {
        this.bIsIPC = bIsIPC;
    }

    public int getDwChlIndex() {
        return dwChlIndex;
    }

    public void setDwChlIndex(int dwChlIndex) {
        this.dwChlIndex = dwChlIndex;
    }

}
