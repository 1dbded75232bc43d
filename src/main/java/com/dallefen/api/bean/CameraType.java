/*
 * Maps integer camera type codes 1 to 20 to enum constants. find looks a code up through a static
 * map that is built once when the class loads.
 */
package com.dallefen.api.bean;

import java.util.HashMap;
import java.util.Map;

public enum CameraType {
    CameraType_1(1),
    CameraType_2(2),
    CameraType_3(3),
    CameraType_4(4),
    CameraType_5(5),
    CameraType_6(6),
    CameraType_7(7),
    CameraType_8(8),
    CameraType_9(9),
    CameraType_10(10),
    CameraType_11(11),
    CameraType_12(12),
    CameraType_13(13),
    CameraType_14(14),
    CameraType_15(15),
    CameraType_16(16),
    CameraType_17(17),
    CameraType_18(18),
    CameraType_19(19),
    CameraType_20(20),
    ;

    private int type;
    public static final Map<Integer, CameraType> maps = new HashMap<>();

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for any code outside 1 to 20, for example 0 or 21.
     */
    public static CameraType find(int key) {
        return maps.get(key);
    }

    static {
        // The map is filled here and not in the constructor, because enum constants are
        // constructed before the static maps field is initialised.
        for (CameraType resType : CameraType.values()) {
            maps.put(resType.getType(), resType);
        }
    }
}
