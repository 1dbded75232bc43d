/*
 * Delegates to utilcode's AppUtils for this app's version name.
 */
package org.norletia.common.util.util;

public final class AppUtils {

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
