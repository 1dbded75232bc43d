/*
 * Pairs a stream index with its format code; ChannelInfoBean keeps a list of these.
 */
package com.dallefen.sdk3.model;

public class StreamFormatBean {

    public int streamIndex; // 流索引号
    public int streamFormat;// 流规则
}
