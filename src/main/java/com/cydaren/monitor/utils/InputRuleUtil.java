package com.cydaren.monitor.utils;

import java.util.regex.Pattern;

/**
 * Checks for the login form's server address and port.
 */
public class InputRuleUtil {
    private static final Pattern IP = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /**
     * Dotted IPv4 address, four numbers 0-255 without leading zeros.
     */
    public static boolean isIpAddress(String ip) {
        return ip != null && IP.matcher(ip).matches();
    }

    public static boolean isMatchPortSize(int port) {
        return port >= 1 && port <= 65535;
    }
}
