/*
 * Maps a device video format code to its frame width and height. Each constant stores its code in
 * type. The static block runs after all constants exist and fills maps from values(), so parse
 * looks a code up in constant time. For example, parse(12) returns NETDEV_VIDEO_FORMAT_1080P30,
 * whose width and height are 1920 and 1080.
 */
package com.dallefen.sdk3;

import java.util.HashMap;
import java.util.Map;

/**
 * 分辨率
 *
 */
public enum ResoleEnum {
        //1280*720
        NETDEV_VIDEO_FORMAT_720P24(2,1280,720),
        NETDEV_VIDEO_FORMAT_720P25(3,1280,720),
        NETDEV_VIDEO_FORMAT_720P30(4,1280,720),
        NETDEV_VIDEO_FORMAT_720P50(5,1280,720),
        NETDEV_VIDEO_FORMAT_720P60(6,1280,720),
        //1920*1080
        NETDEV_VIDEO_FORMAT_1080P24(10,1920,1080),
        NETDEV_VIDEO_FORMAT_1080P25(11,1920,1080),
        NETDEV_VIDEO_FORMAT_1080P30(12,1920,1080),
        NETDEV_VIDEO_FORMAT_1080P50(13,1920,1080),
        NETDEV_VIDEO_FORMAT_1080P60(14,1920,1080),
        //1024*768
        NETDEV_VIDEO_FORMAT_XGA60(15,1024,768),
        //1280*1024
        NETDEV_VIDEO_FORMAT_SXGA60(16,1280,1024),
        //1600*1200
        NETDEV_VIDEO_FORMAT_UXGA60(17,1600,1200),
        //1600*1200
        NETDEV_VIDEO_FORMAT_SXGAP60HZ(18,1600,1200),
        //1366*768
        NETDEV_VIDEO_FORMAT_WXGAP60HZ(19,1366,768),
        //1440*900
        NETDEV_VIDEO_FORMAT_WSXGA60HZ(20,1440,900),
        //3840*2160
        NETDEV_VIDEO_FORMAT_4K30(21,3840,2160),
        NETDEV_VIDEO_FORMAT_4K60(22,3840,2160),
        //1920*1200
        NETDEV_VIDEO_FORMAT_MUXGA60HZ(23,1920,1200),
        //自定义设备
        NETDEV_VIDEO_FORMAT_CUSTOM(100,0,0);

        public final int type;
        public final int width;
        public final int height;
        /**
         * Codes must stay unique: a repeated type would overwrite the earlier entry when the
         * static block fills the map.
         */
        static final Map<Integer, ResoleEnum> maps = new HashMap<>();

        static {
            for (ResoleEnum resolStrEnum : values()) {
                maps.put(resolStrEnum.type, resolStrEnum);
            }
        }

        /**
         * Returns null for a code with no constant, such as 7, so callers must check the result
         * before reading width or height.
         */
        public static ResoleEnum parse(int type) {
            return maps.get(type);
        }

        private ResoleEnum(int type,int width,int height) {
            this.type = type;
            this.width=width;
            this.height=height;
        }
    }
