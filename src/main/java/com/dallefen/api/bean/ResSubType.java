/*
 * Maps integer resource subtype codes 1 to 20 to enum constants through a static lookup map that
 * is filled once when the class loads.
 */
package com.dallefen.api.bean;

import java.util.HashMap;
import java.util.Map;

public enum ResSubType {
    ResSubType_1(1),
    ResSubType_2(2),
    ResSubType_3(3),
    ResSubType_4(4),
    ResSubType_5(5),
    ResSubType_6(6),
    ResSubType_7(7),
    ResSubType_8(8),
    ResSubType_9(9),
    ResSubType_10(10),
    ResSubType_11(11),
    ResSubType_12(12),
    ResSubType_13(13),
    ResSubType_14(14),
    ResSubType_15(15),
    ResSubType_16(16),
    ResSubType_17(17),
    ResSubType_18(18),
    ResSubType_19(19),
    ResSubType_20(20),
    ;

    private int type;
    public static final Map<Integer, ResSubType> maps = new HashMap<>();

    ResSubType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for unknown codes, for example 0.
     */
    public static ResSubType find(int key) {
        return maps.get(key);
    }

    static {
        // The map is filled after the constants exist, since the constructor runs before maps is
        // initialised.
        for (ResSubType resType : ResSubType.values()) {
            maps.put(resType.getType(), resType);
        }
    }
}
