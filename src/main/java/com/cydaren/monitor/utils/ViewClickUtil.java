package com.cydaren.monitor.utils;

/**
 * Guards buttons against repeated taps.
 */
public class ViewClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous call came less than 500 ms ago.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
