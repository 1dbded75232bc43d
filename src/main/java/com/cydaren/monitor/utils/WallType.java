/*
 * Maps each video-wall layout to two protocol codes, a VMS code and a VM code, and to the layout
 * params object from WallLayoutUtils that draws it. When the class loads, a static block indexes
 * every constant by each code. The int lookups use those maps and fall back to
 * NETDEV_XW_LAYOUT_TYPE_01 on an unknown code. The params lookups scan the constants by reference
 * and fall back to 100 or 1, which are that same constant's codes.
 */
package com.cydaren.monitor.utils;

import com.cydaren.monitor.widget.wall.WallLayoutParams;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public enum WallType {
    NETDEV_XW_LAYOUT_TYPE_01(100, 1, WallLayoutUtils.WallLayout_TYPE_1),
    NETDEV_XW_LAYOUT_TYPE_02(200, 2, WallLayoutUtils.WallLayout_TYPE_2),
    NETDEV_XW_LAYOUT_TYPE_03(300, 3, WallLayoutUtils.WallLayout_TYPE_3),
    NETDEV_XW_LAYOUT_TYPE_04(400, 4, WallLayoutUtils.WallLayout_TYPE_4),
    NETDEV_XW_LAYOUT_TYPE_04_1(401, -1, WallLayoutUtils.WallLayout_TYPE_4_1),
    NETDEV_XW_LAYOUT_TYPE_05(500, -1, WallLayoutUtils.WallLayout_TYPE_5_1),
    NETDEV_XW_LAYOUT_TYPE_05_1(501, -1, WallLayoutUtils.WallLayout_TYPE_5_0_1),
    NETDEV_XW_LAYOUT_TYPE_05_2(502, 5, WallLayoutUtils.WallLayout_TYPE_5_0_2),
    NETDEV_XW_LAYOUT_TYPE_05_3(503, -1, WallLayoutUtils.WallLayout_TYPE_5_0_3),
    NETDEV_XW_LAYOUT_TYPE_05_4(504, -1, WallLayoutUtils.WallLayout_TYPE_5_0_4),
    NETDEV_XW_LAYOUT_TYPE_06(600, 6, WallLayoutUtils.WallLayout_TYPE_6_1),
    NETDEV_XW_LAYOUT_TYPE_07(700, 7, WallLayoutUtils.WallLayout_TYPE_7),
    NETDEV_XW_LAYOUT_TYPE_07_1(701, -1, WallLayoutUtils.WallLayout_TYPE_7_0_1),
    NETDEV_XW_LAYOUT_TYPE_08(800, 8, WallLayoutUtils.WallLayout_TYPE_8_1),
    NETDEV_XW_LAYOUT_TYPE_09(900, 9, WallLayoutUtils.WallLayout_TYPE_9),
    NETDEV_XW_LAYOUT_TYPE_10(1000, 10, WallLayoutUtils.WallLayout_TYPE_10_1),
    NETDEV_XW_LAYOUT_TYPE_10_1(1001, -1, WallLayoutUtils.WallLayout_TYPE_10_2),
    NETDEV_XW_LAYOUT_TYPE_13(1300, -1, WallLayoutUtils.WallLayout_TYPE_13),
    NETDEV_XW_LAYOUT_TYPE_13_1(1301, 13, WallLayoutUtils.WallLayout_TYPE_13_01),
    NETDEV_XW_LAYOUT_TYPE_16(1600, 16, WallLayoutUtils.WallLayout_TYPE_16);

    // Keyed by vmsValue; every constant has a distinct VMS code, so each constant has exactly one
    // entry here.
    private static Map<Integer, WallType> vmsMap = new HashMap<>();
    // Keyed by vmValue; eight constants share -1 and each put overwrites the last, so -1 resolves
    // to NETDEV_XW_LAYOUT_TYPE_13, the last one declared with -1.
    private static Map<Integer, WallType> vmType = new HashMap<>();
    private int vmsValue, vmValue;
    private WallLayoutParams wallLayoutParams;

    static {
        // Enum constants are constructed before this static block runs, so values() already holds
        // all of them.
        for (WallType type : WallType.values()) {
            vmsMap.put(type.vmsValue, type);
            vmType.put(type.vmValue, type);
        }
    }

    WallType(int vmsValue, int vmValue, WallLayoutParams wallLayoutParams) {
        this.vmsValue = vmsValue;
        this.vmValue = vmValue;
        this.wallLayoutParams = wallLayoutParams;
    }

    public int getVmsValue() {
        return vmsValue;
    }

    public int getVmValue() {
        return vmValue;
    }

    public WallLayoutParams getWallLayoutParams() {
        return wallLayoutParams;
    }

    /**
     * 根据wallLayoutParams获取中间类型
     */
    public static int vmsTypeOf(WallLayoutParams wallLayoutParams) {
        if (wallLayoutParams != null) {
            WallType[] types = WallType.values();
            for (WallType type : types) {
                // Reference comparison: only the exact instance held by WallLayoutUtils matches,
                // and a different but equal object falls through to the default.
                if (type.wallLayoutParams == wallLayoutParams) {
                    return type.getVmsValue();
                }
            }
        }
        // 100 is the VMS code of NETDEV_XW_LAYOUT_TYPE_01, matching the fallback of
        // vmsTypeOf(int).
        return 100;
    }

    public static int vmTypeOf(WallLayoutParams wallLayoutParams) {
        if (wallLayoutParams != null) {
            WallType[] types = WallType.values();
            for (WallType type : types) {
                if (type.wallLayoutParams == wallLayoutParams) {
                    return type.getVmValue();
                }
            }
        }
        // 1 is the VM code of NETDEV_XW_LAYOUT_TYPE_01.
        return 1;
    }

    /**
     * 根据vm的上墙协议的值，获取子类型
     */
    public static WallType vmTypeOf(int panMod) {
        // For example, 5 gives NETDEV_XW_LAYOUT_TYPE_05_2, while 11, which no constant uses, gives
        // NETDEV_XW_LAYOUT_TYPE_01.
        WallType type = vmType.get(panMod);
        if (type == null) {
            return NETDEV_XW_LAYOUT_TYPE_01;
        }
        return type;
    }

    /**
     * 根据vms的上墙协议的值，获取子类型
     */
    public static WallType vmsTypeOf(int panMod) {
        // For example, 501 gives NETDEV_XW_LAYOUT_TYPE_05_1, and any code missing from the map
        // gives NETDEV_XW_LAYOUT_TYPE_01.
        WallType vmsType = vmsMap.get(panMod);
        if (vmsType == null) {
            return NETDEV_XW_LAYOUT_TYPE_01;
        }
        return vmsType;
    }

}
