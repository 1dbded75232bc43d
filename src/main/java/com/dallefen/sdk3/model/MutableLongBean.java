/*
 * Holds one long that native code writes into value; the caller reads it after the call.
 */
package com.dallefen.sdk3.model;

/**
 * Out-parameter filled by native code.
 */
public class MutableLongBean {
    public long value;

    public MutableLongBean() {
    }

    public MutableLongBean(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
