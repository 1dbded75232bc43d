package com.dallefen.api.cons;

/**
 * The index is what gets stored (last login type, LoginModel.loginType); the type names the
 * login history list of each server kind.
 */
public enum ServerType {
    VM(0, "VM"),
    VMS(1, "VMS"),
    VMSU(2, "VMSU");

    private final int index;
    private final String type;

    ServerType(int index, String type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    /**
     * Null for a null or unknown index.
     */
    public static ServerType indexOf(Integer index) {
        if (index != null) {
            for (ServerType value : values()) {
                if (value.index == index) {
                    return value;
                }
            }
        }
        return null;
    }
}
