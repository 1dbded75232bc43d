package com.dallefen.api.utils;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtils {

    /**
     * Epoch milliseconds of a date text in the given pattern; -1 when it does not parse.
     */
    public static long getLongDate(String date, String pattern) {
        return TimeUtils.string2Millis(date, pattern);
    }
}
