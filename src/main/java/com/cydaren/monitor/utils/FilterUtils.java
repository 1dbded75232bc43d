/*
 * Validates scene names: non-VMS servers accept only names made entirely of the listed characters,
 * so an empty name fails; VMS servers accept any name.
 */
package com.cydaren.monitor.utils;

import com.dallefen.api.ApiFactory;

import java.util.regex.Pattern;

// 过滤特殊字符
public class FilterUtils {
    static Pattern ZH_CN_NUMBER = Pattern.compile("[a-z0-9A-Z\\u4e00-\\u9fa5\\s\\[\\]\\-【】\\<\\>《》。_()\\.,，\\+]+$");

    /**
     * 过滤场景特殊符号 VMS不过滤
     */
    public static boolean filterScenesName(String value) {
        if (!ApiFactory.isVMS()) {
            return ZH_CN_NUMBER.matcher(value).matches();
        } else {
            return true;

        }
    }
}
