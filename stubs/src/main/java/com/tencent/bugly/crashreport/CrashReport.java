// Stand-in for the Bugly crash reporter (Tencent): reports to no outside server.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
