/*
 * Flat, public-field description of one TV wall: identity, type, resolution, grid size, format,
 * and three lists of per-screen details, each with its own separate count.
 */
package com.dallefen.sdk3.model.tvwall;

import java.util.ArrayList;

public class TVWallInfoBean {

    public TVWallInfoBean() {
        // nothing
    }

    /**
     * 电视墙ID
     */
    public int tvWallID;

    /**
     * XW设备ID
     */
    public int tvWallDeviceID;

    /**
     * 电视墙名称
     */
    public String tvWallName;

    /**
     * 电视墙类型
     */
    public int tvWallType;

    /**
     * 分辨率宽
     */
    public int tvWallResolutionWidth;

    /**
     * 分辨率高
     */
    public int tvWallResolutionHeigth;

    /**
     * 列数
     */
    public int tvWallColNum;

    /**
     * 行数
     */
    public int tvWallRowNum;

    /**
     * 屏格式
     */
    public int tvWallFormat;

    /**
     * 屏格式数量
     */
    public int tvWallFormatSpecNum;

    /**
     * LED格式数量
     */
    public int tvWallLedSpecNum;

    /**
     * 接口数量
     */
    public int tvWallVideoOutNum;

    /**
     * 屏格式String
     */
    public String tvWallFormatNone;

    /**
     * 屏格式列表
     */
    public ArrayList<SpecFormatBean> specFormatList = new ArrayList<SpecFormatBean>();

    /**
     * Each list starts empty for every instance, so it is never null unless reassigned; the count
     * fields above are not kept in step with the list sizes.
     */
    public ArrayList<SpecLEDFormatBean> specLEDFormatList = new ArrayList<SpecLEDFormatBean>();

    /**
     * Entries map physical interface numbers to screen ports.
     */
    public ArrayList<VideoOutBean> videoOutList = new ArrayList<VideoOutBean>();

}
