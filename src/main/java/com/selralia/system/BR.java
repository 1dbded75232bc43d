package com.selralia.system;

/**
 * A utility class that tells you which BR value you should assign to some of your view's properties
 * via data binding. You can use these values instead of hard-coding them.
 * <p>
 * Usage: Whenever you need to set a value for a view from your binding adapters, instead of hard
 * coding, you can use these values.
 */
public class BR {
    public static final int _all = 0;
}
