package com.cydaren.monitor.bean.view;

/**
 * Kinds of channel node; the trailing comment on each constant gives its meaning.
 */
public enum ChannelType {
    SIGNAL,     //信号源
    ORG,        //目录或视图
    DEVICE      //具体摄像机设备
}
