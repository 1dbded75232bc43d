/*
 * Tracks one playback session under a string key: a stream index, a native play handle, an SDK
 * type and a lock. The constructor gives each instance its own ReentrantLock and sets the handle
 * to -1 until setPlayHandle stores a real one.
 */
package com.dallefen.sdk3.model;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PlayHandleBean {


    private int streamIndex;//1主 2子 3第三
    private long playHandle;
    private Lock playLock;
    private int sdkType;
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public long getPlayHandle() {
        return playHandle;
    }

    public void setPlayHandle(long playHandle) {
        this.playHandle = playHandle;
    }

    public Lock getPlayLock() {
        return playLock;
    }

    /**
     * If the lock is replaced while another thread holds the old one, later callers lock the new
     * object, and the two threads no longer exclude each other.
     */
    public void setPlayLock(Lock playLock) {
        this.playLock = playLock;
    }

    public int getStreamIndex() {
        return streamIndex;
    }

    public void setStreamIndex(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    public PlayHandleBean(String key) {
        this.key = key;
        this.playLock = new ReentrantLock();
        this.playHandle = -1;
    }
}
