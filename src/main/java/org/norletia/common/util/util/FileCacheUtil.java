package org.norletia.common.util.util;

import android.content.Context;

import java.io.File;

/**
 * Named folders under the app's cache directories.
 */
public final class FileCacheUtil {

    /**
     * The folder in the internal cache, created if missing; null if it cannot be created.
     */
    public static File getCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /**
     * The folder in the external cache, not created here; null without external storage.
     */
    public static File getExternalCacheDirectory(Context context, String name) {
        File root = context.getExternalCacheDir();
        return root == null ? null : new File(root, name);
    }
}
