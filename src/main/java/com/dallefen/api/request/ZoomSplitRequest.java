/*
 * Bundles wall, window and split indices with a zoom command and the window-level
 * ZoomWindowRequest body.
 */
package com.dallefen.api.request;

/**
 * 电视墙局部放大/缩小请求
 */
public class ZoomSplitRequest {
    // 电视墙ID
    public int wallId;

    // 分屏窗口索引
    public int windowId;

    // 比如二分屏，则范围为0/1
    public int splitIndex;

    // 放大/缩小
    public ZoomCommand cmd;

    public ZoomWindowRequest vmRequest;

}
