package org.norletia.common.util.util;

import android.app.Application;

/**
 * Holds the application; hands on to utilcode's Utils, which the other helpers here rely on.
 */
public final class Utils {

    public static void init(Application app) {
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
