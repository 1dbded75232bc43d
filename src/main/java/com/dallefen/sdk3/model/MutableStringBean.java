/*
 * Holds one String that native code writes into value; it is null until set.
 */
package com.dallefen.sdk3.model;

/**
 * Out-parameter filled by native code.
 */
public class MutableStringBean {
    public String value;

    public MutableStringBean() {
    }

    public MutableStringBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
