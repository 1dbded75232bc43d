/*
 * Builds file and folder locations under the app's cache directories, which it gets from
 * FileCacheUtil, and creates them on disk where asked. createTmpFile only composes a File object
 * with a timestamped name and does not create anything. getSaveDirectory resolves a named external
 * cache folder, can hand it to ABCBaseFileUtils.deleteDir, and then makes sure the folder exists.
 * tempVideoFolderFileExists reads the "tempVideo" folder through getSaveDirectory with delete set
 * to false. createWbfFile makes an empty numbered file inside a named folder.
 */
package org.norletia.common.util.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ABCFileUtils {

    /**
     * 获取缓存的临时文件
     * @param prefix 临时文件前缀
     */
    public static File createTmpFile(Context context,String prefix) {
        // A null or empty prefix returns null before any directory lookup.
        if (TextUtils.isEmpty(prefix)) {
            return null;
        }
        File cacheFile = FileCacheUtil.getCacheDirectory(context,"fileCache");
        if (cacheFile == null) {
            return null;
        }

        // The stamp has one-second resolution. Prefix "img_" gives "img_" + yyyyMMdd_HHmmss +
        // ".cache", so two calls in the same second return the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = prefix + timeStamp;
        File image = new File(cacheFile, imageFileName+".cache");
        return image;
    }


    /**
     * 获得要本地保存的文件夹路径
     */
    public static String getSaveDirectory(Context context, String folderName, boolean delete) {
        if (context == null || TextUtils.isEmpty(context.getPackageName())) {
            return null;
        }
        File externalCacheFile = FileCacheUtil.getExternalCacheDirectory(context,folderName);
        // Returns null when no folder location is available.
        if (externalCacheFile == null) {
            return null;
        }
        String path = externalCacheFile.getAbsolutePath();
        // The existence check below runs after deleteDir, so a folder removed here is recreated
        // before the path is returned.
        if (delete) {
            ABCBaseFileUtils.deleteDir(path);
        }
        // The folder is created here when missing, including after a delete. If mkdirs fails,
        // the method returns null.
        if (!externalCacheFile.exists()) {
            if (!externalCacheFile.mkdirs()) {
                return null;
            }
        }
        return path;
    }


    /**
     * Whether the temporary video folder contains any files.
     */
    public static boolean tempVideoFolderFileExists(Context context) {
        if (context == null || TextUtils.isEmpty(context.getPackageName())) {
            return false;
        }

        String dirFileName = getSaveDirectory(context, "tempVideo", false);
        if (TextUtils.isEmpty(dirFileName)) {
            return false;
        }

        File tempFile = new File(dirFileName);
        File[] mp4files = tempFile.listFiles();
        // listFiles returns null when the path is not a readable directory. Any entry counts,
        // subfolders and files of every type alike.
        return mp4files != null && mp4files.length > 0;
    }

    /**
     * Makes sure the folder notesname exists under the external cache and holds a file named index
     * + ".wbf"; index 3 gives "3.wbf". It returns true when that file already exists or
     * createNewFile completes without an exception. The result of mkdirs is not checked, so a
     * folder that could not be made shows up as an IOException and false.
     */
    public static boolean createWbfFile(Context context, String notesname, int index) {
        if (context == null || TextUtils.isEmpty(context.getPackageName())) {
            return false;
        }

        File file = FileCacheUtil.getExternalCacheDirectory(context, notesname);
        // Returns false when no folder location is available.
        if (file == null) {
            return false;
        }
        file.mkdirs();
        File notefile = new File(file.getAbsolutePath(), index + ".wbf");
        if (!notefile.exists()) {
            try {
                notefile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
