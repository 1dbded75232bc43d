/*
 * Prepares a fixed directory tree under /data/data/surveillus/files: it creates folders, copies
 * two bundled assets into place when they are absent, then runs a recursive chmod on the tree.
 * Copies go through copyFileFromAssets, which streams one asset to a path and reports success.
 */
package com.selralia.sdk.tool;

import android.content.Context;
import android.util.Log;

import com.selralia.sdk.net.ExecuteUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileTool {

    public static void initSurveillusData(Context context){
        try{
            File dataFile_apps = new File("/data/data/surveillus/files/apps");
            File dataFile_launchConfig = new File("/data/data/surveillus/files/launchConfig");
            File dataFile_networkConfig = new File("/data/data/surveillus/files/networkConfig");
            File dataFile_launchjson = new File("/data/data/surveillus/files/launchConfig/launch.json");
            File dataFile_apps_config = new File("/data/data/surveillus/files/apps/control_config_v6.2.7-release.apk");

            // All three directories are created only when the apps folder is missing; if apps
            // exists but another folder does not, none is created here.
            if(!dataFile_apps.exists()){
                dataFile_apps.mkdirs();
                dataFile_launchConfig.mkdirs();
                dataFile_networkConfig.mkdirs();
            }

            // Existing files are never overwritten, so a changed asset reaches disk only after the
            // old file is gone.
            if(dataFile_launchConfig.exists()){
                if(!dataFile_launchjson.exists()){
                    copyFileFromAssets(context,"launch.json",dataFile_launchjson.getAbsolutePath());
                }
            }

            if(dataFile_apps.exists()){
                if(!dataFile_apps_config.exists()){
                    copyFileFromAssets(context,"config.apk",dataFile_apps_config.getAbsolutePath());
                }
            }

            File dataFile_root = new File("/data/data/surveillus/files");
            // The command string is handed to ExecuteUtil; mode 755 gives the owner full rights
            // and others read and execute on every entry.
            ExecuteUtil.executeCmd("chmod 755 -R " + dataFile_root.getAbsolutePath());
            Log.d("DevDebug","dataFile_apps.exists() " + dataFile_apps.exists());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only after the whole asset has been written; any IOException, such as a missing
     * parent folder for path, leaves it false.
     */
    public static  boolean copyFileFromAssets(Context context, String fileName, String path) {
        boolean copyIsFinish = false;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(fileName);
            File file = new File(path);
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            // read returns -1 at end of stream, which ends the loop; each chunk is at most 1024
            // bytes.
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
        }
        return copyIsFinish;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
