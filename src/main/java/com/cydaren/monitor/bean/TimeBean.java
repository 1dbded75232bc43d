package com.cydaren.monitor.bean;

import com.dallefen.timeruler.TimeRulerBar;

import java.util.List;

/**
 * The recordings of a day as coloured spans on the time ruler; SOS recordings show in red.
 */
public class TimeBean implements TimeRulerBar.ColorScale {
    private static final int COLOR_RECORD = 0xFF4CAF50;
    private static final int COLOR_SOS = 0xFFF44336;
    private final List<VideoBean> videoBeans;

    public TimeBean(List<VideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    @Override
    public int getSize() {
        return videoBeans.size();
    }

    @Override
    public long getStart(int index) {
        return videoBeans.get(index).startTime;
    }

    @Override
    public long getEnd(int index) {
        return videoBeans.get(index).endTime;
    }

    @Override
    public int getColor(int index) {
        return videoBeans.get(index).isSos ? COLOR_SOS : COLOR_RECORD;
    }
}
