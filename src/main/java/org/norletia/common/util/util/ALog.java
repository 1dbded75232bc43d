/*
 * Each method hands its tag and arguments straight to the matching LogUtils call, so formatting,
 * default tags and output are all utilcode's.
 */
package org.norletia.common.util.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Varargs logging through utilcode's LogUtils.
 */
public final class ALog {

    public static void i(Object... contents) {
        LogUtils.i(contents);
    }

    public static void iTag(String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }

    public static void eTag(String tag, Object... contents) {
        LogUtils.eTag(tag, contents);
    }
}
