// Stand-in for PictureSelector 2.2.x's PictureFileUtils, written from this app's calls: the folder of picked copies and captures.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    /** The folder in the app's cache that holds picked copies and camera captures. */
    public static String getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir.getPath();
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(getDiskCacheDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
