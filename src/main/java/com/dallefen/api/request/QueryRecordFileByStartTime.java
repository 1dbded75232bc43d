/*
 * Camera, channel and start and end times, plus a position flag and a cursor value.
 */
package com.dallefen.api.request;

public class QueryRecordFileByStartTime {

    public String camCode;

    public long channelId;

    public long startTime;

    public long endTime;


    /**
     * 查询位置标志
     */
    public int position;

    public long cursorValue;
}
