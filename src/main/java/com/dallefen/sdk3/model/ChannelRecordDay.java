/*
 * Holds a count of record days and a list of video status values, which starts empty.
 */
package com.dallefen.sdk3.model;

import java.util.ArrayList;

public class ChannelRecordDay {
    public int udwDayNumInMonth;         //录像天数
    public ArrayList<MutableIntegerBean> szVideoStatus;

    public ChannelRecordDay() {
        szVideoStatus = new ArrayList<>();
    }
}
