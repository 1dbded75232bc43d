/*
 * Maps organisation type codes to constants: 1 to OrgType_NVR and 2 to OrgType_Poll.
 */
package com.dallefen.api.bean;

import java.util.HashMap;
import java.util.Map;

public enum OrgType {
    OrgType_NVR(1),
    OrgType_Poll(2),
    ;

    private int type;
    public static final Map<Integer, OrgType> maps = new HashMap<>();

    OrgType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for any other code.
     */
    public static OrgType find(int key) {
        return maps.get(key);
    }

    static {
        for (OrgType resType : OrgType.values()) {
            maps.put(resType.getType(), resType);
        }
    }
}
