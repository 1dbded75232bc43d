/*
 * Resource kinds, each with a numeric type code and a sort order. The code is used for lookup
 * through find.
 */
package com.dallefen.api.bean;

import java.util.HashMap;
import java.util.Map;

public enum ResType {
    LOCAL(-1),
    /**
     * ORG, Nvr and Camera take explicit orders 1, 2 and 3. All other kinds default to order 0.
     */
    ORG(1, 1),
    Sequence(0),
    Camera(1001, 3),
    Switch(2001),
    Poll(10000),
    Nvr(10001, 2),
    Scene(3015),
    ;

    private int type;
    private int order;
    public static final Map<Integer, ResType> maps = new HashMap<>();

    ResType(int type) {
        this.type = type;
        this.order = 0;
    }

    ResType(int type, int order) {
        this.type = type;
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Lookup by type code: -1 gives LOCAL, 1001 gives Camera, and an unknown code gives null. All
     * eight codes are distinct, so none overwrites another in the map.
     */
    public static ResType find(int key) {
        return maps.get(key);
    }

    static {
        for (ResType resType : ResType.values()) {
            maps.put(resType.getType(), resType);
        }
    }
}
