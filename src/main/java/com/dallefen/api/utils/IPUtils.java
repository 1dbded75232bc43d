package com.dallefen.api.utils;

import com.blankj.utilcode.util.NetworkUtils;

public class IPUtils {

    /**
     * This device's IPv4 address, or "" when it has none.
     */
    public static String getIPAddress() {
        return NetworkUtils.getIPAddress(true);
    }
}
