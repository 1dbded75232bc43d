package org.norletia.common.util.util;

import com.blankj.utilcode.util.FileUtils;

public final class ABCBaseFileUtils {

    /**
     * Deletes the folder and everything in it.
     */
    public static boolean deleteDir(String path) {
        return FileUtils.delete(path);
    }
}
