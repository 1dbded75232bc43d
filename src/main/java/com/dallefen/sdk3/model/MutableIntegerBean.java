package com.dallefen.sdk3.model;

/**
 * Out-parameter filled by native code. toString prints the bare value.
 */
public class MutableIntegerBean {
    public int value;

    public MutableIntegerBean() {
    }

    public MutableIntegerBean(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
