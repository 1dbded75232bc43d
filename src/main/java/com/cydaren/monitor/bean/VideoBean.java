/*
 * A plain holder for one video segment's start and end times, an SOS flag and an int location, all
 * set by the constructor.
 */
package com.cydaren.monitor.bean;

public class VideoBean {
    public long startTime;
    public long endTime;
    public boolean isSos;
    public int location;

    public VideoBean(long startTime, long endTime, boolean isSos, int location) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isSos = isSos;
        this.location = location;
    }
}
